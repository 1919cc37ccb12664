/*
 * Click listener that keeps a RecyclerView so a click on a row can be mapped back to that row's
 * adapter position.
 */
package com.jalnodex.app.taxifacil.client.ui.adapter.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DriverFoundListener implements View.OnClickListener {

    private RecyclerView recyclerView;

    public DriverFoundListener(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View v) {

        recyclerView.getChildAdapterPosition(v);
    }


    public void onClicDriverFound() {
    }

}
