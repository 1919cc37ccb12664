/*
 * Presenter contract mirroring an activity's lifecycle, plus back-press and activity-result
 * handling.
 */
package com.sytetor.lib.android.util.mvc.interfaces.presenter;

import android.content.Intent;

public interface IBasePresenter {

	public void onCreate();
	public void onResume();
	public void onPause();
	public void onStop();
	public void onStart();
	public void onDestroy();
	public void onBackPressed();
	public void onResult(int requestCode, int resultCode, Intent data);
}
