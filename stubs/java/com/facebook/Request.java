/*
 * Stand-in for the Facebook SDK's Request (graph service, not rebuilt). A request of an open
 * session succeeds and is recorded in `posted` (graph path and parameters), so a run can read what
 * was posted; the answer comes on the main looper. A test's own call of failRequests(n) makes the
 * next n requests fail. "me" answers the signed-in local user.
 */
package com.facebook;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;

public class Request {
    public interface Callback {
        void onCompleted(Response response);
    }

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    /** The local user that a session signs in. */
    public static String userName = "Local User";
    /** What each successful request sent: its graph path and parameters. */
    public static final List<Bundle> posted = new ArrayList<Bundle>();
    private static int failures;
    private final Session session;
    private final String graphPath;
    private final Bundle parameters;
    private final Callback callback;
    private GraphUserCallback userCallback;
    private Bitmap image;

    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.session = session;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.callback = callback;
    }

    public static void failRequests(int count) {
        failures = count;
    }

    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        Request request = new Request(session, "me", null, HttpMethod.GET, null);
        request.userCallback = callback;
        return request;
    }

    public static Request newUploadPhotoRequest(Session session, Bitmap image, Callback callback) {
        Request request = new Request(session, "me/photos", null, HttpMethod.POST, callback);
        request.image = image;
        return request;
    }

    public Bundle getParameters() {
        return parameters;
    }

    /**
     * Answers on the main looper without any network call, where the real request sends an HTTP
     * call to the Graph API.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FacebookRequestError error = null;
                if (session == null || !session.isOpened()) {
                    error = new FacebookRequestError("session is not open");
                } else if (failures > 0) {
                    failures--;
                    error = new FacebookRequestError("request failed");
                }
                if (error == null) {
                    Bundle sent = new Bundle(parameters);
                    sent.putString("graphPath", graphPath);
                    if (image != null) {
                        // Only the image size is recorded; nothing is uploaded.
                        sent.putString("image", image.getWidth() + "x" + image.getHeight());
                    }
                    posted.add(sent);
                }
                Response response = new Response(error);
                if (userCallback != null) {
                    userCallback.onCompleted(error == null ? localUser() : null, response);
                } else if (callback != null) {
                    callback.onCompleted(response);
                }
            }
        });
    }

    private static GraphUser localUser() {
        return new GraphUser() {
            @Override
            public String getName() {
                return userName;
            }
        };
    }
}
