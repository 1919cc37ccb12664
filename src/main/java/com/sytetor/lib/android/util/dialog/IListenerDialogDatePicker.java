/*
 * Callback that receives the Calendar chosen in a date picker dialog.
 */
package com.sytetor.lib.android.util.dialog;

import java.util.Calendar;

public interface IListenerDialogDatePicker {

    void updateDate(Calendar calendar);

}
