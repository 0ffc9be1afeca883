/*
 * Stand-in for Google Play services' GoogleApiClient (a sign-in service, not rebuilt): connect()
 * signs in at once, reported on the main looper to the connection listener.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GoogleApiClient {
    private boolean connected;
    private final Runnable onConnected;

    public GoogleApiClient(Context context, Runnable onConnected) {
        this.onConnected = onConnected;
    }

    /**
     * Always connects; unlike the real client, it never reports a connection failure.
     */
    public void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                connected = true;
                if (onConnected != null) {
                    onConnected.run();
                }
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }
}
