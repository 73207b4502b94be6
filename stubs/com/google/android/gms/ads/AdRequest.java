/** Stand-in for Google Mobile Ads, not served here: only the members the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}

	/**
	 * Answers a load later on the main looper: an error when the ad unit id is empty or no network
	 * is connected, else null for a filled ad.
	 */
	public void answer(Context context, String adUnitId, Consumer<LoadAdError> done) {
		NetworkInfo info = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		LoadAdError error = adUnitId == null || adUnitId.isEmpty() ? new LoadAdError(1, "Invalid request: no ad unit id.")
				: info == null || !info.isConnected() ? new LoadAdError(2, "Network error: no network connected.") : null;
		new Handler(Looper.getMainLooper()).post(() -> done.accept(error));
	}

	/** Answers a full-screen ad's load with that ad or the error. */
	public <T> void load(Context context, String adUnitId, AdLoadCallback<T> callback, T ad) {
		answer(context, adUnitId, error -> {
			if (error != null) {
				callback.onAdFailedToLoad(error);
			} else {
				callback.onAdLoaded(ad);
			}
		});
	}
}
