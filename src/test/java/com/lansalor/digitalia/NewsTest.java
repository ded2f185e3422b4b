/*
 * Checks Home's news list against Backend: the feed's three titles in feed order, and the No news
 * to show toast both when the feed server is down and when it serves a file that is not RSS.
 */
package com.lansalor.digitalia;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.Backend;

public class NewsTest extends AppTest {

    @Test
    public void homeListsTheFeedTitlesInOrder() throws Exception {
        ListView news = start().findViewById(R.id.newsList);
        await(() -> news.getCount() == 3);
        assertEquals("Morning show starts at seven", news.getItemAtPosition(0));
        assertEquals("New weekend programme", news.getItemAtPosition(1));
        assertEquals("Listeners pick the song of the year", news.getItemAtPosition(2));
    }

    @Test
    public void feedThatCannotBeReadIsReported() throws Exception {
        backend.stop();
        MainActivity activity = start();
        await(() -> ShadowToast.showedToast("No news to show"));
        pick(activity, 2);
        assertEquals("Info", activity.getTitle());
        // Clears the first toast so the later wait can only pass on a new one.
        ShadowToast.reset();
        backend = new Backend(port, new File("README.md"));
        start();
        await(() -> ShadowToast.showedToast("No news to show"));
    }
}
