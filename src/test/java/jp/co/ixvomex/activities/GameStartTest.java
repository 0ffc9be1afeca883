/*
 * Checks that creating the game activity makes it MyHelpers.currentActivity and that the engine
 * logged isExistScene() under the OSServiceHelpers tag. It prints each logged line to help
 * diagnose a failure.
 */
package jp.co.ixvomex.activities;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import jp.co.ixvomex.util.MyHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
	@Test
	public void startingTheGameMakesItCurrentAndLoadsTheEngine() {
		MyCocos2dActivity activity = Robolectric.buildActivity(MyCocos2dActivity.class).setup().get();
		assertSame(activity, MyHelpers.currentActivity);
		System.out.println("MyCocos2dActivity came up as the current activity");
		boolean engineAnswered = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OSServiceHelpers")) {
			System.out.println("engine: " + item.msg);
			// |= keeps the flag true once any line matches, whatever the later lines say.
			engineAnswered |= item.msg.equals("isExistScene()");
		}
		assertTrue(engineAnswered);
	}
}
