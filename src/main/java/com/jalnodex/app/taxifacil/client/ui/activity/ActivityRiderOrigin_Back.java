/*
 * Lets a rider pick a pickup point on a map and start a ride search from it. The map arrives
 * asynchronously; once it is ready, setUpMap centers on the device's last known fix, and a
 * MapStateListener places the origin marker at the camera center each time the map settles, then
 * reverse-geocodes it so onResultAddressName can fill in the address, country and city.
 * updateLocalization moves the marker to a place chosen elsewhere and sets getAddresName false so
 * that one settle skips geocoding. Reference and parcel text come from two input dialogs that
 * share acceptInput through tipoInput, and onClickSearchDriver hands position, address, note and
 * tipoServicio to the presenter, next to a popup menu and a citizen-alert launcher.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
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
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.jalnodex.app.taxifacil.client.R;
import com.jalnodex.app.taxifacil.client.interfaces.presenter.IPresenterRiderOrigin;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IActivityRiderOrigin;
import com.jalnodex.app.taxifacil.client.presenter.impl.PresenterRiderOrigin;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelClientSesion;
import com.jalnodex.app.taxifacil.common.proxy.constants.ConstServices;
import com.jalnodex.lib.metallballmenu.widgets.MetaballMenu;
import com.galdeza.app.alertafacil.ui.ActivityAlertDialog;
import com.galdeza.app.alertafacil.ui.model.ModelCitizenAlert;
import com.sytetor.lib.android.util.connection.UtilConnectionDialogValid;
import com.sytetor.lib.android.util.dialog.UtilDialogAlert;
import com.sytetor.lib.android.util.dialog.UtilDialogImputText;
import com.sytetor.lib.android.util.email.UtilEmail;
import com.sytetor.lib.android.util.gmap.MapStateListener;
import com.sytetor.lib.android.util.gmap.TouchableMapFragment;
import com.sytetor.lib.android.util.gmap.marker.LatLngInterpolator;
import com.sytetor.lib.android.util.gmap.marker.MarkerAnimation;
import com.sytetor.lib.android.util.location.IGetAdressName;
import com.sytetor.lib.android.util.location.UtilGps;
import com.sytetor.lib.android.util.location.UtilLocation;
import com.sytetor.lib.android.util.mvc.ui.activity.BaseActivity;

import java.lang.reflect.InvocationTargetException;

/**
 * Acts as the presenter's view and as the callback for address lookups, the text dialogs and the
 * metaball menu; all these callbacks arrive on this one instance and share the fields below.
 */
public class ActivityRiderOrigin_Back extends BaseActivity implements IActivityRiderOrigin, IGetAdressName, UtilDialogImputText.ListenerDialogInputText, MetaballMenu.MetaballMenuClickListener {

    // ////////////////////////
// VARIABLES
// ////////////////////////
    public static int PLACE_PICKER_REQUEST = 1235;
    /**
     * Values of tipoInput that tell acceptInput which dialog produced the text.
     */
    final int REFERENCIA = 0;
    final int ITEMS = 1;
    @Bind(R.id.tv_my_location)
    TextView tvMyLocation;
    @Bind(R.id.tv_reference)
    TextView tvReference;
    @Bind(R.id.ll_buscar_taxi)
    LinearLayout llBuscarTaxi;
    @Bind(R.id.ll_menu_button)
    LinearLayout llMenuButton;
    @Bind(R.id.layout_pie_servicio)
    LinearLayout llPieServicio;
    @Bind(R.id.metaball_menu)
    public MetaballMenu menuMetal;
    @Bind(R.id.label_service_description)
    public TextView labelService;
    @Bind(R.id.center_popup)
    LinearLayout centerPopup;
    TouchableMapFragment mapFragment;
    UtilDialogImputText utilDialogImputReference;
    UtilDialogImputText utilDialogImputItems;
    /**
     * Menu popup built in initViews; clickMenu and showSortPopup both use it, so initViews has to
     * run before the menu button is tapped.
     */
    PopupWindow pw;

