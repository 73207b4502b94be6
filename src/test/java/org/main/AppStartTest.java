/*
 * Launches the main view once and checks the startup state: the library's application object is
 * App, the banner holds a stub AdView but stays hidden, both full-screen ads have loaded, and a
 * receiver for connectivity changes is registered.
 */
package org.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.main.dialog.App;

public class AppStartTest extends AppTest {
	@Test
	public void launchingTheAppRunsAppAndShowsTheMainViewWithItsAdsAndReceiver() {
		start();

		assertTrue(Utils.getApp() instanceof App);
		assertEquals(View.GONE, AppMainView.bannerContainer.getVisibility());
		assertTrue(AppMainView.bannerContainer.getChildAt(0) instanceof AdView);
		assertTrue(AppMainView.interstitialAdManager.isLoaded());
		assertTrue(AppMainView.rewardedAdManager.isReady());
		assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
	}
}
