/*
 * Sets up the same layout as ActivitySearchDestiny but only attaches PlacesAdapterFragment to the
 * ViewPager and PagerSlidingTabStrip. It has no search input, geocoding or result handling.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.astuetz.PagerSlidingTabStrip;
import com.jalnodex.app.taxifacil.client.R;
import com.jalnodex.app.taxifacil.client.ui.Places.PlacesAdapterFragment;

public class ActivitySearchDestiny_back extends FragmentActivity {

       PlacesAdapterFragment placeAdapter;
    ViewPager Tab;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_destiny);

        placeAdapter = new PlacesAdapterFragment(getSupportFragmentManager());
        if(placeAdapter==null){Log.i("null_","1");}
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        if(pager==null){Log.i("null_","2");}
        // The adapter is set before setViewPager below, which reads its tabs from it.
        pager.setAdapter(placeAdapter);

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        if(tabs==null){Log.i("null_","3");}
        tabs.setViewPager(pager);
    }

}
