/*
 * Posts a message to Facebook through the Session API, either as a photo loaded from a file path
 * or as a feed link with fixed text. onCreate reads the text, URL and image path from the intent,
 * sets up the UI, restores or creates the active session, and starts login when it is not open.
 * sessionCallback then fetches the user's name, or publishes the post after a permission request
 * updates the token. The name is kept both in the static userName and under "facebook_user_name"
 * in the "facebook" preferences. Each request shows progress dialog 0, which onPrepareDialog
 * stores so later code can dismiss it.
 */
package jp.co.ixvomex.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;

import java.util.Arrays;
import java.util.List;

import jp.co.ixvomex.util.MyHelpers;
import jp.co.ixvomex.solitaire.R;
import jp.co.ixvomex.util.OSServiceHelpers;

public class FacebookActivity extends GameBaseActivity {
    /**
     * Shared by all instances. onCreate sets it from preferences, with "" when nothing is stored,
     * and fetchUserProfile sets it from the Graph user; an empty value makes onResume and
     * sessionCallback fetch the profile.
     */
    static String userName = null;
    static final List<String> publishPermissions = Arrays.asList("publish_actions");

    ImageButton authButton = null;
    ImageButton postButton = null;
    ImageButton closeButton = null;
    TextView userNameText = null;
    TextView statusText = null;
    EditText postMessageField = null;

