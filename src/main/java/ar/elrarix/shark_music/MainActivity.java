/*
 * Launch activity that lets AdmobActivity set itself up in super.onCreate, then loads the
 * configured start page into the web view.
 */
package ar.elrarix.shark_music;

import android.os.Bundle;

import com.veldetra.m2w.plugin.admob.AdmobActivity;

public class MainActivity extends AdmobActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set by <content src="index.html" /> in config.xml
        loadUrl(launchUrl);
    }
}
