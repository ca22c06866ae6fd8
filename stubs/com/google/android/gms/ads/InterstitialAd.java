// Stand-in for the Google Mobile Ads SDK: no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	String adUnitId;
	private AdListener listener;
	private AdRequest request;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}

	public boolean isLoaded() {
		return request != null;
	}

	/** Shows the loaded ad once; the user closing it at once tells the listener. */
	public void show() {
		request = null;
		if (listener != null)
			listener.onAdClosed();
	}
}
