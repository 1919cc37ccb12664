/*
 * Collects delivery details (a message plus the sender's and receiver's contacts and phones) and
 * returns them to the caller as JSON. The accept button runs a Saripaar validation of the five
 * @NotEmpty fields. On success the values fill a DeliveryDetailDto, which Gson serializes into the
 * DETAIL_DELIVERY extra; the screen then returns RESULT_OK and closes. On failure the errors are
 * shown inline and in an alert. The terms label fetches the passenger terms from a URL in the
 * background, caches them, and shows them as HTML in a dialog.
 */
package com.jalnodex.app.taxifacil.client.ui.activity.delivery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.jalnodex.app.taxifacil.client.R;
import com.jalnodex.app.taxifacil.common.proxy.constants.ConsLinks;
import com.jalnodex.app.taxifacil.common.proxy.constants.ConstServices;
import com.jalnodex.app.taxifacil.common.proxy.dto.misc.DeliveryDetailDto;
import com.sytetor.lib.android.util.connection.UtilConnectionDialogValid;
import com.sytetor.lib.android.util.dialog.UtilDialogAlert;
import com.sytetor.lib.android.util.keyboard.UtilKeyBoard;
import com.sytetor.lib.android.util.text.Utiltext;

import java.util.List;

public class ActivityDeliveryDetails extends Activity implements Validator.ValidationListener {


    public static final int REQUEST_CODE_EMAIL = 881;


    /**
     * Progress dialog shown by seeTerms and dismissed either in verTerminos or when loading fails.
     */
    private AlertDialog dialogTermsLoad;
    @Bind(R.id.et_msg)
    @NotEmpty(messageResId = R.string.validation_general_required)
    public EditText etDetalleMsg;

    @Bind(R.id.et_contact_receive)
    @NotEmpty(messageResId = R.string.validation_general_required)
    public EditText etContactReceive;

    @Bind(R.id.et_contact_send)
    @NotEmpty(messageResId = R.string.validation_general_required)
    public EditText etContactSend;

    @Bind(R.id.et_phone_receive)
    @NotEmpty(messageResId = R.string.validation_general_required)
    public EditText etPhoneReceive;

    @Bind(R.id.et_phone_send)
    @NotEmpty(messageResId = R.string.validation_general_required)
    public EditText etPhoneSend;

    /**
     * Passenger terms URL, resolved in onCreate and read by the background task.
     */
    private String URL_TERM;
    private UtilConnectionDialogValid utilConectionValid;
    /**
     * Cache of the downloaded terms. It stays null until the first successful download; after
     * that, seeTerms shows the terms without going to the network again.
     */
    protected String terminosCondiciones = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_delivery_details);
            ButterKnife.bind(this);
            utilConectionValid = new UtilConnectionDialogValid(this, ConstServices.getBaseUrl(),R.string.connection_no_server,R.string.connection_no_found);
            URL_TERM = ConsLinks.getTermsConditios(ConsLinks.TERM_PASAJERO);
        } catch (Exception e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        }
    }

    @OnClick(R.id.button_register_accept)
    public void sendDetail() {
        Validator validator = new Validator(this);
        validator.setValidationListener(this);
        // Passing false runs the rules synchronously, so onValidationSucceeded or
        // onValidationFailed is called before this method returns.
        validator.validate(false);
        Log.i("DETAIL","send detail");
    }


    @Override
    public void onValidationSucceeded() {
        Log.i("DETAIL","valid success");
        DeliveryDetailDto deliveryDetailDto=new DeliveryDetailDto();
        deliveryDetailDto.msg=etDetalleMsg.getText().toString();
        deliveryDetailDto.phoneReceive=etPhoneReceive.getText().toString();
        deliveryDetailDto.phoneSend=etPhoneSend.getText().toString();
        deliveryDetailDto.contactReceive=etContactReceive.getText().toString();
        deliveryDetailDto.contactSend=etContactSend.getText().toString();
        // The extra goes on the intent that started this activity, and that same intent is handed
        // back as the result. A caller using startActivityForResult finds the JSON under
        // DETAIL_DELIVERY.
        getIntent().putExtra("DETAIL_DELIVERY",new Gson().toJson(deliveryDetailDto));
        setResult(RESULT_OK,getIntent());
        finish();

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        Log.i("DETAIL","faiñ");
        // An EditText gets an inline error mark with the collated message; any other annotated
        // view gets a long toast instead.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
        UtilDialogAlert.showAlert(this, "Pedido", "Algunos datos no son validos, por favor reviselo");
    }

    @OnClick(R.id.label_see_terms_and_conditions)
    public void seeTerms() {
        UtilKeyBoard.hideKeyBoard(this);
        // Without a connection nothing happens here. With one, the progress dialog is shown first
        // in both branches because verTerminos dismisses it at the end.
        if (utilConectionValid.isConnected()) {
            if (terminosCondiciones != null) {
                dialogTermsLoad = ProgressDialog.show(this, "Términos y Condiciones",
                        "Obteniendo los términos y condiciones de registro...", true,
                        false, null);
                verTerminos(terminosCondiciones);
            } else {

                dialogTermsLoad = ProgressDialog.show(this, "Términos y Condiciones",
                        "Obteniendo los términos y condiciones de registro...", true,
                        false, null);
                new TerminosCondicionesAsyncTask().execute();
            }
        }

    }

    @OnClick(R.id.button_help)
    public void showHelp() {
    }


    public class TerminosCondicionesAsyncTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            String result = null;
            try {

                // Runs off the UI thread. Any exception is printed and leaves result null, which
                // onPostExecute treats as a failure.
                result = Utiltext.getTextfromURL(URL_TERM);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // On failure the progress dialog is dismissed here and nothing is cached, so the next
            // tap tries the download again.
            if (result == null) {
                dialogTermsLoad.dismiss();
                Toast.makeText(ActivityDeliveryDetails.this, "Ocurrió un error al cargar por favor intente luego", Toast.LENGTH_LONG).show();
                return;
            }
            // Caches the text before showing it, so later taps take the cached branch in seeTerms.
            terminosCondiciones = result;
            verTerminos(result);
        }


    }

    public void verTerminos(String terminos) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Términos y Condiciones")
                .setMessage(Html.fromHtml(terminos))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();


        // The dialog's message view exists only after show(), so it is looked up afterwards and
        // its text is set to 12sp.
        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Closes the loading dialog opened by seeTerms, which therefore must be set before this
        // method runs.
        dialogTermsLoad.dismiss();
    }

}
