/*
 * Hides the soft keyboard through the window token of the focused view.
 */
package com.sytetor.lib.android.util.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/*
 * Hides the soft keyboard of an activity.
 */
public class UtilKeyBoard {

    public static void hideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still carries the window token that
        // hideSoftInputFromWindow needs.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
