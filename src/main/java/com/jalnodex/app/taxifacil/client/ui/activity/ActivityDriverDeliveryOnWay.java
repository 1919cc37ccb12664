/*
 * Client screen shown while a delivery driver is on the way. It creates a PresenterDriverOnWay and
 * then answers that presenter through the IActivityDriverOnWay callbacks. initViews starts loading
 * the map asynchronously; onMapReady stores the GoogleMap and fills the driver's details and
 * photo; onMapLoaded tells the presenter the map is ready. setUpMap and setUpMapDelivery place the
 * markers, and the two update methods animate them later, so all of these depend on mMap having
 * been stored first. Button handlers check connectivity before asking the presenter to cancel or
 * to mark the passenger on board, and the screen moves on to the in-race or arrived screens when
 * told.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Also acts as the map's load callback: continueSetupMap registers this instance, which leads to
 * onMapLoaded.
 */
public class ActivityDriverDeliveryOnWay extends BaseActivity  implements IActivityDriverOnWay, GoogleMap.OnMapLoadedCallback {

    @Bind(R.id.button_onboard)Button buttonOnBoard;
    @Bind(R.id.tv_status_onway)TextView labelStatus;
    @Bind(R.id.tv_car_model) public TextView carModel;
    @Bind(R.id.tv_car_plate)public TextView carPlaque;
    @Bind(R.id.tv_driver_name)public TextView tvDriverName;
    @Bind(R.id.image_photo_driver)ImageView photoDriver;
    @Bind(R.id.tv_cost_order)TextView tvCostOrder;

