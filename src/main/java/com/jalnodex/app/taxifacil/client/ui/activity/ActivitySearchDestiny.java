/*
 * Lets the user type a destination, geocodes it in the background and shows matching places on the
 * first page of a tabbed pager. onCreate binds views, attaches PlacesAdapterFragment to the pager
 * and tab strip, and makes the keyboard's search action act like the search button.
 * onClickSearchPlace rejects empty text; otherwise callSearchLocation shows a progress dialog and
 * starts an AsyncTask. The task asks Geocoder for up to five addresses, keeps those whose
 * normalized country is PERU and passes them to PlacesSearchFragment. onClickSelectPlace puts
 * name, coordinates, country and department into the result intent and finishes.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.astuetz.PagerSlidingTabStrip;
import com.jalnodex.app.taxifacil.client.R;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IActivityPlacesSearch;
import com.jalnodex.app.taxifacil.client.ui.Places.PlacesAdapterFragment;
import com.jalnodex.app.taxifacil.client.ui.Places.PlacesSearchFragment;
import com.jalnodex.app.taxifacil.client.ui.util.ActivityKeys;
import com.jalnodex.app.taxifacil.client.ui.viewModel.ViewModelPlaceSearch;
import com.sytetor.lib.android.util.dialog.UtilDialogAlert;
import com.sytetor.lib.android.util.keyboard.UtilKeyBoard;
import com.sytetor.lib.android.util.text.Utiltext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivitySearchDestiny extends FragmentActivity implements IActivityPlacesSearch{

    /**
     * Shared by onCreate, which attaches it to the pager, and onPostExecute, which reads its page
     * 0.
     */
    PlacesAdapterFragment placeAdapter;
    ViewPager Tab;
    @Bind(R.id.tv_input_search)
    EditText tvInputSearch;
    /**
     * The most recently shown progress dialog; onPostExecute or onDestroy dismisses it.
     */
    Dialog progressSearch;
    Geocoder geocoder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_destiny);
        // Must follow setContentView so tvInputSearch is found before the listener below uses it.
        ButterKnife.bind(this);
        placeAdapter = new PlacesAdapterFragment(getSupportFragmentManager());
        if (placeAdapter == null) { Log.i("null_", "1"); }

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        if (pager == null) { Log.i("null_", "2"); }

        pager.setAdapter(placeAdapter);

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        if (tabs == null) { Log.i("null_", "3"); }

        // The tab strip builds its tabs from the pager's adapter, so setAdapter has to come first.
        tabs.setViewPager(pager);

        tvInputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action is consumed; returning false leaves other actions to
                // default handling.
                if (actionId== EditorInfo.IME_ACTION_SEARCH) {
                    onClickSearchPlace();
                    handled = true;
                }
                return handled;
            }
        });
    }



    @OnClick(R.id.button_search_place)
    public void onClickSearchPlace(){

        UtilKeyBoard.hideKeyBoard(this);
        String searchLocation=tvInputSearch.getText().toString();

        // TextUtils.isEmpty is true only for zero length, so whitespace-only text like "  " still
        // goes to the geocoder.
        if(TextUtils.isEmpty(searchLocation)){
            UtilDialogAlert.showAlert(this,"B\u00fasqueda", "Debe escribir la direcci\u00f3n a buscar");

        }else{

            callSearchLocation(searchLocation);
        }
    }

    private void callSearchLocation(String searchLocation){
        // Dismissed in onPostExecute, which covers both the found and the not-found paths, or in
        // onDestroy when the screen closes first.
        progressSearch=ProgressDialog.show(this, "Buscando","cargando...");

        new AsyncTask<String, Void, List<ViewModelPlaceSearch>>() {

            @Override
            protected List<ViewModelPlaceSearch> doInBackground(String... params) {
                try {
                    Geocoder iGeocoder = new Geocoder(ActivitySearchDestiny.this, Locale.ENGLISH);

                    // Blocking lookup of at most five matches, so at most five places come back.
                    // An IOException ends in the catch below and returns null.
                    List<Address> locationList = iGeocoder.getFromLocationName(params[0], 5);
                    List<ViewModelPlaceSearch> listPlaces = null;

                    // Every no-result case ends as null: no addresses, all filtered out, or an
                    // IOException. onPostExecute shows a toast for null.
                    if (locationList.isEmpty()) {
                        listPlaces = null;
                    } else {
                        listPlaces = new ArrayList<>();

                        for (Address address : locationList) {
                            // Addresses without a feature name are skipped.
                            if (address.getFeatureName() != null) {
                                ViewModelPlaceSearch newPlace = new ViewModelPlaceSearch();

                                String add = address.getAddressLine(0);
                                for (int i = 1; i <= address.getMaxAddressLineIndex(); i++) {
                                    add = add + "," + address.getAddressLine(i);

                                }


                                // A missing country leaves "--", which goes through the same
                                // country test below; departamento may stay null.
                                newPlace.pais = "--";
                                newPlace.departamento = null;//opcional
                                if(address.getCountryName()!=null){
                                    newPlace.pais = address.getCountryName();
                                }


                                if(address.getAdminArea()!=null || address.getSubAdminArea()!=null) {
                                    newPlace.departamento=address.getAdminArea()!=null? address.getAdminArea(): address.getSubAdminArea();
                                }
                                newPlace.name = add;

                                newPlace.latitud = address.getLatitude();
                                newPlace.longitud = address.getLongitude();


                                // Only places whose country, after Utiltext.normalizar and
                                // upper-casing, equals PERU are added; the rest are dropped.
                                String paisNormalizedUp=Utiltext.normalizar(newPlace.pais).toUpperCase();

                                Log.i("PAIS_NORMALIZADO",paisNormalizedUp);
                                if("PERU".equals(paisNormalizedUp)) {
                                    listPlaces.add(newPlace);
                                }

                            }
                        }
                        // A list emptied by filtering becomes null so onPostExecute treats it as
                        // no match.
                        if(listPlaces.isEmpty()){
                            listPlaces=null;
                        }
                    }

                    return listPlaces;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }


            @Override
            protected void onPostExecute(List<ViewModelPlaceSearch> listPlaces) {
                // A screen closed meanwhile has already dismissed the dialog in onDestroy.
                if (!progressSearch.isShowing()) return;
                progressSearch.dismiss();
                if (listPlaces==null) {
                    Toast.makeText(ActivitySearchDestiny.this, "No se encontro ning\u00f9n lugar", Toast.LENGTH_LONG).show();
                } else{
                    // Results are shown on adapter page 0, which is cast to PlacesSearchFragment.
                    PlacesSearchFragment placeFragment= (PlacesSearchFragment) placeAdapter.getItem(0);
                    placeFragment.initListPlaces(listPlaces);

                }
            }
        }.execute(searchLocation);
    }

    @Override
    protected void onDestroy() {
        // progressSearch is null if no search was started.
        if (progressSearch != null) progressSearch.dismiss();
        super.onDestroy();
    }

    @Override
    public void onClickSelectPlace(ViewModelPlaceSearch viewModelPlaceSearch) {
        Toast.makeText(this, "Escogido:"+viewModelPlaceSearch.name, Toast.LENGTH_LONG).show();

        Intent intent=new Intent();
        // The caller must read these same "SearchDestiny." keys; departamento may be null.
        intent.putExtra("SearchDestiny.LOC_NAME",viewModelPlaceSearch.name);
        intent.putExtra("SearchDestiny.LOC_LATITUDE",viewModelPlaceSearch.latitud);
        intent.putExtra("SearchDestiny.LOC_LONGITUDE",viewModelPlaceSearch.longitud);

        intent.putExtra("SearchDestiny.PAIS",viewModelPlaceSearch.pais);
        intent.putExtra("SearchDestiny.DEPARTAMENTO",viewModelPlaceSearch.departamento);

        // Returns the place under result code SELECT_PLACE; finish hands control back to the
        // caller.
        setResult(ActivityKeys.ResultCode.SearchDestiny.SELECT_PLACE,intent);
        finish();
    }
}
