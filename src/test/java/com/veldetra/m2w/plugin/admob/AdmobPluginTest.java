/*
 * Robolectric tests for the AdmobPlugin that MainActivity registers, driven through the plugin's
 * execute entry point. Before each test AdmobActivity's static running flag and interstitial are
 * cleared, a fresh MainActivity is launched, and its Cordova web view is found; after each test
 * that activity is destroyed. Actions go through exec, which records every PluginResult and idles
 * the main looper, so the UI work is done before the asserts. The tests cover the banner layout,
 * interstitial loading and reloading, and the error for an unknown action.
 */
package com.veldetra.m2w.plugin.admob;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import ar.elrarix.shark_music.MainActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdmobPluginTest {
    private ActivityController<MainActivity> app;
    private CordovaWebView webView;
    /**
     * JUnit makes a new instance per test, so this list starts empty each time and get(0) is the
     * first result that test received.
     */
    private final List<PluginResult> results = new ArrayList<>();

    @Before
    public void launch() {
        AdmobActivity.running = false;
        // The interstitial is static and survives across tests; null means showBanner has not yet
        // created one in this test.
        AdmobActivity.mInterstitialAd = null;
        app = Robolectric.buildActivity(MainActivity.class).setup();
        webView = ((CordovaWebViewEngine.EngineView) app.get().findViewById(100)).getCordovaWebView();
    }

    @After
    public void close() {
        app.pause().stop().destroy();
    }

    /**
     * Returns what execute returned, true for a handled action, while results are captured by the
     * CallbackContext below.
     */
    private boolean exec(String action) throws JSONException {
        boolean handled = webView.getPluginManager().getPlugin("AdmobPlugin").execute(action, new JSONArray(),
                new CallbackContext("AdmobPlugin1", webView) {
                    @Override
                    public void sendPluginResult(PluginResult result) {
                        results.add(result);
                    }
                });
        // Runs anything the plugin posted to the main thread, so callers can assert right after
        // exec returns.
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    @Test
    public void showBannerPutsBannerAboveWebViewAndLoadsInterstitial() throws JSONException {
        assertTrue(exec("showBanner"));
        assertEquals(PluginResult.Status.OK.ordinal(), results.get(0).getStatus());
        View web = webView.getView();
        LinearLayout column = (LinearLayout) web.getParent();
        // The web view is moved into a vertical LinearLayout inside the content root, with the
        // banner as child 0 above the web view as child 1.
        assertSame(app.get().findViewById(android.R.id.content), column.getParent());
        assertEquals(LinearLayout.VERTICAL, column.getOrientation());
        assertSame(AdSize.BANNER, ((AdView) column.getChildAt(0)).getAdSize());
        assertSame(web, column.getChildAt(1));
        // isLoaded is true once loadAd has run, so showBanner also requests an interstitial.
        assertTrue(AdmobActivity.mInterstitialAd.isLoaded());
    }

    @Test
    public void showInterstitialShowsOnlyAfterShowBannerAndReloadsOnClose() throws JSONException {
        // Clearing the log means only this test's lines are counted below.
        ShadowLog.clear();
        assertTrue(exec("showInterstitial"));
        // Before showBanner, showInterstitial is still accepted but no interstitial exists yet.
        assertNull(AdmobActivity.mInterstitialAd);
        exec("showBanner");
        exec("showInterstitial");
        exec("showInterstitial");
        // Each of the two calls after showBanner logs the loaded message once, giving 2; the first
        // call, before showBanner, adds none.
        assertEquals(2, ShadowLog.getLogsForTag("TAG").stream()
                .filter(log -> log.msg.equals("The interstitial have been loaded .")).count());
        // Showing the ad closes it at once, and the close reloads it, so it is loaded again.
        assertTrue(AdmobActivity.mInterstitialAd.isLoaded());
        // Every action here reports OK, including the showInterstitial sent before showBanner.
        for (PluginResult result : results)
            assertEquals(PluginResult.Status.OK.ordinal(), result.getStatus());
    }

    @Test
    public void unknownActionSendsInvalidAction() throws JSONException {
        // An unrecognised action makes execute return false and send an ERROR result carrying the
        // message "Invalid action".
        assertFalse(exec("play"));
        assertEquals(PluginResult.Status.ERROR.ordinal(), results.get(0).getStatus());
        assertEquals("Invalid action", results.get(0).getStrMessage());
    }
}
