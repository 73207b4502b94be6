/** Stand-in for Google Mobile Ads, not served here: only the members the app calls. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
	public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
		request.load(context, adUnitId, callback, new InterstitialAd());
	}

	public void show(Activity activity) {
		show(activity, Color.rgb(21, 101, 192), null);
	}
}
