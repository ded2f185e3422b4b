/*
 * Named lifecycle states a station player can be in, including stopped and error.
 */
package com.lansalor.digitalia.media;

public enum PlaybackState {
	EMPTY, CREATED, PREPARED, STARTED, PAUSED, STOPPED, ERROR
}
