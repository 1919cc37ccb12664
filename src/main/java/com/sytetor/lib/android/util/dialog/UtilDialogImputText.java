/*
 * Prompts for one line of text. The caller may set a message and an input type before show. Each
 * show builds a new EditText and AlertDialog and reports the outcome through
 * ListenerDialogInputText: OK hands back the field's text, while the Cancel button or cancelling
 * by back each end in cancelInput.
 */
package com.sytetor.lib.android.util.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

/*
 * AlertDialog with one EditText. Accept returns the typed text, cancel (button or back) calls cancelInput.
 */
public class UtilDialogImputText {

    public interface ListenerDialogInputText {
        void acceptInput(String input);

        void cancelInput();
    }

    private Activity activity;
    private ListenerDialogInputText listener;
    /**
     * 0 means no message, because show only sets a message when this is non-zero.
     */
    private int msgRes;
    /**
     * Boxed, so null leaves the EditText with its default input type.
     */
    private Integer inputType;

    public UtilDialogImputText(Activity activity, ListenerDialogInputText listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMsg(int msgRes) {
        this.msgRes = msgRes;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    /**
     * Shows the dialog with the given initial text (null for an empty field).
     */
    public void show(String text) {
        final EditText editText = new EditText(activity);
        if (inputType != null) {
            editText.setInputType(inputType);
        }
        if (text != null) {
            editText.setText(text);
            // Puts the cursor after the preset text, e.g. index 3 for "abc", so typing appends to
            // it.
            editText.setSelection(text.length());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (msgRes != 0) {
            builder.setMessage(msgRes);
        }
        builder.setView(editText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Read when OK is pressed, so the listener gets whatever was typed,
                        // possibly an empty string.
                        listener.acceptInput(editText.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.cancelInput();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.cancelInput();
                    }
                })
                .show();
    }
}
