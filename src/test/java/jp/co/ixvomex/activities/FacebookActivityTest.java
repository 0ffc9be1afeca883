/*
 * Tests the share screen from the moment the game asks for it. It covers starting it through
 * OSServiceHelpers, posting a link or a photo with one retry, the failure and offline toasts,
 * logout, and a failed login. Each test starts signed out with an empty record of posted requests
 * and builds the screen from the intent the game activity fired. It then drains the main looper so
 * that posting and its toasts finish before the checks.
 */
package jp.co.ixvomex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.Request;
import com.facebook.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import jp.co.ixvomex.solitaire.R;
import jp.co.ixvomex.util.OSServiceHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacebookActivityTest {
	MyCocos2dActivity game;

	@Before
	public void signedOut() {
		// Session and Request keep static state across tests, so it is reset here; posted is the
		// list the tests read each sent request's bundle from.
		Session.setActiveSession(null);
		Request.posted.clear();
		// The game activity has to exist first, because the started intent is read from its record
		// of started activities.
		game = Robolectric.buildActivity(MyCocos2dActivity.class).setup().get();
	}

	/** Opens the post screen as the engine does. */
	FacebookActivity startPost(String imagePath) {
		OSServiceHelpers.startFacebookActivity("I won", "http://game.example/", imagePath);
		Intent intent = shadowOf(game).getNextStartedActivity();
		// The engine call must start exactly this screen; any other component fails the test here.
		assertEquals(FacebookActivity.class.getName(), intent.getComponent().getClassName());
		FacebookActivity activity = Robolectric.buildActivity(FacebookActivity.class, intent).setup().get();
		// Runs the login and everything the screen queued on the main thread before callers
		// inspect it.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void linkPostIsRetriedOnceThenSentToTheFeed() {
		FacebookActivity activity = startPost(null);
		assertEquals("@" + Request.userName, activity.userNameText.getText().toString());
		assertTrue(activity.postButton.isEnabled());
		// One failure makes the first attempt fail and the retry succeed, so the last posted
		// bundle is the retry.
		Request.failRequests(1);
		activity.postButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Bundle feed = Request.posted.get(Request.posted.size() - 1);
		assertEquals("me/feed", feed.getString("graphPath"));
		assertEquals("I won", feed.getString("message"));
		assertEquals("http://game.example/", feed.getString("link"));
		// A link post carries the message, the link and a caption taken from resources.
		assertEquals(activity.getString(R.string.mage_caption), feed.getString("caption"));
		assertEquals(activity.getString(R.string.alert_message_posted_photo), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		// After a successful post, showReviewCallback must have been logged with true.
		assertTrue(ShadowLog.getLogsForTag("OSServiceHelpers").stream().anyMatch(item -> item.msg.equals("showReviewCallback(true)")));
	}

	@Test
	public void photoPostUploadsTheImageWithTextAndUrl() throws Exception {
		File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
		FileOutputStream out = new FileOutputStream(image);
		// A real 4 by 3 PNG is written so that the upload can report its size as 4x3.
		Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		FacebookActivity activity = startPost(image.getPath());
		activity.postButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Bundle photo = Request.posted.get(Request.posted.size() - 1);
		assertEquals("me/photos", photo.getString("graphPath"));
		// A photo post has no separate link: the text and the URL are joined by one space in the
		// message.
		assertEquals("I won http://game.example/", photo.getString("message"));
		assertEquals("4x3", photo.getString("image"));

		// An image that can't be loaded sends nothing and closes the progress dialog.
		activity = startPost(new File(image.getParent(), "missing.png").getPath());
		// The count is taken before the click so the next check proves nothing new was posted.
		int posts = Request.posted.size();
		activity.postButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(posts, Request.posted.size());
		// The progress dialog must be closed and cleared even though nothing was sent.
		assertNull(activity.progressDialog);
		assertEquals(activity.getString(R.string.alert_message_fail_to_post_photo), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failedPostAfterTheRetryKeepsTheScreenAndOfflineShowsTheToast() {
		FacebookActivity activity = startPost(null);
		// Two failures use up both the first attempt and the single retry, so the screen stays
		// open with the failure toast.
		Request.failRequests(2);
		activity.postButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.alert_message_fail_to_post_photo), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the screen refuses before sending, so posted keeps its size and
		// the offline toast appears.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		int posts = Request.posted.size();
		activity.postButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.alert_message_network_offline), ShadowToast.getTextOfLatestToast());
		assertEquals(posts, Request.posted.size());
	}

	@Test
	public void logoutAsksThenClearsTheUser() {
		FacebookActivity activity = startPost(null);
		activity.authButton.performClick();
		// Confirms the logout question through its positive button.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Session.getActiveSession().isClosed());
		// The stored user name must be gone from the facebook preferences file.
		assertNull(activity.getSharedPreferences("facebook", Context.MODE_PRIVATE).getString("facebook_user_name", null));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void failedLoginEndsTheScreen() {
		// Set before the screen starts, so the login that runs inside startPost fails at once.
		Session.failLogin = true;
		FacebookActivity activity = startPost(null);
		assertEquals(activity.getString(R.string.error_facebook_login_failed), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
