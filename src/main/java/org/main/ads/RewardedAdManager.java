/*
 * Loads and shows one rewarded ad at a time and acts as its own load callback. The loading flag
 * keeps loadAd from starting a second request while one is pending, and either load result clears
 * it. isReady starts a load on the UI thread when no ad is held. show resets rewarded and the
 * reward listener sets it. On dismissal the code loads again and then reports to
 * AppMainView.onAdFinished(1, 1 or 0) whether the reward was earned.
 */
package org.main.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.main.AppMainView;
import org.main.StatsLogger;

public class RewardedAdManager extends RewardedAdLoadCallback {
	boolean loading = false;
	private RewardedAd rewardedAd;
	private boolean rewarded = false;
	Activity activity = null;
	String adUnitId = "";
	private void loadAd() {
		// Skips the load when an ad is held or a request is pending, so repeated isReady calls
		// send at most one request at a time.
		if (rewardedAd == null && !loading) {
			loading = true;
			//加载广告部分
			AdRequest adRequest = new AdRequest.Builder().build();
			RewardedAd.load(activity, adUnitId, adRequest, this);
		}
	}
	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		// Handle the error.
		loading = false;
		// No retry is scheduled here; the next isReady call starts one.
		rewardedAd = null;
		Log.d("日志GG_RewardedAd", "激励广告加载失败！"+loadAdError.getMessage() + "     " + adUnitId);
	}
	
    @SuppressLint("MissingPermission")
	public void init(Activity activity, String adUnitId) {
		this.activity = activity;
		this.adUnitId = adUnitId;
		loadAd();
    }
	
	
	public boolean isReady() {
		if(rewardedAd == null) {
			loadAdOnUiThread();
		}
		
		return rewardedAd != null;
	}
	public void loadAdOnUiThread() {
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
	@Override
	public void onAdLoaded(RewardedAd ad) {
		rewardedAd = ad;
		loading = false;
		Log.d("日志GG_RewardedAd", "激励广告加载成功！");
		
		rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
			//激励广告监听事件
			
				@Override
			public void onAdShowedFullScreenContent() {
				// Called when ad is shown.
				Log.d("日志GG_RewardedAd", "onAdShowedFullScreenContent");
			}
			
			@Override
			public void onAdDismissedFullScreenContent() {
				// Called when ad is dismissed.
				rewardedAd = null;
				Log.d("日志GG_RewardedAd", "onAdDismissedFullScreenContent");
				//激励广告展示完毕执行项
				loadAd();
				// This reads the rewarded flag that the reward listener set during the show; a
				// user who closes the ad before earning the reward gets 0.
				AppMainView.onAdFinished(1, rewarded ? 1 : 0);
			}
			
			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				// Called when ad fails to show.
				Log.d("日志GG_RewardedAd", "onAdFailedToShowFullScreenContent");
				rewardedAd = null;
				// A failed show always reports that no reward was earned.
				AppMainView.onAdFinished(1, 0);
			}
		});
		
	}
	
	public void show() {
		if(rewardedAd == null) {
			Log.d("日志GG_RewardedAd", "rewardedAd is null ！");
			return;
		}
		// Reset for each show so a reward from the previous ad doesn't carry over.
		rewarded = false;
		rewardedAd.show(activity, new OnUserEarnedRewardListener() {
			@Override
			public void onUserEarnedReward(RewardItem rewardItem) {
				// Handle the reward.
				Log.d("日志GG_RewardedAd", "The user earned the reward.");
				int rewardAmount = rewardItem.getAmount();
				String rewardType = rewardItem.getType();
				
				StatsLogger.prepare();  
				StatsLogger.logEvent("shipin_4");
				rewarded = true;
			}
		});
	}
}
