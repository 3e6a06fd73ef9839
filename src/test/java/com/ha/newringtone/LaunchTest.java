package com.ha.newringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does: the manifest's launcher activity, under its application, opens
 * the home screen with its action bar and Up arrow, the clock turning and the loader hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensHomeScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ha.newringtone");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        assertTrue(home.getApplication() instanceof GlobalClass);
        assertTrue(home.getSupportActionBar().isShowing());
        assertTrue((home.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(home.img.getAnimation().hasStarted());
        assertEquals(View.INVISIBLE, home.spinner.getVisibility());
        assertEquals("Info", home.btn1.getText().toString());
    }
}
