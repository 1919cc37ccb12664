package com.jalnodex.app.taxifacil.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.maps.GoogleMap;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnodex.app.taxifacil.TestEnv;
import com.jalnodex.app.taxifacil.client.peristence.ConstPreference;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoClientData;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoClientSesion;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoDriverCar;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoSearchCab;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntitySearchCab;
import com.jalnodex.app.taxifacil.client.ui.activity.AcivitySearchDriver;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivityDriverFound;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivityDriverInRaice;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivityDriverOnWay;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivityRaiceFinished;
import com.jalnodex.app.taxifacil.common.proxy.ProxyOrder;
import com.jalnodex.app.taxifacil.common.proxy.ProxyRace;
import com.jalnodex.app.taxifacil.common.proxy.ProxyRegister;
import com.jalnodex.app.taxifacil.common.proxy.ProxySesion;
import com.jalnodex.app.taxifacil.common.proxy.dto.*;
import com.jalnodex.app.taxifacil.common.proxy.exception.TaxiExpection;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.sytetor.lib.android.util.preference.UtilPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import stubs.server.TaxiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ride, from the search the map screen starts to the closed rating screen, against the server stand-in. Drivers
 * are played through the project's common proxies, each with its own GCM token; the server's pushes for the
 * passenger's token reach the app's GCM listener through TestEnv.deliverPushes.
 */
@RunWith(RobolectricTestRunner.class)
public class RideTest {

    /**
     * Emergency numbers stored with the passenger. The SOS check expects the SMS to go to the
     * third one.
     */
    private static final String ALERT1 = "951000001", ALERT2 = "951000002", ALERT3 = "951000003";
    /**
     * Vehicle type codes for the search. The tests expect free drivers for the first type and none
     * for the second.
     */
    private static final int MOTOTAXI = 2, MOTO_LINEAL = 3;

    private TaxiServer server;
    private Application app;
    private String passengerGcm;
    /**
     * Controllers of every screen the test opened, in opening order. tearDown destroys those still
     * alive.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Drivers logged in during the test. tearDown closes each one's session, so the next test
     * finds them free.
     */
    private final List<Party> drivers = new ArrayList<>();

    /** One caller of the common proxies (a driver, or the passenger's account setup) with its listener and GCM token. */
    private static final class Party implements IListenerServiceTaxiResponse {
        /**
         * A random token keeps each party's push queue apart on the server.
         */
        final String gcm = "gcm-" + UUID.randomUUID();
        /**
         * Successes and failures both land here, in the order they arrive.
         */
        final List<Object> replies = new ArrayList<>();
        int id;

        @Override
        public void onSuccess(Object response, Object request, int code) {
            replies.add(response);
        }

        @Override
        public void onFailure(TaxiExpection e, Object request) {
            replies.add(e);
        }

        Object call(Runnable call) throws Exception {
            // Notes the count before the call, then pumps the looper until one more reply has
            // arrived and returns that reply. A call that never answers fails the wait after 15 s.
            int n = replies.size();
            call.run();
            TestEnv.idleUntil(() -> replies.size() > n);
            return replies.get(n);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        app = RuntimeEnvironment.getApplication();
        // Location permissions are granted up front, so the map and ride screens read positions
        // without asking.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        // the token as the splash screen stores it; the login sends it as key_gcm
        passengerGcm = GoogleCloudMessaging.getInstance(app).register("sender");
        UtilPreferences.putString(app, ConstPreference.KEY_GSM, passengerGcm);
        Party p = new Party();
        DtoRequestRegisterPassenger reg = new DtoRequestRegisterPassenger();
        reg.name = "Ana";
        reg.apPatern = "Ruiz";
        // The maternal surname and the phone reuse the random token, so each run registers a new
        // account.
        reg.apMatern = reg.phone = p.gcm;
        reg.email = p.gcm + "@mail.pe";
        reg.password = "ana123";
        reg.numberAlert1 = ALERT1;
        reg.numberAlert2 = ALERT2;
        reg.numberAlert3 = ALERT3;
        // The register reply is only awaited, not checked; the login that follows proves the
        // account exists.
        p.call(() -> new ProxyRegister(p).registerNewPassenger(reg));
        DtoRequestToken login = new DtoRequestToken();
        login.user = reg.email;
        login.pass = reg.password;
        login.keyGcm = UtilPreferences.getString(app, ConstPreference.KEY_GSM);
        // The login sends the token stored just above, so the server queues the passenger's pushes
        // under passengerGcm.
        DtoResponseTokenClient r = (DtoResponseTokenClient) p.call(() -> new ProxySesion(p).getSesionClient(login));
        // The test requires result 3 before it keeps the session.
        assertEquals(3, r.result);
        // kept as the login screen keeps a session
        new DaoClientSesion().saveSesion(r.nombre, r.number, r.tokenGenerated, r.idTokenSesion, r.numberAlert1, r.numberAlert2,
                r.numberAlert3, r.apellidoPaterno, r.apellidoMaterno, r.correoUsuario, r.idUsuario);
        // Client data is stored under the session id, with a point next to the search's start.
        new DaoClientData().saveClientData(r.idTokenSesion, "NOMBRE TEST", -9.0745, -78.5936);
    }

