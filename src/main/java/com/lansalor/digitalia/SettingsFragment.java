/*
 * Settings screen for push channels and the streaming station. onCreateView inflates the layout,
 * wires the news and live switches to channel handlers, and checks each switch whose channel is
 * stored on the current Parse installation. Once the activity exists, setupStationPicker fills a
 * spinner with every entry of StationList.stations. It preselects the station whose server matches
 * the installation's streamingServer, and a listener passes later picks to MainActivity.
 */
package com.lansalor.digitalia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.Switch;

import com.lansalor.digitalia.media.Station;
import com.lansalor.digitalia.media.StationAdapter;
import com.parse.ParseInstallation;

import java.util.List;

/**
 * A fragment containing a simple view.
 */
public class SettingsFragment extends Fragment {

    public SettingsFragment() {
    }

    /**
     * The spinner is found through getActivity(), so this needs the fragment's view to be attached
     * already.
     */
    public void setupStationPicker() {
        Spinner pickerView = getActivity().findViewById(R.id.stationPicker);
        StationAdapter stationAdapter = new StationAdapter(getActivity(), android.R.layout.simple_spinner_item);
        String streamingServer = ParseInstallation.getCurrentInstallation().getString("streamingServer");
        // Defaults to index 0 when no streamingServer is stored or no station matches it. If
        // several stations share that server, the last match wins. For example, with three
        // stations matching at indexes 0 and 2, the picker opens on index 2.
        int selectedServer = 0;
        Log.d("SettingsFragment", "resetting streamingServer: " + streamingServer);
        for (int i = 0; i < StationList.stations.length; i++) {
            Station station = StationList.stations[i];
            Log.d("SettingsFragment", "checking streamingServer against " + station.getName() + ": " + station.getServer());
            stationAdapter.add(station);
            if (streamingServer != null && station.getServer().equals(streamingServer)) {
                Log.d("SettingsFragment", "streamingServer IDX: " + i);
                selectedServer = i;
            }
        }
        stationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Log.d("SettingsFragment", "stationPicker: " + pickerView);
        pickerView.setAdapter(stationAdapter);
        pickerView.setSelection(selectedServer);
        pickerView.setOnItemSelectedListener(new StationSelectionListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_push, container, false);
        Switch switchNews = rootView.findViewById(R.id.switchNews);
        Switch switchLive = rootView.findViewById(R.id.switchLive);
        switchLive.setOnClickListener(new LiveSwitchClickListener(this));
        switchNews.setOnClickListener(new NewsSwitchClickListener(this));
        // Switches are only ever set to checked here. A channel absent from the list, or a null
        // list, leaves its switch in its inflated state.
        List channels = ParseInstallation.getCurrentInstallation().getList("channels");
        Log.d("SettingsFragment", "listChannels");
        // No channels are stored until the first subscription
        if (channels != null) {
            for (int i = 0; i < channels.size(); i++) {
                Log.d("SettingsFragment", (String) channels.get(i));
                if (channels.get(i).equals("news")) {
                    Log.d("SettingsFragment", "news channel is active");
                    switchNews.setChecked(true);
                }
                if (channels.get(i).equals("live")) {
                    Log.d("SettingsFragment", "live channel is active");
                    switchLive.setChecked(true);
                }
            }
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has built the layout, so the spinner can be looked up through
        // the activity.
        this.setupStationPicker();
    }
}
