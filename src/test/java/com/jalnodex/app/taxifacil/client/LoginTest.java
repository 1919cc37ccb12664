package com.jalnodex.app.taxifacil.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnodex.app.taxifacil.TestEnv;
import com.jalnodex.app.taxifacil.client.peristence.ConstPreference;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoClientData;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoClientSesion;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityClientSesion;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivityLogin;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivityMiniGuia;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivityRiderOrigin;
import com.jalnodex.app.taxifacil.client.ui.activity.RecuperarActivity;
import com.jalnodex.app.taxifacil.common.proxy.ProxyRegister;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestRegisterPassenger;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseRegisterPassenger;
import com.jalnodex.app.taxifacil.common.proxy.exception.TaxiExpection;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.sytetor.lib.android.util.preference.UtilPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2, 3 and 5: log in (validation, the server's result codes, remember me), the mini guide, password recovery. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** A passenger account on the server, as the register screen leaves it (through the app's register proxy). */
    static DtoRequestRegisterPassenger account(String pass) throws Exception {
        // The server must be up and ConstServices.BASE_URL set before the proxy is built.
        TestEnv.server();
        // The last eight digits of nanoTime make the name, DNI, phone and email new on each call.
        // For example, 1234567890123 % 100000000 gives 67890123.
        String n = Long.toString(System.nanoTime() % 100000000L);
        DtoRequestRegisterPassenger dto = new DtoRequestRegisterPassenger();
        dto.name = "Ana" + n;
        dto.apPatern = "Rios";
        dto.apMatern = "Paz";
        dto.dni = n;
        dto.phone = "9" + n;
        dto.email = "ana" + n + "@correo.pe";
        dto.password = pass;
        // A value of -1 means no reply yet and -2 a failed call; any other value is the server's
        // result. The wait ends once the value leaves -1, and the test then requires result 0.
        final int[] result = {-1};
        new ProxyRegister(new IListenerServiceTaxiResponse() {
            @Override
            public void onSuccess(Object response, Object request, int codeResponse) {
                result[0] = ((DtoResponseRegisterPassenger) response).result;
            }

            @Override
            public void onFailure(TaxiExpection taxiExpection, Object request) {
                result[0] = -2;
            }
        }).registerNewPassenger(dto);
        TestEnv.idleUntil(() -> result[0] != -1);
        assertEquals(0, result[0]);
        return dto;
    }

    /** The alert on screen (not a progress dialog), or null. */
    static AlertDialog alert() {
        // Robolectric keeps the latest dialog after it is dismissed, so it counts as an alert only
        // while it is showing.
        Dialog d = ShadowDialog.getLatestDialog();
        // ProgressDialog extends AlertDialog, so it is ruled out by name.
        return d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing() ? (AlertDialog) d : null;
    }

    static String alertText() {
        // Needs an alert on screen; when alert() returns null, shadowOf fails.
        return shadowOf(alert()).getMessage().toString();
    }

    static void confirm() {
        // Clicks the positive button, then runs the looper so the click's handlers finish before
        // the test goes on.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The login screen as the splash leaves it (the GCM token stored), past the mini guide of the first run. */
    static ActivityLogin login() {
        // The login reads the GCM token from preferences, so it is stored first, in the place the
        // splash screen leaves it.
        UtilPreferences.putString(RuntimeEnvironment.getApplication(), ConstPreference.KEY_GSM, "gcm-login-test");
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        // Drops what onCreate started, such as the mini guide on a first run, so startNext later
        // sees only what the test's own clicks start.
        shadowOf(login).clearNextStartedActivities();
        return login;
    }

    static void submit(final ActivityLogin login, String email, String pass) throws Exception {
        ((EditText) login.findViewById(R.id.etUser)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(pass);
        login.findViewById(R.id.btn_login).performClick();
        // Waits until the reply is handled: either an alert carries the server's answer, or the
        // screen finishes on success.
        TestEnv.idleUntil(() -> alert() != null || login.isFinishing());
    }

    private static void device(String imei) {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Sets the device id the TelephonyManager reports.
        shadowOf(tm).setDeviceId(imei);
    }

    @Test
    public void loginSavesSessionOpensMapAndRemembersUser() throws Exception {
        String email = account("clave12").email;
        device("356938035643809");
        ActivityLogin login = login();
        ((CheckBox) login.findViewById(R.id.cb_remember)).setChecked(true);
        submit(login, email, "clave12");
        // A successful login must leave a session with the same email, a non-empty token, and
        // client data stored under the session's token id.
        EntityClientSesion sesion = new DaoClientSesion().getLastSesionClient();
        assertEquals(email, sesion.correoUsuario);
        assertTrue(sesion.tokenGenerated.length() > 0);
        assertTrue(new DaoClientData().getClientData(sesion.idToken) != null);
        assertTrue(TestEnv.startNext(login) instanceof ActivityRiderOrigin);
        assertTrue(login.isFinishing());

        // the next login is pre-filled with the user alone, the password is nowhere kept; from another device the
        // server refuses it (result 5)
        ActivityLogin next = login();
        // Only the email comes back pre-filled. The checks confirm the password is in neither the
        // field nor any value of the default shared preferences.
        assertEquals(email, ((EditText) next.findViewById(R.id.etUser)).getText().toString());
        assertEquals("", ((EditText) next.findViewById(R.id.etPassword)).getText().toString());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(next).getAll().values().stream().noneMatch("clave12"::equals));
        // Only the last digit differs from the first device id, and that alone makes the server
        // answer with the other-device message.
        device("356938035643810");
        submit(next, email, "clave12");
        assertEquals(next.getString(R.string.sesion_other_imei), alertText());
    }

    @Test
    public void loginRejectsEmptyEmailUnknownEmailAndWrongPassword() throws Exception {
        String email = account("clave12").email;
        final ActivityLogin login = login();
        final EditText user = login.findViewById(R.id.etUser);
        // An empty form fails before any network call, so the wait is for the field error, not for
        // an alert.
        login.findViewById(R.id.btn_login).performClick();
        TestEnv.idleUntil(() -> user.getError() != null);
        assertTrue(user.getError().toString().contains(login.getString(R.string.validation_general_required)));

        // An unknown email and a wrong password each end in their own alert. The first alert is
        // confirmed, so the next submit waits for a new one.
        submit(login, "nadie@correo.pe", "clave12");
        assertEquals(login.getString(R.string.sesion_no_passenger), alertText());
        confirm();
        submit(login, email, "otra99");
        assertEquals(login.getString(R.string.sesion_no_coincide), alertText());
        // Neither failed attempt stores a session.
        assertNull(new DaoClientSesion().getLastSesionClient());
    }

    @Test
    public void miniGuideOpensOnFirstLoginAndFromHelp() throws Exception {
        // The screen is built directly, not through login(), so the guide started on creation
        // stays queued for startNext.
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        Activity guide = TestEnv.startNext(login);
        assertTrue(guide instanceof ActivityMiniGuia);
        guide.findViewById(R.id.button_entendido).performClick();
        assertTrue(guide.isFinishing());
        login.findViewById(R.id.button_help).performClick();
        assertTrue(TestEnv.startNext(login) instanceof ActivityMiniGuia);
        // A second login screen starts nothing, so the guide opens on its own only on the first
        // creation; after that it opens only from help.
        ActivityLogin second = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void recoverMailsKnownEmailAndFailsForUnknown() throws Exception {
        String email = account("clave12").email;
        ActivityLogin login = login();
        // The recover button opens the recovery screen, and its send button posts the typed email.
        login.findViewById(R.id.button_recover).performClick();
        final RecuperarActivity recover = TestEnv.startNext(login);
        TextView mail = recover.findViewById(R.id.correo_principal);
        mail.setText("nadie@correo.pe");
        recover.findViewById(R.id.btn_recuperar_clave).performClick();
        // An unknown email ends in a failure toast, and the screen stays open for another try.
        TestEnv.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No se pudo solicitar una nueva contraseña, intente luego", ShadowToast.getTextOfLatestToast());

        mail.setText(email);
        recover.findViewById(R.id.btn_recuperar_clave).performClick();
        // A known email ends in a confirmation alert, and confirming it closes the recovery
        // screen.
        TestEnv.idleUntil(() -> alert() != null);
        assertEquals("Se envío un correo para restablecer su contraseña.", alertText());
        confirm();
        assertTrue(recover.isFinishing());
    }
}
