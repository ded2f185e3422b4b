/*
 * Click handler that subscribes or unsubscribes the "live" push channel to match the clicked
 * switch's new checked state.
 */
package com.lansalor.digitalia;

import android.view.View;

class LiveSwitchClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    LiveSwitchClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new ChannelSubscriber("live", v);
    }
}