    // ////////////////////////
// VARIABLES
// ////////////////////////
    String items;
    String reference;
    /**
     * Holds REFERENCIA or ITEMS and is set right before a dialog opens.
     */
    int tipoInput;
    private IPresenterRiderOrigin iPresenter;
    private GoogleMap mMap;
    private UtilConnectionDialogValid utilConectionValid;
    /**
     * Origin pin, null until the map first settles or updateMapLocalization runs; each geocoding
     * settle replaces it with a new marker rather than moving it.
     */
    private Marker currentMarker;
    private int tipoVehiculo;
    /**
     * Set by onMetalBallClick to 1, 2 or 3 and sent with the next search; tipoVehiculo is updated
     * alongside it.
     */
    private int tipoServicio;
    /**
     * When false, the next onMapSettled skips reverse geocoding and sets it back to true, so a
     * camera move to an already named place keeps that name.
     */
    boolean getAddresName;
    /**
     * Country and region of the origin, null until a geocode result or updateLocalization fills
     * them; they are passed to searchDestiny as they stand, null included.
     */
    public String pais;
    public String ciudad;

    public void searchPlace(View view) {
    }

    @OnClick(R.id.my_location)
    public void seMyLocation() {
        ubicateMyLocation();
    }

    /**
     * Starts with tipoServicio 1, the same value the menuitem2 choice sets, and with geocoding on
     * settle enabled.
     */
    public ActivityRiderOrigin_Back() {
        this.tipoVehiculo = 2;
        this.tipoServicio = 1;
        getAddresName = true;
        pais = null;
        ciudad = null;
    }

