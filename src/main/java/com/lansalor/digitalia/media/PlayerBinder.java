package com.lansalor.digitalia.media;

import android.os.Binder;

// Binder for clients to access the service directly
public class PlayerBinder extends Binder {

	/**
	 * Works only for clients in the same process, which cast the IBinder back to this class.
	 */
	final MediaPlayerService service;

	public PlayerBinder(MediaPlayerService service) {
		this.service = service;
	}

	// Returns the service so clients can call its public methods
	public MediaPlayerService getService() {
		return this.service;
	}
}
