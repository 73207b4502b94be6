package org.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

/**
 * Counts each event name in the app's SharedPreferences "stats", with a log line.
 */
public class StatsLogger {
	private static SharedPreferences prefs;

	public static void prepare() {
		prefs = Utils.getApp().getSharedPreferences("stats", Context.MODE_PRIVATE);
	}

	public static void logEvent(String name) {
		int count = prefs.getInt(name, 0) + 1;
		prefs.edit().putInt(name, count).apply();
		Log.d("StatsLogger", name + " " + count);
	}
}
