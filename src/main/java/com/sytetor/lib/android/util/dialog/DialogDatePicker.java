/*
 * Date picker wrapper: each showDialog opens a DatePickerDialog on the remembered date, writes the
 * chosen day into the shared Calendar and hands that Calendar to the listener.
 */
package com.sytetor.lib.android.util.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

/*
 * Shows a DatePickerDialog (starting on the last chosen date, or today) and passes the chosen date
 * to IListenerDialogDatePicker.updateDate.
 */
public class DialogDatePicker {

    private IListenerDialogDatePicker listener;
    /**
     * Starts at the current date and time and then keeps the last choice, so the next dialog
     * reopens there; the time fields are never changed.
     */
    private Calendar calendar = Calendar.getInstance();

    public DialogDatePicker(IListenerDialogDatePicker listener) {
        this.listener = listener;
    }

    public void showDialog(Context context) {
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                // DatePicker months are 0-based like Calendar.MONTH, so no conversion is needed.
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The same Calendar instance goes out on every choice, so a listener that keeps it
                // sees later choices change it.
                listener.updateDate(calendar);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
