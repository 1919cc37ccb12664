/*
 * View contract a presenter drives: set up views, expose the Activity, and show or dismiss a
 * progress dialog.
 */
package com.sytetor.lib.android.util.mvc.interfaces.ui;

import android.app.Activity;
import android.app.AlertDialog;

public interface IBaseActivity {
	public void initViews();
	public Activity getContext();

	public AlertDialog showProgressDialog(String titulo, String msg);

	public void dissmissDialog(AlertDialog dialog);
}