    @After
    public void tearDown() throws Exception {
        // Skips screens that next has already destroyed.
        for (ActivityController<?> c : screens) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        // Each session close waits for its reply, so the server has released the driver before the
        // next test starts.
        for (Party d : drivers) {
            DtoRequestSesionDriverClose close = new DtoRequestSesionDriverClose();
            close.idConductor = d.id;
            d.call(() -> new ProxySesion(d).closeSesionDriver(close));
        }
    }

    // ---- drivers, through the common proxies ----

    private Party driver(String name) throws Exception {
        // Drivers log in as their name at taxifacil.pe, with the name plus 123 as the password,
        // from a point near the pickup. Result 1 is required, and the returned id is kept for
        // every later call.
        Party d = new Party();
        DtoRequestToken login = new DtoRequestToken();
        login.user = name + "@taxifacil.pe";
        login.pass = name + "123";
        login.keyGcm = d.gcm;
        login.latitud = -9.07;
        login.longitud = -78.59;
        DtoResponseTokenDriver r = (DtoResponseTokenDriver) d.call(() -> new ProxySesion(d).getSesionDriver(login));
        assertEquals(1, r.result);
        d.id = r.idConductor;
        drivers.add(d);
        return d;
    }

    /** The new-order push (type 1) the driver gets. */
    private JsonObject newOrder(Party d) throws Exception {
        // On each poll this drains the driver's queued pushes and keeps the payload of a type 1
        // message. Messages of other types are read and dropped, so no later call sees them.
        JsonObject[] push = new JsonObject[1];
        TestEnv.idleUntil(() -> {
            for (String m : server.takePushes(d.gcm)) {
                DtoGcmMessage msg = new Gson().fromJson(m, DtoGcmMessage.class);
                if (msg.type == 1) push[0] = JsonParser.parseString(msg.object).getAsJsonObject();
            }
            return push[0] != null;
        });
        return push[0];
    }

    private int orderId(Party d) throws Exception {
        // The new-order payload carries the order id under id_order.
        return newOrder(d).get("id_order").getAsInt();
    }

    /**
     * The cost sent here is what the list and the ride screens show. For example, 8.0 appears in
     * the list as S/.8.0.
     */
    private void confirm(Party d, int idOrder, double cost) throws Exception {
        DtoRequestConfirmationDriver c = new DtoRequestConfirmationDriver();
        c.idConductor = d.id;
        c.idOrder = idOrder;
        c.acceptOrder = true;
        c.idGcmDriver = d.gcm;
        c.cost = cost;
        d.call(() -> new ProxyOrder(d).confirmationDriver(c));
    }

    private void acceptRace(Party d, int idOrder) throws Exception {
        DtoRequestAcceptRace a = new DtoRequestAcceptRace();
        a.idConductor = d.id;
        a.idOrder = idOrder;
        a.tokenGcmDriver = d.gcm;
        // The driver's position at acceptance, a little away from the pickup.
        a.posLat = -9.071;
        a.posLong = -78.591;
        d.call(() -> new ProxyOrder(d).sendAcceptOrder(a));
    }

    /** The driver's session says busy (StateTaxi.OCUPADO, on another job) or free again. */
    private void busy(Party d, boolean busy) throws Exception {
        DtoRequestUpdateSesionDriver u = new DtoRequestUpdateSesionDriver();
        u.idConductor = d.id;
        // Status 1 marks the driver busy and 0 marks them free.
        u.status = busy ? 1 : 0;
        d.call(() -> new ProxySesion(d).updateSesionDriver(u));
    }

