/*
 * uploadRequest numbers each request from a static counter, sends it on a new thread and posts the
 * outcome to the main looper, where the listener gets either the body as a String or the status
 * code. writeParts builds the multipart body by hand from the params map, and readAll drains a
 * stream into a byte array. A request whose status is not 200, or that throws at any point, ends
 * in onError; the status is 0 when no response code was read.
 */
package jp.co.ixvomex.awapi;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Requests to the ranking server. The config holds BASE_URL, BASIC_AUTH_USER and
 * BASIC_AUTH_PASSWD.
 */
public class AWapiRequestDownloader {
	private static final String BOUNDARY = "----AWapiBoundary";
	private static final String FILE_SCHEME = "file://";
	/**
	 * Shared by all instances, so request codes rise from 1 across every downloader in the
	 * process.
	 */
	private static int sLastReqCode = 0;
	private final HashMap<String, String> mConfig;

	public AWapiRequestDownloader(HashMap<String, String> config) {
		mConfig = config;
	}

	/**
	 * Sends the parameters as a multipart POST to BASE_URL + path + query, off the main thread.
	 * A value that starts with file:// is sent as that file's contents. Returns the request code
	 * that the listener receives.
	 */
	public int uploadRequest(final String path, final HashMap<String, Object> params, final String query,
			final AWapiOnRequestResultListener listener) {
		final int reqCode = ++sLastReqCode;
		// Created on the calling thread but bound to the main looper, so the listener always runs
		// on the main thread, whichever thread called.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				int status = 0;
				String body = null;
				try {
					// path and query are appended exactly as given, so query must carry its own
					// leading separator and escaping, or be empty.
					HttpURLConnection conn = (HttpURLConnection)new URL(mConfig.get("BASE_URL") + path + query).openConnection();
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					String auth = mConfig.get("BASIC_AUTH_USER") + ":" + mConfig.get("BASIC_AUTH_PASSWD");
					// NO_WRAP keeps the Base64 text on one line, because a line break would end
					// the header early; a missing user or password becomes the text "null" in the
					// credentials.
					conn.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(auth.getBytes("UTF-8"), Base64.NO_WRAP));
					conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
					OutputStream out = conn.getOutputStream();
					writeParts(out, params);
					out.close();
					status = conn.getResponseCode();
					// Only a 200 reads a body; any other status leaves body null, so the listener
					// gets onError with that status.
					if ( status == HttpURLConnection.HTTP_OK ) {
						body = new String(readAll(conn.getInputStream()), "UTF-8");
					}
					conn.disconnect();
				} catch ( Exception e ) {
					e.printStackTrace();
				}
				// Copied into finals so the posted Runnable can read them.
				final int resultStatus = status;
				final String resultBody = body;
				handler.post(new Runnable() {
					@Override
					public void run() {
						// An empty 200 body still counts as a response, since only null selects
						// onError.
						if ( resultBody != null ) {
							listener.onResponse(reqCode, resultBody);
						} else {
							listener.onError(reqCode, resultStatus);
						}
					}
				});
			}
		}).start();
		return reqCode;
	}

	private static void writeParts(OutputStream out, Map<String, Object> params) throws Exception {
		for ( Map.Entry<String, Object> param : params.entrySet() ) {
			// String.valueOf turns a null value into "null" and a number into its decimal text.
			String value = String.valueOf(param.getValue());
			StringBuilder head = new StringBuilder("--" + BOUNDARY + "\r\n");
			head.append("Content-Disposition: form-data; name=\"").append(param.getKey()).append('"');
			if ( value.startsWith(FILE_SCHEME) ) {
				File file = new File(value.substring(FILE_SCHEME.length()));
				head.append("; filename=\"").append(file.getName()).append("\"\r\n");
				head.append("Content-Type: application/octet-stream\r\n\r\n");
				out.write(head.toString().getBytes("UTF-8"));
				InputStream in = new FileInputStream(file);
				out.write(readAll(in));
				in.close();
			} else {
				// A plain field has no Content-Type line; the blank line after its header starts
				// the value.
				head.append("\r\n\r\n").append(value);
				out.write(head.toString().getBytes("UTF-8"));
			}
			// Every part ends with CRLF before the next boundary line.
			out.write("\r\n".getBytes("UTF-8"));
		}
		// The closing boundary carries two trailing dashes, which ends the multipart body.
		out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[8192];
		for ( int n; (n = in.read(chunk)) > 0; ) {
			buffer.write(chunk, 0, n);
		}
		return buffer.toByteArray();
	}
}