    /**
     * Created in onCreate and registered with the base activity; every button handler and the
     * map-loaded callback go through it.
     */
    private IPresenterDriverOnWay iPresenter;
    /**
     * Kept so position updates can move them. They stay null until a setUp method runs, and the
     * update methods do nothing while they are null.
     */
    private Marker driverMarker , passengerMarker;
    /**
     * Null until the map fragment reports ready, and setUpMapIfNeeded requests the map only while
     * it is null.
     */
    private GoogleMap mMap;
    private UtilConnectionDialogValid utilConectionValid;
    /**
     * Arrived status text read in onCreate and shown by notificAlertDriver.
     */
    String onway_label_status_arrived;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_on_way_2);
        // An exception here is printed and swallowed, and any field assigned after the throwing
        // step stays null.
        try{
            iPresenter = new PresenterDriverOnWay(this);
            super.setiBasePresenter(iPresenter);
            iPresenter.onCreate();
            utilConectionValid = new UtilConnectionDialogValid(this, ConstServices.getBaseUrl(), R.string.connection_no_server, R.string.connection_no_found);
            onway_label_status_arrived = getString(R.string.onway_label_status_arrived);
            // Overrides the layout's button text for the delivery flow.
            buttonOnBoard.setText("Entregó");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.button_cancel)
    public void cancelSolicitud(){
        // When isConnected reports no connection, the tap is dropped without showing the dialog.
        if(!utilConectionValid.isConnected()) return;
        // The presenter's cancelOrder runs only from the first listener; the second listener is
        // passed as null.
        UtilDialogAlert.showAlertYesNo(getContext(),
                "Viaje",
                "¿Seguro que desea cancelar la orden?",
                "Si",
                "No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        iPresenter.cancelOrder();
                    }
                },null );



    }

    @OnClick(R.id.button_call)
    public  void callDriver(){
        // Builds a tel: URI from the presenter's number. ACTION_CALL dials directly and needs the
        // call-phone permission; if no app handles the intent, a toast is shown instead.
        String phone =  iPresenter.getNumberPhone();
        Intent in = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));

        try {

            startActivity(in);

        } catch (ActivityNotFoundException ex) {

            Toast.makeText(this, "No se encontró forma de llamar", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Finishes this screen after starting the arrived screen, so Back does not return here.
     */
    public void launchDriverArrived(){
        Intent i = new Intent(this, ActivityDriverArrived.class);
        this.startActivity(i);
        this.finish();
    }

    @Override
    public void initViews(ModelDriverFound modelDriverFound , ModelNewOrder modelNewOrder) {
        setUpMapIfNeeded(modelDriverFound, modelNewOrder);
    }

    /**
     * Called from onMapReady. Views are filled only when a map was delivered, and the load
     * callback registered here is what later triggers onMapLoaded.
     */
    public void continueSetupMap(GoogleMap googleMap , ModelDriverFound modelDriverFound){
        mMap = googleMap;
        if(mMap != null) {

            mMap.setOnMapLoadedCallback(this);
            carModel.setText(modelDriverFound.modelCarDriver.model);
            carPlaque.setText(modelDriverFound.modelCarDriver.carPlaque);
            tvDriverName.setText(modelDriverFound.nameConductor);
            // Pattern #0.00 keeps at least one integer digit and exactly two decimals, with
            // HALF_EVEN rounding by default. For example, 7.5 becomes "7.50" and 0.456 becomes
            // "0.46".
            NumberFormat formatter = new DecimalFormat("#0.00");
            tvCostOrder.setText(formatter.format(modelDriverFound.costorder));

            // Rewrites one API path segment in the photo URL and stores the result back into the
            // model. A second pass changes nothing, because the rewritten path no longer contains
            // the searched text.
            modelDriverFound.photoUrl = modelDriverFound.photoUrl.replace( "/api/v4/anexos/photo", "/api/v4_chimbote/anexos/photo");
            // Picasso loads the image asynchronously, scales it to 100x100 and center-crops it
            // into the ImageView.
            Picasso.with(this)
                    .load(modelDriverFound.photoUrl)
                    .resize(100, 100)
                    .centerCrop()
                    .into(photoDriver);
        }

    }



    /**
     * setData stores the driver model in the anonymous callback and returns the callback itself,
     * so it can be filled and passed in one expression. onMapReady later hands that model on to
     * continueSetupMap.
     */
    private void setUpMapIfNeeded(final ModelDriverFound modelDriverFound , final ModelNewOrder modelNewOrder) {
        // Do a null check to confirm that we have not already instantiated the map.
        if (mMap == null) {
            MapFragment mapFragment = ((MapFragment) getFragmentManager().findFragmentById(R.id.map));

            mapFragment.getMapAsync(new OnMapReadyCallback() {
                ModelDriverFound myModelDriverFound;

                public OnMapReadyCallback setData(ModelDriverFound modelDriverFound) {
                    myModelDriverFound = modelDriverFound;
                    return this;
                }

                @Override
                public void onMapReady(GoogleMap googleMap) {
                    mMap = googleMap;
                    continueSetupMap(googleMap, myModelDriverFound);

                }
            }.setData(modelDriverFound));
        }
    }

    /**
     * Places four markers (passenger, driver, pickup and destination) and fits the camera to all
     * of them. Each call adds new markers without removing old ones, and passengerMarker and
     * driverMarker are reassigned to the newest pair.
     */
    @Override
    public void setUpMapDelivery(double passengerLatitude , double passengerLongitude , double driverLatitude , double driverLongitude,
                         double p1Lat, double p1Lon , double p2Lat , double p2Lon) {
        passengerMarker = mMap.addMarker(new MarkerOptions().draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_passenger_pegman))
                .position(new LatLng(passengerLatitude, passengerLongitude)).title("Yo"));
        driverMarker = mMap.addMarker(new MarkerOptions().draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_cab))
                .position(new LatLng(driverLatitude , driverLongitude)).title("Taxista"));

        Marker markerIni = mMap.addMarker(new MarkerOptions().draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_circle_init))
                .position(new LatLng(p1Lat, p1Lon)).title("Recoger"));

        Marker markerFinish = mMap.addMarker(new MarkerOptions().draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_circle_finish))
                .position(new LatLng(p2Lat, p2Lon)).title("Destino"));




        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(passengerMarker.getPosition());
        builder.include(driverMarker.getPosition());
        builder.include(markerIni.getPosition());
        builder.include(markerFinish.getPosition());

        // Bounds are the smallest box holding every included point. This newLatLngBounds overload
        // needs the map view already laid out, otherwise it throws, and the 120-pixel padding
        // keeps the markers off the edges.
        LatLngBounds bounds = builder.build();
        int padding = 120; // offset from edges of the map in pixels
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        mMap.animateCamera(cu);
    }

    /**
     * Two-marker variant: only the passenger and driver are placed, and the camera is fitted to
     * both, using the same layout requirement and padding as above.
     */
    @Override
        public void setUpMap(double passengerLatitude , double passengerLongitude , double driverLatitude , double driverLongitude) {

        passengerMarker = mMap.addMarker(new MarkerOptions().draggable(true)
                                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_passenger_pegman ))
                                                            .position(new LatLng(passengerLatitude, passengerLongitude)).title("Yo"));
        driverMarker = mMap.addMarker(new MarkerOptions().draggable(true)
                                                         .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_cab))
                                                         .position(new LatLng(driverLatitude , driverLongitude)).title("Taxista"));

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(passengerMarker.getPosition());
        builder.include(driverMarker.getPosition());
        LatLngBounds bounds = builder.build();
        int padding = 120; // offset from edges of the map in pixels
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        mMap.animateCamera(cu);
    }

    @Override
    public void notificAlertDriver() {
        Toast.makeText(this, "El taxista ya llego al punto de encuentro", Toast.LENGTH_LONG).show();
        labelStatus.setVisibility(View.VISIBLE);
        labelStatus.setText(onway_label_status_arrived);
        labelStatus.setBackgroundColor(getResources().getColor(R.color.onway_status_arrived));
    }

    @Override
    public void alertDriverNoCheck() {
        UtilDialogAlert.showAlert(getContext(),
                "Falta confirmar",
                "El taxista aún no notifica que esta a bordo, por favor pidale que notifique que usted esta abordo para continuar");
    }



    @Override
    public void launchActivityInRace(Intent i) {
        i.setClass(this, ActivityDriverInRaice.class);
        this.startActivity(i);
    }



    @Override
    public void showDriverOnWay() {
        labelStatus.setVisibility(View.VISIBLE);
        UtilDialogAlert.showAlert(this, "Alerta", "Taxista en camino . . . ..");
    }

    @Override
    public void onMapLoaded() {
        if(mMap != null){
            iPresenter.mapLoaded();
        }

    }

    @OnClick(R.id.button_onboard)
    public void onClickPassengerOnBoard(){
        // Offline taps are ignored; otherwise the decision is left to the presenter.
        if(!utilConectionValid.isConnected()) return;
        iPresenter.passengerOnBoard();
    }

    @Override
    public void updateDriverLocalization(double latitude, double longitude) {
        if( driverMarker != null) {
            LatLng posCurrent = new LatLng(latitude, longitude);
            MarkerAnimation.animateMarkerToGB(driverMarker, posCurrent, new LatLngInterpolator.LinearFixed());
        }
    }

    @Override
    public void updatePassengerLocalization(double latitude, double longitude) {
        if( passengerMarker != null) {
            LatLng posCurrent = new LatLng(latitude, longitude);
            MarkerAnimation.animateMarkerToGB(passengerMarker, posCurrent, new LatLngInterpolator.LinearFixed());
        }
    }

}
