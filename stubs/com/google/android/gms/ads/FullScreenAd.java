/** Stand-in for Google Mobile Ads, not served here: only the members the app calls. */
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** A full-screen ad: shown once, as a plain solid full-screen Dialog that the user closes. */
public abstract class FullScreenAd {
	private FullScreenContentCallback callback;
	private boolean shown;

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	protected void show(Activity activity, int color, Runnable reward) {
		if (shown) {
			callback.onAdFailedToShowFullScreenContent(new AdError(4, "The ad has already been shown."));
			return;
		}
		shown = true;
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		View view = new View(activity);
		view.setBackgroundColor(color);
		view.setOnClickListener(v -> dialog.dismiss());
		dialog.setContentView(view);
		dialog.setOnDismissListener(d -> {
			if (reward != null) {
				reward.run();
			}
			callback.onAdDismissedFullScreenContent();
		});
		dialog.show();
		callback.onAdShowedFullScreenContent();
	}
}
