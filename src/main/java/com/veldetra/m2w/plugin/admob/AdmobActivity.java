/*
 * Adds a banner ad above the Cordova web view and shows an interstitial on request. showBanner
 * initializes the ads SDK, creates and loads the interstitial into a static field, then wraps the
 * web view in a vertical layout with the banner on top. showInterstitial reads that same field, so
 * showBanner must run first. A static running flag, set from onStart until onStop, makes a new
 * instance finish itself when another one is already started.
 */
package com.veldetra.m2w.plugin.admob;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.lang.reflect.InvocationTargetException;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;

public class AdmobActivity extends CordovaActivity {
	public static boolean running = false;

	ActivityManager am;
	String TAG = "AdmobActivity";
	/**
	 * Null until the UI task queued by showBanner runs.
	 */
	static  InterstitialAd mInterstitialAd;

 protected void onStart(){
  super.onStart();
  running = true;
	 }

	public void onDestroy(){
			super.onDestroy();
	 }

protected void onStop(){
			super.onStop();
 		running = false;
	 }

 public void onCreate(Bundle savedInstanceState) {
  		super.onCreate(savedInstanceState);
  		super.init();

  if (running)
   finish();
	 }

public void onPause() {
		super.onPause();
	 }
 public static void showBanner(final Activity cordova,final ViewGroup parentView,final CordovaWebView appView) {
     // The completion callback is empty, so the ad loading below does not wait for initialization
     // to finish.
     MobileAds.initialize(cordova.getApplicationContext(), new OnInitializationCompleteListener() {
         @Override
         public void onInitializationComplete(InitializationStatus initializationStatus) {
         }
     });
     // A one-element array lets the anonymous Runnable replace the container, since captured
     // locals must be effectively final.
     final ViewGroup[] pv = {parentView};
	 // Views are created and attached on the UI thread, after this method has already returned.
	 cordova.runOnUiThread(new Runnable() {
			public void run() {
     	try {

			AdView adView = new AdView(cordova);

			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("YOUR_TEST_DEVICE_ID")
					.build();

			mInterstitialAd = new InterstitialAd(cordova);
			mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			AdRequest adRequest2 = new AdRequest.Builder()
					.addTestDevice("YOUR_TEST_DEVICE_ID")
            		.build();
			mInterstitialAd.loadAd(adRequest2);

            // After the interstitial is dismissed a new request is loaded, so a later
            // showInterstitial finds a loaded ad again.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Log.d("TAG", "LOAD AD.");
                    AdRequest adRequest2 = new AdRequest.Builder()
                            .addTestDevice("YOUR_TEST_DEVICE_ID")
                            .build();
                    mInterstitialAd.loadAd(adRequest2);
                }
            });

			adView.loadAd(adRequest);

			// Wrap the web view in a vertical layout so the banner can sit above it
			ViewGroup wvParentView = (ViewGroup) ((View) appView.getClass().getMethod("getView").invoke(appView)).getParent();
			// A fresh layout is created on every call, so the check below passes whenever the web
			// view has a parent.
			pv[0] = new LinearLayout(cordova.getApplicationContext());
			if (wvParentView != null && wvParentView != pv[0]) {
					wvParentView = (ViewGroup) ((View) appView.getClass().getMethod("getView").invoke(appView)).getParent();
					// The web view must leave its old parent before it can be added to the new
					// layout.
					wvParentView.removeView((View) appView.getClass().getMethod("getView").invoke(appView));
					((LinearLayout) pv[0]).setOrientation(LinearLayout.VERTICAL);
					pv[0].setLayoutParams(new LinearLayout.LayoutParams(
						 LinearLayout.LayoutParams.FILL_PARENT,
						 LinearLayout.LayoutParams.FILL_PARENT,
						 0.0F));
					((View) appView.getClass().getMethod("getView").invoke(appView)).setLayoutParams(new LinearLayout.LayoutParams(
						 LinearLayout.LayoutParams.FILL_PARENT,
						 LinearLayout.LayoutParams.FILL_PARENT,
						 1.0F));
					pv[0].addView((View) appView.getClass().getMethod("getView").invoke(appView));
					wvParentView.addView(pv[0]);
			}

			// Index 0 puts the banner above the web view, and the web view's weight of 1 lets it
			// fill the remaining height.
			pv[0].addView(adView,0);
			pv[0].bringToFront();
			pv[0].requestLayout();
			pv[0].requestFocus();
			}catch(IllegalAccessException e){
					e.printStackTrace();
			}catch(InvocationTargetException e){
					e.printStackTrace();
			}catch(NoSuchMethodException e){
					e.printStackTrace();
			}
			}
	});
 }

    public static void showInterstitial(final Activity activity)
    {
        activity.runOnUiThread(new Runnable() {
            public void run()
            {
                try{
                    // Shows the ad only once it is loaded; otherwise it just logs and does
                    // nothing.
                    if (mInterstitialAd.isLoaded()) {
                        Log.d("TAG", "The interstitial have been loaded .");
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


}
