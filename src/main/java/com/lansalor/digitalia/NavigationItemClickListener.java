/*
 * Forwards a tap on a navigation drawer row to the fragment's selectItem, passing only the row
 * position and ignoring the row view and id.
 */
package com.lansalor.digitalia;

import android.view.View;
import android.widget.AdapterView;

class NavigationItemClickListener implements AdapterView.OnItemClickListener {

    final NavigationDrawerFragment fragment;

    NavigationItemClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        fragment.selectItem(position);
    }
}
