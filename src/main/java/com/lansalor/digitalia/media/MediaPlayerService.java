/*
 * Bound and started service that owns the current StationPlayer and reports progress to one
 * PlaybackListener. playStation swaps in a new player for the station, registers this service for
 * its callbacks and prepares it asynchronously. onPrepared then notifies the listener and calls
 * startPlayback, which puts the service in the foreground before starting audio. setListener must
 * run before playStation or any player callback, because those calls use the listener directly.
 */
package com.lansalor.digitalia.media;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.lansalor.digitalia.MainActivity;
import com.lansalor.digitalia.R;

public class MediaPlayerService extends Service
		implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener {

	private StationPlayer player;
	private PlaybackListener listener;

	// Binder given to clients
	private final Binder binder = new PlayerBinder(this);

	public MediaPlayerService() {
		this.player = new StationPlayer();
	}

	public StationPlayer getPlayer() {
		return this.player;
	}

	public void playStation(Station station) {
		this.listener.showStatus(String.valueOf(getResources().getText(R.string.connecting)));

		this.player = new StationPlayer(station);
		this.player.setOnBufferingUpdateListener(this);
		this.player.setOnErrorListener(this);
		this.player.setOnInfoListener(this);
		this.player.setOnPreparedListener(this);
		this.player.prepareAsync();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return this.binder;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// buffering...
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		this.player.reset();
		listener.showError();
		return true;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// Returning false leaves every info event unhandled.
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		listener.onReady();
		startPlayback();
	}

	// keep running
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY has the system recreate the service, with a null intent, if its process is
		// killed.
		return Service.START_STICKY;
	}

	public void pausePlayback() {
		this.player.pause();
		stopForeground(true);
	}

	public void setListener(PlaybackListener listener) {
		this.listener = listener;
	}

	public void startPlayback() {
		Context context = getApplicationContext();
		CharSequence tickerText = getResources().getText(R.string.app_name);
		Notification notification = new Notification(android.R.drawable.ic_media_play, tickerText,
				System.currentTimeMillis());

		Intent notificationIntent = new Intent(this, MainActivity.class);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pending = PendingIntent.getActivity(this, 0, notificationIntent, 0);

		CharSequence contentTitle = getResources().getText(R.string.notification_title);
		// The player must carry a station here, because the station's name becomes the
		// notification text.
		CharSequence contentText = player.getStation().getName();

		notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(contentTitle)
				.setContentText(contentText).setContentIntent(pending).build();
		// Notification id 1 keeps the service in the foreground while audio plays. Pause, stop and
		// release all call stopForeground to drop that status again.
		startForeground(1, notification);
		this.player.start();
	}

	public void releasePlayer() {
		stopForeground(true);
		this.player.stop();
		this.player.release();
	}

	public void stopPlayback() {
		stopForeground(true);
		this.player.reset();
	}
}
