/*
 * Shows the sections from R.array.sections as a list and, once the activity calls setUp, links it
 * to the DrawerLayout, the action bar's home button and a NavigationDrawerToggle. onCreate reads
 * the learned flag from the default shared preferences. setUp selects section 0 and opens the
 * drawer while the flag is false. selectItem checks the row, closes the drawer and passes the
 * position to the activity, which must implement SectionListener or the cast fails.
 */
package com.lansalor.digitalia;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The navigation drawer: lists the sections and tells the activity, a SectionListener, which one
 * the user picked. It opens by itself until the user has opened it once.
 */
public class NavigationDrawerFragment extends Fragment {

    NavigationDrawerToggle drawerToggle;
    boolean userLearnedDrawer;
    private DrawerLayout drawerLayout;
    private ListView drawerListView;
    private View fragmentContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getBoolean("navigation_drawer_learned", false);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // selectItem uses this list, so setUp must run after the view exists.
        drawerListView = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerListView.setOnItemClickListener(new NavigationItemClickListener(this));
        drawerListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_activated_1,
                getResources().getStringArray(R.array.sections)));
        return drawerListView;
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        this.fragmentContainerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        drawerToggle = new NavigationDrawerToggle(this, getActivity(), drawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Selecting first matters: selectItem closes the drawer, so opening it afterwards keeps it
        // open for a user who has not learned it.
        selectItem(0);
        if (!userLearnedDrawer) {
            drawerLayout.openDrawer(fragmentContainerView);
        }
        drawerLayout.post(new DrawerRunnable(this));
        drawerLayout.addDrawerListener(drawerToggle);
    }

    void selectItem(int position) {
        drawerListView.setItemChecked(position, true);
        drawerLayout.closeDrawer(fragmentContainerView);
        ((SectionListener) getActivity()).onSectionSelected(position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the home button first, and other items fall through to the default
        // handling.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
