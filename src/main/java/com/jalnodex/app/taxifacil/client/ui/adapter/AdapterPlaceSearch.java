/*
 * Shows place search results in a RecyclerView: each row gets the place name and a detail line
 * built from its region and country. The caller's click listener is set on every row view with no
 * tag, so the listener has to find the clicked item from the view's position.
 */
package com.jalnodex.app.taxifacil.client.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnodex.app.taxifacil.client.R;
import com.jalnodex.app.taxifacil.client.ui.adapter.Holder.HolderPlaceSearch;
import com.jalnodex.app.taxifacil.client.ui.viewModel.ViewModelPlaceSearch;

import java.util.List;

public class AdapterPlaceSearch extends RecyclerView.Adapter<HolderPlaceSearch> {

    private Context context;
    private View.OnClickListener clickListener;
    private List<ViewModelPlaceSearch> modelsPlaces;

    public AdapterPlaceSearch(Context context, List<ViewModelPlaceSearch> modelsPlaces, View.OnClickListener clickListener) {
        this.context = context;
        this.modelsPlaces = modelsPlaces;
        this.clickListener = clickListener;
    }

    @Override
    public HolderPlaceSearch onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_place_search, viewGroup, false);
        v.setOnClickListener(clickListener);

        return new HolderPlaceSearch(v);
    }

    @Override
    public void onBindViewHolder(HolderPlaceSearch holder, int position) {

        ViewModelPlaceSearch model = modelsPlaces.get(position);
        holder.placeName.setText(model.name);
        String detail = model.pais;
        // When departamento is null the detail is the country alone; otherwise the two are joined
        // by a comma with no space, e.g. "Lima,Perú".
        if(model.departamento != null){
            detail = model.departamento + "," + detail;
        }
        holder.placeDetail.setText(detail);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return modelsPlaces.size();
    }
}
