/*
 * Spinner adapter for Station items that reuses ArrayAdapter's text views but shows each station's
 * name, both in the closed spinner and in its dropdown.
 */
package com.lansalor.digitalia.media;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class StationAdapter extends ArrayAdapter<Station> {

    Context context;
    int resource;

    public StationAdapter(Context context, int resource) {
        super(context, resource);
        this.resource = resource;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the layout resource, here and in getDropDownView, to have a TextView
        // root, as android.R.layout.simple_spinner_item and its dropdown counterpart do.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
