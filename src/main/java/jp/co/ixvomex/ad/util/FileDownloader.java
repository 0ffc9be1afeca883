/*
 * Each download call starts its own thread, reads the whole body as UTF-8 text, then posts the
 * reflective call to the main looper. target and finishMethod are read only when that post runs,
 * and the method must take a String and a Context in that order. Any exception, whether from the
 * fetch or from the invoked method, is printed and dropped.
 */
package jp.co.ixvomex.ad.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one text file off the main thread and hands it to finishMethod, called on target with
 * the text and the Context given to download. The call is made on the main thread. A failed
 * download calls nothing.
 */
public class FileDownloader {
    /**
     * Must be set, together with finishMethod, before a download completes; a null finishMethod
     * makes the posted call throw, which is caught and printed.
     */
    public Object target;
    public Method finishMethod;

    public void download(final String url, final Context context) {
        new Thread(new Runnable() {
            public void run() {
                final String text;
                try {
                    text = fetch(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // A fresh Handler on the main looper lets the worker thread pass the text to the
                // main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        try {
                            finishMethod.invoke(target, text, context);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200, including 204, becomes an exception and so produces no
            // callback.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("download failed " + connection.getResponseCode() + " " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The bytes are decoded only after the stream ends, so a multibyte character split
            // across two reads stays whole.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
