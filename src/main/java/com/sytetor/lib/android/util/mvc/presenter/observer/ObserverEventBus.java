/*
 * Observer that keeps the presenter registered on the default EventBus from presenter construction
 * until destroy.
 */
package com.sytetor.lib.android.util.mvc.presenter.observer;

import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBaseObserver;
import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBasePresenter;
import com.sytetor.lib.android.util.mvc.interfaces.ui.IBaseActivity;

import org.simple.eventbus.EventBus;

public class ObserverEventBus extends BaseObserver implements IBaseObserver {

    @Override
    public void create(IBaseActivity iBaseActivity, IBasePresenter iBasePresenter) {
        super.create(iBaseActivity, iBasePresenter);
        // The presenter, not this observer, is registered, so it is the presenter that receives
        // the events.
        EventBus.getDefault().register(getiBasePresenter());
    }

    @Override
    public void notificateDestroy() {
        super.notificateDestroy();
        // Unregistering on destroy removes the presenter from the default bus.
        EventBus.getDefault().unregister(getiBasePresenter());
    }
}
