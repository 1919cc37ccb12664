/*
 * Pager adapter with exactly one page, a PlacesSearchFragment created on first request and reused
 * after that.
 */
package com.jalnodex.app.taxifacil.client.ui.Places;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class PlacesAdapterFragment extends FragmentStatePagerAdapter {

    public PlacesSearchFragment placesSearchFragment;
    private final String[] TITLES = {"Lugares"};

    public PlacesAdapterFragment(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes TITLES directly, so any position but 0 throws ArrayIndexOutOfBoundsException.
        return TITLES[position];
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                // Caches the instance in the public field, so outside code reaches the same
                // fragment the pager shows; other positions return null.
                if (placesSearchFragment == null) {
                    placesSearchFragment = new PlacesSearchFragment();
                }
                fragment = placesSearchFragment;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must stay equal to TITLES.length and to the switch cases.
        return 1;
    }

}
