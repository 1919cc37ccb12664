/*
 * Fragment listing places in rvPlaces and reporting the tapped one to its host activity. onAttach
 * stores the activity as the listener, and onCreateView binds views with a vertical
 * LinearLayoutManager. initListPlaces then installs an AdapterPlaceSearch with this fragment as
 * click handler, and onClick maps the row back to its item.
 */
package com.jalnodex.app.taxifacil.client.ui.Places;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalnodex.app.taxifacil.client.R;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IActivityPlacesSearch;
import com.jalnodex.app.taxifacil.client.ui.adapter.AdapterPlaceSearch;
import com.jalnodex.app.taxifacil.client.ui.viewModel.ViewModelPlaceSearch;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class PlacesSearchFragment extends Fragment implements View.OnClickListener{

    @Bind(R.id.rv_places)
    RecyclerView rvPlaces;

    IActivityPlacesSearch iActivityPlacesSearch;

    List<ViewModelPlaceSearch> listPlaces;

    public PlacesSearchFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement IActivityPlacesSearch.
        iActivityPlacesSearch = (IActivityPlacesSearch) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view= inflater.inflate(R.layout.fragment_place, container, false);
        ButterKnife.bind(this,view);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rvPlaces.setLayoutManager(llm);
        return view;
    }

    /**
     * Call only after onCreateView, since rvPlaces is null before ButterKnife.bind; onClick reads
     * the same list reference the adapter shows.
     */
    public void initListPlaces(List<ViewModelPlaceSearch> listPlaces){
        this.listPlaces = listPlaces;
        AdapterPlaceSearch adapter=new AdapterPlaceSearch(getActivity(),this.listPlaces,this);
        rvPlaces.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Yields NO_POSITION (-1) when v is not a current child, and get would then throw.
        int itemPosition = rvPlaces.getChildAdapterPosition(v);
        ViewModelPlaceSearch viewModelPlaceSearch=listPlaces.get(itemPosition);
        iActivityPlacesSearch.onClickSelectPlace(viewModelPlaceSearch);
    }
}
