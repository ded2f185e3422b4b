/*
 * Handles play/pause toggle clicks by reading the toggle's new checked state and driving the bound
 * media service. Before the service is bound, it only shows a toast.
 */
package com.lansalor.digitalia;

import android.view.View;
import android.widget.Toast;
import android.widget.ToggleButton;

class PlayPauseClickListener implements View.OnClickListener {

    final MainActivity activity;
    final ToggleButton playPauseButton;

    PlayPauseClickListener(MainActivity activity, ToggleButton playPauseButton) {
        this.activity = activity;
        this.playPauseButton = playPauseButton;
    }

    @Override
    public void onClick(View v) {
        if (activity.serviceBound) {
            // Re-reads the player on each click, because playStation replaces the service's player
            // with a new instance.
            activity.stationPlayer = activity.mediaService.getPlayer();
            if (!playPauseButton.isChecked()) {
                Toast.makeText(activity.context, "Pause", Toast.LENGTH_SHORT).show();
                if (this.activity.stationPlayer.isStarted()) {
                    this.activity.mediaService.pausePlayback();
                }
            } else {
                Toast.makeText(activity.context, "Play", Toast.LENGTH_SHORT).show();
                // Turning playback on loads the station afresh when the player is empty, in error
                // or stopped, and only resumes when it is prepared or paused. In any other state,
                // such as started, no service call is made.
                if (this.activity.stationPlayer.isEmpty() ||
                        this.activity.stationPlayer.isError() ||
                        this.activity.stationPlayer.isStopped()) {
                    this.activity.mediaService.playStation(this.activity.currentStation);
                } else if (this.activity.stationPlayer.isPrepared() ||
                        this.activity.stationPlayer.isPaused()) {
                    this.activity.mediaService.startPlayback();
                }
            }
        } else {
            Toast.makeText(this.activity.context, "Player not started", Toast.LENGTH_SHORT).show();
        }
    }
}
