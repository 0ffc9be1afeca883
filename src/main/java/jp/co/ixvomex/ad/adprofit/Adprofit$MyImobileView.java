/*
 * A FrameLayout subclass with only the context constructor; it adds no behaviour of its own beyond
 * giving the banner's frame its own view type.
 */
package jp.co.ixvomex.ad.adprofit;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame an i-mobile inline banner is shown in. It takes its size from the layout params of
 * the container it is added to.
 */
class Adprofit$MyImobileView extends FrameLayout {
    public Adprofit$MyImobileView(Context context) {
        super(context);
    }
}
