/*
 * Each public hook records one event name through record, which reads the stored count and writes
 * that count plus one, together with the current time, in a single edit.
 */
package jp.co.ixvomex.analyze;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own usage record: per event a count and the time it last happened, kept in the
 * private store "aanalyze".
 */
public class AAnalyze {
	static final String PREF_NAME = "aanalyze";

	/** An activity was created. */
	public static void onCreate(Context context) {
		record(context, "create");
	}

	/** An activity was resumed. */
	public static void onResume(Context context) {
		record(context, "resume");
	}

	/** The app came back to the foreground after a pause. */
	public static void onEnterForeground(Context context) {
		record(context, "foreground");
	}

	/** An activity saved its state. */
	public static void onSaveInstanceState(Context context) {
		record(context, "save");
	}

	private static void record(Context context, String event) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		// Keys are the event name plus "_count" and "_last", e.g. "resume_count" and
		// "resume_last"; apply updates memory at once and writes to disk in the background.
		pref.edit()
				.putInt(event + "_count", pref.getInt(event + "_count", 0) + 1)
				.putLong(event + "_last", System.currentTimeMillis())
				.apply();
	}
}
