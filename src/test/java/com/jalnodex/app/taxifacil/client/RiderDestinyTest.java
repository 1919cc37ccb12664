/*
 * Robolectric tests for the destination map screen. Each test builds the screen from an intent
 * that carries the pickup point, its name and reference, the service type, the country and the
 * department, after faking a GPS fix at that pickup. The tests then move the map or feed back a
 * result from the destination search screen, tap the driver-search button, and check one of two
 * outcomes. Either the driver search starts with a saved search record holding both points, or an
 * alert dialog shows a refusal and no screen starts. Geocoder answers come from the shadow set in
 * the class annotation.
 */
package com.jalnodex.app.taxifacil.client;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.jalnodex.app.taxifacil.TestEnv;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoSearchCab;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntitySearchCab;
import com.jalnodex.app.taxifacil.client.ui.activity.AcivitySearchDriver;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivityRiderDestiny;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivitySearchDestiny;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The destination map, started with the RiderDestiny.* extras as PresenterRiderOrigin.searchDestiny gives them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SearchDestinyTest.GeocoderAnswers.class)
public class RiderDestinyTest {

    /**
     * The pickup point. Both the intent extras and the faked last-known GPS fix use it, so the
     * first test can expect the camera to start exactly here.
     */
    private static final LatLng ORIGIN = new LatLng(-9.070, -78.590);

    /** The screen as searchDestiny opens it. */
    private ActivityRiderDestiny open(String pais, String departamento) throws Exception {
        ActivityRiderDestiny screen = Robolectric.buildActivity(ActivityRiderDestiny.class, intent(pais, departamento)).setup().get();
        // Runs the tasks posted during setup, so the map and the label are in place before a test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The passenger stands at the pickup; the intent searchDestiny starts the screen with. */
    private static Intent intent(String pais, String departamento) throws Exception {
        // Runs before the intent is built, so any screen built from this intent has TestEnv's
        // server in place.
        TestEnv.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(ORIGIN.latitude);
        here.setLongitude(ORIGIN.longitude);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The last-known GPS fix is set to the pickup, so a location read by the screen matches
        // the extras rather than some other place.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        return new Intent().putExtra("RiderDestiny.LAT", ORIGIN.latitude).putExtra("RiderDestiny.LON", ORIGIN.longitude)
                .putExtra("RiderDestiny.ADDRESS_NAME", "Plaza de Armas, Chimbote").putExtra("RiderDestiny.ADDRESS_REFERENCE", "Frente a la catedral")
                .putExtra("RiderDestiny.TIPO_SERVICIO", 1).putExtra("RiderDestiny.PAIS", pais).putExtra("RiderDestiny.DEPARTAMENTO", departamento);
    }

    /** Searches an address through ActivitySearchDestiny and hands back its hit, as that screen returns it. */
    private static void searched(ActivityRiderDestiny screen, String name, double lat, double lon, String pais, String departamento) {
        RiderOriginTest.click(screen, R.id.button_id_search_location);
        // Consumes the started intent. The result below must be delivered against this same intent
        // for the screen to accept it.
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivitySearchDestiny.class.getName(), asked.getComponent().getClassName());
        // Delivers the hit with request code 12121 and the SearchDestiny.* extras, as the search
        // screen would return them.
        shadowOf(screen).receiveResult(asked, 12121, new Intent().putExtra("SearchDestiny.LOC_NAME", name)
                .putExtra("SearchDestiny.LOC_LATITUDE", lat).putExtra("SearchDestiny.LOC_LONGITUDE", lon)
                .putExtra("SearchDestiny.PAIS", pais).putExtra("SearchDestiny.DEPARTAMENTO", departamento));
    }

