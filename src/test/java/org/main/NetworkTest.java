/*
 * Sends connectivity broadcasts to the running app and checks that a connected network reloads the
 * ads that failed at startup, while a disconnect, an Ethernet network and a Wi-Fi state change
 * leave the banner empty.
 */
package org.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import org.junit.Test;

public class NetworkTest extends AppTest {
	private void broadcast(NetworkInfo info) {
		// Idles after sending, so any reload the broadcast starts has answered before the asserts.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
		idle();
	}

	@Test
	public void aConnectedNetworkLoadsTheAdsThatFailedWithoutOne() {
		network(null);
		start();
		AppMainView.bannerAdManager.showAd();
		assertEquals(0, AppMainView.bannerContainer.getChildCount());

		NetworkInfo mobile = info(ConnectivityManager.TYPE_MOBILE, true);
		// The active network is set as well as broadcast, because the stub ad loads check the
		// active network, not the broadcast's extra.
		network(mobile);
		broadcast(mobile);
		assertEquals(View.VISIBLE, AppMainView.bannerContainer.getVisibility());
		assertTrue(AppMainView.rewardedAdManager.isReady());
	}

	@Test
	public void aDisconnectOtherNetworkTypesAndWifiStateReachNoLoad() {
		network(null);
		start();
		// A connected Wi-Fi stays active throughout, so an empty banner at the end means that none
		// of these broadcasts started a load.
		network(info(ConnectivityManager.TYPE_WIFI, true));

		broadcast(info(ConnectivityManager.TYPE_WIFI, false));
		assertTrue(logged("AppMainView", "onDisconnected"));
		broadcast(info(ConnectivityManager.TYPE_ETHERNET, true));
		app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
		idle();
		assertEquals(0, AppMainView.bannerContainer.getChildCount());
	}
}
