/*
 * Lifecycle hooks a presenter forwards to helper objects; create hands over the activity and
 * presenter, and the notificate methods mirror the activity's lifecycle events.
 */
package com.sytetor.lib.android.util.mvc.interfaces.presenter;

import com.sytetor.lib.android.util.mvc.interfaces.ui.IBaseActivity;

public interface IBaseObserver {
	public void notificateCreate();
	public void create(IBaseActivity iBaseActivity,IBasePresenter iBasePresenter);
	public void notificateResume();
	public void notificatePause();
	public void notificateStop();
	public void notificateStart();
	public void notificateDestroy();
}
