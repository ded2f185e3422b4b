/*
 * Spinner listener that passes the chosen Station to MainActivity.selectStation. Clearing the
 * selection does nothing.
 */
package com.lansalor.digitalia;

import android.view.View;
import android.widget.AdapterView;

import com.lansalor.digitalia.media.Station;

class StationSelectionListener implements AdapterView.OnItemSelectedListener {

    final SettingsFragment fragment;

    StationSelectionListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both casts require that the spinner's adapter holds Station items, as StationAdapter
        // does, and that the fragment is attached to MainActivity.
        Station selected = (Station) parent.getItemAtPosition(position);
        MainActivity activity = (MainActivity) fragment.getActivity();
        activity.selectStation(selected);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // NOP
    }
}
