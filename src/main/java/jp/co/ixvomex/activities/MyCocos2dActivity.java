/*
 * Runs the game screen, keeps one lazily created Play Games client, and handles image picker
 * results. onStartedApp must run before anything needs the client; isSignedIn stays false until
 * then. showLeaderBoard and showAchievements sign in instead of opening a screen when not signed
 * in. onActivityResult turns a picked image into a scaled PNG in app storage and reports the
 * result to the engine through OSServiceHelpers.
 */
package jp.co.ixvomex.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.c;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import jp.co.ixvomex.util.OSServiceHelpers;

/**
 * The game screen, the app's launcher. Its content is the engine's view; using OSServiceHelpers
 * loads the engine library. It also holds the Google Play Games sign-in and takes the image
 * picker's result.
 */
public class MyCocos2dActivity extends GameBaseActivity {
	/**
	 * The only request code onActivityResult acts on; it is boxed, so the check compares
	 * intValue().
	 */
	public static final Integer REQUEST_IMAGE_PICKER = 9001;
	/**
	 * Results with this code go only to super; nothing comes back from the leaderboard or
	 * achievements screens.
	 */
	static final int REQUEST_GAMES = 9002;
	/**
	 * Every pick writes to this one file name, so a new pick replaces the previous image at the
	 * same path.
	 */
	static final String PICKED_IMAGE_FILE = "picked_image.png";
	private GoogleApiClient apiClient;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isExistScene is only logged here; its result changes nothing in start-up.
		setContentView(new FrameLayout(this));
		OSServiceHelpers.log("engine scene exists: " + OSServiceHelpers.isExistScene());
	}

	/** Signs in to Google Play Games. */
	public void onStartedApp() {
		// The client is created once and reused, but connect() runs on every call, including the
		// ones from showLeaderBoard and showAchievements.
		if ( apiClient == null ) {
			apiClient = new GoogleApiClient(this, null);
		}
		apiClient.connect();
	}

	public boolean isSignedIn() {
		return apiClient != null && apiClient.isConnected();
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	/** Shows the leaderboard when signed in, else signs in. */
	public void showLeaderBoard(String leaderBoardId) {
		// When not signed in, the request is not kept; the caller has to ask again once sign-in
		// has finished.
		if ( isSignedIn() ) {
			startActivityForResult(c.leaderboards.getLeaderboardIntent(apiClient, leaderBoardId), REQUEST_GAMES);
		} else {
			onStartedApp();
		}
	}

	/** Shows the achievements when signed in, else signs in. */
	public void showAchievements() {
		if ( isSignedIn() ) {
			startActivityForResult(c.g.getAchievementsIntent(apiClient), REQUEST_GAMES);
		} else {
			onStartedApp();
		}
	}

	/** The score is dropped when not signed in. */
	public void submitScore(String leaderBoardId, int score) {
		if ( isSignedIn() ) {
			c.leaderboards.submitScore(apiClient, leaderBoardId, score);
		}
	}

	/**
	 * The picked image is scaled to the size that imagePicker stored, saved in the app's files and
	 * its path reported to the engine; a cancel or an unreadable image reports false.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ( requestCode != REQUEST_IMAGE_PICKER.intValue() ) {
			return;
		}
		String path = null;
		if ( resultCode == RESULT_OK && data != null && data.getData() != null ) {
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				Bitmap picked = BitmapFactory.decodeStream(in);
				in.close();
				if ( picked != null ) {
					// The aspect ratio is not kept: for example, a 1200x800 picture with a stored
					// 256x256 size becomes a stretched 256x256 image.
					Bitmap scaled = Bitmap.createScaledBitmap(picked,
							OSServiceHelpers.sPickerSizeWidth, OSServiceHelpers.sPickerSizeHeight, true);
					File file = new File(getFilesDir(), PICKED_IMAGE_FILE);
					FileOutputStream out = new FileOutputStream(file);
					scaled.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.close();
					// path is set only after compress and close have both returned, so a failure
					// in either leaves it null.
					path = file.getAbsolutePath();
				}
			} catch ( Exception e ) {
				e.printStackTrace();
			}
		}
		// Exactly one callback is sent per picker result, and the flag and the path always agree.
		OSServiceHelpers.imagePickerCallback(path != null, path == null ? "" : path);
	}
}
