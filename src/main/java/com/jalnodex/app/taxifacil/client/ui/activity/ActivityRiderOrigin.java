/*
 * Rider screen where a passenger picks an origin and a destination on a Google map, chooses a
 * vehicle and service type from a metaball menu, and starts a driver search through the presenter.
 * onCreate creates the presenter and requests the map asynchronously; once the map arrives it is
 * padded clear of the overlay bars and centred on the last known location. Place-picker results
 * come back through onActivityResult, which creates or moves the origin and destination markers
 * and fits the camera to them. The search button validates those markers and the chosen vehicle
 * type, then hands positions and labels to the presenter or first asks for delivery details.
 * Marker, type, reference and region fields are shared state that the callbacks fill and the
 * search and alert actions read.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.jalnodex.app.taxifacil.client.BuildConfig;
import com.jalnodex.app.taxifacil.client.R;
import com.jalnodex.app.taxifacil.client.interfaces.presenter.IPresenterRiderOrigin;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IActivityRiderOrigin;
import com.jalnodex.app.taxifacil.client.presenter.impl.PresenterRiderOrigin;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelClientSesion;
import com.jalnodex.app.taxifacil.client.ui.activity.delivery.ActivityDeliveryDetails;
import com.jalnodex.app.taxifacil.client.ui.util.ActivityKeys;
import com.jalnodex.app.taxifacil.common.proxy.constants.ConstServices;
import com.jalnodex.lib.metallballmenu.widgets.MetaballMenu;
import com.galdeza.app.alertafacil.ui.ActivityAlertDialog;
import com.galdeza.app.alertafacil.ui.model.ModelCitizenAlert;
import com.sytetor.lib.android.util.connection.UtilConnectionDialogValid;
import com.sytetor.lib.android.util.dialog.UtilDialogAlert;
import com.sytetor.lib.android.util.dialog.UtilDialogImputText;
import com.sytetor.lib.android.util.email.UtilEmail;
import com.sytetor.lib.android.util.gmap.TouchableMapFragment;
import com.sytetor.lib.android.util.gmap.marker.LatLngInterpolator;
import com.sytetor.lib.android.util.gmap.marker.MarkerAnimation;
import com.sytetor.lib.android.util.location.IGetAdressName;
import com.sytetor.lib.android.util.location.UtilGps;
import com.sytetor.lib.android.util.mvc.ui.activity.BaseActivity;
import com.sytetor.lib.android.util.network.UtilNetwork;

import java.lang.reflect.InvocationTargetException;

/**
 * Acts as the presenter's view, the receiver of reverse-geocoding results, the listener for both
 * text-input dialogs and the listener for the metaball menu.
 */
