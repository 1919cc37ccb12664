package com.jalnodex.app.taxifacil.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnodex.app.taxifacil.TestEnv;
import com.jalnodex.app.taxifacil.client.gcm.MyGcmListenerService;
import com.jalnodex.app.taxifacil.client.mapper.MapperDto;
import com.jalnodex.app.taxifacil.client.mapper.MapperEntity;
import com.jalnodex.app.taxifacil.client.mapper.MapperModel;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoNewOrder;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoSearchCab;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityCarDriver;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityDriverFound;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntitySearchCab;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelNewOrder;
import com.jalnodex.app.taxifacil.client.ui.activity.AcivitySearchDriver;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivityDriverDeliveryOnWay;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivityRiderOrigin;
import com.jalnodex.app.taxifacil.client.ui.activity.delivery.ActivityDeliveryDetails;
import com.jalnodex.app.taxifacil.common.proxy.dto.misc.DeliveryDetailDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery: the details screen, the delivery order the map screen makes of it, and following the delivery driver. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTest {

    /**
     * Pickup and drop points, reused for both the picked places and the stored search and order.
     * Assertions can then compare saved coordinates and marker positions with them exactly, with a
     * delta of 0.
     */
    private static final LatLng PICKUP = new LatLng(-9.074, -78.594), DROP = new LatLng(-9.118, -78.536);

    /**
     * Sets the text directly, without key events; the id must name an EditText, or the cast fails.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads the message of the latest AlertDialog Robolectric recorded, even one already
     * dismissed.
     */
    private static String lastDialogMessage() {
        // String.valueOf turns a null message into the text "null", so equals and contains checks
        // still run and fail plainly.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /**
     * Order matters here: the map screen must already hold both points when the details result
     * reaches it, since the saved search is checked for them.
     */
    @Test
    public void detailsAreCheckedShowTheTermsAndBecomeTheDeliveryOrder() throws Exception {
        // The map screen is kept alive because the details screen's result is handed to it later
        // through callOnActivityResult.
        ActivityRiderOrigin map = RiderOriginTest.openMapScreen();
        RiderOriginTest.pick(map, R.id.button_search_origin, "Mercado Modelo, Chimbote", PICKUP);
        RiderOriginTest.pick(map, R.id.button_search_destiny, "Av. Meiggs 1200, Chimbote", DROP);

        // what the map screen opens for request 1001 in delivery mode
        ActivityDeliveryDetails details = Robolectric.buildActivity(ActivityDeliveryDetails.class, new Intent()).setup().get();
        // Four of the five fields are filled and the receiver's phone is left empty, so accept
        // must refuse the form.
        type(details, R.id.et_msg, "Dos cajas de fruta");
        type(details, R.id.et_contact_send, "Ana Rojas");
        type(details, R.id.et_phone_send, "987654321");
        type(details, R.id.et_contact_receive, "Luis Paz");
        // Accept with a missing field puts the required-field error on that field, shows the
        // general invalid-data dialog and leaves the screen open.
        RiderOriginTest.click(details, R.id.button_register_accept);
        assertEquals("Este campo es obligatorio", ((EditText) details.findViewById(R.id.et_phone_receive)).getError().toString());
        assertEquals("Algunos datos no son validos, por favor reviselo", lastDialogMessage());
        assertFalse(details.isFinishing());

        // The terms label opens a dialog with the terms text; idleUntil is used because that text
        // may appear only after looper passes, not at once.
        RiderOriginTest.click(details, R.id.label_see_terms_and_conditions);
        TestEnv.idleUntil(() -> lastDialogMessage().contains("El pasajero se compromete a dar datos reales"));

        // Once the last field is filled, accept finishes the screen with RESULT_OK and the details
        // as a JSON string under DETAIL_DELIVERY.
        type(details, R.id.et_phone_receive, "943222111");
        RiderOriginTest.click(details, R.id.button_register_accept);
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        String json = shadowOf(details).getResultIntent().getStringExtra("DETAIL_DELIVERY");
        // Parsing the JSON back with Gson checks that the typed values sit under the DTO's fields.
        DeliveryDetailDto dto = new Gson().fromJson(json, DeliveryDetailDto.class);
        assertEquals("943222111", dto.phoneReceive);
        assertEquals("Ana Rojas", dto.contactSend);

        // Request code 1001 is the one the map screen uses for the details screen in delivery
        // mode. Handing it the result makes it save the search and start the driver search screen.
        shadowOf(map).callOnActivityResult(1001, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        Intent search = shadowOf(map).getNextStartedActivity();
        assertEquals(AcivitySearchDriver.class.getName(), search.getComponent().getClassName());
        // The search id travels in SearchDriver.ID_SEARCH. The default of 0 would find no stored
        // search, and the field reads below would then fail.
        EntitySearchCab saved = new DaoSearchCab().getSearchById(search.getIntExtra("SearchDriver.ID_SEARCH", 0));
        assertEquals("Mercado Modelo, Chimbote", saved.p1Name);
        assertEquals(DROP.latitude, saved.p2Latitud, 0);
        // the order AcivitySearchDriver sends from this search carries the details as reference_ini
        JsonObject order = new Gson().toJsonTree(MapperDto.MDtoRequestNewOrder.map(MapperModel.MModelSearchCab.map(saved))).getAsJsonObject();
        // The reference must be the exact string the details screen returned, character for
        // character, not a re-serialised copy.
        assertEquals(json, order.get("reference_ini").getAsString());
    }

    /** Sends a push to the app as the phone's push service hands it over. */
    private static void push(int type, String payload) {
        // Builds the envelope the listener reads: an int type, and the payload as a JSON string
        // under object, all packed into the message extra.
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("object", payload);
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", message.toString()).putExtra("from", "gcm");
        Robolectric.buildService(MyGcmListenerService.class, intent).create().startCommand(0, 1);
        // Two seconds of shadow time on the main looper let the listener's posted work and short
        // delays run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void deliveryDriverIsFollowedWithTheDeliveryPoints() throws Exception {
        // A logged-in session must exist before the on-way screen opens.
        RiderOriginTest.loggedIn();
        // what AcivitySearchDriver and ActivityDriverFound leave behind for the chosen driver
        EntitySearchCab search = new EntitySearchCab();
        search.p1Latitud = PICKUP.latitude;
        search.p1Longitud = PICKUP.longitude;
        search.p2Latitud = DROP.latitude;
        search.p2Longitud = DROP.longitude;
        search.dateCreated = new Date();
        // The search id is assigned when the search is saved, so it is read back from the last
        // search.
        new DaoSearchCab().saveSearch(search);
        int idSearch = new DaoSearchCab().getLastSearch().idSearch;
        ModelNewOrder order = new ModelNewOrder();
        // Order 31 is the id that the driver record, the intent extras and every pushed payload
        // below repeat.
        order.idOrder = 31;
        order.p1Lat = PICKUP.latitude;
        order.p1Lon = PICKUP.longitude;
        order.p2Lat = DROP.latitude;
        order.p2Lon = DROP.longitude;
        // The driver's GCM token is stored on the order and on the driver record alike.
        order.tokesDriverGcm = new String[]{"gcm-driver-101"};
        new DaoNewOrder().saveNewOrder(MapperEntity.MEntityOrder.map(order));
        EntityDriverFound.created(101, 31, "Carlos Quispe", -9.060, -78.600, "gcm-driver-101", 201, true,
                TestEnv.server().getBaseUrl() + "photos/d101", 6.5, 8, 10, "943111222").save();
        EntityCarDriver.created(201, 101, "Bajaj RE", "M1A-123", TestEnv.server().getBaseUrl() + "photos/c201").save();

        // The extra keys are spelled exactly as the screen reads them, including SERACH.
        Intent extras = new Intent().putExtra("DriverOnWay.ID_CONDUCTOR", 101).putExtra("DriverOnWay.ID_ORDER", 31)
                .putExtra("DriverOnWay.ID_SERACH", idSearch);
        // The controller is kept so the screen can be paused, stopped and destroyed at the end of
        // the test.
        ActivityController<ActivityDriverDeliveryOnWay> controller = Robolectric.buildActivity(ActivityDriverDeliveryOnWay.class, extras).setup();
        ActivityDriverDeliveryOnWay screen = controller.get();
        // One more looper pass lets the screen load the stored driver, car and points into its
        // views and its map.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Entregó", ((Button) screen.findViewById(R.id.button_onboard)).getText().toString());
        assertEquals("Carlos Quispe", ((TextView) screen.findViewById(R.id.tv_driver_name)).getText().toString());
        assertEquals("M1A-123", ((TextView) screen.findViewById(R.id.tv_car_plate)).getText().toString());
        GoogleMap map = RiderOriginTest.mapOf(screen);
        // The test expects four markers in a fixed order: index 1 is the driver, 2 the pickup and
        // 3 the drop. Index 0 is not checked.
        assertEquals(4, map.getMarkers().size());
        Marker driver = map.getMarkers().get(1), pickup = map.getMarkers().get(2), drop = map.getMarkers().get(3);
        assertEquals("Recoger", pickup.getTitle());
        assertEquals(PICKUP.latitude, pickup.getPosition().latitude, 0);
        assertEquals("Destino", drop.getTitle());
        assertEquals(DROP.longitude, drop.getPosition().longitude, 0);

        // Type 8 reports that the driver has set out for order 31, and the screen answers with the
        // on-the-way dialog.
        push(8, "{\"id_order\":31,\"id_conductor\":101,\"pos_lat\":-9.06,\"pos_long\":-78.6,\"driver_available\":true}");
        assertEquals("Taxista en camino . . . ..", lastDialogMessage());
        // Type 6 carries a new driver position, and the driver marker must move to it, for example
        // latitude -9.065.
        push(6, "{\"id_order\":31,\"pos_lat\":-9.065,\"pos_long\":-78.597}");
        assertEquals(-9.065, driver.getPosition().latitude, 1e-9);
        // Type 5 places the driver at the pickup point. The status text changes to arrived, and
        // the marker sits on the pickup latitude.
        push(5, "{\"id_order\":31,\"pos_lat\":-9.074,\"pos_long\":-78.594}");
        assertEquals("Su taxista llegó al punto de encuentro", ((TextView) screen.findViewById(R.id.tv_status_onway)).getText().toString());
        assertEquals(-9.074, driver.getPosition().latitude, 1e-9);
        controller.pause().stop().destroy();
    }
}
