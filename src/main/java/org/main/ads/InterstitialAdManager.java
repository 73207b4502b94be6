/*
 * Keeps at most one loaded interstitial ad and acts as its own load callback. init stores the
 * activity and ad unit and asks for a load, and isLoaded and show start a load on the UI thread
 * when no ad is held. loadAd is throttled: it returns within 10 seconds of the last failed load,
 * timed by lastRequestTime, which only onAdFailedToLoad sets. After the ad is dismissed, the code
 * clears the held ad, loads again, and reports to AppMainView.onAdFinished(2,1) and AdCooldown.
 * Each step logs a StatsLogger event after prepare.
 */
package org.main.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Calendar;

import org.main.AdCooldown;
import org.main.AppMainView;
import org.main.StatsLogger;

public class InterstitialAdManager extends InterstitialAdLoadCallback {
	private InterstitialAd interstitialAd = null;
	private long lastRequestTime = 0;
	private boolean showing;

	Activity activity = null;
	String adUnitId = "";
	
	@SuppressLint("LongLogTag")
	@Override
	public void onAdFailedToLoad(LoadAdError error) {
		Log.i("日志GG_InterstitialAd", error.getMessage());
		interstitialAd = null;
		String outputFormat = "domain: %s, code: %d, message: %s";
		String output =
				String.format(
						outputFormat, error.getDomain(),
						error.getCode(), error.getMessage());
		Log.d("日志GG_InterstitialAd", "onAdFailedToLoad");
		// Starts the 10-second back-off in loadAd: a retry 4 s after this failure gives 4000 <
		// 10000 and returns.
		lastRequestTime = Calendar.getInstance().getTimeInMillis();
		StatsLogger.prepare();
		StatsLogger.logEvent("I_F");
	}
	//加载广告
	@SuppressLint("MissingPermission")
	public void init(Activity activity, String adUnitId) {
		this.activity = activity;
		this.adUnitId = adUnitId;
		Log.d("日志GG_InterstitialAd", "请求插屏0");
		loadAd();
	}
	/**
	 * Returns whether an ad is held now; a load started here can't change this answer, because its
	 * result arrives later through onAdLoaded.
	 */
	public boolean isLoaded() {
		if (interstitialAd == null) {
			try {
				activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					loadAd();
				}
				});		
			} catch (Exception ex) {  
				ex.printStackTrace(); 
			}
			
		}
		return interstitialAd != null;
	}
	public void loadAd() {
		long currentTime = Calendar.getInstance().getTimeInMillis();
		// While lastRequestTime is still 0 the difference is the full current time, so this check
		// never blocks a load before any failure.
		if((currentTime - lastRequestTime) < 10000) {
			return;
		}
		if(interstitialAd != null) {
			return;
		}
		
		Log.d("日志GG_InterstitialAd", "请求插屏" + (currentTime - lastRequestTime));
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(activity, adUnitId, adRequest, this);
		
		StatsLogger.prepare();
		StatsLogger.logEvent("I_LOAD");
	}
	@Override
	@SuppressLint("LongLogTag")
	public void onAdLoaded(InterstitialAd ad) {
		
		// While an ad is held, loadAd returns early; only dismissal or a failed show clears it.
		interstitialAd = ad;
		Log.i("日志GG_InterstitialAd", "onAdLoaded"+" "+adUnitId);
		StatsLogger.prepare();
		StatsLogger.logEvent("I_S");
		
		interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
			@Override  public void onAdShowedFullScreenContent() {
		        // Called when ad is shown.
				Log.d("日志GG_InterstitialAd", "The ad was shown.");
		    }

		    @Override
		    public void onAdDismissedFullScreenContent() {
		        // Called when ad is dismissed.
		    	interstitialAd = null;
		    	showing = false;
				Log.d("日志GG_InterstitialAd", "The ad was dismissed.");
				// Reloads at once so the next show has an ad; this is skipped only if a load
				// failed within the last 10 seconds.
				loadAd();
				AppMainView.onAdFinished(2,1);
				AdCooldown.onInterstitialClosed();   
				 AdCooldown.lastShowTime = Calendar.getInstance().getTimeInMillis();
		    }

		    @Override
		    public void onAdFailedToShowFullScreenContent(AdError adError) {
		    	// Clearing the ad lets the next isLoaded or show request a new one; this path
		    	// reports nothing to onAdFinished.
		    	interstitialAd = null;
		    	showing = false;
		        Log.d("日志GG_InterstitialAd", "The ad failed to show.");
		    }
		});
			
	}
	
	@SuppressLint("LongLogTag")
	public void show() {
		
		// When no ad is held, the else branch logs I_NO_AD and asks for a load, so a later show
		// can succeed.
		if(interstitialAd != null) {
			Log.d("日志GG_InterstitialAd", adUnitId);
			interstitialAd.show(activity);
			StatsLogger.prepare();
			StatsLogger.logEvent("I_SHOW");
			
		}else if (interstitialAd == null) {
			StatsLogger.prepare();
			StatsLogger.logEvent("I_NO_AD");
				try {
					activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						loadAd();
					}
					});		
				} catch (Exception ex) {  
					ex.printStackTrace(); 
				}
			}
		}
		
}
