/*
 * Receives the media service binding for MainActivity. On connect it stores the service, registers
 * the activity as its playback listener and marks the activity bound. It also sets the play/pause
 * toggle to match whether the player is playing. On disconnect it only clears the bound flag.
 */
package com.lansalor.digitalia;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.ToggleButton;

import com.lansalor.digitalia.media.PlayerBinder;

class MediaServiceConnection implements ServiceConnection {

    final MainActivity activity;

    MediaServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        PlayerBinder playerBinder = (PlayerBinder) iBinder;
        activity.mediaService = playerBinder.getService();
        activity.mediaService.setListener(activity);
        activity.serviceBound = true;
        ToggleButton playPauseButton = activity.findViewById(R.id.playPauseButton);
        playPauseButton.setChecked(activity.mediaService.getPlayer().isPlaying());
	}

	@Override
	public void onServiceDisconnected(ComponentName componentName) {
        activity.serviceBound = false;
	}
}
