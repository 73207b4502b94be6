package org.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.main.dialog.App;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void launchingTheAppRunsAppAndShowsTheMainViewWithItsAdsAndReceiver() {
		Robolectric.buildActivity(AppMainView.class).setup();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(Utils.getApp() instanceof App);
		assertEquals(View.GONE, AppMainView.bannerContainer.getVisibility());
		assertEquals(1, AppMainView.bannerContainer.getChildCount());
		assertTrue(AppMainView.bannerContainer.getChildAt(0) instanceof AdView);
		assertTrue(AppMainView.interstitialAdManager.isLoaded());
		assertTrue(AppMainView.rewardedAdManager.isReady());
		assertTrue(shadowOf(Utils.getApp()).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
	}
}
