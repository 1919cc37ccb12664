/*
 * Tests the text address search screen against a Geocoder shadow that returns whatever lists the
 * test has assigned. Search results are kept only when they lie in Peru. The chosen hit goes back
 * to the map screen with result code 12121, and the map then shows the name, stores the country
 * and department, and moves its camera. Other tests check that destroying the screen mid-search
 * dismisses its progress dialog and shows no late toast, and that empty text and a search with no
 * Peruvian hit each produce their own message. The shadow's lists are static, so each test that
 * searches assigns byName before it does.
 */
package com.jalnodex.app.taxifacil.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnodex.app.taxifacil.TestEnv;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivityRiderOrigin;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivitySearchDestiny;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.FutureTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Address search by text (Geocoder) from the map screen, and the chosen hit back on the map screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SearchDestinyTest.GeocoderAnswers.class)
public class SearchDestinyTest {

    /**
     * The device's geocoder as a test sets it: Robolectric's own ShadowGeocoder answers only the listener forms,
     * per instance, and the screens make a new Geocoder for each synchronous lookup.
     */
    @Implements(Geocoder.class)
    public static class GeocoderAnswers {
        /**
         * Static, so every new Geocoder the screens create sees the same answers.
         */
        static List<Address> byName = new ArrayList<>(), byLocation = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present whatever the test device has.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // Returns at most max entries, as a copy. For example, max 5 with two entries yields
            // both. The copy also lets the caller modify the list, which a fixed-size
            // Arrays.asList would not allow.
            return new ArrayList<>(byName.subList(0, Math.min(max, byName.size())));
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            return new ArrayList<>(byLocation.subList(0, Math.min(max, byLocation.size())));
        }
    }

    static Address address(String line, String country, String department, double lat, double lon) {
        Address a = new Address(Locale.ENGLISH);
        a.setFeatureName(line);
        a.setAddressLine(0, line);
        a.setCountryName(country);
        a.setAdminArea(department);
        a.setLatitude(lat);
        a.setLongitude(lon);
        return a;
    }

    /** Types the text, searches, and waits for the list or the "nothing found" toast. */
    static RecyclerView search(final ActivitySearchDestiny screen, String text) throws Exception {
        ((EditText) screen.findViewById(R.id.tv_input_search)).setText(text);
        RiderOriginTest.click(screen, R.id.button_search_place);
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_places);
        // The search ends either in a result list or in a toast, so the wait stops on whichever
        // comes first.
        TestEnv.idleUntil(() -> list.getAdapter() != null || ShadowToast.shownToastCount() > 0);
        // RecyclerView creates no child views until it has been measured and laid out. Without
        // these two calls getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void typedAddressIsFoundInPeruAndComesBackToTheMap() throws Exception {
        ActivityRiderOrigin map = RiderOriginTest.openMapScreen();
        RiderOriginTest.click(map, R.id.button_id_search_location);
        Intent asked = shadowOf(map).getNextStartedActivity();
        ActivitySearchDestiny screen = Robolectric.buildActivity(ActivitySearchDestiny.class, asked).setup().get();

        // Two hits with the same street. Only the Peruvian one survives the filter, which gives
        // the count of 1 below.
        GeocoderAnswers.byName = Arrays.asList(
                address("Av. Bolognesi 300, Chimbote", "Peru", "Ancash", -9.076, -78.591),
                address("Av. Bolognesi 300, Arica", "Chile", "Arica y Parinacota", -18.47, -70.31));
        RecyclerView list = search(screen, "Av. Bolognesi 300");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Av. Bolognesi 300, Chimbote", ((TextView) list.getChildAt(0).findViewById(R.id.tv_place_name)).getText());
        // The detail line is the department and the country joined by a comma with no space.
        assertEquals("Ancash,Peru", ((TextView) list.getChildAt(0).findViewById(R.id.tv_place_detail)).getText());

        list.getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(12121, shadowOf(screen).getResultCode());
        // Robolectric does not route results between activities, so the search screen's result is
        // handed to the map screen by hand.
        shadowOf(map).receiveResult(asked, 12121, shadowOf(screen).getResultIntent());
        assertEquals("Av. Bolognesi 300, Chimbote", ((TextView) map.findViewById(R.id.tv_my_location)).getText());
        // The map screen keeps the hit's country in pais and its admin area in ciudad.
        assertEquals("Peru", map.pais);
        assertEquals("Ancash", map.ciudad);
        assertEquals(-9.076, RiderOriginTest.mapOf(map).getCameraPosition().target.latitude, 0);
    }

    @Test
    public void closingTheScreenDuringASearchTakesItsDialogAlong() throws Exception {
        TestEnv.server();
        ActivityController<ActivitySearchDestiny> c = Robolectric.buildActivity(ActivitySearchDestiny.class).setup();
        GeocoderAnswers.byName = Arrays.asList(address("Av. Bolognesi 300, Chimbote", "Peru", "Ancash", -9.076, -78.591));
        ((EditText) c.get().findViewById(R.id.tv_input_search)).setText("Av. Bolognesi 300");
        c.get().findViewById(R.id.button_search_place).performClick();
        // The progress dialog the search opened while the geocoder runs.
        Dialog searching = ShadowDialog.getLatestDialog();
        c.pause().stop().destroy();  // turned or left while the geocoder works
        // Destroying the screen has to dismiss the dialog it owns.
        assertFalse(searching.isShowing());
        FutureTask<Void> after = new FutureTask<>(() -> null);  // the search's task runs first on the same executor
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        // Blocks until the search's background work has finished. The idle that follows then runs
        // whatever that work posted to the main thread.
        after.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The finished search must not report anything on a screen that has already been
        // destroyed.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void emptyTextAndNoHitInPeruEachSaySo() throws Exception {
        TestEnv.server();
        ActivitySearchDestiny screen = Robolectric.buildActivity(ActivitySearchDestiny.class).setup().get();
        RiderOriginTest.click(screen, R.id.button_search_place);
        // Empty text is rejected with a dialog before any geocoding takes place.
        assertEquals("Debe escribir la dirección a buscar", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // The only hit lies outside Peru, so it is filtered out and the search reports that
        // nothing was found.
        GeocoderAnswers.byName = Arrays.asList(address("Calle Larga 1, Mendoza", "Argentina", "Mendoza", -32.9, -68.8));
        search(screen, "Calle Larga 1");
        assertEquals("No se encontro ningùn lugar", ShadowToast.getTextOfLatestToast());
        // A search with no hits leaves the result cancelled, so the map screen receives nothing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