    /**
     * Taps driver search, asserts that nothing started, and returns the text of the latest alert
     * dialog. This fails if no dialog was ever shown.
     */
    private static String refusal(ActivityRiderDestiny screen) {
        RiderOriginTest.click(screen, R.id.button_search_driver);
        assertNull(shadowOf(screen).getNextStartedActivity());
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void centresOnThePassengerAtThePickupThenTheMovedMapIsSearched() throws Exception {
        final ActivityRiderDestiny screen = open("PERU", "ANCASH");
        GoogleMap map = RiderOriginTest.mapOf(screen);
        assertEquals(ORIGIN.latitude, map.getCameraPosition().target.latitude, 0);
        assertEquals(ORIGIN.longitude, map.getCameraPosition().target.longitude, 0);

        // Set before the camera moves, so the reverse lookup of the new centre returns this
        // address, in Peru and Ancash like the pickup.
        SearchDestinyTest.GeocoderAnswers.byLocation = Arrays.asList(
                SearchDestinyTest.address("Av. José Gálvez 950, Chimbote", "Peru", "Ancash", -9.081, -78.580));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-9.081, -78.580), 17f)); // the passenger drags the map
        // The 600 ms cover the camera animation and the delayed lookup that follows it. idleUntil
        // then waits until the label shows the geocoded name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        final TextView label = (TextView) screen.findViewById(R.id.tv_my_location);
        TestEnv.idleUntil(() -> label.getText().toString().startsWith("Av. José Gálvez"));

        RiderOriginTest.click(screen, R.id.button_search_driver);
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(AcivitySearchDriver.class.getName(), search.getComponent().getClassName());
        // Reads back the record by the id extra. A missing extra yields 0, which finds no record
        // and makes the later asserts fail.
        EntitySearchCab saved = new DaoSearchCab().getSearchById(search.getIntExtra("SearchDriver.ID_SEARCH", 0));
        // Point 1 comes from the intent extras and point 2 from the geocoded map centre. The
        // department is stored exactly as the intent spells it, "ANCASH".
        assertEquals(ORIGIN.latitude, saved.p1Latitud, 0);
        assertEquals("Plaza de Armas, Chimbote", saved.p1Name);
        assertEquals("Frente a la catedral", saved.p1Reference);
        assertEquals(-9.081, saved.p2Latitud, 0);
        assertEquals("Av. José Gálvez 950, Chimbote", saved.p2Name);
        assertEquals(1, saved.tipoServicio);
        assertEquals("ANCASH", saved.departamento);
    }

    @Test
    public void searchTappedBeforeTheMapArrivesAsksNothing() throws Exception {
        // Only create() runs, so the map has not arrived when the button is tapped.
        ActivityController<ActivityRiderDestiny> c = Robolectric.buildActivity(ActivityRiderDestiny.class, intent("PERU", "ANCASH")).create();
        try {
            c.get().findViewById(R.id.button_search_driver).performClick();
            assertNull(shadowOf(c.get()).getNextStartedActivity());
        } finally {
            // Completes the lifecycle even when the assertion fails, so the controller never stays
            // half-built.
            c.start().postCreate(null).resume().visible();  // the screen comes up: buttons take taps again
        }
    }

    @Test
    public void tripsAcrossCountriesOrDepartmentsAreRefusedButLimaToLimaProvincias() throws Exception {
        ActivityRiderDestiny screen = open("PERU", "LIMA");
        // The origin is PERU/LIMA. A destination in Chile triggers the cross-country refusal.
        searched(screen, "Av. Arica 100, Arica", -18.47, -70.31, "Chile", "Arica y Parinacota");
        assertEquals("Lo sentimos, no tenemos taxis interpaises. Por favor escoja otro destino u origen", refusal(screen));
        // "Perú" with an accent still counts as the same country, so only the department differs
        // here and the cross-department refusal shows instead.
        searched(screen, "Plaza de Armas, Cusco", -13.516, -71.978, "Perú", "Cusco");
        assertEquals("Lo sentimos, no tenemos taxis interdepartamentales. Por favor escoja otro destino u origen", refusal(screen));

        // A destination in Lima Provincias, starting from Lima, is accepted and saved as point 2.
        searched(screen, "Plaza de Armas, Huacho", -11.107, -77.605, "Peru", "Lima Provincias");
        RiderOriginTest.click(screen, R.id.button_search_driver);
        Intent search = shadowOf(screen).getNextStartedActivity();
        EntitySearchCab saved = new DaoSearchCab().getSearchById(search.getIntExtra("SearchDriver.ID_SEARCH", 0));
        assertEquals("Plaza de Armas, Huacho", saved.p2Name);
        assertEquals(-11.107, saved.p2Latitud, 0);
    }
}
