/*
 * Shows the screen a passenger sees while an assigned driver travels to them, with a map, driver
 * and car details, and the order cost. onCreate builds PresenterDriverOnWay and registers it with
 * the base activity; the activity then acts as the presenter's view through IActivityDriverOnWay.
 * The map path is initViews, then setUpMapIfNeeded, which loads the map asynchronously. The ready
 * callback runs continueSetupMap, which fills in the driver details and registers onMapLoaded, and
 * onMapLoaded tells the presenter through mapLoaded. Markers placed by setUpMap or
 * setUpMapDelivery are later moved by the two update methods. The cancel and on-board actions run
 * only when utilConectionValid reports a connection.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalnodex.app.taxifacil.client.R;
import com.jalnodex.app.taxifacil.client.interfaces.presenter.IPresenterDriverOnWay;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IActivityDriverOnWay;
import com.jalnodex.app.taxifacil.client.presenter.impl.PresenterDriverOnWay;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelDriverFound;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelNewOrder;
import com.jalnodex.app.taxifacil.common.proxy.constants.ConstServices;
import com.sytetor.lib.android.util.connection.UtilConnectionDialogValid;
import com.sytetor.lib.android.util.dialog.UtilDialogAlert;
import com.sytetor.lib.android.util.gmap.marker.LatLngInterpolator;
import com.sytetor.lib.android.util.gmap.marker.MarkerAnimation;
import com.sytetor.lib.android.util.mvc.ui.activity.BaseActivity;
import com.squareup.picasso.Picasso;

import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ActivityDriverOnWay extends BaseActivity implements IActivityDriverOnWay, GoogleMap.OnMapLoadedCallback {

    @Bind(R.id.tv_status_onway)
    TextView labelStatus;
    /**
     * Holds the arrived-status text, read once in onCreate and shown later by notificAlertDriver.
     */
    String onway_label_status_arrived;

    @Bind(R.id.tv_cost_order)
    TextView tvCostOrder ;

    @Bind(R.id.tv_car_model)
    public TextView carModel;

    @Bind(R.id.tv_car_plate)
    public TextView carPlaque;

    @Bind(R.id.tv_driver_name)
    public TextView tvDriverName;

    @Bind(R.id.image_photo_driver)
    ImageView photoDriver;

    private IPresenterDriverOnWay iPresenter;

    private GoogleMap mMap; // Might be null if Google Play services APK is not available.
    private UtilConnectionDialogValid utilConectionValid;

    /**
     * These hold the latest markers added by setUpMap or setUpMapDelivery. They stay null until
     * one of those runs, and the update methods check for that.
     */
    private Marker driverMarker;
    private Marker passengerMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_on_way_2);
        try {
            // The presenter is created and registered before its onCreate is called, so the base
            // activity already knows it when it starts. If any call in this try throws one of the
            // caught exceptions, the lines after it are skipped and the exception is only printed.
            iPresenter = new PresenterDriverOnWay(this);
            super.setiBasePresenter(iPresenter);
            iPresenter.onCreate();

            // This connection checker is built from the service base URL and two message
            // resources. The button handlers ask it isConnected before contacting the server.
            utilConectionValid = new UtilConnectionDialogValid(this, ConstServices.getBaseUrl(),
                    R.string.connection_no_server, R.string.connection_no_found);
            onway_label_status_arrived = getString(R.string.onway_label_status_arrived);

        } catch (IllegalAccessException e) {

            e.printStackTrace();
        } catch (InvocationTargetException e) {

            e.printStackTrace();
        } catch (InstantiationException e) {

            e.printStackTrace();
        }
    }

    @OnClick(R.id.button_cancel)
    public void cancelSolicitud() {
        if (utilConectionValid.isConnected()) {
            // Only the positive button is wired, to the presenter's cancelOrder; the negative
            // button gets a null listener.
            UtilDialogAlert.showAlertYesNo(getContext(), "Viaje", "¿Seguro que desea cancelar la orden?", "Si", "No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    iPresenter.cancelOrder();
                }
            }, null);
        }
    }

    @OnClick(R.id.button_call)
    public void callDriver() {

        String phone = iPresenter.getNumberPhone();

        // use intent to call
        Intent in = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        try {
            // When no app can handle the call intent, the ActivityNotFoundException is caught and
            // a toast is shown instead of crashing.
            startActivity(in);
        } catch (ActivityNotFoundException ex) {

            Toast.makeText(this, "No se encontró forma de llamar", Toast.LENGTH_SHORT).show();
        }
    }

    public void launchDriverArrived() {

        // Finishing after the launch removes this screen from the back stack, so Back from the
        // arrived screen does not return here.
        Intent i = new Intent(this, ActivityDriverArrived.class);
        startActivity(i);
        finish();
    }

    public void initViews(ModelDriverFound modelDriverFound, ModelNewOrder modelNewOrder) {

        setUpMapIfNeeded(modelDriverFound, modelNewOrder);

    }

    public void continueSetupMap(GoogleMap googleMap, ModelDriverFound modelDriverFound) {

        // The map is assigned here as well as in onMapReady, so callers that reach this method
        // directly also set it.
        mMap = googleMap;

        if (mMap != null) {
            // Registering the callback here means onMapLoaded fires only after the map has
            // finished rendering, which is later than onMapReady.
            mMap.setOnMapLoadedCallback(this);
            // Datos del conductor abordo
            carModel.setText(modelDriverFound.modelCarDriver.model);
            carPlaque.setText(modelDriverFound.modelCarDriver.carPlaque);
            tvDriverName.setText(modelDriverFound.nameConductor);
            // The pattern gives at least one integer digit and exactly two decimals, for example
            // 7.5 becomes "7.50" and 0.3 becomes "0.30".
            NumberFormat formatter = new DecimalFormat("#0.00");
            tvCostOrder.setText( formatter.format(modelDriverFound.costorder) );
            // redirige la foto al prefijo de anexos v4_chimbote
            modelDriverFound.photoUrl = modelDriverFound.photoUrl.replace("/api/v4/anexos/photo", "/api/v4_chimbote/anexos/photo");
            // Picasso loads the photo off the main thread, resizes it to 100 by 100 pixels, and
            // center-crops it to fill the driver image view.
            Picasso.with(this).load(modelDriverFound.photoUrl).resize(100, 100).centerCrop().into(photoDriver);
        }
    }

    private void setUpMapIfNeeded(ModelDriverFound modelDriverFound, ModelNewOrder modelNewOrder) {
        // Do a null check to confirm that we have not already instantiated the map.
        if (mMap == null) {
            // Try to obtain the map from the MapFragment.

            MapFragment mapFragment = (MapFragment) getFragmentManager()
                    .findFragmentById(R.id.map);

            // The callback stores the model in its own field through setData, which returns the
            // callback itself so it can be chained inline into getMapAsync. onMapReady can then
            // pass the model on.
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                ModelDriverFound myModelDriverFound;

                public OnMapReadyCallback setData(ModelDriverFound modelDriverFound){
                    myModelDriverFound = modelDriverFound;
                    return this;
                }

                @Override
                public void onMapReady(GoogleMap googleMap) {
                    mMap = googleMap;
                    continueSetupMap(googleMap, myModelDriverFound);
                }}
                    .setData(modelDriverFound));

        }
    }

    public void setUpMap(double passengerLatitude, double passengerLongitude, double driverLatitude, double driverLongitude) {

        // This method dereferences mMap, so the map must already be assigned by the ready
        // callback. The markers are stored in fields so that later location updates can move them.
        passengerMarker = mMap.addMarker(new MarkerOptions()
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_passenger_pegman))
                .position(new LatLng(passengerLatitude, passengerLongitude))
                .title("Yo"));


        driverMarker = mMap.addMarker(new MarkerOptions()
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_cab))
                .position(new LatLng(driverLatitude, driverLongitude))
                .title("Taxista"));


        // The builder keeps the smallest box around every included point. For example, passenger
        // (-9.07, -78.59) and driver (-9.05, -78.60) give a southwest corner of (-9.07, -78.60)
        // and a northeast corner of (-9.05, -78.59).
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        //the include method will calculate the min and max bound.
        builder.include(passengerMarker.getPosition());
        builder.include(driverMarker.getPosition());


        LatLngBounds bounds = builder.build();

        int padding = 200; // offset from edges of the map in pixels
        // The camera zooms so that the box fits with 200 pixels of margin on each edge, which
        // keeps both markers visible.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);

        mMap.animateCamera(cu);
    }



    /**
     * This is the delivery variant: it adds pickup (pin A) and destination (pin B) markers next to
     * the passenger and driver, and fits the camera to all four points with a smaller margin. The
     * pickup and destination markers are local, so the update methods cannot move them.
     */
    public void setUpMapDelivery(double passengerLatitude, double passengerLongitude, double driverLatitude, double driverLongitude,double p1Lat, double p1Lon, double p2Lat, double p2Lon) {

        passengerMarker = mMap.addMarker(new MarkerOptions()
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_passenger_pegman))
                .position(new LatLng(passengerLatitude, passengerLongitude))
                .title("Yo"));


        driverMarker = mMap.addMarker(new MarkerOptions()
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_cab))
                .position(new LatLng(driverLatitude, driverLongitude))
                .title("Taxista"));

        Marker markerIni = mMap.addMarker(new MarkerOptions()
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_a))
                .position(new LatLng(p1Lat, p1Lon))
                .title("Recoger"));

        Marker markerFinish = mMap.addMarker(new MarkerOptions()
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_b))
                .position(new LatLng(p2Lat, p2Lon))
                .title("Destino"));

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        //the include method will calculate the min and max bound.
        builder.include(passengerMarker.getPosition());
        builder.include(driverMarker.getPosition());
        builder.include(markerIni.getPosition());
        builder.include(markerFinish.getPosition());

        LatLngBounds bounds = builder.build();

        int padding = 120; // offset from edges of the map in pixels
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);

        mMap.animateCamera(cu);
    }

    public void notificAlertDriver() {

        // A toast, a visible status label, and a color change from a resource together mark the
        // driver's arrival.
        Toast.makeText(this, "El taxista ya llego al punto de encuentro", Toast.LENGTH_LONG).show();
        labelStatus.setVisibility(View.VISIBLE);
        labelStatus.setText(onway_label_status_arrived);
        labelStatus.setBackgroundColor(getResources().getColor(R.color.onway_status_arrived));
    }

    public void alertDriverNoCheck() {

        UtilDialogAlert.showAlert(getContext(), "Falta confirmar", "El taxista aún no notifica que esta a bordo, por favor pidale que notifique que usted esta abordo para continuar");
    }

    /**
     * The intent from the caller is reused with its target class replaced, so its extras reach the
     * in-race screen. This activity is not finished, so it stays on the back stack.
     */
    public void launchActivityInRace(Intent i) {

        i.setClass(this, ActivityDriverInRaice.class);
        startActivity(i);
    }

    public void showDriverOnWay() {

        labelStatus.setVisibility(View.VISIBLE);
        UtilDialogAlert.showAlert(this, "Alerta", "Taxista en camino . . . ..");
    }

    @Override
    public void onMapLoaded() {
        // The guard means the presenter hears about the map only once a map instance has been
        // assigned.
        if (mMap != null) {
            iPresenter.mapLoaded();
        }
    }

    @OnClick(R.id.button_onboard)
    public void onClickPassengerOnBoard() {

        if (utilConectionValid.isConnected()) {
            iPresenter.passengerOnBoard();

        }

    }

    public void updateDriverLocalization(double latitude, double longitude) {

        // Updates are ignored until a marker exists. When one does, the marker is animated from
        // its current position to the new one, using linear interpolation.
        if (driverMarker != null) {
            LatLng posCurrent = new LatLng(latitude, longitude);
            MarkerAnimation.animateMarkerToGB(driverMarker, posCurrent, new LatLngInterpolator.LinearFixed());
        }
    }

    public void updatePassengerLocalization(double latitude, double longitude) {

        if (passengerMarker != null) {
            LatLng posCurrent = new LatLng(latitude, longitude);
            MarkerAnimation.animateMarkerToGB(passengerMarker, posCurrent, new LatLngInterpolator.LinearFixed());
        }
    }
}
