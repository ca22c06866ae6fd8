/*
 * An activity that clears every notification this app has posted when it is destroyed, before
 * finishing its own teardown.
 */
package ar.elrarix.shark_music;

import android.app.Activity;
import android.app.NotificationManager;

public class AnalyticsApplication extends Activity{
    @Override
    public void onDestroy(){
        // Cancel all notifications
        NotificationManager nm=(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nm.cancelAll();
        super.onDestroy();
    }
}
