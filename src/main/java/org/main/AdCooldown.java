/*
 * Keeps one shared instance and a public last-show timestamp that starts at 0, logs interstitial
 * closes, and opens a URL in a viewing app.
 */
package org.main;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

public class AdCooldown {
	private static final AdCooldown instance = new AdCooldown();
	public static long lastShowTime = 0;

	public static AdCooldown getInstance() {
		return instance;
	}

	public static void onInterstitialClosed() {
		Log.d("AdCooldown", "onInterstitialClosed");
	}

	public void openWebPath(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Starting an activity from the application context rather than from an Activity needs the
		// new-task flag.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Utils.getApp().startActivity(intent);
	}
}
