/*
 * Loads the client's most recent stored session when the screen is created and exposes it to
 * subclasses, along with the session DAO. The constructor only builds the DAO. The session model
 * stays null until onCreate runs, so subclasses must call super.onCreate() before they read
 * getModelClientSesion().
 */
package com.jalnodex.app.taxifacil.client.presenter.impl;

import com.jalnodex.app.taxifacil.client.mapper.MapperModel;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoClientSesion;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityClientSesion;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelClientSesion;
import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBaseObserver;
import com.sytetor.lib.android.util.mvc.interfaces.ui.IBaseActivity;
import com.sytetor.lib.android.util.mvc.presenter.BasePresenter;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class BasePresenterSesion extends BasePresenter{

    private DaoClientSesion daoClientSesion;
    private IBaseActivity iBaseActivity;
    private List<IBaseObserver> observers;

    private ModelClientSesion modelClientSesion;

    public BasePresenterSesion(IBaseActivity iBaseActivity) throws IllegalAccessException, InvocationTargetException, InstantiationException {
        super(iBaseActivity);
        daoClientSesion=new DaoClientSesion();
    }

    /**
     * Reads the latest session row and maps it to a model. When no session is stored it returns
     * null instead of mapping.
     */
    private ModelClientSesion getModelSesion(){
        EntityClientSesion entityClientSesion=daoClientSesion.getLastSesionClient();
        return entityClientSesion==null?null:MapperModel.MModelClientSesion.map(entityClientSesion);
    }

    /**
     * Returns whatever onCreate loaded. It is null before onCreate and whenever no session row
     * exists.
     */
    public ModelClientSesion getModelClientSesion() {
        return modelClientSesion;
    }

    public DaoClientSesion getDaoClientSesion() {
        return daoClientSesion;
    }

    @Override
    public void setIActivityFather(IBaseActivity iActivityFather) {
        // Only records the activity in this class's own field. The activity given to the
        // constructor is passed to the superclass constructor instead.
        iBaseActivity=iActivityFather;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        modelClientSesion= getModelSesion();
    }
}