    // ---- screens ----

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) throws Exception {
        // The controller is recorded before setup, so a screen whose setup throws is still torn
        // down. One looper pass then lets posted work run before the caller reads the screen.
        ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        screens.add(c);
        c.setup();
        idle();
        return c.get();
    }

    /** Opens what the screen started last, as Android would; screens that finished meanwhile are destroyed first. */
    private <T extends Activity> T next(Activity from) throws Exception {
        // Takes and removes the last started intent, so a second next on the same screen sees only
        // what was started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        // Screens that finished are destroyed before the next one opens, as Android would after a
        // finish.
        for (ActivityController<?> c : screens) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
        }
        return open(intent);
    }

    /** Hands the finished screen's result to the screen that started it. */
    private void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        // Passing the finished screen's own intent lets Robolectric match the
        // startActivityForResult call it answers, so the starter gets the right request code.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** Saves the search as the map screen does for a ride from A to B and starts the waiting screen with it. */
    private AcivitySearchDriver search(int tipoVehiculo) throws Exception {
        // Start and end lie in the same city, and the names and service 1 reappear in the order
        // pushed to the drivers.
        EntitySearchCab s = new EntitySearchCab();
        s.p1Latitud = -9.0745;
        s.p1Longitud = -78.5936;
        s.p2Latitud = -9.1290;
        s.p2Longitud = -78.5235;
        s.p1Name = "Plaza de Armas";
        s.p2Name = "Plaza Mayor";
        s.p1Reference = s.p2Reference = "";
        s.dateCreated = new Date();
        s.tipoServicio = 1;
        s.tipoVehiculo = tipoVehiculo;
        s.pais = "PERU";
        s.departamento = "SinDep";
        DaoSearchCab dao = new DaoSearchCab();
        dao.saveSearch(s);
        ShadowToast.reset();  // ordered() waits for this search's toast
        // The waiting screen reads the search by the id in SearchDriver.ID_SEARCH, which is taken
        // from the search just saved.
        return open(new Intent(app, AcivitySearchDriver.class).putExtra("SearchDriver.ID_SEARCH", dao.getLastSearch().idSearch));
    }

    /** The app has taken the server's reply to the new order. */
    private static void ordered() throws Exception {
        // This toast is the sign that the order reply arrived. search() resets toasts first, so a
        // toast left by an earlier search cannot end this wait.
        TestEnv.idleUntil(() -> "Por favor espere su unidad ..".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list screen after the first driver accepted the search's order. */
    private ActivityDriverFound found(AcivitySearchDriver search, Party first, int idOrder) throws Exception {
        // The first confirmation makes the server queue one push for the passenger. Exactly one
        // must be delivered before the waiting screen starts the list.
        confirm(first, idOrder, 7.5);
        assertEquals(1, TestEnv.deliverPushes(passengerGcm));
        return next(search);
    }

    /** The list row that shows the driver's name, or null. */
    private static View row(Activity found, String name) {
        RecyclerView rv = found.findViewById(R.id.rv_drivers);
        // A RecyclerView creates rows only once it is laid out, so it is measured and laid out at
        // 1000 by 2000 before its children are read. Rows below that height are not found.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (((TextView) rv.getChildAt(i).findViewById(R.id.tv_driver_name)).getText().toString().equals(name)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    private static void select(Activity found, String name) throws Exception {
        // Needs the named row; with no such row, findViewById on null fails. The wait then lasts
        // until the progress dialog of the selection call closes.
        row(found, name).findViewById(R.id.btnSelectDriver).performClick();
        dialogClosed();
    }

    /** The progress dialog of the last call is gone: the reply is in. */
    private static void dialogClosed() throws Exception {
        // Needs at least one dialog to have been shown, because getLatestDialog is null before
        // that.
        TestEnv.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A call that found no server: its alert is up and its progress dialog gone. */
    private static void failureShown() throws Exception {
        // The alert titled Alerta marks a failed call. The check after it requires that no
        // progress dialog is left showing.
        TestEnv.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Alerta".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** The photo Picasso loaded has replaced the placeholder. */
    private static boolean loaded(ImageView image) {
        // The drawable's class is compared by simple name, so no Picasso type is needed here.
        return image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper; delayed tasks wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static String dialogMessage() {
        // Same reading as in DeliveryTest: the message of the latest AlertDialog, with null turned
        // into text.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private static GoogleMap map(Activity a) throws Exception {
        GoogleMap map = RiderOriginTest.mapOf(a);
        // Waits for the screen's first two markers. The tests later read index 1 as the driver.
        TestEnv.idleUntil(() -> map.getMarkers().size() == 2);
        return map;
    }

    // ---- 1. request a taxi ----

    @Test
    public void searchEndsOnCancelTimeOutOrNoFreeDriver() throws Exception {
        // Each search logs the driver in once, and the driver receives a new order id for every
        // search.
        Party carlos = driver("carlos");
        AcivitySearchDriver cancelled = search(MOTOTAXI);
        int first = orderId(carlos);
        ordered();
        // Cancelling finishes the waiting screen, and the server moves the order to state 1.
        click(cancelled, R.id.button_cancel_search);
        assertTrue(cancelled.isFinishing());
        TestEnv.idleUntil(() -> server.orderState(first) == 1);

        AcivitySearchDriver waiting = search(MOTOTAXI);
        int second = orderId(carlos);
        ordered();
        // The waiting screen gives up after exactly 120 seconds of looper time: it is still open
        // at 119 and finishing one second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertFalse(waiting.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waiting.isFinishing());
        TestEnv.idleUntil(() -> server.orderState(second) == 1);

        // nobody drives a moto lineal in the service
        AcivitySearchDriver none = search(MOTO_LINEAL);
        // With no free driver of this type, an alert says so at once, and its button closes the
        // screen.
        TestEnv.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("No se encontró unidads libres", dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(none.isFinishing());
    }

    // ---- 1 and 2. request a taxi, pick a driver ----

    @Test
    public void requestAndPickDriver() throws Exception {
        Party carlos = driver("carlos"), miguel = driver("miguel");
        AcivitySearchDriver search = search(MOTOTAXI);
        // Both drivers get the same order in a type 1 push. Its order object carries the search's
        // start latitude, end longitude, end name and service id.
        JsonObject push = newOrder(carlos);
        int idOrder = push.get("id_order").getAsInt();
        JsonObject order = push.getAsJsonObject("order");
        assertEquals(-9.0745, order.get("posicion_inicial_lat").getAsDouble(), 0);
        assertEquals(-78.5235, order.get("posicion_final_long").getAsDouble(), 0);
        assertEquals("Plaza Mayor", order.get("posicion_final_name").getAsString());
        assertEquals(1, order.get("id_servicio").getAsInt());
        assertEquals(idOrder, orderId(miguel));
        ordered();

        // The first confirmation opens the list; the second arrives while the list is already
        // open.
        ActivityDriverFound found = found(search, carlos, idOrder);
        // a later confirmation reaches the open list
        confirm(miguel, idOrder, 8.0);
        TestEnv.deliverPushes(passengerGcm);
        // The row for the second driver shows that driver's car, the cost sent with the
        // confirmation, and the rating.
        View row = row(found, "Miguel Torres");
        assertEquals("TVS King", ((TextView) row.findViewById(R.id.tv_model_car)).getText().toString());
        assertEquals("S/.8.0", ((TextView) row.findViewById(R.id.tv_cost_travel)).getText().toString());
        assertEquals(4.0f, ((RatingBar) row.findViewById(R.id.calificacion)).getRating(), 0);  // 4 good of 5
        // Each poll advances 300 ms of looper time until both photos in the row have replaced
        // their placeholders.
        TestEnv.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));  // Picasso delivers in batches
            return loaded(row.findViewById(R.id.image_photo_driver)) && loaded(row.findViewById(R.id.iv_photo_car));
        });
        // The app logs the car photo URL under PHOTO_URL. The logged value must match the URL
        // stored for car 202.
        assertTrue(ShadowLog.getLogsForTag("PHOTO_URL").stream()
                .anyMatch(l -> l.msg.equals("CAR:" + new DaoDriverCar().getDriverCarById(202).photoUrl)));
        // The first driver's row keeps its own car, so the rows do not mix data.
        assertEquals("Bajaj RE", ((TextView) row(found, "Carlos Quispe").findViewById(R.id.tv_model_car)).getText().toString());

        // A driver marked busy before being picked is refused with a toast and dropped from the
        // list.
        busy(miguel, true);
        select(found, "Miguel Torres");
        assertEquals("El taxista esta ocupado, por favor seleccionar otro", ShadowToast.getTextOfLatestToast());
        assertNull(row(found, "Miguel Torres"));
        select(found, "Carlos Quispe");
        ActivityDriverOnWay onWay = next(found);
        // The on-way screen lists the chosen driver's name, car, plate and cost, with the cost in
        // two decimals (7.5 shows as 7.50).
        assertTrue(TestEnv.screen(onWay).contains("[Carlos Quispe] [Bajaj RE] [M1A-123] [7.50]"));
    }

    @Test
    public void listEndsWhenLastDriverIsBusyOrSearchCancelled() throws Exception {
        Party carlos = driver("carlos"), miguel = driver("miguel");
        busy(miguel, true);  // only carlos is asked
        AcivitySearchDriver search = search(MOTOTAXI);
        int idOrder = orderId(carlos);
        ordered();
        ActivityDriverFound found = found(search, carlos, idOrder);
        // When the only listed driver turns busy, selecting them closes the list. The search
        // screen then gets the result, starts nothing and tells the user no drivers were found.
        busy(carlos, true);
        select(found, "Carlos Quispe");
        returnResult(found, search);
        // the busy driver is not offered again
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals("No se encontraron taxistas", dialogMessage());

        // The freed driver receives the next search's order.
        busy(miguel, false);
        search = search(MOTOTAXI);
        int second = orderId(miguel);
        ordered();
        found = found(search, miguel, second);
        // Cancelling from the list ends the search screen too, and the server puts the order in
        // state 1.
        click(found, R.id.button_cancel_search);
        returnResult(found, search);
        assertTrue(search.isFinishing());
        TestEnv.idleUntil(() -> server.orderState(second) == 1);
    }

    @Test
    public void aRemadeSearchScreenLeavesRepliesToTheEarlierOrderAlone() throws Exception {
        Party carlos = driver("carlos");
        AcivitySearchDriver first = search(MOTOTAXI);
        int idOrder = orderId(carlos);
        ordered();
        // the screen is made anew (turned, say), and its own new order does not get through
        screens.get(screens.size() - 1).pause().stop().destroy();
        // The rebuilt screen is opened offline from the first screen's intent, so its own order
        // request finds no server.
        AcivitySearchDriver again = TestEnv.offline(() -> open(first.getIntent()));
        confirm(carlos, idOrder, 7.5);
        assertEquals(1, TestEnv.deliverPushes(passengerGcm));
        // The confirmation for the earlier order, once delivered, must not make the rebuilt screen
        // start the list.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void driverListAfterAFailedSelectionStaysUsable() throws Exception {
        Party carlos = driver("carlos");
        AcivitySearchDriver search = search(MOTOTAXI);
        int idOrder = orderId(carlos);
        ordered();
        confirm(carlos, idOrder, 7.5);
        assertEquals(1, TestEnv.deliverPushes(passengerGcm));
        // The list is opened offline, so selecting a driver fails. The list must show the failure
        // alert, close its progress dialog and stay open.
        ActivityDriverFound found = TestEnv.offline(() -> next(search));
        row(found, "Carlos Quispe").findViewById(R.id.btnSelectDriver).performClick();
        failureShown();
        assertFalse(found.isFinishing());
    }

    // ---- 3, 4 and 5. follow the driver, ride, rate ----

    private ActivityDriverOnWay onWay(Party driver, int idOrder, AcivitySearchDriver search) throws Exception {
        // Expects the first driver by name in the list, so it fits only the tests that log in that
        // driver.
        ActivityDriverFound found = found(search, driver, idOrder);
        select(found, "Carlos Quispe");
        return next(found);
    }

    @Test
    public void followRideAndRate() throws Exception {
        Party carlos = driver("carlos");
        AcivitySearchDriver search = search(MOTOTAXI);
        int idOrder = orderId(carlos);
        ordered();
        ActivityDriverOnWay onWay = onWay(carlos, idOrder, search);
        GoogleMap map = map(onWay);

        // Accepting the race pushes the on-the-way notice, and by then the search screen, kept
        // until now, is finishing.
        acceptRace(carlos, idOrder);
        TestEnv.deliverPushes(passengerGcm);
        assertEquals("Taxista en camino . . . ..", dialogMessage());
        assertTrue(search.isFinishing());

        DtoRequestUpdatePosition pos = new DtoRequestUpdatePosition();
        pos.idOrder = idOrder;
        pos.posLat = -9.080;
        pos.posLong = -78.590;
        // A position update reaches the map after the push is delivered and two seconds of looper
        // time pass. The driver marker at index 1 must then sit at latitude -9.080.
        carlos.call(() -> new ProxyRace(carlos).notifyPostionToPassenger(pos));
        TestEnv.deliverPushes(passengerGcm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(-9.080, map.getMarkers().get(1).getPosition().latitude, 0);

        DtoRequestDriveAlert alert = new DtoRequestDriveAlert();
        alert.idOrder = idOrder;
        alert.posLat = -9.0746;
        alert.posLong = -78.5937;
        // A driver alert near the pickup sets the status text to arrived.
        carlos.call(() -> new ProxyRace(carlos).driverAlert(alert));
        TestEnv.deliverPushes(passengerGcm);
        assertEquals(app.getString(R.string.onway_label_status_arrived),
                ((TextView) onWay.findViewById(R.id.tv_status_onway)).getText().toString());

        // The call button dials the driver's stored phone with ACTION_CALL.
        click(onWay, R.id.button_call);
        Intent call = shadowOf(onWay).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:943111222", call.getDataString());

        // On board moves the order to state 2 on the server before the ride screen is started.
        click(onWay, R.id.button_onboard);
        TestEnv.idleUntil(() -> shadowOf(onWay).peekNextStartedActivity() != null);
        assertEquals(Integer.valueOf(2), server.orderState(idOrder));

        ActivityDriverInRaice ride = next(onWay);
        // The ride screen shows the cost from the confirmation: 7.5 as Costo: S/.7.5.
        assertEquals("Costo: S/.7.5", ((TextView) ride.findViewById(R.id.label_cost)).getText().toString());
        // A simulated GPS fix at -9.1, -78.55 is the position the SOS text must report.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-9.1);
        here.setLongitude(-78.55);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        idle();
        // The SOS button texts the last emergency number a maps link built from that fix.
        click(ride, R.id.button_alert);
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals(ALERT3, sms.getDestinationAddress());
        assertEquals("SOS Tengo una emergencia, mi ubicacion es https://maps.google.com/?q=-9.1,-78.55", sms.getText());
        // Finishing the ride moves the order to state 5 before the rating screen is started.
        click(ride, R.id.button_raice_finished);
        TestEnv.idleUntil(() -> shadowOf(ride).peekNextStartedActivity() != null);
        assertEquals(Integer.valueOf(5), server.orderState(idOrder));

        ActivityRaiceFinished rate = next(ride);
        dialogClosed();  // the quiz is in
        // The answers already on the server are counted, so the one sent by the click is read by
        // its index. Thumbs up sends option 1 tied to the order.
        int answers = server.quizAnswers().size();
        click(rate, R.id.button_experience_positive);
        TestEnv.idleUntil(rate::isFinishing);
        DtoRequestQuizAnswer answer = server.quizAnswers().get(answers);
        assertEquals(Integer.valueOf(idOrder), answer.idAsociado1);
        assertEquals(1, answer.idOption);
    }

    @Test
    public void driverNotFreeGoesBackToListAndDriverCancelEndsOrder() throws Exception {
        Party carlos = driver("carlos"), miguel = driver("miguel");
        AcivitySearchDriver search = search(MOTOTAXI);
        int idOrder = orderId(carlos);
        ordered();
        ActivityDriverFound found = found(search, carlos, idOrder);
        confirm(miguel, idOrder, 8.0);
        TestEnv.deliverPushes(passengerGcm);
        select(found, "Carlos Quispe");
        ActivityDriverOnWay carlosOnWay = next(found);

        // With the driver busy, their acceptance comes back as a not-free push. The on-way screen
        // finishes, and its result removes the driver from the list.
        busy(carlos, true);
        acceptRace(carlos, idOrder);
        TestEnv.deliverPushes(passengerGcm);  // 7: not free
        returnResult(carlosOnWay, found);
        assertNull(row(found, "Carlos Quispe"));

        select(found, "Miguel Torres");
        ActivityDriverOnWay miguelOnWay = next(found);
        acceptRace(miguel, idOrder);
        TestEnv.deliverPushes(passengerGcm);
        // the closed first screen's two-minute wait for carlos leaves miguel's ride alone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        DtoRequestUpdatePosition pos = new DtoRequestUpdatePosition();
        pos.idOrder = idOrder;
        // The order must still be in state 3 after two minutes of looper time.
        miguel.call(() -> new ProxyRace(miguel).notifyPostionToPassenger(pos));
        assertEquals(Integer.valueOf(3), server.orderState(idOrder));
        DtoRequestDriverCancelOrder cancel = new DtoRequestDriverCancelOrder();
        cancel.idOrder = idOrder;
        cancel.idConductor = miguel.id;
        // The driver's cancellation ends the on-way screen, and the order returns to state 1.
        miguel.call(() -> new ProxyOrder(miguel).cancelDriverOrder(cancel));
        TestEnv.deliverPushes(passengerGcm);  // 3: the driver cancelled
        TestEnv.idleUntil(miguelOnWay::isFinishing);
        assertEquals(Integer.valueOf(1), server.orderState(idOrder));
    }

    @Test
    public void onWayLeavesAnotherOrdersAcceptanceAloneAndSaysWhenOnBoardFails() throws Exception {
        Party carlos = driver("carlos");
        AcivitySearchDriver search = search(MOTOTAXI);
        int idOrder = orderId(carlos);
        ordered();
        ActivityDriverFound found = found(search, carlos, idOrder);
        select(found, "Carlos Quispe");
        // The on-way screen is opened offline, so its own calls fail. A type 8 push naming the
        // next order id must not bring up the on-the-way dialog.
        ActivityDriverOnWay onWay = TestEnv.offline(() -> next(found));
        DtoGcmMessage other = new DtoGcmMessage();  // a driver on the way for some other order
        other.type = 8;
        other.object = "{\"id_order\":" + (idOrder + 1) + ",\"id_conductor\":" + carlos.id + "}";
        TestEnv.deliver(new Gson().toJson(other));
        assertNotEquals("Taxista en camino . . . ..", dialogMessage());

        // On board fails with the server out of reach, and the failure alert shows.
        click(onWay, R.id.button_onboard);
        failureShown();
        // this order's driver never set out: the wait runs out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // After two minutes of looper time without the driver setting out, the screen finishes
        // with result code 4444.
        assertEquals(4444, shadowOf(onWay).getResultCode());
    }

    @Test
    public void ratingWithoutTheQuizClosesTheScreen() throws Exception {
        // Opened offline, so the quiz request fails. Thumbs up still closes the screen with a
        // thank-you toast.
        ActivityRaiceFinished rate = TestEnv.offline(() -> open(new Intent(app, ActivityRaiceFinished.class).putExtra("RaiceFinished.ID_ORDER", 424242)));
        dialogClosed();  // the quiz did not come
        click(rate, R.id.button_experience_positive);
        assertTrue(rate.isFinishing());
        assertEquals("Gracias por su preferencia.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thumbsDownSendsNegativeAnswer() throws Exception {
        // Choosing the late-arrival reason sends option 5 with no detail. The other reason asks
        // for text and sends option 6 with it.
        DtoRequestQuizAnswer late = rateBadly("Demoró en llegar", null);
        assertEquals(Integer.valueOf(424242), late.idAsociado1);
        assertEquals(5, late.idOption);
        assertNull(late.detail);
        DtoRequestQuizAnswer other = rateBadly("Otro", "Condujo muy rápido");
        assertEquals(6, other.idOption);
        assertEquals("Condujo muy rápido", other.detail);
    }

    /** Thumbs down on a new rating screen, the reason picked by name, the detail typed when asked: what the server kept. */
    private DtoRequestQuizAnswer rateBadly(String reason, String detail) throws Exception {
        // A conductor id is passed as well, since a negative answer is sent with the driver.
        ActivityRaiceFinished rate = open(new Intent(app, ActivityRaiceFinished.class)
                .putExtra("RaiceFinished.ID_ORDER", 424242).putExtra("RaiceFinished.ID_CONDUCTOR", 101));
        dialogClosed();
        int answers = server.quizAnswers().size();
        click(rate, R.id.button_experience_negative);
        // Thumbs down opens a list of three reasons. The reason is clicked by its position in that
        // list.
        ShadowAlertDialog reasons = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("[Mal trato, Demoró en llegar, Otro]", Arrays.toString(reasons.getItems()));
        reasons.clickOnItem(Arrays.asList(reasons.getItems()).indexOf(reason));
        idle();
        // Only a reason that asks for a detail opens the text dialog, and its positive button
        // sends the typed text.
        if (detail != null) {
            AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(input).getView()).setText(detail);
            input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        TestEnv.idleUntil(rate::isFinishing);
        // Returns the first answer the server recorded after the count taken before the click.
        return server.quizAnswers().get(answers);
    }
}
