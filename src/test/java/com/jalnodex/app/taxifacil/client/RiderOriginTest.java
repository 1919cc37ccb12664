/*
 * Tests the passenger's map screen under Robolectric, starting from a saved logged-in session and
 * saved client data. Each test gets a fresh screen from the @Before method. The tests cover
 * picking pickup and destination, choosing the service type and the search it saves, the toasts
 * for a missing point, the reference and parcel input dialogs, the popup menu, and handing an
 * incident alert to the alert screen. The static helpers openMapScreen, click, mapOf and pick are
 * also called from SearchDestinyTest. Each helper idles the main looper after acting, so work
 * posted to it has run before the assertions read any state.
 */
package com.jalnodex.app.taxifacil.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdeza.app.alertafacil.ui.ActivityAlertDialog;
import com.galdeza.app.alertafacil.ui.model.ModelCitizenAlert;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.jalnodex.app.taxifacil.TestEnv;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoClientData;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoClientSesion;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoSearchCab;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntitySearchCab;
import com.jalnodex.app.taxifacil.client.ui.activity.AcivitySearchDriver;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivityRiderOrigin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map screen as a logged-in passenger reaches it: pickup and destination, service type, dialogs, menu, alert. */
@RunWith(RobolectricTestRunner.class)
public class RiderOriginTest {

    /**
     * Rebuilt before every test, so no state on the screen carries over from one test to the next.
     */
    private ActivityRiderOrigin map;

    @Before
    public void openMap() throws Exception {
        map = openMapScreen();
    }

    /** What PresenterLogin saves on result 3. */
    static void loggedIn() throws Exception {
        TestEnv.server();
        // The phone 987654321 and the trailing id 55 come back later as celular and idUsuario in
        // the alert that alertNeedsAPointThenHandsItToTheAlertApp decodes.
        new DaoClientSesion().saveSesion("Ana", "987654321", "tok-ana", 7, "", "", "", "Rojas", "Diaz", "ana@mail.pe", 55);
        new DaoClientData().saveClientData(7, "NOMBRE TEST", -9.07, -78.59);
    }