    String postUrl = null;
    String postImagePath = null;
    /**
     * Allows one automatic retry of a failed publish. The publish callback clears it before
     * retrying and sets it back after showing a final result.
     */
    boolean retryPending = true;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    Dialog progressDialog = null;
    private UiLifecycleHelper facebookUiHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_facebook );

        prefs = getSharedPreferences("facebook", Context.MODE_PRIVATE);
        String postText = getIntent().getStringExtra("facebookPostText");
        this.postUrl = getIntent().getStringExtra("facebookPostUrl");
        this.postImagePath = getIntent().getStringExtra("facebookPostImage");

        //ui elements
        CookieManager.getInstance().setAcceptCookie(true);
        this.userNameText = (TextView) findViewById(R.id.userNameText);
        this.authButton = (ImageButton) findViewById(R.id.authButton);
        this.postButton = (ImageButton) findViewById(R.id.postButton);
        this.postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no connection, it only shows a toast, and no session call is made.
                if (MyHelpers.getConnectionStatus() == MyHelpers.NetworkStatus.NO_CONNECTION) {
                    Toast.makeText(FacebookActivity.this, getString(R.string.alert_message_network_offline), Toast.LENGTH_SHORT).show();
                    return;
                }

                Session session = Session.getActiveSession();

                // Posting needs publish_actions. Without it, a permission request starts instead,
                // and the OPENED_TOKEN_UPDATED state it brings to sessionCallback then calls
                // publishPost.
                if (session != null){
                    Session activeSession = Session.getActiveSession();
                    boolean isEnablePost = activeSession != null && activeSession.getPermissions().contains("publish_actions");
                    if (isEnablePost) {
                        // Upload
                        publishPost();
                    } else {
                        // Request new publish_actions permission
                        session.requestNewPublishPermissions(new Session.NewPermissionsRequest(FacebookActivity.this, publishPermissions));
                    }
                }
            }
        });
        this.closeButton = (ImageButton) findViewById(R.id.facebookCloseButton);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.postMessageField = (EditText) findViewById(R.id.postMessageField);
        this.postMessageField.setText(postText);
        FrameLayout postImage = (FrameLayout) findViewById(R.id.facebookPostImage);
        FrameLayout progressBar = (FrameLayout) findViewById(R.id.progressBar);
        // With an image path, the image frame shows, and a bitmap that fails to load leaves the
        // image view unset; without a path, the progressBar frame shows instead.
        if (this.postImagePath != null) {
            postImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            Bitmap image = MyHelpers.loadImage(this.postImagePath);
            if (image != null) {
                ((ImageView) findViewById(R.id.postImageView)).setImageBitmap(image);
            }
        } else {
            postImage.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        // This helper gets sessionCallback and receives this activity's onCreate, onPause,
        // onDestroy, onSaveInstanceState and onActivityResult calls.
        this.facebookUiHelper = new UiLifecycleHelper(this, this.sessionCallback);
        this.facebookUiHelper.onCreate(savedInstanceState);
        // Runs only when no session is active. It restores one from the saved state or else
        // creates a new one, makes it active, and opens it for read at once when a cached token
        // was loaded (CREATED_TOKEN_LOADED).
        if (Session.getActiveSession() == null) {
            Session session = Session.getActiveSession();
            if (session == null) {
                if (savedInstanceState != null) {
                    session = Session.restoreSession(this, null, this.sessionCallback, savedInstanceState);
                }
                if (session == null) {
                    session = new Session(this);
                }
                Session.setActiveSession(session);
                if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
                    session.openForRead(new Session.OpenRequest(this).setCallback(this.sessionCallback));
                }
            }
        }

        // An unopened session drops the stored name before login, so the name read below falls
        // back to "" and the label shows only "@".
        if (!Session.getActiveSession().isOpened()) {
            prefsEditor = prefs.edit();
            prefsEditor.remove("facebook_user_name");
            prefsEditor.commit();
            login();
        }
        // This runs before userName is reloaded, so the label it sets uses the old static value
        // until the next two lines overwrite it.
        updateLoginState();
        userName = prefs.getString("facebook_user_name", "");
        this.userNameText.setText("@" + userName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes login and permission dialog results to the SDK, which then updates the session
        // and calls sessionCallback.
        this.facebookUiHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Session session = Session.getActiveSession();
        // A failed or closed login ends the activity with a toast. A plain OPENED session with no
        // name yet triggers a profile fetch.
        if (session.getState().equals(SessionState.CLOSED_LOGIN_FAILED) || session.getState().equals(SessionState.CLOSED)) {
            Toast.makeText(FacebookActivity.this, getString(R.string.error_facebook_login_failed), Toast.LENGTH_LONG).show();
            finish();
        }
        else if (session.getState().equals(SessionState.OPENED)) {
            if (userName.length() <= 0) {
                fetchUserProfile(session);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.facebookUiHelper.onPause();

        // close progress dialog
        if (this.progressDialog != null &&
                this.progressDialog.isShowing())
        {
            // Dialog 0 is dismissed on pause; dropping the reference makes the later
            // null-and-showing checks skip it.
            dismissDialog(0);
            this.progressDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        facebookUiHelper.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.facebookUiHelper.onSaveInstanceState(outState);
    }

    /**
     * Opens the active session for read. A closed session is first replaced by a new active one,
     * and a session that is already open goes through openActiveSession with the login UI allowed
     * and the same callback.
     */
    final void login() {
        Session.OpenRequest openRequest = new Session.OpenRequest(this).setCallback(sessionCallback);
        Session session = Session.getActiveSession();

        if (!session.isOpened()) {
            if (session.isClosed()) {
                session = new Session(this);
                Session.setActiveSession(session);
            }
            session.openForRead(openRequest);
        }
        else {
            Session.openActiveSession(this, true, sessionCallback);
        }
    }

    /**
     * Acts only while the session is open. A token update, as after a granted publish permission,
     * publishes the post; any other open state fetches the profile if the name is still empty.
     * Closed and failed states are handled in onResume instead.
     */
    private Session.StatusCallback sessionCallback = new Session.StatusCallback() {
        @Override
        public void call(final Session session, final SessionState state, final Exception exception) {
            if (session.isOpened()) {
                if (state == SessionState.OPENED_TOKEN_UPDATED) {
                    FacebookActivity.this.publishPost();
                }
                else if (userName.length() <= 0){
                    FacebookActivity.this.fetchUserProfile(session);
                }
            }
        }
    };

    /**
     * Shows dialog 0 and requests the current user asynchronously. A user with a name updates
     * userName, the label, the preferences and the buttons. A user with a null name keeps the old
     * values but still closes the dialog, and a null user shows a toast and ends the activity.
     */
    final void fetchUserProfile(Session session) {
        showDialog(0);
        Request req = Request.newMeRequest(session, new Request.GraphUserCallback(){
            @Override
            public void onCompleted(GraphUser user, Response response) {
                if (user != null) {
                    if (user.getName() != null) {
                        FacebookActivity.userName = user.getName();
                        FacebookActivity.this.userNameText.setText("@" + FacebookActivity.userName);
                        prefsEditor = prefs.edit();
                        prefsEditor.putString("facebook_user_name", FacebookActivity.userName);
                        prefsEditor.commit();
                        updateLoginState();
                    }

                    // close progress dialog
                    if (progressDialog != null &&
                            progressDialog.isShowing())
                    {
                        dismissDialog(0);
                        progressDialog = null;
                    }

                } else {
                    Toast.makeText(FacebookActivity.this, getString(R.string.error_facebook_login_failed), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
        req.executeAsync();
    }

    /**
     * Shows dialog 0 and sends one request. With an image path, it is a photo upload with the
     * message as its caption; without one, it is a me/feed post with postUrl as the link and fixed
     * name, picture, caption and description strings. The shared callback below handles retries
     * and the result.
     */
    final void publishPost() {
        showDialog(0);
        Request.Callback publishPostCallback = new Request.Callback() {
            @Override
            public void onCompleted(Response response) {
                // On the first error, retry the post once
                final boolean errorOccurred = (response.getError() != null);
                // Example: the first error clears retryPending and calls publishPost again. If the
                // second try also fails, this test is false, so the failure toast shows and
                // retryPending goes back to true for the next tap.
                if (errorOccurred &&
                        retryPending) {
                    retryPending = false;
                    publishPost();
                } else {

                    // close progress dialog
                    if (progressDialog != null &&
                            progressDialog.isShowing())
                    {
                        dismissDialog(0);
                        progressDialog = null;
                    }

                    // callback
                    String toastMessage = response.getError() == null ?
                            getString(R.string.alert_message_posted_photo)
                            : getString(R.string.alert_message_fail_to_post_photo);
                    Toast.makeText(FacebookActivity.this, toastMessage, Toast.LENGTH_SHORT).show();
                    // Only a success ends the activity and calls showReviewCallback(true); on a
                    // failure, the user stays on this screen and can post again.
                    if (response.getError() == null) {
                        finish();
                        OSServiceHelpers.showReviewCallback(true);
                    }

                    // Allow a retry again for the next post
                    retryPending = true;
                }
            }
        };
        if (this.postImagePath != null) {
            Bitmap image = MyHelpers.loadImage(this.postImagePath);
            if (image != null) {
                Request imagePostRequest = Request.newUploadPhotoRequest(Session.getActiveSession(), image,
                        publishPostCallback);
                Bundle params = imagePostRequest.getParameters();
                // The URL, if any, is added to the photo message after a space, e.g. text "Hi" and
                // URL "U" send "Hi U".
                params.putString("message", this.postMessageField.getText().toString() + (this.postUrl != null ? " " + this.postUrl : ""));
                imagePostRequest.executeAsync();
            } else {
                // Nothing is sent, so the dialog closes and the post fails as a failed request does.
                dismissDialog(0);
                this.progressDialog = null;
                Toast.makeText(this, getString(R.string.alert_message_fail_to_post_photo), Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // The feed post always includes a link field, even when postUrl is null.
            Bundle params = new Bundle();
            params.putString("message", this.postMessageField.getText().toString());
            params.putString("name", getString(R.string.mage_name));
            params.putString("link", this.postUrl);
            params.putString("picture", getString(R.string.mage_image_url));
            params.putString("caption", getString(R.string.mage_caption));
            params.putString("description", getString(R.string.mage_description));

            Request imagePostRequest = new Request(Session.getActiveSession(), "me/feed", params,
                    HttpMethod.POST, publishPostCallback);
            imagePostRequest.executeAsync();
        }
    }

    /**
     * With an open session, it enables posting and makes authButton ask for logout. On confirm, an
     * unclosed session is closed, its token and the stored name are cleared, and the activity
     * finishes either way. Otherwise, posting is disabled and authButton starts login. Each call
     * replaces authButton's listener.
     */
    final void updateLoginState() {
        if (Session.getActiveSession().isOpened()) {
            this.postButton.setEnabled(true);
            this.userNameText.setText("@" + userName);
            this.authButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyHelpers.confirm(getString(R.string.confirm_logout_facebook),
                            null, new Runnable() {
                                @Override
                                public void run() {
                                    Session activeSession = Session.getActiveSession();
                                    if (!activeSession.isClosed()) {
                                        activeSession.closeAndClearTokenInformation();
                                        prefsEditor = prefs.edit();
                                        prefsEditor.remove("facebook_user_name");
                                        prefsEditor.commit();
                                    }
                                    finish();
                                }
                            });
                }
            });
        } else {
            this.postButton.setEnabled(false);
            this.authButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    login();
                }
            });
        }
    }

    @Override
    protected Dialog onCreateDialog(final int id) {
        Dialog dialog = super.onCreateDialog(id);
        switch (id) {
            case 0:
                dialog = new ProgressDialog(this);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                break;
            default:
                break;
        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        // This code only calls showDialog with id 0, so the stored dialog is always the progress
        // dialog that the null-and-showing checks refer to.
        this.progressDialog = dialog;
    }
}
