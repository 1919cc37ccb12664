package com.jalnodex.app.taxifacil.client;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.gms.common.AccountPicker;
import com.jalnodex.app.taxifacil.TestEnv;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivityLogin;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivityPassengerRegister;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivityRiderOrigin;
import com.jalnodex.app.taxifacil.common.proxy.constants.ConsLinks;
import com.jalnodex.app.taxifacil.common.proxy.constants.ConstServices;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestRegisterPassenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: register a passenger from the login screen (validation, terms page, device account, the server's result codes). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** The register screen as the login screen opens it. */
    private static ActivityPassengerRegister register(ActivityLogin login) throws Exception {
        // The button starts the register screen, and TestEnv.startNext builds it from the intent
        // the login recorded.
        login.findViewById(R.id.button_register).performClick();
        return TestEnv.startNext(login);
    }

    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String fill(Activity a, String name) {
        // Uses the same unique suffix as LoginTest.account. Phones start with 8 here and with 9
        // there, so phones from the two helpers never coincide.
        String n = Long.toString(System.nanoTime() % 100000000L);
        set(a, R.id.et_name, name + n);
        set(a, R.id.et_appater, "Rios");
        set(a, R.id.et_apmater, "Paz");
        set(a, R.id.et_dni, n);
        set(a, R.id.et_phone, "8" + n);
        set(a, R.id.et_email, name.toLowerCase() + n + "@correo.pe");
        set(a, R.id.et_pass, "clave12");
        return n;
    }

    /** Sends the form and gives the text of the alert it ends with (confirmed). */
    private static String submit(ActivityPassengerRegister reg) throws Exception {
        reg.findViewById(R.id.button_register_accept).performClick();
        // Every outcome, success or refusal, ends in an alert. It is confirmed before returning,
        // so a later submit waits for a new alert.
        TestEnv.idleUntil(() -> LoginTest.alert() != null);
        String text = LoginTest.alertText();
        LoginTest.confirm();
        return text;
    }

    @Test
    public void registerWithTermsAndDeviceAccountThenLogIn() throws Exception {
        TestEnv.server(); // before anything reads ConsLinks' terms URL
        ActivityLogin login = LoginTest.login();
        ActivityPassengerRegister reg = register(login);
        String n = fill(reg, "Luz");
        // Ticking terms shows the terms text in an alert, which is confirmed before the form is
        // used again.
        reg.findViewById(R.id.checkbox_terms).performClick();
        TestEnv.idleUntil(() -> LoginTest.alert() != null);
        assertTrue(LoginTest.alertText().contains("Términos y condiciones del pasajero"));
        LoginTest.confirm();

        reg.findViewById(R.id.button_email_find).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper ran
        // The account button starts the Play services account picker for a result. Feeding back an
        // account name must fill the email field with it.
        ShadowActivity.IntentForResult pick = shadowOf(reg).getNextStartedActivityForResult();
        assertEquals(AccountPicker.ACTION_CHOOSE_ACCOUNT, pick.intent.getAction());
        String email = "luz" + n + "@gmail.com";
        shadowOf(reg).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email));
        assertEquals(email, ((EditText) reg.findViewById(R.id.et_email)).getText().toString());

        // A successful register greets the user and closes the screen, and the new account then
        // logs straight into the map screen.
        assertTrue(submit(reg).startsWith("Bienvenido!"));
        assertTrue(reg.isFinishing());
        LoginTest.submit(login, email, "clave12");
        assertTrue(TestEnv.startNext(login) instanceof ActivityRiderOrigin);
    }

    @Test
    public void registerRejectsUntickedTermsAndTakenPhoneEmailOrName() throws Exception {
        DtoRequestRegisterPassenger taken = LoginTest.account("clave12");
        ActivityPassengerRegister reg = register(LoginTest.login());
        String n = fill(reg, "Eva");
        // With terms unticked, the form is refused with the general dialog and a toast asking for
        // the terms.
        assertEquals("Algunos datos no son validos, por favor reviselo", submit(reg));
        assertTrue(ShadowToast.showedToast(reg.getString(R.string.validation_register_check_terms)));

        ((CheckBox) reg.findViewById(R.id.checkbox_terms)).setChecked(true);
        set(reg, R.id.et_phone, taken.phone);
        // Each field in turn takes the existing account's value while the others stay new, so each
        // refusal names its own field.
        assertTrue(submit(reg).startsWith("Ya existe una cuenta con el número"));
        set(reg, R.id.et_phone, "8" + n);
        set(reg, R.id.et_email, taken.email);
        assertTrue(submit(reg).startsWith("Ya existe una cuenta con el correo"));
        set(reg, R.id.et_email, "eva" + n + "@correo.pe");
        set(reg, R.id.et_name, taken.name);
        assertTrue(submit(reg).startsWith("Ya existe una cuenta con el nombre"));
    }

    @Test
    public void registerServerErrorSaysTryLater() throws Exception {
        ActivityLogin login = LoginTest.login();
        // The version is changed only after the login screen exists, and it is restored in finally
        // because it is static state that later tests share.
        String version = ConstServices.BASE_URL_VERSION;
        assertTrue(ConsLinks.URL_BASE_TERM.contains(version));  // the terms page is fixed before the move below
        ConstServices.BASE_URL_VERSION = version + "/retirado";  // the service answers 404 there
        try {
            ActivityPassengerRegister reg = register(login);
            fill(reg, "Ivan");
            ((CheckBox) reg.findViewById(R.id.checkbox_terms)).setChecked(true);
            // A 404 from the service ends in the generic try-later alert, not in a field-specific
            // refusal.
            assertEquals("Lo sentimos, no se pudo registrar, por favor intente luego.", submit(reg));
        } finally {
            ConstServices.BASE_URL_VERSION = version;
        }
    }
}
