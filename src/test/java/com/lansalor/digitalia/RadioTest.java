/*
 * Drives playback with the toggle against the service AppTest binds and the streams it registers
 * with ShadowMediaPlayer. The cases are play, pause and resume on one player with its foreground
 * notification, and an error that unchecks the toggle so the next play builds a new player. The
 * rest are release of a paused player when the activity is destroyed, and a tap before any service
 * is bound.
 */
package com.lansalor.digitalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.widget.ToggleButton;

import com.lansalor.digitalia.media.MediaPlayerService;
import com.lansalor.digitalia.media.StationPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RadioTest extends AppTest {

    @Test
    public void playPauseAndResume() {
        MainActivity activity = start();
        ToggleButton toggle = tap(activity);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.connecting)));
        StationPlayer player = service.getPlayer();
        assertTrue(player.isStarted() && player.isPlaying() && toggle.isChecked());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Nothing was saved, so the notification names the default first station.
        assertEquals(StationList.stations[0].getName(), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        tap(activity);
        assertTrue(player.isPaused() && !player.isPlaying());
        tap(activity);
        assertSame(player, service.getPlayer());
        assertTrue(player.isPlaying());
    }

    @Test
    public void playerErrorIsShownAndNextPlayStartsAfresh() {
        MainActivity activity = start();
        tap(activity);
        StationPlayer player = service.getPlayer();
        // The arguments are MEDIA_ERROR_UNKNOWN with the extra MEDIA_ERROR_IO, and idle() then
        // runs the queued main-thread work.
        shadowOf(player).invokeErrorListener(1, -1004);
        idle();
        ToggleButton toggle = activity.findViewById(R.id.playPauseButton);
        assertFalse(toggle.isChecked());
        assertEquals("The stream cannot be played", ShadowToast.getTextOfLatestToast());
        tap(activity);
        assertNotSame(player, service.getPlayer());
        assertTrue(service.getPlayer().isPlaying());
    }

    @Test
    public void leavingWhileNothingPlaysReleasesThePlayer() {
        MainActivity activity = start();
        tap(activity);
        tap(activity);
        // Two taps leave the player paused, which onDestroy releases, and the test expects release
        // to leave it stopped.
        controller.pause().stop().destroy();
        assertTrue(service.getPlayer().isStopped());
        assertFalse(activity.serviceBound);
    }

    @Test
    public void playBeforeTheServiceIsBound() {
        // The bind then never connects, so the tap finds no service.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, MediaPlayerService.class));
        tap(start());
        assertEquals("Player not started", ShadowToast.getTextOfLatestToast());
    }
}
