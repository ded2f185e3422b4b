/*
 * Click handler that subscribes or unsubscribes the "news" push channel to match the clicked
 * switch's new checked state.
 */
package com.lansalor.digitalia;

import android.view.View;

class NewsSwitchClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    NewsSwitchClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new ChannelSubscriber("news", v);
    }
}
