package com.lansalor.digitalia;

import android.app.Application;

import com.parse.Parse;

/**
 * Connects Parse to the server that the string settings name.
 */
public class RadioApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Parse.initialize(new Parse.Configuration.Builder(this).applicationId(getString(R.string.parse_app_id))
                .server(getString(R.string.parse_server)).build());
    }
}
