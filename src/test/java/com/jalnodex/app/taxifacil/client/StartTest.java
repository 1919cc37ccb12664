/*
 * Tests the splash screen's startup. On startup the splash stores a push token, checks the app
 * version against the test server, requests four permissions and then opens login. A newer server
 * version brings up a forced or an optional update dialog. Refused permissions lead to an
 * explanation, then to the app settings screen. An unreachable server shows a sync failure and
 * closes the splash. Tests change the shared server's app version and ConstServices.BASE_URL, and
 * @After puts both back after every test.
 */
package com.jalnodex.app.taxifacil.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.jalnodex.app.taxifacil.TestEnv;
import com.jalnodex.app.taxifacil.client.peristence.ConstPreference;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivityLogin;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivitySplashTaxi;
import com.jalnodex.app.taxifacil.common.proxy.constants.ConstServices;
import com.sytetor.lib.android.util.preference.UtilPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the splash registers for pushes, checks the app version with the server, asks the permissions, opens login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void restore() throws Exception {
        // Resets version 10 without forcing and the real base URL, undoing what the update and
        // server-down tests change.
        TestEnv.server().setAppVersion(10, false);
        ConstServices.BASE_URL = TestEnv.server().getBaseUrl();
    }

    private static ActivitySplashTaxi splash() {
        return Robolectric.buildActivity(ActivitySplashTaxi.class).setup().get();
    }

    private static AlertDialog dialogOf(final ActivitySplashTaxi splash) throws Exception {
        // Stops either on an alert or on a permission request. When the splash goes straight to
        // permissions, no alert is showing and this returns null.
        TestEnv.idleUntil(() -> LoginTest.alert() != null || shadowOf(splash).getLastRequestedPermission() != null);
        return LoginTest.alert();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void grantAndOpenLogin(ActivitySplashTaxi splash) throws Exception {
        TestEnv.idleUntil(() -> shadowOf(splash).getLastRequestedPermission() != null);
        // All four permissions are requested together in a single request.
        assertEquals(4, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        TestEnv.grant(splash, shadowOf(splash).getLastRequestedPermission());
        assertTrue(TestEnv.startNext(splash) instanceof ActivityLogin);
        // Once login opens, the splash finishes, so back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startStoresTokenAsksPermissionsAndOpensLogin() throws Exception {
        TestEnv.server();
        ActivitySplashTaxi splash = splash();
        grantAndOpenLogin(splash);
        Context app = RuntimeEnvironment.getApplication();
        // The push registration keeps its token in its own preferences file. The same value must
        // also be copied into the app's preference under KEY_GSM.
        String token = app.getSharedPreferences("gcm_stand_in", Context.MODE_PRIVATE).getString("token", null);
        assertTrue(token.startsWith("gcm-"));
        assertEquals(token, UtilPreferences.getString(app, ConstPreference.KEY_GSM));
    }

    @Test
    public void refusedPermissionsAreExplainedThenGrantedInTheAppSettings() throws Exception {
        TestEnv.server();
        ActivitySplashTaxi splash = splash();
        TestEnv.idleUntil(() -> shadowOf(splash).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        // A reply that refuses every requested permission.
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // refused once: the app explains why and asks again
        for (String p : asked.requestedPermissions) shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        // Called directly to play the system's answer to the request.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        Dialog why = ShadowDialog.getLatestDialog();
        why.findViewById(R.id.confirm_button).performClick();
        assertFalse(why.isShowing());
        // After the explanation, the splash asks again with a new request.
        assertNotSame(asked, shadowOf(splash).getLastRequestedPermission());
        // refused for good: the app's settings screen, back from it with the permissions granted
        for (String p : asked.requestedPermissions) shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(p, false);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // Opened for a result so that the splash can react when the user comes back from settings.
        Intent settings = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(0, settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);  // a new task would answer at once, cancelled
        shadowOf(splash.getApplication()).grantPermissions(asked.requestedPermissions);
        // The splash goes on to login because the permissions are now granted, even though the
        // result code is cancelled.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(TestEnv.startNext(splash) instanceof ActivityLogin);
    }

    @Test
    public void newerVersionOnServerGivesForcedOrOptionalUpdate() throws Exception {
        // Version 11 is newer than the 10 the app reports, and true makes the update forced.
        TestEnv.server().setAppVersion(11, true);
        ActivitySplashTaxi forced = splash();
        AlertDialog dialog = dialogOf(forced);
        assertEquals("Actualización", shadowOf(dialog).getTitle().toString());
        // A forced update hides the negative button, so the only way forward is the store.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(forced).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the package name, and the splash finishes after opening it.
        assertEquals("market://details?id=" + forced.getPackageName(), store.getDataString());
        assertTrue(forced.isFinishing());

        TestEnv.server().setAppVersion(11, false);
        ActivitySplashTaxi optional = splash();
        dialog = dialogOf(optional);
        // An optional update offers "Continuar", which continues the normal start with the
        // permission request.
        assertEquals("Continuar", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        grantAndOpenLogin(optional);
    }

    @Test
    public void serverDownShowsSyncFailureAndCloses() throws Exception {
        TestEnv.server();
        int closedPort;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so connections to it fail.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        ConstServices.BASE_URL = "http://127.0.0.1:" + closedPort + "/";
        ActivitySplashTaxi splash = splash();
        AlertDialog dialog = dialogOf(splash);
        assertNotNull(dialog);
        // The failed version check is reported as a sync failure. Accepting the dialog closes the
        // splash.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("No se pudo sincronizar"));
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
    }
}
