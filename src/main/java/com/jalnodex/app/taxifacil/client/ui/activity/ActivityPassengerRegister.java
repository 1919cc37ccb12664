/*
 * Collects a passenger's registration data and hands it to the presenter. onCreate builds the
 * presenter, the date picker and the connection checker, hides the optional sections that
 * ConfigGeneral turns off, and prefills phone and e-mail from the device. The bound buttons drive
 * the rest: the checkbox shows the terms, fetched over the network and cached in
 * terminosCondiciones; the date button fills fechaNac through updateDate; the accept button fills
 * defaults for hidden sections and sends a ModelPassengerRegister to the presenter. The
 * annotations on the fields declare the form's validation rules for the Saripaar library.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.AccountPicker;
import com.mobsandgeeks.saripaar.annotation.Checked;
import com.mobsandgeeks.saripaar.annotation.ConfirmEmail;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.jalnodex.app.taxifacil.client.R;
import com.jalnodex.app.taxifacil.client.aplication.ConfigGeneral;
import com.jalnodex.app.taxifacil.client.interfaces.presenter.IPresenterPassengerRegister;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IActivityPassengerRegister;
import com.jalnodex.app.taxifacil.client.presenter.impl.PresenterPassengerRegister;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelPassengerRegister;
import com.jalnodex.app.taxifacil.common.proxy.constants.ConsLinks;
import com.jalnodex.app.taxifacil.common.proxy.constants.ConstServices;
import com.sytetor.lib.android.util.connection.UtilConnectionDialogValid;
import com.sytetor.lib.android.util.dialog.DialogDatePicker;
import com.sytetor.lib.android.util.dialog.IListenerDialogDatePicker;
import com.sytetor.lib.android.util.image.UtilViewImage;
import com.sytetor.lib.android.util.keyboard.UtilKeyBoard;
import com.sytetor.lib.android.util.mvc.ui.activity.BaseActivity;
import com.sytetor.lib.android.util.text.Utiltext;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class ActivityPassengerRegister extends BaseActivity implements IActivityPassengerRegister,
        IListenerDialogDatePicker {

  //============================================ CONS ========================================================

  public static final int REQUEST_CODE_EMAIL = 881;

  //============================================ VIEWS ========================================================

  @NotEmpty(messageResId = R.string.validation_general_required) @Bind(R.id.et_name) public EditText nombre;
  @NotEmpty(messageResId = R.string.validation_general_required) @Bind(R.id.et_appater) public EditText apellidoPaterno;
  @NotEmpty(messageResId = R.string.validation_general_required) @Bind(R.id.et_apmater) public EditText apellidoMaterno;
  @NotEmpty(messageResId = R.string.validation_general_required) @Bind(R.id.et_dni) public EditText dni;
  @NotEmpty(messageResId = R.string.validation_general_required) @Bind(R.id.et_codigo_verificador) public
  EditText numeroVerificador;
  @NotEmpty(messageResId = R.string.validation_general_required) @Bind(R.id.et_phone) public EditText numeroCelular;
  @Email @NotEmpty(messageResId = R.string.validation_general_required) @Bind(R.id.et_email) public EditText email;

  @ConfirmEmail @NotEmpty(messageResId = R.string.validation_general_required)
  @Bind(R.id.et_email_confirmation) public EditText confirmationEmail;

  @Bind(R.id.layout_email_cofirmation) public LinearLayout layoutEmailConfirmation;
  @Bind(R.id.layout_dni_confirmation) public LinearLayout layoutDniConfirmation;
  @Bind(R.id.layout_date_bird) public LinearLayout layoutDateBird;
  @Bind(R.id.layout_number_alert) public LinearLayout layoutNumberAlert;
  /**
   * The password must be non-empty and, under the ALPHA_NUMERIC scheme, at least 6 characters that
   * mix letters and digits. For example, "abc123" passes and "abcdef" fails.
   */
  @NotEmpty(messageResId = R.string.validation_psw_min)
  @Password(scheme = Password.Scheme.ALPHA_NUMERIC, min = 6,
          messageResId = R.string.validation_psw_invalid)
  @Bind(R.id.et_pass) public EditText clave;
  @Checked(messageResId = R.string.validation_register_check_terms)
  @Bind(R.id.checkbox_terms) public AppCompatCheckBox checkBoxTerms;
  @Bind(R.id.button_date_bird) public Button btnDateBird;
  @Bind(R.id.et_phone_alert_1) public EditText etNumberAlert1;
  @Bind(R.id.et_phone_alert_2) public EditText etNumberAlert2;
  @Bind(R.id.et_phone_alert_3) public EditText etNumberAlert3;

  //============================================= VARS ============================================================

  private IPresenterPassengerRegister iPresenter;
  private DialogDatePicker dialogDatePicker;
  /**
   * Holds the birth date chosen in the picker, or the fixed date set by setearDatosByDefault. It
   * stays null until one of them runs.
   */
  private Date fechaNac = null;
  /**
   * Terms URL for the passenger role, read by the background task.
   */
  private String URL_TERM;
  /**
   * Loading dialog shown while the terms are fetched. verTerminos and the task's error path
   * dismiss it.
   */
  private AlertDialog dialogTermsLoad;
  private UtilConnectionDialogValid utilConectionValid;
  //================================================= LCO ====================================================


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Any exception during setup is reported to Crashlytics and printed. The activity stays open
    // with whatever was set up before the failure.
    try {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_register);

      // The presenter is registered with the base activity before its own onCreate runs.
      iPresenter = new PresenterPassengerRegister(this);
      setiBasePresenter(iPresenter);
      iPresenter.onCreate();
      dialogDatePicker = new DialogDatePicker(this);
      utilConectionValid = new UtilConnectionDialogValid(this, ConstServices.getBaseUrl(), R.string.connection_no_server,
              R.string
                      .connection_no_found);
      URL_TERM = ConsLinks.getTermsConditios(ConsLinks.TERM_PASAJERO);

      // Both steps touch the view fields, so they come after setContentView.
      configureRegister();
      getDefaultData();
    } catch (Exception e) {
      Crashlytics.logException(e);
      e.printStackTrace();
    }
  }

  private void getDefaultData() {
    // getLine1Number may return null, and an empty string is used in that case.
    TelephonyManager tMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE); String mPhoneNumber; if (tMgr
            .getLine1Number() == null) {
      mPhoneNumber = "";
    } else {
      mPhoneNumber = tMgr.getLine1Number();
    }
    numeroCelular.setText(mPhoneNumber);

    AccountManager am = AccountManager.get(this);
    Account[] accounts = am.getAccounts();


    // Logs every account name and type under the AC_TEST tag; nothing else uses this list.
    for (Account ac : accounts) {
      String acname = ac.name;
      String actype = ac.type;
      Log.i("AC_TEST", "Accounts : " + acname + ", " + actype);
    }

    // Prefill the e-mail with the first account name that looks like an address
    Pattern emailPattern = Patterns.EMAIL_ADDRESS;
    // Stops at the first account whose name matches Patterns.EMAIL_ADDRESS. For example, with an
    // account named "Work" followed by an address-shaped name, the second one fills email. With no
    // match, the field is left as it was.
    Account[] accountsEmail = AccountManager.get(this).getAccounts();
    for (Account account : accountsEmail) {
      if (emailPattern.matcher(account.name).matches()) {
        String possibleEmail = account.name;
        email.setText(possibleEmail);
        break;
      }
    }
  }

  @OnClick(R.id.button_email_find)
  public void buscarEmail() {
    // Opens the Google account chooser limited to "com.google" accounts, always prompting even
    // when only one account exists.
    Intent googlePicker = AccountPicker.newChooseAccountIntent(null, null,
            new String[]{"com.google"}, true, null, null, null, null);
    startActivityForResult(googlePicker, REQUEST_CODE_EMAIL);
  }

  @Override
  public void setEmail(Intent data) {
    // Reads the picked account's name from the result Intent and uses it as the e-mail.
    String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
    email.setText(accountName);
  }


  /**
   * Each check hides a section whose ConfigGeneral flag is off. setearDatosByDefault tests the
   * same flags, so the two methods must change together.
   */
  public void configureRegister() {

    if (!ConfigGeneral.registerPassengerWhitEmailConfirmatio()) {
      layoutEmailConfirmation.setVisibility(View.GONE);
    }
    if (!ConfigGeneral.registerWhitDateBird()) {
      layoutDateBird.setVisibility(View.GONE);
    }
    if (!ConfigGeneral.registerWhitDniConfirmation()) {
      layoutDniConfirmation.setVisibility(View.GONE);
    }
    if (!ConfigGeneral.registerWhitNumberAlert()) {
      layoutNumberAlert.setVisibility(View.GONE);
    }
  }

  //============================================= LST ============================================================


  @OnClick(R.id.checkbox_terms)
  public void seeTerms() {
    // Acts only when the click has just ticked the box; unticking shows nothing.
    if (checkBoxTerms.isChecked()) {
      UtilKeyBoard.hideKeyBoard(this);
      // Without a connection, this method does nothing more.
      if (utilConectionValid.isConnected()) {
        // Both branches create the loading dialog before any call to verTerminos, because
        // verTerminos dismisses dialogTermsLoad. Cached text is shown at once; otherwise the task
        // downloads it.
        if (terminosCondiciones != null) {
          dialogTermsLoad = ProgressDialog.show(ActivityPassengerRegister.this, "Términos y Condiciones", "Obteniendo " +
                  "los términos y condiciones de registro...", true, false, null);
          verTerminos(terminosCondiciones);
        } else {
          dialogTermsLoad = ProgressDialog.show(ActivityPassengerRegister.this, "Términos y Condiciones", "Obteniendo " +
                  "los términos y condiciones de registro...", true, false, null);
          new TerminosCondicionesAsyncTask().execute();
        }
      }
    }

  }

  @OnClick(R.id.button_register_accept)
  public void registerPassenger() {
    // Without a connection, nothing is sent.
    if (utilConectionValid.isConnected()) {
      // Runs first so hidden sections have values before the fields are read into the model.
      setearDatosByDefault();
      ModelPassengerRegister model = new ModelPassengerRegister();
      model.name = getText(nombre);
      model.apMatern = getText(apellidoMaterno);
      model.apPatern = getText(apellidoPaterno);
      model.pass = getText(clave);
      model.phone = getText(numeroCelular);
      model.email = getText(email);
      model.dateBirth = fechaNac;
      model.dni = getText(dni);
      model.numeroVerificador = getText(numeroVerificador);
      // Empty alert numbers become null, while the other fields pass an empty string through
      // unchanged.
      model.numberAlert1 = getTextOrNull(etNumberAlert1);
      model.numberAlert2 = getTextOrNull(etNumberAlert2);
      model.numberAlert3 = getTextOrNull(etNumberAlert3);
      iPresenter.registerPassenger(model);
    }
  }

  /**
   * Fills in values for the sections that configureRegister hid, so the validation rules and the
   * model still get usable data.
   */
  public void setearDatosByDefault() {
    if (!ConfigGeneral.registerPassengerWhitEmailConfirmatio()) {
      confirmationEmail.setText(getText(email));
    }
    if (!ConfigGeneral.registerWhitDateBird()) {
      // clear() unsets every calendar field, so only month and year are set and the day defaults
      // to 1. The result is 1 February 1800 at midnight.
      Calendar calendar = Calendar.getInstance();
      calendar.clear();
      calendar.set(Calendar.MONTH, Calendar.FEBRUARY);
      calendar.set(Calendar.YEAR, 1800);
      fechaNac = calendar.getTime();
    }
    if (!ConfigGeneral.registerWhitDniConfirmation()) {
      // Gives the hidden verifier field the non-empty value "0".
      numeroVerificador.setText("0");
    }
    // Alert numbers need no default here: while their fields are empty, registerPassenger sends
    // null for each.
    if (!ConfigGeneral.registerWhitNumberAlert()) {
    }
  }

  @OnClick(R.id.button_date_bird)
  public void selectDateBirth() {
    dialogDatePicker.showDialog(getContext());
  }

  public String getText(EditText et) {
    return et.getText().toString();
  }

  public String getTextOrNull(EditText et) {
    // Returns null only for zero-length text. A field holding spaces, for example "  ", is
    // returned as it is.
    return et.getText().toString().length() == 0 ? null : et.getText().toString();
  }

  /**
   * Called with the picked date, which is stored as fechaNac and shown on the button. For example,
   * 5 March 1990 appears as "05/03/1990", and Locale.US keeps the digits Western whatever the
   * device locale.
   */
  @Override
  public void updateDate(Calendar calendar) {
    fechaNac = calendar.getTime();
    String myFormat = "dd/MM/yyyy";
    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
    btnDateBird.setText(sdf.format(calendar.getTime()));
  }

  @OnClick(R.id.button_help)
  public void showHelp() {
    // Shows the verifier-digit help image.
    UtilViewImage.showImageFromDrawable(R.drawable.img_digito_verificador, getContext());
  }


  //===============================================TERMINOS========================================================
  protected String terminosCondiciones = null;

  /**
   * Renders the HTML terms in an alert dialog whose OK button only closes it, sets the message to
   * 12sp and dismisses the loading dialog, so dialogTermsLoad must be set first.
   * terminosCondiciones stays null until a download succeeds, so each tick before that starts a
   * new fetch.
   */
  public void verTerminos(String terminos) {
    // The message TextView exists only after show(), so the lookup is chained after it.
    TextView textView = (TextView) new AlertDialog.Builder(this).setTitle("Términos y Condiciones").setMessage(Html
            .fromHtml(terminos)).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
      }
    }).setIcon(android.R.drawable.ic_dialog_alert).show().findViewById(android.R.id.message);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    dialogTermsLoad.dismiss();
  }

  /**
   * Downloads the terms off the main thread, then caches and shows them back on the main thread.
   */
  public class TerminosCondicionesAsyncTask extends AsyncTask<Void, Void, String> {
    @Override protected String doInBackground(Void... params) {
      String textfromURL;
      try {
        // Any failure, from the network or elsewhere, becomes a null result.
        textfromURL = Utiltext.getTextfromURL(URL_TERM);
      } catch (Exception e) {
        e.printStackTrace();
        textfromURL = null;
      }
      return textfromURL;
    }

    @Override protected void onPostExecute(String result) {
      super.onPostExecute(result);

      // A null result means the download failed. The loading dialog closes, a toast asks the user
      // to try later, and the cache stays empty so the next tick retries.
      if (result == null) {
        dialogTermsLoad.dismiss();
        Toast.makeText(getContext(), "Ocurrió un error al cargar por favor intente luego", Toast.LENGTH_LONG).show();
        return;
      }
      // Caching the text first lets later ticks skip the download.
      ActivityPassengerRegister.this.terminosCondiciones = result;
      ActivityPassengerRegister.this.verTerminos(result);
    }
  }

  //=================================================END TERMINOS============================================


}
