/*
 * Runs the app's single screen. onCreate restores the station whose server is saved under
 * streamingServer on the Parse installation, wires the play/pause toggle and sets up the drawer,
 * then starts and binds MediaPlayerService through MediaServiceConnection. The drawer reports
 * picks to onSectionSelected, which swaps the fragment in the container. selectSection(1) starts a
 * FeedLoadTask with this activity as its FeedListener, and onFeedLoaded shows a Feed's titles in
 * newsList. onReady, showError and showStatus report playback, the first two setting the toggle to
 * match, and mediaService is used only while serviceBound is true.
 */
package com.lansalor.digitalia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.lansalor.digitalia.media.MediaPlayerService;
import com.lansalor.digitalia.media.PlaybackListener;
import com.lansalor.digitalia.media.Station;
import com.lansalor.digitalia.media.StationPlayer;
import com.parse.ParseInstallation;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The app's one activity: the drawer's sections in the content area, and the play/pause toggle of
 * the bound MediaPlayerService.
 */
public class MainActivity extends AppCompatActivity implements SectionListener, FeedListener, PlaybackListener {

    Context context;
    MediaPlayerService mediaService;
    boolean serviceBound;
    StationPlayer stationPlayer;
    /**
     * Fallback station, kept when the saved server matches none of the stations, as on a first
     * start with nothing saved.
     */
    Station currentStation = StationList.stations[0];
    private final MediaServiceConnection connection = new MediaServiceConnection(this);
    private ToggleButton playPauseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_main);
        String streamingServer = ParseInstallation.getCurrentInstallation().getString("streamingServer");
        // The loop does not stop at a match, so if two stations shared a server the later one
        // would win.
        for (Station station : StationList.stations) {
            if (station.getServer().equals(streamingServer)) {
                currentStation = station;
            }
        }
        playPauseButton = findViewById(R.id.playPauseButton);
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this, playPauseButton));
        ((NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer))
                .setUp(R.id.navigation_drawer, findViewById(R.id.drawer_layout));
        // Starting the service as well as binding it lets it keep running after unbindService in
        // onDestroy, so playback can outlast the activity.
        Intent intent = new Intent(this, MediaPlayerService.class);
        startService(intent);
        bindService(intent, connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // A player that holds a stream but is not playing, such as a paused one, is released here.
        // A playing one is left to the service, and an empty one has nothing to release.
        if (serviceBound) {
            StationPlayer player = mediaService.getPlayer();
            if (!player.isEmpty() && !player.isPlaying()) {
                mediaService.releasePlayer();
            }
            unbindService(connection);
            serviceBound = false;
        }
        super.onDestroy();
    }

    @Override
    public void onSectionSelected(int position) {
        // Drawer position 0 shows section 1 (Home), 1 shows Settings and any other position shows
        // Info. The title comes from the same sections array the drawer lists, so position 1 reads
        // Settings.
        Fragment fragment = position == 0 ? SectionFragment.newInstance(1)
                : position == 1 ? new SettingsFragment() : new InfoFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        setTitle(getResources().getStringArray(R.array.sections)[position]);
    }

    /**
     * Called by the attached SectionFragment with its number. Section 1, Home, loads the news.
     */
    public void selectSection(int number) {
        if (number == 1) {
            try {
                new FeedLoadTask(this).execute(new URL(getString(R.string.feed_url)));
            } catch (MalformedURLException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void onFeedLoaded(Feed feed) {
        ListView newsList = findViewById(R.id.newsList);
        // An empty list, for example from a Feed whose load failed, gives a toast. When Home is no
        // longer shown, newsList is null and the titles are dropped.
        if (feed.getTitles().isEmpty()) {
            Toast.makeText(context, "No news to show", Toast.LENGTH_SHORT).show();
        } else if (newsList != null) {
            newsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, feed.getTitles()));
        }
    }

    /**
     * A station other than the current one is stored on the installation and stops the player, so
     * that the next Play uses it.
     */
    public void selectStation(Station station) {
        if (!station.equals(currentStation)) {
            currentStation = station;
            ParseInstallation installation = ParseInstallation.getCurrentInstallation();
            installation.put("streamingServer", station.getServer());
            // The save runs in the background, while currentStation has already changed.
            installation.saveInBackground();
            if (serviceBound) {
                mediaService.stopPlayback();
                playPauseButton.setChecked(false);
            }
        }
    }

    @Override
    public void onReady() {
        playPauseButton.setChecked(true);
        Toast.makeText(context, R.string.notification_title, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        playPauseButton.setChecked(false);
        Toast.makeText(context, "The stream cannot be played", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showStatus(String status) {
        Toast.makeText(context, status, Toast.LENGTH_SHORT).show();
    }
}
