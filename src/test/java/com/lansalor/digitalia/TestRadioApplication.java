package com.lansalor.digitalia;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

/**
 * Robolectric starts this in place of the manifest's RadioApplication, as "Test" + its name. Like a
 * device at install, it grants ACCESS_NETWORK_STATE first, which Parse.destroy needs between tests.
 */
public class TestRadioApplication extends RadioApplication {

    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        super.onCreate();
    }
}
