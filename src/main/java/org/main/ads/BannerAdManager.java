/*
 * Loads one banner ad into the shared banner container and switches the container's visibility.
 * setup stores the activity and ad unit and starts a load, and refresh tries the load again. The
 * flags showRequested and loaded decide visibility together: the container becomes visible when
 * showAd finds a loaded ad, or when a load finishes after showAd has already asked. A failed first
 * load destroys the view and empties the container, so the next refresh builds a new one.
 */
package org.main.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import org.main.AppMainView;

public class BannerAdManager {
	private AdView adView;
	
	private boolean loaded = false;
	private boolean showRequested = false;
	Activity activity = null;
	String adUnitId = "";
	
	
	private void loadAd() {
		if(activity == null) {
			return;
		}
		// The view is built only once, and while it exists loadAd does nothing; a refresh
		// therefore only retries after a failed first load has cleared it.
		if(adView == null) {
			adView = new AdView(activity);
			
			adView.setAdUnitId(adUnitId);
			adView.setAdSize(AdSize.BANNER);
			
			// Add the ad view to the banner container.
			AppMainView.bannerContainer.addView(adView);
			((LinearLayout.LayoutParams)adView.getLayoutParams()).setMargins(0, 0, 0, 0);

			// Start loading the ad.
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
						
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					Log.d("日志GG_BannerAd", "BannerAd onAdLoaded " + showRequested);
					loaded = true;
					if(showRequested) {
						AppMainView.bannerContainer.setVisibility(View.VISIBLE);
					}
				}
				
				@Override
				public void onAdFailedToLoad(LoadAdError loadAdError) {
					Log.e("日志GG_BannerAd", "BannerAd onAdFailedToLoad");
					// Once any ad has loaded, a later failure keeps the existing view and banner
					// in place.
					if(!loaded) {
						adView.destroy();
						adView = null;
						AppMainView.bannerContainer.removeAllViews();
					}
				}
			});
		}
	}
	public void hideAd() {	
		Log.d("日志GG_BannerAd", "hideAd");
		try { 
			// Clearing the request stops a later onAdLoaded from making the container visible
			// again.
			showRequested = false;
			AppMainView.bannerContainer.setVisibility(View.GONE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
    @SuppressLint("MissingPermission")
	public void setup(Activity activity, String adUnitId) {
		this.activity = activity;
		this.adUnitId = adUnitId;
		loadAd();
    }
    
    public void refresh() {
		loadAd();
    }
    
    public void showAd() {
    	Log.d("日志GG_BannerAd", "showAd1");
    	showRequested = true;
    	if(adView != null && loaded) {
    		Log.d("日志GG_BannerAd", "showAd2");
    		AppMainView.bannerContainer.setVisibility(View.VISIBLE);
    	}
    }
}
