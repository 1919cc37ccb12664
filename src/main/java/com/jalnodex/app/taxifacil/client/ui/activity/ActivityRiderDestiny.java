/*
 * Lets the rider pick a trip destination on a Google map and hands it to the presenter to search
 * for a driver. onCreate builds the presenter and requests the map asynchronously. When the map is
 * ready, the camera is centred on the last known device location and a map-state listener is
 * installed. Each time the camera settles, a single marker is placed at its centre and a reverse
 * address lookup starts; its callback, onResultAddressName, fills the location text, country and
 * city. updateLocalization instead sets these directly and clears getAddresName so the next settle
 * skips the lookup. The reference text comes from an input dialog, and the search button sends
 * camera target, address text, reference, country and city to the presenter.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalnodex.app.taxifacil.client.R;
import com.jalnodex.app.taxifacil.client.interfaces.presenter.IPresenterRiderDestiny;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IActivityRiderDestiny;
import com.jalnodex.app.taxifacil.client.presenter.impl.PresenterRiderDestitny;
import com.jalnodex.app.taxifacil.common.proxy.constants.ConstServices;
import com.sytetor.lib.android.util.connection.UtilConnectionDialogValid;
import com.sytetor.lib.android.util.dialog.UtilDialogImputText;
import com.sytetor.lib.android.util.gmap.MapStateListener;
import com.sytetor.lib.android.util.gmap.TouchableMapFragment;
import com.sytetor.lib.android.util.gmap.marker.LatLngInterpolator;
import com.sytetor.lib.android.util.gmap.marker.MarkerAnimation;
import com.sytetor.lib.android.util.location.IGetAdressName;
import com.sytetor.lib.android.util.location.UtilGps;
import com.sytetor.lib.android.util.location.UtilLocation;
import com.sytetor.lib.android.util.mvc.ui.activity.BaseActivity;

import java.lang.reflect.InvocationTargetException;

public class ActivityRiderDestiny extends BaseActivity implements IActivityRiderDestiny, IGetAdressName, UtilDialogImputText.ListenerDialogInputText {


    /**
     * Set by onResultAddressName or updateLocalization and passed to the presenter on search; null
     * until one of them runs.
     */
    public String pais;
    public String ciudad;
    /**
     * Kept so setMapListener can hand it, together with mMap, to MapStateListener.
     */
    TouchableMapFragment mapFragment;
    /**
     * Null until the getMapAsync callback runs; ubicateMyLocation and onClickSearchDriver test it
     * before use.
     */
    private GoogleMap mMap;

    @Bind(R.id.tv_my_location)
    public TextView tvMyLocation;
    @Bind(R.id.tv_reference)
    TextView tvReference;


    /**
     * The one destination marker. onMapSettled removes the old marker before adding a new one, and
     * updateMapLocalization creates one only when none exists. onResultAddressName compares lookup
     * coordinates against its position.
     */
    private Marker destinyMarker;
    /**
     * One-shot flag: updateLocalization sets it false, and the next onMapSettled sets it back to
     * true without placing a marker or looking up an address, so only that one settle is skipped.
     */
    boolean getAddresName = true;//evita volver a llamar al servicio de (Lat,Long)->Dir cuando ya se tiene una localizacion (dir->lat, log)
    private IPresenterRiderDestiny iPresenter;
    UtilDialogImputText utilDialogImputText;
    /**
     * Null when the rider has set no reference or cleared it. It is the dialog's initial text and
     * is passed to the presenter.
     */
    String reference;
    private UtilConnectionDialogValid utilConectionValid;
    /**
     * Recentres the camera on the device; nothing moves when no location is known or the map is
     * not ready.
     */
    @OnClick(R.id.my_location)
    public void seMyLocation() {

        ubicateMyLocation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_destiny);

        // The presenter constructor declares three reflective exceptions; they are caught here and
        // printed.
        try {
            iPresenter = new PresenterRiderDestitny(this);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // The presenter is registered with BaseActivity before its own onCreate is called.
        setiBasePresenter(iPresenter);
        iPresenter.onCreate();


        // Runs after setContentView, because it looks up R.id.map in that layout.
        setUpMapIfNeeded();

        utilConectionValid = new UtilConnectionDialogValid(this, ConstServices.getBaseUrl(), R.string.connection_no_server, R.string.connection_no_found);
        // The activity is both the dialog's context and its listener, so the entered text returns
        // through acceptInput or cancelInput.
        utilDialogImputText = new UtilDialogImputText(this, this);
        utilDialogImputText.setMsg(R.string.location_msg_reference);
    }


    /**
     * Requests the map only while mMap is null. The map arrives later in onMapReady, and the cast
     * requires the layout's fragment to be a TouchableMapFragment.
     */
    private void setUpMapIfNeeded() {

        if (mMap == null) {
            mapFragment = (TouchableMapFragment) getFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(new OnMapReadyCallback() {

                @Override
                public void onMapReady(GoogleMap googleMap) {

                    // Assigned before the two calls below, since both read mMap.
                    mMap = googleMap;
                    ubicateMyLocation();
                    setMapListener();
                }
            });


        }
    }


    /**
     * The anonymous MapStateListener is not stored in a field. Of its four callbacks, only
     * onMapSettled does more than log.
     */
    public void setMapListener() {

        new MapStateListener(mMap, mapFragment, this) {
            @Override
            public void onMapTouched() {
                Log.i("TOUCH_MAP", "T");
            }

            @Override
            public void onMapReleased() {
                Log.i("TOUCH_MAP", "R");
            }

            @Override
            public void onMapUnsettled() {
                Log.i("TOUCH_MAP", "U");
            }

            @Override
            public void onMapSettled() {
                // This is the settle caused by updateLocalization's camera move; skipping it keeps
                // the chosen place's name from being replaced by a reverse lookup.
                if (!getAddresName) {
                    getAddresName = true;

                } else {
                    Log.i("TOUCH_MAP", "S");
                    // The map centre is taken as the destination.
                    LatLng localizate = mMap.getCameraPosition().target;

                    if (destinyMarker != null) {
                        destinyMarker.remove();
                    }
                    destinyMarker = mMap.addMarker(new MarkerOptions()
                            .draggable(true)
                            .position(localizate)
                            .title("Destiny"));

                    // The lookup runs asynchronously with the marker's own coordinates; the result
                    // arrives in onResultAddressName, which drops it if the marker has moved
                    // since.
                    UtilLocation.getAddressNameAsync(ActivityRiderDestiny.this.getContext(), destinyMarker.getPosition().latitude, destinyMarker.getPosition().longitude, ActivityRiderDestiny.this);
                }
            }
        };

    }


    /**
     * Returns only a cached fix, never a fresh one. It tries GPS first, then the best enabled
     * provider for coarse accuracy. The result is null when neither location permission is granted
     * or no provider has a cached fix.
     */
    private Location getMyLocation() {
        Location myLocation = null;
        // Getting LocationManager object from System Service LOCATION_SERVICE
        LocationManager lM = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Either fine or coarse permission is enough to read cached locations.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            myLocation = lM.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (myLocation == null) {
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                // The true argument limits the choice to enabled providers.
                String provider = lM.getBestProvider(criteria, true);

                // no enabled provider matches when location services are off
                if (provider != null) {
                    myLocation = lM.getLastKnownLocation(provider);
                }
                Log.i("TAG_LOCATION", "location current Get:" + myLocation);

            }
        }
        return myLocation;
    }


    /**
     * Two camera animations to the same point are started back to back; the later zoom-17
     * animation replaces the zoom-13 one, so the camera ends at zoom 17.
     */
    public void ubicateMyLocation() {

        Location location = getMyLocation();
        // the map is loaded asynchronously and may not be ready yet
        if (location != null && mMap != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 13.0f));

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(location.getLatitude(), location.getLongitude()))      // Sets the center of the map to location user
                    .zoom(17)                   // Sets the zoom
                    .build();                   // Creates a CameraPosition from the builder
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }

    }

    @OnClick(R.id.button_search_driver)
    public void onClickSearchDriver() {

        // When GPS is off the user is sent to enable it and nothing is requested, so the tap must
        // be repeated; so must it before getMapAsync has delivered the map.
        if (!UtilGps.isEnableGps(ActivityRiderDestiny.this)) {
            UtilGps.enableGPS(ActivityRiderDestiny.this);
        } else if (mMap != null) {

            // The text is whatever onResultAddressName or updateLocalization last wrote, and the
            // destination sent is the camera target, not the marker.
            String   myLocation=tvMyLocation.getText().toString();
            iPresenter.launchActivitySearDriver(mMap.getCameraPosition().target,myLocation,reference,pais,ciudad);
        }
    }


    public void launchCounterSearchTaxi() {



    }

    //este se ejeucta cuando recupero la direccion al ejecutar el servicio
    @Override
    public void onResultAddressName(double latitude, double longitude, Address direccion) {


        // Example: a lookup starts for the marker at (-12.05, -77.04), then the rider pans and the
        // marker moves to (-12.06, -77.03). The late result still carries -12.05, so it is
        // ignored. Exact equality works because the lookup was given the marker's own values.
        if (!isFinishing() && destinyMarker.getPosition().latitude == latitude && destinyMarker.getPosition().longitude == longitude) {//si el marcado de origen no ha cambiado el que esta realizar la consulta entonces se le actualiva la direccion
            if (direccion != null) {
                // Country and city are replaced only when the address has them; otherwise earlier
                // values stay.
                if(direccion.getCountryName() !=null){
                    pais=direccion.getCountryName();
                    Log.i("DIR_PAIS",pais);
                }

                if(direccion.getAdminArea()!=null || direccion.getSubAdminArea()!=null) {
                    // The admin area is preferred, and the sub-admin area is used only when it is
                    // missing.
                    ciudad=direccion.getAdminArea()!=null? direccion.getAdminArea(): direccion.getSubAdminArea();
                    Log.i("DIR_ciudad",ciudad);
                }
                String adressName = direccion.getAddressLine(0);
                for (int i = 1; i <= direccion.getMaxAddressLineIndex(); i++) {
                    adressName = adressName + "," + direccion.getAddressLine(i);

                }
                tvMyLocation.setText(adressName);


            } else {
                // pais and ciudad keep their previous values in this case.
                tvMyLocation.setText("- No definido -");

            }

        }
    }

    @OnClick(R.id.button_add_reference)
    public void onClickAddReference(){
        // The dialog opens with the current reference, or null when none is set.
        utilDialogImputText.show(reference);
    }


    @Override
    public void updateLocalization(String name, double latitude, double longitud,String pais, String departamento) {

        getAddresName=false;
        Log.i("TOUCH_MAP", "INI LOCALIATION:" + getAddresName);
        tvMyLocation.setText(name);
        updateMapLocalization(latitude,longitud);
        this.pais=pais;
        this.ciudad=departamento;
    }

    @Override
    public void launchSearchLocation(Intent intent, int requestCode) {

        // setClass replaces any component the intent carried, so it opens ActivitySearchDestiny
        // with the presenter's extras and request code.
        intent.setClass(this, ActivitySearchDestiny.class);

        startActivityForResult(intent, requestCode);
    }


    /**
     * Creates the marker at the target if none exists yet. It then starts an animated move and
     * also sets the position directly, so the marker reports the target right away.
     */
    public void updateMapLocalization(double latitude,double longitud){
        if (destinyMarker == null) {
            LatLng posCurrent = new LatLng(latitude, longitud);
            destinyMarker = mMap.addMarker(new MarkerOptions().draggable(true).position(posCurrent).title("Destiny"));
        }

        LatLng posCurrent = new LatLng(latitude, longitud);
        MarkerAnimation.animateMarkerToGB(destinyMarker, posCurrent, new LatLngInterpolator.LinearFixed());

        //directo
        LatLng latLng = new LatLng(latitude, longitud);
        this.destinyMarker.setPosition(latLng);

        // Same zoom as ubicateMyLocation.
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(17).build();

        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        Log.i("TOUCH_MAP", "INI FIN:" + getAddresName);
    }

    @Override
    public void acceptInput(String input) {
        // Whitespace-only input counts as empty and hides the label, e.g. "  " clears reference.
        // Other input is stored untrimmed: " gate 3" shows "Ref: gate 3".
        if (input.trim().isEmpty()) {
            tvReference.setVisibility(View.GONE);

            reference=null;
        } else {
            tvReference.setVisibility(View.VISIBLE);
            tvReference.setText("Ref:" + input);
            reference = input;
        }
    }

    @Override
    public void cancelInput() {

    }

    @OnClick(R.id.button_id_search_location)
    public void onClickSearchLocation(){
        iPresenter.launchSearchLocation();
    }



}