    /**
     * Scales only vertically (X stays at 1) with the pivot on the view's bottom edge, so the view
     * grows or shrinks upward; fillAfter keeps the end scale after the animation stops.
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

        setiBasePresenter(iPresenter);
        iPresenter.onCreate();
        // Map loading starts here but completes later in the getMapAsync callback, so mMap is
        // still null for the rest of onCreate.
        setUpMapIfNeeded();
        // Consulted by onActivityResult to decide whether results reach the base class.
        utilConectionValid = new UtilConnectionDialogValid(this, ConstServices.getBaseUrl(), R.string.connection_no_server, R.string.connection_no_found);
        // Both dialogs report to this activity's acceptInput, which is why tipoInput must be set
        // before either is shown.
        utilDialogImputReference = new UtilDialogImputText(this, this);
        utilDialogImputReference.setMsg(R.string.location_msg_reference);
        utilDialogImputItems = new UtilDialogImputText(this, this);
        utilDialogImputItems.setMsg(R.string.location_msg_encomienda);
        // The search panel, footer and menu column can change size after the first layout, so the
        // map padding is recomputed on every global layout pass, not just once.
        ViewTreeObserver observer = llBuscarTaxi.getViewTreeObserver();

        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                postSetPaddinMap();
            }

        });
    }

    /**
     * Renders a detached view into a bitmap at its natural size: wrap-content params, a measure
     * with UNSPECIFIED specs, a layout at the origin, then a draw onto a canvas backed by an
     * ARGB_8888 bitmap. A view that measures to zero width or height makes Bitmap.createBitmap
     * throw IllegalArgumentException.
     */
    public Bitmap getBitmapFromView(RelativeLayout v) {

        v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(v.getMeasuredWidth(),
                v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Shows the menu popup just above the menu button and dims the screen behind it. Any exception
     * along the way shows an alert and is logged to Crashlytics instead of ending the activity.
     */
    @SuppressWarnings("deprecation")
    private void showSortPopup() {
        try {

            View v = findViewById(R.id.button_menu);

            Log.i("MEDIDA", v.getWidth() + "");
            Log.i("MEDIDA", v.getX() + "");
            final int OFFSET_X = 0;

            Point p = new Point();
            getWindowManager().getDefaultDisplay().getSize(p);

            int[] location = new int[2];
            // Window coordinates of the button; location[1] is its top edge.
            v.getLocationInWindow(location);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            RelativeLayout pupLayout = (RelativeLayout) inflater.inflate(R.layout.menu_main, null);
            getBitmapFromView(pupLayout);

            int specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int specHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // A second copy of the menu layout is inflated and measured only to learn the popup's
            // height, while the popup shows the copy made in initViews. For example, a button top
            // at 1600 px and a measured height of 400 px give OFFSET_Y 1200, so the popup's bottom
            // meets the button's top.
            pupLayout.measure(specWidth, specHeight);
            // Place the popup right above the menu button
            final int OFFSET_Y = location[1] - pupLayout.getMeasuredHeight();
            Log.i("MEDIDA", p.x + ";" + OFFSET_Y);
            Rect r = new Rect();

            v.getLocalVisibleRect(r);


            Log.d("WIDTH        :", String.valueOf(r.width()));
            Log.d("HEIGHT       :", String.valueOf(r.height()));
            Log.d("left         :", String.valueOf(r.left));
            Log.d("right        :", String.valueOf(r.right));
            Log.d("top          :", String.valueOf(r.top));
            Log.d("bottom       :", String.valueOf(r.bottom));


            pw.setAnimationStyle(R.style.menu_animation);

            // With NO_GRAVITY the offsets are absolute window coordinates, so x 0 puts the popup
            // at the left edge.
            pw.showAtLocation(v, Gravity.NO_GRAVITY, OFFSET_X, OFFSET_Y);


            // This must follow showAtLocation, because only a shown popup has the container window
            // whose layout params are changed here.
            View container = (View) pw.getContentView().getParent();
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) container.getLayoutParams();
            // Assigning flags replaces any flags set earlier with FLAG_DIM_BEHIND alone; a
            // dimAmount of 0.5 darkens the content behind the popup by half.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            layoutParams.dimAmount = 0.5f;
            wm.updateViewLayout(container, layoutParams);

        } catch (Exception ex) {
            UtilDialogAlert.showAlert(this, "Alerta", "No se pudo mostrar el menú");
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }

    /**
     * Toggles the popup, so a tap while it is showing dismisses it.
     */
    @OnClick(R.id.button_menu)
    public void clickMenu() {
        if (pw.isShowing()) {
            pw.dismiss();
        } else {
            showSortPopup();
        }
    }

    /**
     * Builds the menu popup once, sized to wrap its content, and wires its share, close and
     * contact items.
     */
    @Override
    public void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pw = new PopupWindow(this);
        pw.setContentView(layoutInflater.inflate(R.layout.menu_main, null, false));
        pw.setWidth(LayoutParams.WRAP_CONTENT);
        pw.setHeight(LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key events, so the back key dismisses it.
        pw.setFocusable(true);


        // just in case you need to close the PopupWindow
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        // handle a Button click
        LinearLayout compartir = (LinearLayout) (pw.getContentView()).findViewById(R.id.item_shared);
        // Share sends a plain-text message through the system chooser so the user picks the app
        // that receives it.
        compartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=com.jalnodex.app.taxifacil.client.rapimovil");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Enviar por"));
            }
        });
        ImageView close = (ImageView) (pw.getContentView()).findViewById(R.id.close_sesion);
        // The close item finishes this whole activity, not only the popup.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayout contact = (LinearLayout) (pw.getContentView()).findViewById(R.id.item_contac);
        // Contact opens a prefilled message through UtilEmail.sendEmail.
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilEmail.sendEmail(ActivityRiderOrigin_Back.this, "contact@app.example", "Hola",
                        "<--Escriba sub mensaje aqui, Su opinión es inportante, siga usando RapiMovil!-->");
            }
        });
    }


    // ////////////////////////
    // VARIABLES
    // ////////////////////////
    public ModelClientSesion modelClienteData;

    /**
     * Stores the session that lanzarAlerta later reads its user fields from.
     */
    @Override
    public void setDataUser(ModelClientSesion modelClientSesion) {
        this.modelClienteData = modelClientSesion;
    }

    /**
     * Runs once the map is ready: centers on the last known fix, enables the my-location layer,
     * then starts reacting to touch and settle events.
     */
    private void setUpMap() {

        ubicateMyLocation();
        // Before Android M, permissions are granted at install time, so the layer is enabled
        // without a runtime check; on M and later either the fine or the coarse permission is
        // enough.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }
        new MapStateListener(mMap, mapFragment, this) {
            // Hides the center popup while the map is being dragged; it shows again on the next
            // settle that geocodes.
            @Override
            public void onMapTouched() {
                // Map touched
                centerPopup.setVisibility(View.GONE);
                Log.i("TOUCH_MAP", "T");
            }

            @Override
            public void onMapReleased() {
                // Map released
                Log.i("TOUCH_MAP", "R");

            }

            @Override
            public void onMapUnsettled() {

                Log.i("TOUCH_MAP", "U");
            }

            @Override
            public void onMapSettled() {
                Log.i("TOUCH_MAP", "S");
                // A false flag means updateLocalization moved the camera and its name is already
                // shown, so this settle is skipped once and geocoding resumes on the next one.
                if (!getAddresName) {
                    getAddresName = true;
                    //No a aser actualizaion
                } else {
                    Log.i("TOUCH_MAP", "S");
                    centerPopup.setVisibility(View.VISIBLE);
                    // The pickup point is the camera center rather than a drag of the marker; the
                    // old marker is removed and a new one is placed there.
                    LatLng localizate = mMap.getCameraPosition().target;
                    if (currentMarker != null) {
                        currentMarker.remove();
                    }
                    currentMarker = mMap.addMarker(
                            new MarkerOptions()
                                    .draggable(true)
                                    .position(localizate)
                                    .title("Origen")
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_passenger_pegman)));

                    // The lookup answers through onResultAddressName with these same coordinates,
                    // which is how an answer for a replaced marker is recognised.
                    UtilLocation.getAddressNameAsync(ActivityRiderOrigin_Back.this.getContext(), currentMarker.getPosition().latitude,
                            currentMarker.getPosition().longitude, ActivityRiderOrigin_Back.this);
                }
            }
        };
    }

    int totalHeigth;
    int totalLateral;

    /**
     * Uses the system display density and truncates; for example, 10 dp at density 2.625 is 26.25,
     * returned as 26 px.
     */
    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * Pads the map so its controls and visual center avoid the overlays: the left by the menu
     * column width plus 10 dp, the bottom by the search panel plus footer heights. For example, a
     * 120 px column at density 2 gives a left padding of 140, and heights of 300 and 150 give a
     * bottom padding of 450. The null check covers layout passes that happen before the map is
     * ready.
     */
    public void postSetPaddinMap() {
        totalHeigth = llBuscarTaxi.getHeight() + llPieServicio.getHeight();
        totalLateral = llMenuButton.getWidth() + dpToPx(10);
        if (mMap != null)
            mMap.setPadding(totalLateral, 0, 0, totalHeigth);
    }

    /**
     * mMap stays null until the callback fires, so this guard only prevents a new request once the
     * map is ready.
     */
    private void setUpMapIfNeeded() {
        if (mMap == null) {
            // Try to obtain the map from the map fragment.

            mapFragment = (TouchableMapFragment) getFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // mMap is assigned first because both calls below use it.
                    mMap = googleMap;
                    postSetPaddinMap();
                    setUpMap();
                }
            });
        }
    }

    /**
     * Returns the last GPS fix, else the last fix of the best enabled provider at coarse accuracy,
     * else null; on M and later it also returns null when neither location permission is granted.
     * No new fix is requested, so a device with no stored fix yields null.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private Location getMyLocation() {
        // Get LocationManager object from System Service LOCATION_SERVICE
        Location myLocation = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {


            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            // Get Current Location
            myLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (myLocation == null) {
                // Get the name of the best provider
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                String provider = locationManager.getBestProvider(criteria, true);
                // no enabled provider matches when location services are off
                if (provider != null) {
                    myLocation = locationManager.getLastKnownLocation(provider);
                }
                Log.i("TAG_LOCATION", "location current Get:" + myLocation);
            }
        }
        return myLocation;
    }


    /**
     * Moves the camera to the device fix if there is one and leaves it in place otherwise. The
     * second animateCamera starts right after the first, so the camera ends on the same point at
     * zoom 17.
     */
    public void ubicateMyLocation() {
        Location myLocation = getMyLocation();
        // Move the camera to the current position
        if (myLocation != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), 13));
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(myLocation.getLatitude(), myLocation.getLongitude())).zoom(17f).build();
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * With GPS off, this only asks the user to enable it and searches nothing; otherwise it sends
     * the camera center, the shown address and an optional note.
     */
    @OnClick(R.id.button_search_driver)
    public void onClickSearchDriver() {
        if (!UtilGps.isEnableGps(this)) {
            UtilGps.enableGPS(this);
        } else {
            String locationAddresName = tvMyLocation.getText().toString();
            String itemsDes = null;

            // Builds the note from the reference and parcel text, and itemsDes stays null when
            // both are empty. For example, reference "gate 2" and items "box" give
            // "\nReferencia:\n-gate 2" + "\n\n" + "Detalle Encomienda:\n-box"; with only items
            // set, the reference part is "" and no blank line is added.
            if (!TextUtils.isEmpty(this.items) || !TextUtils.isEmpty(this.reference)) {
                if (reference == null) {
                    itemsDes ="";
                } else {
                    itemsDes = "\nReferencia:\n-" + this.reference;
                }
                if (!TextUtils.isEmpty(this.items) && !TextUtils.isEmpty(this.reference))
                    itemsDes = itemsDes + "\n\n";
                itemsDes = itemsDes + (TextUtils.isEmpty(this.items) ? "" : "Detalle Encomienda:\n-" + this.items);
            }
            // The camera target is sent; after a geocoding settle it equals the marker's position.
            iPresenter.searchDestiny(mMap.getCameraPosition().target, locationAddresName, itemsDes, tipoServicio,pais,ciudad);
        }
    }

    /**
     * Keeps the presenter's extras and request code and only sets the destination class.
     */
    @Override
    public void launchSearchDestiny(Intent intent, int requestCod) {
        intent.setClass(this, ActivityRiderDestiny.class);
        this.startActivityForResult(intent, requestCod);

    }

    /**
     * Requires currentMarker, which exists only after the first geocoding settle or
     * updateMapLocalization.
     */
    @Override
    public LatLng getCurrentLocation() {
        return this.currentMarker.getPosition();
    }

    /**
     * Drops results whose coordinates differ from the current marker, because the marker was
     * replaced after that lookup began. Country and city change only when present, so earlier
     * values are kept, and the city prefers the admin area over the sub-admin area. Address lines
     * are joined with commas, so lines "Av. Uno 12" and "Centro" give "Av. Uno 12,Centro"; a null
     * address shows a placeholder.
     */
    @Override
    public void onResultAddressName(double latitude, double longitude, Address direccion) {
        if (currentMarker.getPosition().latitude == latitude && currentMarker.getPosition().longitude == longitude) {
            if (direccion != null) {
                if (direccion.getCountryName() != null) {
                    pais = direccion.getCountryName();
                    Log.i("DIR_PAIS", pais);
                }
                if (direccion.getAdminArea() != null || direccion.getSubAdminArea() != null) {
                    ciudad = direccion.getAdminArea() != null ? direccion.getAdminArea() : direccion.getSubAdminArea();
                    Log.i("DIR_ciudad", ciudad);
                }
                String addName = direccion.getAddressLine(0);
                for (int i = 1; i <= direccion.getMaxAddressLineIndex(); i++) {
                    addName += "," + direccion.getAddressLine(i);
                }
                tvMyLocation.setText(addName);
            } else {
                tvMyLocation.setText("- No definido -");
            }
        }

    }

    /**
     * Results are passed to the base class only while utilConectionValid reports a connection;
     * otherwise they stop here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (utilConectionValid.isConnected())
            super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * tipoInput is set before showing so that acceptInput stores the text as the reference; the
     * dialog opens with the current value.
     */
    @OnClick(R.id.button_add_reference)
    public void onClickAddReference() {
        this.tipoInput = REFERENCIA;
        utilDialogImputReference.show(this.reference);
    }

    /**
     * Same pattern as the reference dialog, marking the text as parcel details.
     */
    @OnClick(R.id.button_add_item)
    public void onClickAddItem() {
        this.tipoInput = ITEMS;
        utilDialogImputItems.show(this.items);
    }


    /**
     * The presenter builds the intent and request code and calls back launchSearchLocation.
     */
    @OnClick(R.id.button_id_search_location)
    public void onClickSearchLocation() {
        iPresenter.launchSearchLocation();
    }

    @Override
    public void launchSearchLocation(Intent i, int request) {
        i.setClass(this, ActivitySearchDestiny.class);
        this.startActivityForResult(i, request);
    }

    /**
     * Shows a place picked elsewhere. getAddresName is cleared before the camera moves, so the
     * settle caused by that move keeps this name instead of geocoding over it; departamento is
     * stored as ciudad.
     */
    @Override
    public void updateLocalization(String name, double latitude, double longitud, String pais, String departamento) {
        this.getAddresName = false;

        Log.i("TOUCH_MAP", "INI LOCALIATION:" + getAddresName);
        this.tvMyLocation.setText(name);
        updateMapLocalization(latitude, longitud);
        this.pais = pais;
        this.ciudad = departamento;
    }

    /**
     * Does nothing until the map is ready. Otherwise it creates the marker on first use, animates
     * it toward the point, also sets its position directly, and flies the camera there at zoom 17.
     */
    public void updateMapLocalization(double latitude, double longitud) {
        if (mMap != null) {

            if (this.currentMarker == null) {
                this.currentMarker = mMap.addMarker(
                        new MarkerOptions().
                                draggable(true).
                                position(new LatLng(latitude, longitud)).
                                title("Origen").
                                icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_passenger_pegman)));
            }
            LatLng posCurrent = new LatLng(latitude, longitud);
            MarkerAnimation.animateMarkerToGB(this.currentMarker, posCurrent, new LatLngInterpolator.LinearFixed());
            LatLng latLng = new LatLng(latitude, longitud);
            this.currentMarker.setPosition(latLng);

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng).zoom(17f).build();
            mMap.animateCamera(CameraUpdateFactory
                    .newCameraPosition(cameraPosition));
            Log.i("TOUCH_MAP", "INI FIN:" + getAddresName);
        }
    }

    /**
     * Parcel text is stored as given, so an empty entry clears it. Reference text that is blank
     * after trimming hides the label and becomes null; otherwise the label shows "Ref:" plus the
     * text. This keeps reference either null or non-blank, which onClickSearchDriver relies on
     * when it tests for null.
     */
    @Override
    public void acceptInput(String msg) {
        if (this.tipoInput == ITEMS) {
            this.items = msg;
        } else {
            if (msg.trim().isEmpty()) {
                tvReference.setVisibility(View.GONE);
                this.reference = null;
            } else {
                tvReference.setVisibility(View.VISIBLE);
                tvReference.setText("Ref:" + msg);
                this.reference = msg;
            }
        }
    }


    /**
     * Cancelling leaves the previous reference and items unchanged.
     */
    @Override
    public void cancelInput() {

    }

    /**
     * Each item sets the service type sent with the next search (mototaxi 2, taxi 1, private
     * driver 3) and updates the label; ids not listed change nothing.
     */
    @Override
    public void onMetalBallClick(View view) {
        switch (view.getId()) {
            case R.id.menuitem1:
                this.tipoVehiculo = 2;
                this.tipoServicio = 2;
                labelService.setText(getString(R.string.label_service_mototaxi));
                Toast.makeText(this, "Se cambio para buscar mototaxis", Toast.LENGTH_SHORT).show();
                break;
            case R.id.menuitem2:
                this.tipoVehiculo = 1;
                this.tipoServicio = 1;
                labelService.setText(getString(R.string.label_service_taxi));
                Toast.makeText(this, "Se cambio para buscar taxis", Toast.LENGTH_SHORT).show();
                break;
            case R.id.menuitem3:
                this.tipoVehiculo = -1;
                this.tipoServicio = 3;
                labelService.setText(getString(R.string.label_service_chofer));
                Toast.makeText(this, "Se cambio para buscar choferes privados", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    // SUBMODULE ALERTAS CIUDADANAS
    @OnClick(R.id.button_launch_alert)
    public void lanzarAlerta() {
        // Packs the session user data, the shown address, the reference and the marker position
        // into a ModelCitizenAlert, serializes it with Gson and passes the JSON string as an extra
        // to ActivityAlertDialog. modelClienteData must already be set through setDataUser.
        if (validarDataAlert()) {
            ModelCitizenAlert modelCitizenAlert = new ModelCitizenAlert();

            modelCitizenAlert.celular = modelClienteData.number;
            modelCitizenAlert.correoUsuario = modelClienteData.correo;
            modelCitizenAlert.idUsuario = modelClienteData.idUsuario;
            modelCitizenAlert.nombreCiudadano = modelClienteData.nombre;
            modelCitizenAlert.nombreLugar = tvMyLocation.getText().toString();
            modelCitizenAlert.referencia = reference;
            modelCitizenAlert.posicionLatitud = currentMarker.getPosition().latitude;
            modelCitizenAlert.posicionLongitud = currentMarker.getPosition().longitude;
            String json = new Gson().toJson(modelCitizenAlert);
            Intent i = new Intent(this, ActivityAlertDialog.class);
            i.putExtra("ActivityAlertDialog.KEY_DATA_ALERT", json);
            startActivity(i);
        }
    }

    /**
     * Only checks that a marker exists; without one it warns the user and returns false.
     */
    public boolean validarDataAlert() {
        boolean valido = true;
        if (currentMarker == null) {
            UtilDialogAlert.showAlert(this, "Alerta", "Por favor ubique el lugar donde se sio el incidente");
            valido = false;
        }
        return valido;
    }
}
