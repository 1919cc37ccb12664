/*
 * Observer that creates a LocationMonitor for the presenter's activity and drives it from the
 * lifecycle. Create maps to onCreateLocation; resume, start and stop map to the monitor methods of
 * the same names. Pause and destroy only run the base no-op hooks.
 */
package com.sytetor.lib.android.util.mvc.presenter.observer;

import com.sytetor.lib.android.util.location.LocationMonitor;
import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBaseObserver;
import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBasePresenter;
import com.sytetor.lib.android.util.mvc.interfaces.ui.IBaseActivity;

public class ObserverLocation extends BaseObserver implements IBaseObserver {

    /**
     * Null until create runs.
     */
    private LocationMonitor locationMonitor;

    @Override
    public void create(IBaseActivity iBaseActivity, IBasePresenter iBasePresenter) {
        super.create(iBaseActivity, iBasePresenter);
        // Runs during presenter construction, so the activity must already return a non-null
        // context at that point.
        locationMonitor=new LocationMonitor(iBaseActivity.getContext());
    }

    /**
     * Lets the presenter reach the monitor, for example to read positions.
     */
    public LocationMonitor getLocationMonitor() {
        return locationMonitor;
    }

    @Override
    public void notificateCreate() {
        super.notificateCreate();
        // The monitor is set up here rather than in create, so it happens during onCreate, after
        // views are bound and before initViews.
        locationMonitor.onCreateLocation();
    }

    @Override
    public void notificateResume() {
        super.notificateResume();
        locationMonitor.onResume();
    }

    @Override
    public void notificatePause() {
        super.notificatePause();
    }

    @Override
    public void notificateStop() {
        super.notificateStop();
        locationMonitor.onStop();
    }

    @Override
    public void notificateStart() {
        super.notificateStart();
        locationMonitor.onStart();
    }

    @Override
    public void notificateDestroy() {
        super.notificateDestroy();
    }
}
