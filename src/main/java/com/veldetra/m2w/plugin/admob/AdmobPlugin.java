/*
 * Dispatches two JavaScript actions to AdmobActivity's static ad helpers and reports the outcome
 * through the callback.
 */
package com.veldetra.m2w.plugin.admob;

import android.util.Log;
import android.view.ViewGroup;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class AdmobPlugin extends CordovaPlugin {

	public  static final String SHOW_BANNER = "showBanner";
	public  static final String SHOW_INTERSTITIAL = "showInterstitial";
	ViewGroup parentView;

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

		try{
			Log.d("TAG","ACTION");
			Log.d("TAG", action);
		if(SHOW_BANNER.equals(action)){
			// Success is sent once the UI work is queued, not after the banner loads, and
			// showBanner replaces parentView with a new layout.
			AdmobActivity.showBanner(this.cordova.getActivity(),parentView,this.webView);
			callbackContext.success();
			return true;
		}else
			if(SHOW_INTERSTITIAL.equals(action)){
				AdmobActivity.showInterstitial(this.cordova.getActivity());
                callbackContext.success();
                return true;
			}
			else{
			callbackContext.error("Invalid action");
			// Returning false tells Cordova the action is not handled.
			return false;
			}

		}catch(Exception e){
			System.err.println("Exception: "+ e.getMessage());
			// The exception's message is passed to the JavaScript error callback.
			callbackContext.error(e.getMessage());
			return false;
		}
	}

}
