/*
 * Extends MediaPlayer to mirror its lifecycle in a PlaybackState field. The station constructor
 * sets the data source to the station's server, or records ERROR if that throws. The overridden
 * start, pause, stop and reset, and the wrapped prepared callback, update the field after the
 * platform call, so a call that throws leaves it unchanged. The is* queries read only that field.
 */
package com.lansalor.digitalia.media;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * A MediaPlayer for one Station that keeps track of its PlaybackState.
 */
public class StationPlayer extends MediaPlayer {

	private Station station;
	private PlaybackState state = PlaybackState.EMPTY;

	public StationPlayer() {
	}

	public StationPlayer(Station station) {
		this.station = station;
		try {
			setDataSource(station.getServer());
			this.state = PlaybackState.CREATED;
		} catch (Exception e) {
			Log.e("StationPlayer", "cannot open " + station.getServer(), e);
			this.state = PlaybackState.ERROR;
		}
	}

	public Station getStation() {
		return this.station;
	}

	@Override
	public void setOnPreparedListener(final OnPreparedListener listener) {
		// The field becomes PREPARED before the caller's listener runs, so that listener already
		// sees isPrepared() true.
		super.setOnPreparedListener(mp -> {
			this.state = PlaybackState.PREPARED;
			listener.onPrepared(mp);
		});
	}

	@Override
	public void start() {
		super.start();
		this.state = PlaybackState.STARTED;
	}

	@Override
	public void pause() {
		super.pause();
		this.state = PlaybackState.PAUSED;
	}

	@Override
	public void stop() {
		super.stop();
		this.state = PlaybackState.STOPPED;
	}

	@Override
	public void reset() {
		super.reset();
		this.state = PlaybackState.EMPTY;
	}

	public boolean isEmpty() {
		return this.state == PlaybackState.EMPTY;
	}

	public boolean isPrepared() {
		return this.state == PlaybackState.PREPARED;
	}

	public boolean isStarted() {
		return this.state == PlaybackState.STARTED;
	}

	public boolean isPaused() {
		return this.state == PlaybackState.PAUSED;
	}

	public boolean isStopped() {
		return this.state == PlaybackState.STOPPED;
	}

	public boolean isError() {
		return this.state == PlaybackState.ERROR;
	}
}
