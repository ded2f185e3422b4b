package com.lansalor.digitalia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.lansalor.digitalia.media.MediaPlayerService;
import com.lansalor.digitalia.media.Station;
import com.parse.Parse;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import standin.Backend;

/** Runs the app as the host does, against the stand-in in stubs/, which serves stubs/sample.rss as the feed. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    final Application app = RuntimeEnvironment.getApplication();
    final int port = Uri.parse(app.getString(R.string.parse_server)).getPort();
    Backend backend;
    MediaPlayerService service;
    ActivityController<MainActivity> controller;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend(port, new File("stubs/sample.rss"));
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        // Parse keeps its setup in static fields, which outlive this test's application.
        Method destroy = Parse.class.getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(null);
    }

    /** Starts MainActivity; the host's part: the service that bindService reaches, and the streams the device knows. */
    MainActivity start() {
        if (service == null) {
            service = Robolectric.setupService(MediaPlayerService.class);
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, MediaPlayerService.class), service.onBind(null));
            for (Station station : StationList.stations) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(station.getServer()),
                        new ShadowMediaPlayer.MediaInfo(3600000, 0));
            }
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for work on other threads (Parse, the feed) and the callbacks it posts. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps the play/pause toggle. */
    static ToggleButton tap(MainActivity activity) {
        ToggleButton toggle = activity.findViewById(R.id.playPauseButton);
        toggle.performClick();
        idle();
        return toggle;
    }

    /** Taps a section in the drawer. */
    static void pick(MainActivity activity, int position) {
        ListView sections = activity.findViewById(R.id.navigation_drawer);
        shadowOf(sections).performItemClick(position);
        idle();
    }
}
