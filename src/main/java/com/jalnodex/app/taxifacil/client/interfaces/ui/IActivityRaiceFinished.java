/*
 * Declares the dialogs the finished screen shows: a detail input for a quiz option type, and a
 * list of negative options.
 */
package com.jalnodex.app.taxifacil.client.interfaces.ui;

import com.sytetor.lib.android.util.mvc.interfaces.ui.IBaseActivity;

import java.util.List;

public interface IActivityRaiceFinished extends IBaseActivity {
    void showDialogInputDetail(int typeQuizOption);
    void showDialogNegativeListOption(List<String> options);
}
