/*
 * Checks, through AppTest.start(), what a first start shows: the Home fragment and title, the
 * toggle, MediaPlayerService started and bound, and the drawer open. It then checks the three
 * drawer sections, Info loading the bundled page, and the drawer staying closed on a later start
 * once it has been opened.
 */
package com.lansalor.digitalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.webkit.WebView;
import android.widget.ListView;

import com.lansalor.digitalia.media.MediaPlayerService;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void startsWithHomeTheToggleAndTheBoundService() {
        MainActivity activity = start();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SectionFragment);
        assertEquals("Home", activity.getTitle());
        assertTrue(activity.findViewById(R.id.playPauseButton).isShown());
        // The next started service is the one from the startService call in onCreate.
        assertEquals(MediaPlayerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.serviceBound);
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerSectionsShowTheirFragmentAndName() {
        MainActivity activity = start();
        ListView sections = activity.findViewById(R.id.navigation_drawer);
        assertEquals(3, sections.getCount());
        pick(activity, 1);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingsFragment);
        assertEquals("Settings", activity.getTitle());
    }

    @Test
    public void infoShowsTheShippedPage() throws Exception {
        MainActivity activity = start();
        pick(activity, 2);
        assertEquals("Info", activity.getTitle());
        WebView webView = activity.findViewById(R.id.infoWebView);
        assertEquals("file:///android_asset/info.html", shadowOf(webView).getLastLoadedUrl());
        // read() gives the first byte, or -1 for an empty file, so this checks that the asset
        // exists and starts with a non-zero byte.
        assertTrue(activity.getAssets().open("info.html").read() > 0);
    }

    @Test
    public void drawerOpenedOnceStaysClosedOnTheNextStart() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Robolectric draws no animation frames: the user's swipes, without animation.
        drawer.closeDrawer(GravityCompat.START, false);
        drawer.openDrawer(GravityCompat.START, false);
        // The second start() makes a new activity in the same application, so a closed drawer
        // shows that the opening was remembered beyond the first activity.
        activity = start();
        assertFalse(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }
}
