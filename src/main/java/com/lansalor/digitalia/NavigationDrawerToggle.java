/*
 * Drawer toggle for the navigation drawer fragment that refreshes the activity's options menu on
 * each open or close. On the first open it also records in the default shared preferences that the
 * user has learned the drawer.
 */
package com.lansalor.digitalia;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

class NavigationDrawerToggle extends ActionBarDrawerToggle {

    final NavigationDrawerFragment fragment;

    NavigationDrawerToggle(NavigationDrawerFragment fragment, Activity navigationDrawerActivity, DrawerLayout drawerLayout, int navigationDrawerOpenDescription, int navigationDrawerCloseDescription) {
        super(navigationDrawerActivity, drawerLayout, navigationDrawerOpenDescription, navigationDrawerCloseDescription);
        this.fragment = fragment;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // Drawer events can arrive while the fragment is detached, when getActivity() would return
        // null, so the callback stops after the base behaviour.
        if (!fragment.isAdded()) {
            return;
        }

        fragment.getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        if (!fragment.isAdded()) {
            return;
        }

        // The in-memory flag avoids rewriting the preference on every later open. apply() writes
        // the value asynchronously.
        if (!fragment.userLearnedDrawer) {
            // Remember that the user has opened the drawer.
            fragment.userLearnedDrawer = true;
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(fragment.getActivity());
            sp.edit().putBoolean("navigation_drawer_learned", true).apply();
        }

        fragment.getActivity().supportInvalidateOptionsMenu();
    }
}
