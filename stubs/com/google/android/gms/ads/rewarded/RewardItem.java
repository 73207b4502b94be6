/** Stand-in for Google Mobile Ads, not served here: only the members the app calls. */
package com.google.android.gms.ads.rewarded;

public class RewardItem {
	public int getAmount() {
		return 1;
	}

	public String getType() {
		return "reward";
	}
}
