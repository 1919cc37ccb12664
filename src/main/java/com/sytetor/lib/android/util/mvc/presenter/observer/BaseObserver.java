/*
 * Base observer that stores the activity and presenter from create and gives empty defaults for
 * every lifecycle hook, so subclasses override only the events they need. BasePresenter calls
 * create while it is being built, then the notificate hooks as lifecycle events arrive.
 */
package com.sytetor.lib.android.util.mvc.presenter.observer;

import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBaseObserver;
import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBasePresenter;
import com.sytetor.lib.android.util.mvc.interfaces.ui.IBaseActivity;

public abstract class BaseObserver implements IBaseObserver {

    private IBaseActivity iBaseActivity;
    private IBasePresenter iBasePresenter;

    /**
     * Returns null until create has run.
     */
    public IBaseActivity getiBaseActivity() {
        return iBaseActivity;
    }

    public void setiBaseActivity(IBaseActivity iBaseActivity) {
        this.iBaseActivity = iBaseActivity;
    }

    public IBasePresenter getiBasePresenter() {
        return iBasePresenter;
    }

    public void setiBasePresenter(IBasePresenter iBasePresenter) {
        this.iBasePresenter = iBasePresenter;
    }

    public void notificateCreate() {
    }
    
    public void notificateResume(){
    	
    }

    public void notificatePause(){

    }

    public void notificateStop(){
    	
    }
    
    public void notificateStart(){
    	
    }
    
    public void notificateDestroy(){
    	
    }

    /**
     * Subclasses overriding this should call super first, since the getters return null until
     * these setters run.
     */
    @Override
    public void create(IBaseActivity iBaseActivity, IBasePresenter iBasePresenter) {
        setiBasePresenter(iBasePresenter);
        setiBaseActivity(iBaseActivity);
    }
}
