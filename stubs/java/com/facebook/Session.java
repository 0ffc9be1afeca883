/*
 * Stand-in for the Facebook SDK's Session (a sign-in service, not rebuilt). Opening a session signs
 * in a local user at once and reports the new state to the open request's callback on the main
 * looper; a test's own call of failLogin makes the next login fail.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Session {
    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static class OpenRequest {
        StatusCallback callback;

        public OpenRequest(Activity activity) {
        }

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }
    }

    public static class NewPermissionsRequest {
        final List<String> permissions;

        public NewPermissionsRequest(Activity activity, List<String> permissions) {
            this.permissions = permissions;
        }
    }

    /** Set only by a test: the next login fails with CLOSED_LOGIN_FAILED. */
    public static boolean failLogin;
    private static Session activeSession;
    private SessionState state = SessionState.CREATED;
    private final List<String> permissions = new ArrayList<String>();
    private StatusCallback callback;

    public Session(Context context) {
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    /** No token is cached, so there is never a session to restore. */
    public static Session restoreSession(Context context, TokenCachingStrategy strategy, StatusCallback callback, Bundle bundle) {
        return null;
    }

    public static Session openActiveSession(Activity activity, boolean allowLoginUi, StatusCallback callback) {
        // Reuses the session already set active and throws NullPointerException when there is
        // none, where the real call builds a new active session; allowLoginUi is ignored, and the
        // current state is reported again.
        activeSession.callback = callback;
        activeSession.changeState(activeSession.state);
        return activeSession;
    }

    public SessionState getState() {
        return state;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public boolean isOpened() {
        return state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED;
    }

    public boolean isClosed() {
        return state == SessionState.CLOSED || state == SessionState.CLOSED_LOGIN_FAILED;
    }

    public void openForRead(OpenRequest request) {
        callback = request.callback;
        if (failLogin) {
            failLogin = false;
            changeState(SessionState.CLOSED_LOGIN_FAILED);
        } else {
            permissions.add("public_profile");
            changeState(SessionState.OPENED);
        }
    }

    public void requestNewPublishPermissions(NewPermissionsRequest request) {
        permissions.addAll(request.permissions);
        changeState(SessionState.OPENED_TOKEN_UPDATED);
    }

    public void closeAndClearTokenInformation() {
        permissions.clear();
        // Changes state without a callback, where the real session reports CLOSED to its callback.
        state = SessionState.CLOSED;
    }

    private void changeState(final SessionState newState) {
        state = newState;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.call(Session.this, newState, null);
                }
            }
        });
    }
}
