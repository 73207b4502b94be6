/** Stand-in for Google Mobile Ads, not served here: only the members the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;
	private AdListener listener;
	private boolean destroyed;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** A filled banner shows as a plain solid block of its size. */
	public void loadAd(AdRequest request) {
		request.answer(getContext(), adUnitId, error -> {
			if (destroyed || listener == null) {
				return;
			}
			if (error != null) {
				listener.onAdFailedToLoad(error);
			} else {
				setBackgroundColor(Color.rgb(46, 125, 50));
				listener.onAdLoaded();
			}
		});
	}

	public void destroy() {
		destroyed = true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
	}
}
