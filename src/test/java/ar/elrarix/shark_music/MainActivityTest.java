/*
 * Robolectric tests for MainActivity's launch and single-instance behaviour, plus one for
 * AnalyticsApplication's teardown. Each test starts with AdmobActivity.running cleared, drives
 * lifecycles through ActivityController, and takes any started activity down so later tests begin
 * from a clean state.
 */
package ar.elrarix.shark_music;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.webkit.WebView;

import com.veldetra.m2w.plugin.admob.AdmobActivity;
import com.veldetra.m2w.plugin.admob.AdmobPlugin;

import org.apache.cordova.CordovaWebViewEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void noneStarted() {
        // running is static, so it keeps its value from one test to the next; clearing it keeps a
        // leftover true from changing how a new activity behaves.
        AdmobActivity.running = false;
    }

    @Test
    public void launchLoadsIndexAndRegistersAdmobPlugin() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling the main looper runs work posted during setup, so the load has happened before
        // the URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup relies on the web view carrying id 100; the same view is cast to EngineView
        // to reach Cordova's plugin manager.
        WebView web = app.get().findViewById(100);
        assertEquals("file:///android_asset/www/index.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(((CordovaWebViewEngine.EngineView) web).getCordovaWebView().getPluginManager()
                .getPlugin("AdmobPlugin") instanceof AdmobPlugin);
        app.pause().stop().destroy();
    }

    @Test
    public void secondInstanceFinishesOnlyWhileFirstIsStarted() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // This instance is only created, not started, and is already finishing because the first
        // one is still started.
        assertTrue(Robolectric.buildActivity(MainActivity.class).create().get().isFinishing());
        first.pause().stop();
        // After the first is stopped, a new instance is no longer turned away.
        assertFalse(Robolectric.buildActivity(MainActivity.class).create().get().isFinishing());
        first.destroy();
    }

    @Test
    public void destroyingAnalyticsApplicationCancelsAllNotifications() {
        ActivityController<AnalyticsApplication> activity = Robolectric.buildActivity(AnalyticsApplication.class).setup();
        NotificationManager nm = activity.get().getSystemService(NotificationManager.class);
        // Two notifications under ids 1 and 2 show that destroy clears more than one.
        nm.notify(1, new Notification());
        nm.notify(2, new Notification());
        activity.pause().stop().destroy();
        assertEquals(0, shadowOf(nm).size());
    }
}
