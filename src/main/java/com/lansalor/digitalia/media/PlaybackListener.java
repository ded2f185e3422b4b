/*
 * Callbacks from the media service signalling readiness, a playback failure, or status text to
 * display.
 */
package com.lansalor.digitalia.media;

public interface PlaybackListener {
	public void onReady();
	public void showError();
	public void showStatus(String status);
}
