/*
 * Checks what the base activity does over its lifecycle: usage counters kept in the aanalyze
 * preferences, a foreground event counted only after a long enough absence, a queued alert shown
 * once, and image drawables released on destroy.
 */
package jp.co.ixvomex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyBaseActivityTest {
	static int count(Context context, String event) {
		SharedPreferences usage = context.getSharedPreferences("aanalyze", Context.MODE_PRIVATE);
		// Reads the event's counter, which is 0 when the event was never recorded.
		return usage.getInt(event + "_count", 0);
	}

	@Test
	public void lifecycleRecordsUsageReportsForegroundOnceAndShowsQueuedAlertOnce() {
		ActivityController<MyCocos2dActivity> game = Robolectric.buildActivity(MyCocos2dActivity.class).setup();
		MyCocos2dActivity activity = game.get();
		assertEquals(1, count(activity, "create"));
		assertEquals(1, count(activity, "resume"));
		game.saveInstanceState(new Bundle());
		assertEquals(1, count(activity, "save"));

		game.pause().stop();
		// Moving the recorded pause back by 2000 is still too short a gap, so the next return
		// counts no foreground.
		MyBaseActivity.lastPauseTime -= 2000;
		game.restart().start().resume();
		assertEquals(0, count(activity, "foreground"));
		game.pause().stop();
		// Moving it back by 6000 is long enough; together with the queued message, the next
		// restart counts one foreground and shows the alert.
		MyBaseActivity.lastPauseTime -= 6000;
		MyBaseActivity.pendingAlertMessage = "Daily bonus";
		game.restart();
		// A second restart with no pause in between leaves the count at 1 and opens no second
		// alert.
		game.restart();
		assertEquals(1, count(activity, "foreground"));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Daily bonus", shadowOf(alert).getMessage());
		assertNull(MyBaseActivity.pendingAlertMessage);
		alert.dismiss();
		game.restart();
		// After the dismissal, with the message already cleared, a further restart opens no new
		// dialog, so the latest one is still the old alert.
		assertSame(alert, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void destroyReleasesTheImagesOfTheScreen() {
		ActivityController<MyCocos2dActivity> game = Robolectric.buildActivity(MyCocos2dActivity.class).setup();
		ImageView image = new ImageView(game.get());
		image.setImageDrawable(new BitmapDrawable(game.get().getResources(), Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)));
		((ViewGroup) game.get().getWindow().getDecorView()).addView(image);
		game.pause().stop().destroy();
		assertNull(image.getDrawable());
	}
}
