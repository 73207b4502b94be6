/** Stand-in for Google Mobile Ads, not served here: only the members the app calls. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
	public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
		request.load(context, adUnitId, callback, new RewardedAd());
	}

	/** The reward is granted when the user closes the ad. */
	public void show(Activity activity, OnUserEarnedRewardListener listener) {
		show(activity, Color.rgb(106, 27, 154), () -> listener.onUserEarnedReward(new RewardItem()));
	}
}
