package org.main;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.tl.Billiard3D.R;

import org.main.ads.BannerAdManager;
import org.main.ads.InterstitialAdManager;
import org.main.ads.RewardedAdManager;
import org.main.net.NetWorkChangReceiver;
import org.main.net.NetworkListener;

/**
 * The launcher activity. It holds the banner container and the three ad managers for the game to call.
 */
public class AppMainView extends Activity implements NetworkListener {
	public static LinearLayout bannerContainer;
	public static BannerAdManager bannerAdManager;
	public static InterstitialAdManager interstitialAdManager;
	public static RewardedAdManager rewardedAdManager;
	private NetWorkChangReceiver netWorkChangReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		bannerContainer = findViewById(R.id.bannerContainer);

		bannerAdManager = new BannerAdManager();
		bannerAdManager.setup(this, getString(R.string.banner_ad_unit_id));
		interstitialAdManager = new InterstitialAdManager();
		interstitialAdManager.init(this, getString(R.string.interstitial_ad_unit_id));
		rewardedAdManager = new RewardedAdManager();
		rewardedAdManager.init(this, getString(R.string.rewarded_ad_unit_id));

		netWorkChangReceiver = new NetWorkChangReceiver();
		netWorkChangReceiver.setListener(this);
		registerReceiver(netWorkChangReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(netWorkChangReceiver);
		super.onDestroy();
	}

	/** Loads again what the ad managers lack. */
	@Override
	public void onConnected() {
		bannerAdManager.refresh();
		interstitialAdManager.loadAd();
		rewardedAdManager.loadAdOnUiThread();
	}

	@Override
	public void onDisconnected() {
		Log.d("AppMainView", "onDisconnected");
	}

	/**
	 * Hands an ad's result to the game: type 1 is rewarded, 2 interstitial; result 1 is done or
	 * rewarded, 0 not. No game engine runs here, so the result goes to the log.
	 */
	public static void onAdFinished(int type, int result) {
		Log.d("AppMainView", "onAdFinished " + type + " " + result);
	}
}
