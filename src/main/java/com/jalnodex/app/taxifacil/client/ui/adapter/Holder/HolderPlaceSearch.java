/*
 * Caches the name and detail text views of one place search row, filled by ButterKnife when the
 * holder is built, for AdapterPlaceSearch to write into.
 */
package com.jalnodex.app.taxifacil.client.ui.adapter.Holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalnodex.app.taxifacil.client.R;

public class HolderPlaceSearch extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_place_name)
    public TextView placeName;

    @Bind(R.id.tv_place_detail)
    public TextView placeDetail;

    public HolderPlaceSearch(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

}
