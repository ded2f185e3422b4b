/*
 * Checks Settings against the installation object Backend keeps. Each channel switch tap adds or
 * removes its channel in the saved channels array, and the switches show that state again. A
 * picked station is saved, kept as currentStation, preselected, played and restored on the next
 * start.
 */
package com.lansalor.digitalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.Switch;

import org.json.JSONObject;
import org.junit.Test;

public class SettingsTest extends AppTest {

    /** A field of the installation the app saved on the stand-in, as a string, or "" before its first save. */
    String installation(String field) {
        JSONObject[] objects = backend.objects();
        // opt gives null for a missing field, which String.valueOf turns into the text null, so a
        // wait for a value keeps polling until it is saved.
        return objects.length == 0 ? "" : String.valueOf(objects[0].opt(field));
    }

    void tap(MainActivity activity, int switchId, String channels) throws Exception {
        activity.findViewById(switchId).performClick();
        // Channels compare as JSON text in stored order, so News then Live gives ["news","live"].
        await(() -> installation("channels").equals(channels));
    }

    @Test
    public void channelSwitchesAreStoredAndShownAgain() throws Exception {
        MainActivity activity = start();
        pick(activity, 1);
        tap(activity, R.id.switchNews, "[\"news\"]");
        tap(activity, R.id.switchLive, "[\"news\",\"live\"]");
        tap(activity, R.id.switchNews, "[\"live\"]");
        pick(activity, 0);
        pick(activity, 1);
        assertFalse(((Switch) activity.findViewById(R.id.switchNews)).isChecked());
        assertTrue(((Switch) activity.findViewById(R.id.switchLive)).isChecked());
    }

    @Test
    public void pickedStationIsStoredPreselectedAndPlayed() throws Exception {
        MainActivity activity = start();
        pick(activity, 1);
        ((Spinner) activity.findViewById(R.id.stationPicker)).setSelection(1);
        idle();
        String server = StationList.stations[1].getServer();
        await(() -> installation("streamingServer").equals(server));
        assertEquals(StationList.stations[1], activity.currentStation);
        pick(activity, 0);
        pick(activity, 1);
        assertEquals(1, ((Spinner) activity.findViewById(R.id.stationPicker)).getSelectedItemPosition());
        tap(activity);
        assertEquals(StationList.stations[1], service.getPlayer().getStation());
        assertTrue(service.getPlayer().isPlaying());
        // A fresh start reads the saved streamingServer back into currentStation.
        assertEquals(StationList.stations[1], start().currentStation);
    }
}