    /** The map screen PresenterLogin opens after saving the session. */
    static ActivityRiderOrigin openMapScreen() throws Exception {
        loggedIn();
        // setup() takes the activity through create, start and resume. The idle afterwards runs
        // the tasks the screen posted while starting.
        ActivityRiderOrigin a = Robolectric.buildActivity(ActivityRiderOrigin.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static GoogleMap mapOf(Activity a) {
        // The callback fills a one-element array because a lambda can only capture effectively
        // final locals. The map arrives through the main looper, so it is read only after idling,
        // and the method returns null if no callback has run.
        final GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) a.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /** Taps the button and answers the place picker it opened with this place. */
    static void pick(Activity a, int button, String address, LatLng at) {
        click(a, button);
        // This consumes the started intent. The assertion confirms that the button opened the
        // place picker and not some other screen.
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(PlacePicker.ACTION_PICK_PLACE, picker.getAction());
        // Hands the result back against the picker's own intent, so the screen's onActivityResult
        // sees the request it made.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PlacePicker.newResultIntent("Lugar", address, at));
    }

    private String text(int id) {
        return ((TextView) map.findViewById(id)).getText().toString();
    }

    @Test
    public void pickupAndDestinationThenServiceTypeStartsTheSearch() {
        LatLng a = new LatLng(-9.070, -78.590), b = new LatLng(-9.120, -78.530);
        pick(map, R.id.button_search_origin, "Plaza de Armas, Chimbote", a);
        pick(map, R.id.ll_place_b, "Av. Pacífico 500, Nuevo Chimbote", b);
        assertEquals("Plaza de Armas, Chimbote", text(R.id.tv_origin_diretion));
        assertEquals("Av. Pacífico 500, Nuevo Chimbote", text(R.id.tv_destiny_diretion));
        GoogleMap m = mapOf(map);
        assertEquals(2, m.getMarkers().size());
        // The camera targets the midpoint of the two markers: (-9.070 + -9.120) / 2 = -9.095.
        assertEquals(-9.095, m.getCameraPosition().target.latitude, 1e-9);

        // This service type sets the label, but searching with it only shows a toast and starts
        // nothing.
        click(map, R.id.menuitem2);
        assertEquals("Servicio: Taxi", text(R.id.label_service_description));
        click(map, R.id.button_search_driver);
        assertEquals("Muy pronto....", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(map).getNextStartedActivity());

        // Switching to this type is what lets the search actually start.
        click(map, R.id.menuitem4);
        click(map, R.id.button_search_driver);
        Intent search = shadowOf(map).getNextStartedActivity();
        assertEquals(AcivitySearchDriver.class.getName(), search.getComponent().getClassName());
        // The id of the saved search travels as an int extra. A missing extra falls back to 0.
        EntitySearchCab saved = new DaoSearchCab().getSearchById(search.getIntExtra("SearchDriver.ID_SEARCH", 0));
        // Vehicle type 3 and service type 1 are the values stored for the menuitem4 choice. The
        // stored row also keeps the destination point and the pickup name.
        assertEquals(3, saved.tipoVehiculo);
        assertEquals(1, saved.tipoServicio);
        assertEquals(b.latitude, saved.p2Latitud, 0);
        assertEquals("Plaza de Armas, Chimbote", saved.p1Name);
    }

    @Test
    public void searchingWithoutBothPointsSaysWhichIsMissing() {
        click(map, R.id.button_search_driver);
        assertEquals("Debe indicar el origen.", ShadowToast.getTextOfLatestToast());
        // An empty address still sets the origin, and the screen shows a placeholder text in place
        // of a name.
        pick(map, R.id.button_search_origin, "", new LatLng(-9.07, -78.59));
        assertEquals("Sin nombre, solo posición", text(R.id.tv_origin_diretion));
        click(map, R.id.button_search_driver);
        assertEquals("Debe indicar el destino.", ShadowToast.getTextOfLatestToast());
        // Neither failed search may open the driver search screen.
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    /** Types into the open input dialog and accepts it. */
    private static void answer(String input) {
        // The latest dialog is the one the button just opened, and its custom view is the EditText
        // to type into.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(input);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void referenceAndParcelDialogsThenPopupMenu() {
        click(map, R.id.button_add_reference);
        answer("Puerta verde");
        assertEquals(View.VISIBLE, map.findViewById(R.id.tv_reference).getVisibility());
        // The reference becomes visible once it is set, shown with a "Ref:" prefix.
        assertEquals("Ref:Puerta verde", text(R.id.tv_reference));
        click(map, R.id.button_add_item);
        answer("Una caja de libros");
        click(map, R.id.button_add_item);
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Reopening the parcel dialog pre-fills it with the text accepted before.
        assertEquals("Una caja de libros", ((EditText) shadowOf(again).getView()).getText().toString());
        again.dismiss();

        click(map, R.id.button_menu);
        // The popup is registered on the application's shadow, not the activity's, so it is looked
        // up there.
        PopupWindow menu = shadowOf(map.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.item_shared).performClick();
        // Sharing goes through a chooser, so the real ACTION_SEND intent is the one wrapped in
        // EXTRA_INTENT.
        Intent share = shadowOf(map).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with a store link built from the application id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + BuildConfig.APPLICATION_ID));
        menu.getContentView().findViewById(R.id.item_contac).performClick();
        Intent mail = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contacto@soporte.example", mail.getDataString());
        menu.getContentView().findViewById(R.id.close_sesion).performClick();
        // Closing the session finishes the map screen.
        assertTrue(map.isFinishing());
    }

    @Test
    public void alertNeedsAPointThenHandsItToTheAlertApp() throws Exception {
        click(map, R.id.button_launch_alert);
        assertEquals("Por favor ubique el lugar donde se sio el incidente", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Without a chosen place the alert shows a message and starts nothing.
        assertNull(shadowOf(map).getNextStartedActivity());

        click(map, R.id.button_id_search_location);
        Intent search = shadowOf(map).getNextStartedActivity();
        // Request code 12121 and these extras match what the address search screen returns;
        // SearchDestinyTest checks that same code.
        shadowOf(map).receiveResult(search, 12121, new Intent().putExtra("SearchDestiny.LOC_NAME", "Jr. Ladislao Espinar 240, Chimbote")
                .putExtra("SearchDestiny.LOC_LATITUDE", -9.075).putExtra("SearchDestiny.LOC_LONGITUDE", -78.593)
                .putExtra("SearchDestiny.PAIS", "Peru").putExtra("SearchDestiny.DEPARTAMENTO", "Ancash"));
        click(map, R.id.button_add_reference);
        answer("Poste de luz caído");
        click(map, R.id.button_add_reference);
        answer(" ");  // a blank answer clears the reference
        click(map, R.id.button_launch_alert);
        // Starts the activity the map screen asked for, so the alert screen's own intent and view
        // can be inspected.
        Activity alert = TestEnv.startNext(map);
        assertTrue(alert instanceof ActivityAlertDialog);
        // The alert travels to the alert screen as a JSON string under a single extra, and Gson
        // decodes it back into the model.
        ModelCitizenAlert sent = new Gson().fromJson(alert.getIntent().getStringExtra("ActivityAlertDialog.KEY_DATA_ALERT"), ModelCitizenAlert.class);
        assertEquals("Jr. Ladislao Espinar 240, Chimbote", sent.nombreLugar);
        assertEquals(-9.075, sent.posicionLatitud, 0);
        assertEquals("987654321", sent.celular);
        assertEquals(55, sent.idUsuario);
        // Null here, because the blank answer cleared the reference typed just before it.
        assertNull(sent.referencia);
        assertTrue(TestEnv.screen(alert).contains("Ciudadano: Ana (987654321)"));
    }
}
