/*
 * Base presenter that fills annotated fields by reflection and fans activity lifecycle calls out
 * to observers. When it is built, each field declared on the concrete subclass and marked
 * ObservableCycleMain gets a new observer, which is handed the activity and this presenter and
 * added to a list. Each field marked InstanceByDefault gets a plain new instance and joins no
 * list. Each lifecycle method then calls the matching notificate hook on every listed observer. It
 * also offers the Activity, Gson parsing of intent extras, and finishing on back-press.
 */
package com.sytetor.lib.android.util.mvc.presenter;

import android.app.Activity;
import android.content.Intent;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBaseObserver;
import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBasePresenter;
import com.sytetor.lib.android.util.mvc.interfaces.ui.IBaseActivity;
import com.sytetor.lib.android.util.mvc.presenter.anotation.InstanceByDefault;
import com.sytetor.lib.android.util.mvc.presenter.anotation.ObservableCycleMain;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class BasePresenter implements IBasePresenter {

    /**
     * View this presenter talks to; observers built in the constructor keep the one passed then,
     * even if it is replaced later.
     */
    private IBaseActivity iBaseActivity;

    /**
     * Observers notified on each lifecycle call, in insertion order.
     */
    private List<IBaseObserver> observers;

    /**
     * Reflection errors from building annotated fields are thrown to the caller. Annotated fields
     * should have no initializer: subclass initializers run after this constructor and would
     * overwrite the injected instance.
     */
    public BasePresenter(IBaseActivity iBaseActivity) throws IllegalAccessException,InvocationTargetException,InstantiationException{
        this.iBaseActivity=iBaseActivity;
        observers=new ArrayList<>();

        Class clazz=getClass();
        // getClass returns the concrete subclass, and getDeclaredFields lists only that class's
        // own fields, in no order the JVM guarantees; fields of intermediate superclasses are not
        // scanned.
        Field[] campos=clazz.getDeclaredFields();


        //POR CADA CAMPO SE VERIFICA QUE LAS ANOTACIONES NO SON NULL
        for(Field campo:campos){
            ObservableCycleMain observableCycleMain=campo.getAnnotation(ObservableCycleMain.class);

            if(observableCycleMain!=null){
                campo.setAccessible(true);
                Class<?> claseObser=campo.getType();

                // Takes the first declared constructor and calls it with no arguments, so an
                // observer type's first constructor must take none.
                Constructor<?> constrObser=claseObser.getDeclaredConstructors()[0];

                IBaseObserver objObservable=(IBaseObserver) constrObser.newInstance();
                // The observer receives the activity and presenter before it is stored in the
                // field, so it can start using them at once, as the event bus and location
                // observers do.
                objObservable.create(this.iBaseActivity,this);
                campo.set(BasePresenter.this,objObservable);

                observers.add(objObservable);
            }else{
                //Anotacion que siempre creara una instancia
                InstanceByDefault anotationInstByDefault= campo.getAnnotation(InstanceByDefault.class);
                if(anotationInstByDefault!=null){
                    campo.setAccessible(true);
                    Class<?> claseObser = campo.getType();
                    // Class.newInstance needs an accessible no-argument constructor; the instance
                    // is not an observer and receives no lifecycle calls.
                    Object instanceObject = claseObser.newInstance();
                    campo.set(BasePresenter.this, instanceObject);
                }
            }

        }
    }

    public void setIActivityFather(IBaseActivity iActivityFather){
        this.iBaseActivity=iActivityFather;
    }

    /**
     * Observers added here are notified of later lifecycle events but do not get create from the
     * presenter, so callers must set them up first.
     */
    public void addObservers(IBaseObserver iBaseObserver){
        observers.add(iBaseObserver);
    }

    @Override
    public void onCreate() {
        // Views are bound first so that observers and initViews both see bound fields; observers
        // are notified before initViews runs.
        ButterKnife.bind(iBaseActivity.getContext());

        for (IBaseObserver observer:observers){
            observer.notificateCreate();
        }

        iBaseActivity.initViews();
    }

    @Override
    public void onResume() {
        for(IBaseObserver observer:observers){
            observer.notificateResume();
        }
    }

    @Override
    public void onPause() {
        for (IBaseObserver observer:observers){
            observer.notificatePause();
        }
    }

    @Override
    public void onStop() {
        for (IBaseObserver observer:observers){
            observer.notificateStop();
        }
    }

    @Override
    public void onStart() {
        for (IBaseObserver observer:observers){
            observer.notificateStart();
        }
    }

    @Override
    public void onDestroy() {
        for (IBaseObserver observer:observers){
            observer.notificateDestroy();
        }
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {

    }

    public Activity getContext(){
        return iBaseActivity.getContext();
    }

    //Obtiene un extra del Intent como string JSON y parseado a su clase
    public <T> T getExtraClass(String keyExtra,Class<T> clase){
        Gson gson=new Gson();
        // A missing extra yields null JSON, and Gson then returns null instead of throwing.
        String json=getContext().getIntent().getStringExtra(keyExtra);
        return gson.fromJson(json,clase);
    }

    @Override
    public void onBackPressed() {
        // Default back handling closes the activity.
        getContext().finish();
    }

}