public class ActivityRiderOrigin extends BaseActivity implements IActivityRiderOrigin,
                                                                 IGetAdressName,
                                                                UtilDialogImputText.ListenerDialogInputText,
                                                                 MetaballMenu.MetaballMenuClickListener{

    /**
     * Bound fields stay non-private because the generated ViewBinder assigns them directly on the
     * instance.
     */
    @Bind(R.id.button_search_driver)
    Button btnSearchDriver;

    @Bind(R.id.tv_origin_diretion)
    TextView tvOriginDirection;

    @Bind(R.id.tv_destiny_diretion)
    TextView tvDestinyDirection;
    @Bind(R.id.tv_my_location)
    TextView tvMyLocation;
    @Bind(R.id.tv_reference)
    TextView tvReference;
    @Bind(R.id.ll_buscar_taxi)
    LinearLayout llBuscarTaxi;
    @Bind(R.id.layout_pie_servicio)
    LinearLayout llPieServicio;
    @Bind(R.id.ll_menu_button)
    LinearLayout llMenuButton;
    @Bind(R.id.metaball_menu)
    public MetaballMenu menuMetal;
    @Bind(R.id.label_service_description)
    public TextView labelService;
    @Bind(R.id.center_popup)
    LinearLayout centerPopup;

    /**
     * Platform map fragment from the layout; it only serves to request the GoogleMap
     * asynchronously.
     */
    TouchableMapFragment mapFragment;

    private IPresenterRiderOrigin iPresenter;
    private UtilConnectionDialogValid utilConectionValid;
    /**
     * Stays null until onMapReady assigns it, so map-dependent methods that run earlier either
     * check it or skip their map work.
     */
    private GoogleMap mMap;

    /**
     * One dialog per kind of input; tipoInput records which one was opened so acceptInput knows
     * where to store the text.
     */
    UtilDialogImputText utilDialogImputReference,utilDialogImputItems;
    final  int REFERENCIA=0,ITEMS=1;
    /**
     * Changed only by onMetalBallClick; a tipoVehiculo of 1 makes the search button show a "soon"
     * message instead of searching.
     */
    private int tipoVehiculo=2,tipoServicio=2;

    LatLng positionOrigin,positionDestiny;
    /**
     * Null means that point has not been chosen yet; the first place-picker result creates the
     * marker and later results only move it.
     */
    Marker markerOrigin,markerDestiny;
    /**
     * Created by updateMapLocalization; getCurrentLocation, onResultAddressName and the alert flow
     * all dereference it.
     */
    private Marker currentMarker;
    int tipoInput;
    boolean getAddresName=true;
    /**
     * Request codes passed to the place picker so onActivityResult can tell whether the result
     * fills the origin or the destination.
     */
    public static int PLACE_PICKER_REQUEST_ORIGIN=1235,PLACE_PICKER_REQUEST_DESTINY=1236;
    /**
     * Free text from the two input dialogs; reference is reset to null when the user enters only
     * blanks.
     */
    String items,reference;

    /**
     * Menu popup built once in initViews and toggled by clickMenu.
     */
    PopupWindow pw;
    /**
     * Session data pushed in by setDataUser; lanzarAlerta copies the user fields from it.
     */
    public ModelClientSesion modelClienteData;

    @OnClick({R.id.button_search_origin, R.id.ll_place_a})
    public void onClickSearchOrigin(){
        searchPlace(PLACE_PICKER_REQUEST_ORIGIN);
    }

    @OnClick({R.id.button_search_destiny, R.id.ll_place_b})
    public void onClickSearchDestiny(){
        searchPlace(PLACE_PICKER_REQUEST_DESTINY);
    }

    /**
     * Opens the Play Services place picker under the given request code, and the choice arrives in
     * onActivityResult. If Play Services is missing or needs repair, the exception is only printed
     * and nothing opens.
     */
    public void searchPlace(int idRequest) {
        try {
            PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
            startActivityForResult(builder.build(this), idRequest);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.my_location)
    public void seMyLocation(){
         ubicateMyLocation();
    }

    /**
     * Scales only along Y (X stays at 1) with the pivot at the view's bottom edge, so a 0-to-1 run
     * grows the view upward from its bottom and a 1-to-0 run collapses it downward.
     */
    public void scaleView(View v, float startScale, float endScale) {
        Animation anim = new ScaleAnimation(
                1f, 1f, // Start and end values for the X axis scaling
                startScale, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1f); // Pivot point of Y scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        v.startAnimation(anim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before the presenter is created, because the view fields and
        // the map fragment come from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_origin);
        try {
            iPresenter = new PresenterRiderOrigin(this);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // The presenter is registered with the base activity before its onCreate is called.
        setiBasePresenter(iPresenter);
        iPresenter.onCreate();
        // Only requests the map; mMap is still null for the rest of onCreate.
        setUpMapIfNeeded();
        // Every onActivityResult is gated on this validator reporting a connection.
        utilConectionValid =new UtilConnectionDialogValid(this, ConstServices.getBaseUrl(),
                R.string.connection_no_server,R.string.connection_no_found);

        // Both dialogs report back to this activity through acceptInput and cancelInput.
        utilDialogImputReference=new UtilDialogImputText(this,this);
        utilDialogImputReference.setMsg(R.string.location_msg_reference);
        utilDialogImputItems=new UtilDialogImputText(this,this);
        utilDialogImputItems.setMsg(R.string.location_msg_encomienda);

        ViewTreeObserver observer = llBuscarTaxi.getViewTreeObserver();
        // The listener is never removed, so map padding is recomputed on every layout pass; before
        // the map is ready the sizes are stored but not applied, and onMapReady applies them.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                postSetPaddinMap();
            }
        });

        configScrean();
    }


    private void configScrean(){
    }
    /**
     * Forces wrap-content params, measures with no size limit, lays the view out at its measured
     * size from the origin and draws it into an ARGB_8888 bitmap of exactly that size; a layout
     * that measures to zero width or height makes createBitmap throw.
     */
    public Bitmap getBitmapFromView(RelativeLayout layout) {

        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(layout.getMeasuredWidth(), layout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        layout.draw(c);

        return bitmap;
    }

    /**
     * Shows the menu popup at the window's left edge with its bottom at the menu button's top,
     * then dims the activity behind it. Any exception is printed and reported to Crashlytics, and
     * the popup may then not appear.
     */
    private void showSortPopup() {
        try {
            View view = findViewById(R.id.button_menu);
            Log.i("MEDIDA",view.getWidth()+"");
            Log.i("MEDIDA",view.getX()+"");

            int OFFSET_X = 0;
            Point point = new Point();
            getWindowManager().getDefaultDisplay().getSize(point);

            int[] locationV = new int[2];
            // Window coordinates match showAtLocation with NO_GRAVITY, which positions the popup
            // relative to the window.
            view.getLocationInWindow(locationV);

            LayoutInflater inflaterP = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The height is taken from a separately inflated copy of the same menu layout, not
            // from pw's own content view.
            RelativeLayout pupLayout = (RelativeLayout) inflaterP.inflate(R.layout.menu_main, null);

            getBitmapFromView(pupLayout);
            int specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int specHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            pupLayout.measure(specWidth, specHeight);

            // Place the popup just above the menu button
            int OFFSET_Y = locationV[1] - pupLayout.getMeasuredHeight();

            Log.i("MEDIDA", point.x + ";" + OFFSET_Y);
            Rect rectf = new Rect();
            view.getLocalVisibleRect(rectf);

            Log.d("WIDTH        :", String.valueOf(rectf.width()));
            Log.d("HEIGHT       :", String.valueOf(rectf.height()));
            Log.d("left         :", String.valueOf(rectf.left));
            Log.d("right        :", String.valueOf(rectf.right));
            Log.d("top          :", String.valueOf(rectf.top));
            Log.d("bottom       :", String.valueOf(rectf.bottom));

            pw.setAnimationStyle(R.style.menu_animation);

            pw.showAtLocation(view, Gravity.NO_GRAVITY, OFFSET_X, OFFSET_Y);
            // The content view's parent is the popup window's root, so changing its window params
            // to FLAG_DIM_BEHIND with dimAmount 0.5 dims the screen behind the popup while it is
            // shown.
            View container = (View) pw.getContentView().getParent();
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
            p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            p.dimAmount = 0.5f;
            wm.updateViewLayout(container, p);
        }catch (Exception ex){
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }


    @OnClick(R.id.button_menu)
    public void clickMenu(){

        // Relies on initViews having created pw before the button can be clicked.
        if(pw.isShowing())
            pw.dismiss();
        else {
            showSortPopup();
        }
    }


    @Override
    public void initViews() {
        menuMetal.setMenuClickListener(this);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        pw = new PopupWindow(this);
        pw.setContentView(inflater.inflate(R.layout.menu_main,null,false));
        pw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup with a non-null background drawable closes on an outside touch or the
        // back key.
        pw.setFocusable(true);
        pw.setBackgroundDrawable(new BitmapDrawable());

        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });

        TextView tvTitleMenuMain=(TextView)pw.getContentView().findViewById(R.id.menu_main_title);

        tvTitleMenuMain.setText(getString(R.string.app_name)+" 0.0.10");

        LinearLayout compartir=(LinearLayout)pw.getContentView().findViewById(R.id.item_shared);
        // Shares the app's store listing as plain text through a system chooser.
        compartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent =new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.jalnodex.app.taxifacil.client.goapp");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent,"Enviar por"));
            }
        });

        ImageView close=(ImageView)pw.getContentView().findViewById(R.id.close_sesion);
        // Closing the session only finishes this activity.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayout contact=(LinearLayout)pw.getContentView().findViewById(R.id.item_contac);
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens an email to the support address with a fixed subject and a prefilled body.
                UtilEmail.sendEmail(ActivityRiderOrigin.this,"contacto@soporte.example","Hola","<--Escriba su mensaje aquí, Su opinión es inportante, siga usando GoApp!-->");
            }
        });
    }

    @Override
    public void setDataUser(ModelClientSesion modelClientSesion) {
        modelClienteData=modelClientSesion;
    }

    /**
     * Called from onMapReady, so mMap is set here. On Android M and later, the my-location layer
     * is enabled only if fine or coarse location is granted; below M, permissions are granted at
     * install, so it is enabled unconditionally.
     */
    private void setUpMap() {
        ubicateMyLocation();
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)== PackageManager.PERMISSION_GRANTED)
                mMap.setMyLocationEnabled(true);        }
        else
            mMap.setMyLocationEnabled(true);
    }

    public static int dpToPx(int dp){
        // Multiplies by the system display density and truncates; for example, 10 dp at density
        // 2.75 gives 27.5, which becomes 27 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    int totalHeigth,totalLateral;
    /**
     * Keeps map content clear of the overlays: the bottom padding is the search bar's height plus
     * the footer's, and the left padding is the menu column's width plus 10 dp. For example, 180 +
     * 120 gives 300 px at the bottom and 140 + 27 gives 167 px on the left.
     */
    public void postSetPaddinMap(){

       totalHeigth=llBuscarTaxi.getHeight()+llPieServicio.getHeight();
       totalLateral=llMenuButton.getWidth()+dpToPx(10);
        if(mMap!=null)
        mMap.setPadding(totalLateral, 0, 0, totalHeigth);
    }

    private void setUpMapIfNeeded() {
        // Guarded so a map already delivered is not requested again.
        if (mMap == null) {
            mapFragment=(TouchableMapFragment) getFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // mMap must be assigned first, because postSetPaddinMap checks it and setUpMap
                    // dereferences it.
                    mMap = googleMap;
                    postSetPaddinMap();
                    setUpMap();
                }
            });

        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private Location getMyLocation(){
        Location currentLocation=null;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED||
               ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)== PackageManager.PERMISSION_GRANTED){
                // Get Current Location
                LocationManager myLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                currentLocation = myLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                if (currentLocation == null) {
                    // Fall back to the best enabled provider
                    Criteria criteria = new Criteria();
                    criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                    // Passing true limits the choice to enabled providers, so null comes back when
                    // location is switched off.
                    String bestProvider = myLocationManager.getBestProvider(criteria, true);
                    // no enabled provider matches when location services are off
                    if (bestProvider != null) {
                        currentLocation = myLocationManager.getLastKnownLocation(bestProvider);
                    }
                    Log.i("TAG_LOCATION", "location current Get:" + currentLocation);
                }
                Log.i("TAG_LOCATION", "location current Get:" + currentLocation);
            }
        }
        else{
            // Below M, the same lookup runs without a runtime permission check.
            LocationManager myLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            currentLocation=myLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if(currentLocation==null){
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                String bestProvider = myLocationManager.getBestProvider(criteria, true);
                if (bestProvider != null) {
                    currentLocation = myLocationManager.getLastKnownLocation(bestProvider);
                }
                Log.i("TAG_LOCATION", "location current Get:" + currentLocation);
            }
            Log.i("TAG_LOCATION","location current Get:"+currentLocation);
        }
        return currentLocation;
    }

    /**
     * A new camera animation interrupts the running one, so the camera ends at the zoom-17
     * position. Without a known location, or before getMapAsync has delivered the map, the camera
     * does not move.
     */
    public void ubicateMyLocation(){
        Location locationFind=getMyLocation();
        if(locationFind!=null && mMap!=null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationFind.getLatitude(), locationFind.getLongitude()), 14.0f));
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(locationFind.getLatitude(), locationFind.getLongitude()))      // Sets the center of the map to location user
                    .zoom(17)                   // Sets the zoom
                    .build();                   // Creates a CameraPosition from the builder
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Builds an optional note from the reference and the items. For example, reference "Casa" and
     * items "Caja" give "\nReferencia:\n-Casa\n\nDetalle Encomienda:\n-Caja", and the blank-line
     * separator is added only when both are set. The note stays null when both are empty. The
     * search point is the camera centre, not a marker, and region fields pais and ciudad go along.
     */
    public void onClickSearchDriver_backup(){
        String refe=null;
        if(!UtilGps.isEnableGps(this)){
            UtilGps.enableGPS(this);
        }else{
            String location=tvMyLocation.getText().toString();
            if(!(TextUtils.isEmpty(items)&&TextUtils.isEmpty(reference))){
                refe= reference==null?"":"\nReferencia:\n-"+reference;
                refe+=(TextUtils.isEmpty(items)||TextUtils.isEmpty(reference))?"":"\n\n";
                refe+=items==null?"":"Detalle Encomienda:\n-"+items;
            }
            iPresenter.searchDestiny(mMap.getCameraPosition().target,location,refe,tipoServicio,pais,ciudad);
        }
    }

    /**
     * Checks run in this order and stop at the first failure: GPS, network, origin marker,
     * destination marker, then vehicle type 1 ("soon"). Only when all pass is the search launched,
     * with the marker positions and the label texts; in delivery mode the delivery details are
     * asked first (request 1001) and their result launches it.
     */
    @OnClick(R.id.button_search_driver)
    public void onClickSearchDriver(){
        if(!UtilGps.isEnableGps(this)){
            UtilGps.enableGPS(this);
        }else if(!UtilNetwork.isOnline(this)){
            Toast.makeText(this,"Debe tener una conexión a internet.",Toast.LENGTH_LONG).show();
        }else if(markerOrigin==null){
            Toast.makeText(this,"Debe indicar el origen.",Toast.LENGTH_LONG).show();
        }else if(markerDestiny==null){
            Toast.makeText(this,"Debe indicar el destino.",Toast.LENGTH_LONG).show();
        }else if(tipoVehiculo==1){
            Toast.makeText(this,"Muy pronto....",Toast.LENGTH_LONG).show();
        }else if(BuildConfig.MODO_DELIVERY){
            startActivityForResult(new Intent(this, ActivityDeliveryDetails.class), ActivityKeys.RequestKey.SET_DELIVERY_DETAILS);
        }
        else{
            iPresenter.launchActivitySearDriverWhitDestiny(markerOrigin.getPosition(),tvOriginDirection.getText().toString(),
                    markerDestiny.getPosition(),tvDestinyDirection.getText().toString(),tipoServicio,tipoVehiculo);
        }
    }
    @Override
    public void launchSearchDestiny(Intent intent, int requestCode) {
        intent.setClass(this,ActivityRiderDestiny.class);
        startActivityForResult(intent,requestCode);
    }

    @Override
    public LatLng getCurrentLocation() {
        return currentMarker.getPosition();
    }

    public String pais=null,ciudad=null;
    @Override
    public void onResultAddressName(double latitude, double longitude, Address direccion) {
        if(currentMarker.getPosition().latitude==latitude&&currentMarker.getPosition().longitude==longitude) {
            if (direccion != null){
                if(direccion.getCountryName()!=null){
                    pais=direccion.getCountryName();
                    Log.i("DIR_PAIS",pais);
                }
                if(direccion.getAdminArea()!=null||direccion.getSubAdminArea()!=null){
                    ciudad=direccion.getAdminArea()!=null?direccion.getAdminArea():direccion.getSubAdminArea();
                    Log.i("DIR_ciudad",ciudad);
                }
                String nameAdress = direccion.getAddressLine(0);
                for (int i = 1; i <= direccion.getMaxAddressLineIndex(); i++) {
                    nameAdress += "," + direccion.getAddressLine(i);
                }
                tvMyLocation.setText(nameAdress);
            }else
                tvMyLocation.setText("- No definido -");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (utilConectionValid.isConnected()) {
            if(requestCode == ActivityKeys.RequestKey.SET_DELIVERY_DETAILS && resultCode == Activity.RESULT_OK){
                String jsonDeliveryDetail = data.getStringExtra("DETAIL_DELIVERY");

                iPresenter.launchActivitySearDriverWhitDelivery(markerOrigin.getPosition(),tvOriginDirection.getText().toString(),
                        markerDestiny.getPosition(),tvDestinyDirection.getText().toString(),tipoServicio, jsonDeliveryDetail);
            }else if((requestCode==PLACE_PICKER_REQUEST_ORIGIN||requestCode==PLACE_PICKER_REQUEST_DESTINY)
                    && resultCode == Activity.RESULT_OK){
                Place place = PlacePicker.getPlace(data, this);
                Log.i("PLACE","Adress:"+place.getAddress());
                Log.i("PLACE","Name:"+place.getName());

                if(requestCode==PLACE_PICKER_REQUEST_ORIGIN){

                    // A place without an address still sets the marker and shows a position-only
                    // label.
                    if(TextUtils.isEmpty(place.getAddress()))
                        tvOriginDirection.setText("Sin nombre, solo posición");
                    else
                    tvOriginDirection.setText(place.getAddress());
                    if(markerOrigin!=null)
                        markerOrigin.setPosition(place.getLatLng());
                    else
                        markerOrigin= mMap.addMarker(new MarkerOptions().position(place.getLatLng()));

                }else if(requestCode==PLACE_PICKER_REQUEST_DESTINY) {
                    if(TextUtils.isEmpty(place.getAddress()))
                        tvDestinyDirection.setText("Sin nombre, solo posición");
                    else
                        tvDestinyDirection.setText(place.getAddress());
                    if(markerDestiny!=null)
                        markerDestiny.setPosition(place.getLatLng());
                    else
                        markerDestiny=mMap.addMarker(new MarkerOptions().position(place.getLatLng()));
                }

                // Fit the camera to show the selected origin and destination
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                if(markerDestiny!=null)
                    builder.include(markerDestiny.getPosition());
                if(markerOrigin!=null)
                    builder.include(markerOrigin.getPosition());

                LatLngBounds bounds = builder.build();

                // Padding is in pixels and keeps both markers inside the edges of the map view.
                int padding = 120;

                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);

                mMap.animateCamera(cu);
                return;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.button_add_reference)
    public void onClickAddReference(){
        // tipoInput must be set before the dialog opens so acceptInput stores the text as the
        // reference; the dialog opens prefilled with the current value.
        tipoInput=REFERENCIA;
        utilDialogImputReference.show(reference);
    }
    @OnClick(R.id.button_add_item)
    public void onClickAddItem(){
        tipoInput=ITEMS;
        utilDialogImputItems.show(items);
    }


    @OnClick(R.id.button_id_search_location)
    public void onClickSearchLocation(){
        // The presenter prepares the request and calls back launchSearchLocation with the intent.
        iPresenter.launchSearchLocation();
    }

    @Override
    public void launchSearchLocation(Intent i, int requestCode) {
        i.setClass(this,ActivitySearchDestiny.class);
        startActivityForResult(i,requestCode);
    }

    @Override
    public void updateLocalization(String name, double latitude, double longitude, String pais, String departamento) {
        getAddresName=false;
        Log.i("TOUCH_MAP","INI LOCALIATION:"+getAddresName);
        tvMyLocation.setText(name);
        updateMapLocalization(latitude,longitude);
        this.pais=pais;
        ciudad=departamento;
    }

    public void updateMapLocalization(double latitude,double longitude  ){
        // Does nothing before the map is ready. The draggable passenger marker is created only on
        // the first call, and later calls move it and recentre the camera at zoom 17.
        if(mMap!=null) {
            if (currentMarker == null)
                currentMarker = mMap.addMarker(new MarkerOptions()
                        .draggable(true)
                        .position(new LatLng(latitude, longitude))
                        .title("Origen")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_passenger_pegman)));

            LatLng posCurrent =new LatLng(latitude,longitude);
            MarkerAnimation.animateMarkerToGB(currentMarker, posCurrent, new LatLngInterpolator.LinearFixed());

            LatLng latLng = new LatLng(latitude, longitude);
            currentMarker.setPosition(latLng);
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng)      // Sets the center of the map to location user
                    .zoom(17)                   // Sets the zoom
                    .build();                   // Creates a CameraPosition from the builder
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            Log.i("TOUCH_MAP", "INI FIN:" + getAddresName);
        }
    }

    @Override
    public void acceptInput(String input) {
        if(tipoInput==ITEMS)
            items=input;
        else{
            if(input.trim().isEmpty()) {
                tvReference.setVisibility(View.GONE);
                reference=null;
            }else {
                tvReference.setVisibility(View.VISIBLE);
                tvReference.setText("Ref:"+input);
                reference=input;
           }
        }
    }

    @Override
    public void cancelInput() {
    }

    @Override
    public void onMetalBallClick(View view) {
        switch (view.getId()) {
            case R.id.menuitem4:
                tipoServicio=1;
                tipoVehiculo=3;
                labelService.setText(getString(R.string.label_service_motolineal));
                Toast.makeText(this, "Se cambio para buscar motos lineales", Toast.LENGTH_SHORT).show();
                break;
            case R.id.menuitem1:
                tipoVehiculo=2;
                tipoServicio=1;
                labelService.setText(getString(R.string.label_service_mototaxi));
                Toast.makeText(this, "Se cambio para buscar mototaxis", Toast.LENGTH_SHORT).show();
                break;
            case R.id.menuitem2:
                tipoVehiculo=1;
                tipoServicio=1;
                labelService.setText(getString(R.string.label_service_taxi));
                Toast.makeText(this, "Se cambio para buscar taxis", Toast.LENGTH_SHORT).show();
                break;
            case R.id.menuitem3:
                tipoVehiculo=-1;
                tipoServicio=3;
                labelService.setText(getString(R.string.label_service_chofer));
                Toast.makeText(this, "Se cambio para buscar choferes privados", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @OnClick(R.id.button_launch_alert)
    public void lanzarAlerta(){
        if(validarDataAlert()){
            ModelCitizenAlert modelCitizenAlert = new ModelCitizenAlert();
            modelCitizenAlert.celular = modelClienteData.number;
            modelCitizenAlert.correoUsuario = modelClienteData.correo;
            modelCitizenAlert.idUsuario = modelClienteData.idUsuario;
            modelCitizenAlert.nombreCiudadano = modelClienteData.nombre;
            modelCitizenAlert.nombreLugar = tvMyLocation.getText().toString();
            modelCitizenAlert.referencia = reference;
            modelCitizenAlert.posicionLatitud = currentMarker.getPosition().latitude;
            modelCitizenAlert.posicionLongitud = currentMarker.getPosition().longitude;

            String data = new Gson().toJson(modelCitizenAlert);
            Intent i = new Intent(this, ActivityAlertDialog.class);
            i.putExtra("ActivityAlertDialog.KEY_DATA_ALERT", data);
            startActivity(i);
        }
    }

    /**
     * Returns false and shows an alert dialog when no passenger marker has been placed; otherwise
     * returns true silently.
     */
    public boolean validarDataAlert(){
        boolean result = true;
        if(currentMarker == null) {
            UtilDialogAlert.showAlert(this, "Alerta", "Por favor ubique el lugar donde se sio el incidente");
            result = false;
        }
        return result;
    }
}
