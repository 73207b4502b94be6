/*
 * Drives the three ad managers through the launched main view and checks the container visibility,
 * stats counters, log lines and reloads that follow each show, close or failed load. The stub ads
 * answer loads on the main looper, so each test idles before reading results. Setting the network
 * to null before start() makes the first loads fail.
 */
package org.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.main.ads.BannerAdManager;
import org.main.ads.InterstitialAdManager;
import org.main.ads.RewardedAdManager;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends AppTest {
	@Test
	public void bannerLoadedAtStartShowsOnlyOnShowAdAndHidesOnHideAd() {
		start();
		BannerAdManager banner = AppMainView.bannerAdManager;

		// The banner starts hidden even though its first load succeeded; only showAd makes it
		// visible.
		assertEquals(View.GONE, AppMainView.bannerContainer.getVisibility());
		banner.showAd();
		assertEquals(View.VISIBLE, AppMainView.bannerContainer.getVisibility());
		banner.hideAd();
		assertEquals(View.GONE, AppMainView.bannerContainer.getVisibility());
	}

	@Test
	public void bannerFailedFirstLoadEmptiesTheContainerAndRefreshBuildsANewOne() {
		// With no active network, the stub AdRequest fails the startup loads, and the container is
		// expected to be left empty.
		network(null);
		start();
		BannerAdManager banner = AppMainView.bannerAdManager;
		assertEquals(0, AppMainView.bannerContainer.getChildCount());

		network(info(ConnectivityManager.TYPE_WIFI, true));
		// With the network back, refresh adds a new ad view, which is kept here to compare against
		// the later refresh.
		banner.refresh();
		View adView = AppMainView.bannerContainer.getChildAt(0);
		banner.showAd();
		banner.hideAd();
		// The load answer arrives only when the looper idles; after showAd and then hideAd, the
		// banner must still be hidden when it does.
		idle();
		assertEquals(View.GONE, AppMainView.bannerContainer.getVisibility());
		banner.showAd();
		assertEquals(View.VISIBLE, AppMainView.bannerContainer.getVisibility());
		// Refreshing a banner that is already loaded must keep that same AdView as the only child
		// instead of adding another.
		banner.refresh();
		assertEquals(1, AppMainView.bannerContainer.getChildCount());
		assertSame(adView, AppMainView.bannerContainer.getChildAt(0));
	}

	@Test
	public void interstitialShowsAndWhenClosedReportsToTheGameAndLoadsAgain() {
		start();
		InterstitialAdManager interstitial = AppMainView.interstitialAdManager;
		// Taken before the show, so lastShowTime can be checked as being set at or after this
		// moment.
		long before = System.currentTimeMillis();

		assertTrue(interstitial.isLoaded());
		interstitial.show();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		assertEquals(1, count("I_SHOW"));
		// Dismissing the stub dialog fires the close callback; idle then lets the reload answer
		// before isLoaded is checked.
		ad.dismiss();
		idle();
		assertTrue(logged("AppMainView", "onAdFinished 2 1"));
		assertTrue(logged("AdCooldown", "onInterstitialClosed"));
		assertTrue(AdCooldown.lastShowTime >= before);
		assertTrue(interstitial.isLoaded());
	}

	@Test
	public void interstitialFailedLoadGatesRequestsForTenSecondsAndShowWithoutAdLogsNoAd() {
		network(null);
		start();
		InterstitialAdManager interstitial = AppMainView.interstitialAdManager;
		// The single failed startup load counts once under I_F.
		assertEquals(1, count("I_F"));

		network(info(ConnectivityManager.TYPE_WIFI, true));
		// Right after the failed load, this request is expected to be held back, so I_LOAD stays
		// at the one from start and nothing loads.
		interstitial.loadAd();
		// Showing with no ad loaded is expected to count I_NO_AD.
		interstitial.show();
		idle();
		assertEquals(1, count("I_NO_AD"));
		assertEquals(1, count("I_LOAD"));
		assertFalse(interstitial.isLoaded());
	}

	@Test
	public void rewardedShowGrantsTheRewardAndWhenClosedReportsItAndLoadsAgain() {
		start();
		RewardedAdManager rewarded = AppMainView.rewardedAdManager;

		assertTrue(rewarded.isReady());
		rewarded.show();
		// The stub grants the reward only on dismiss, so shipin_4 and the result 1 1 appear only
		// after the dialog closes.
		ShadowDialog.getLatestDialog().dismiss();
		idle();
		assertEquals(1, count("shipin_4"));
		assertTrue(logged("AppMainView", "onAdFinished 1 1"));
		assertTrue(rewarded.isReady());
	}

	@Test
	public void rewardedFailedShowReportsNoRewardAndTheNextIsReadyLoadsAgain() {
		start();
		RewardedAdManager rewarded = AppMainView.rewardedAdManager;

		rewarded.show();
		// The second show, made before any close, is expected to report no reward and leave the ad
		// not ready until the reload answers on idle.
		rewarded.show();
		assertTrue(logged("AppMainView", "onAdFinished 1 0"));
		assertFalse(rewarded.isReady());
		idle();
		assertTrue(rewarded.isReady());
	}
}
