/*
 * Placeholder fragment for one app section. It inflates the main layout and, when attached, tells
 * MainActivity which section number it was created for.
 */
package com.lansalor.digitalia;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A simple fragment to represent a section of the app
 */
public class SectionFragment extends Fragment {

    /**
     * The number goes into the arguments bundle, so it survives the system recreating the
     * fragment, which would lose constructor-set fields.
     */
    public static SectionFragment newInstance(int sectionNumber) {
        SectionFragment fragment = new SectionFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_main, container, false);
	}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MainActivity) activity).selectSection(getArguments().getInt("section_number"));
    }
}
