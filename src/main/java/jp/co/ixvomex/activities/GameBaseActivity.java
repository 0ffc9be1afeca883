/*
 * Base activity that adds two mode fields, currentMode starting at 0 and defaultMode at 1.
 */
package jp.co.ixvomex.activities;

public class GameBaseActivity extends MyBaseActivity {
    protected int currentMode = 0;
    protected int defaultMode = 1;
}
