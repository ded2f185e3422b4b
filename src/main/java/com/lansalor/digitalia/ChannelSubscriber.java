/*
 * Subscribes or unsubscribes the current installation's push notifications for one named channel,
 * depending on whether the given switch is checked at construction time. The Parse call runs in
 * the background, and a callback receives its result.
 */
package com.lansalor.digitalia;

import android.util.Log;
import android.view.View;
import android.widget.Switch;

import com.parse.ParsePush;

public class ChannelSubscriber {

    public ChannelSubscriber(String channel, View switchView) {
        Log.i("Digitalia.fm", "Starting connection to Parse for channel " + channel);
        Switch buttonView = (Switch) switchView;
        if (buttonView.isChecked()) {
            Log.d("Digitalia.fm", "subscribing to channel " + channel + "...");
            ParsePush.subscribeInBackground(channel, new SubscribeCallback(this, channel));
        } else {
            Log.d("Digitalia.fm", "unsubscribing from channel " + channel + "...");
            ParsePush.unsubscribeInBackground(channel, new UnsubscribeCallback(this, channel));
        }
    }
}
