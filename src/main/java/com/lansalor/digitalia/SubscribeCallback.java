/*
 * Completion callback for a background channel subscription that only logs the outcome. It writes
 * a debug line on success, or an error with the exception when Parse reports a failure.
 */
package com.lansalor.digitalia;

import android.util.Log;

import com.parse.ParseException;
import com.parse.SaveCallback;

class SubscribeCallback implements SaveCallback {

    final ChannelSubscriber subscriber;
    final String channel;

    SubscribeCallback(ChannelSubscriber subscriber, String channel) {
        this.subscriber = subscriber;
        this.channel = channel;
    }

    @Override
    public void done(ParseException ex) {
        if (ex == null) {
            Log.d("Digitalia.fm", "successfully subscribed to channel " + channel);
        } else {
            Log.e("Digitalia.fm", "failed to subscribe for push to channel " + channel, ex);
        }
    }
}
