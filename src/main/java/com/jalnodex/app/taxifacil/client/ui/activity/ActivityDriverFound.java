/*
 * Screen listing candidate drivers for an order. The presenter supplies the list through
 * initListView and later adds or removes entries. The list object passed in is kept and changed in
 * place, and the adapter is told to redraw after each change. A tap on a row, or on a button
 * inside one, sends that driver's id to the presenter, and the presenter in turn asks this screen
 * to open the on-way screen.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalnodex.app.taxifacil.client.BuildConfig;
import com.jalnodex.app.taxifacil.client.R;
import com.jalnodex.app.taxifacil.client.aplication.ConfigGeneral;
import com.jalnodex.app.taxifacil.client.interfaces.presenter.IPresenterDriverFound;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IAcivityDriverFound;
import com.jalnodex.app.taxifacil.client.presenter.impl.PresenterDriverFound;
import com.jalnodex.app.taxifacil.client.ui.adapter.AdapterDriverFound;
import com.jalnodex.app.taxifacil.client.ui.viewModel.ViewModelDriverFound;
import com.jalnodex.app.taxifacil.common.proxy.constants.ConstServices;
import com.jalnodex.app.taxifacil.common.util.UtilLog;
import com.sytetor.lib.android.util.connection.UtilConnectionDialogValid;
import com.sytetor.lib.android.util.mvc.ui.activity.BaseActivity;

import java.util.List;

public class ActivityDriverFound extends BaseActivity implements  View.OnClickListener , IAcivityDriverFound {

    private IPresenterDriverFound iPresenter;
    @Bind(R.id.rv_drivers) public RecyclerView rv;
    /**
     * The same instance the adapter was given, so changes made here show after
     * notifyDataSetChanged.
     */
    private List<ViewModelDriverFound> list;
    private UtilConnectionDialogValid utilConectionValid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_found);
        try{
            iPresenter = new PresenterDriverFound(this);
            setiBasePresenter(iPresenter);
            iPresenter.onCreate();
        }catch(Exception e){
            e.printStackTrace();
        }
        // Created outside the try, so it exists even when presenter setup threw.
        utilConectionValid = new UtilConnectionDialogValid(this, ConstServices.getBaseUrl(), R.string.connection_no_server, R.string.connection_no_found);
    }


    @Override
    public void initListView(List<ViewModelDriverFound>list) {
        this.list = list;
        LinearLayoutManager llm = new LinearLayoutManager(getBaseContext());
        rv.setLayoutManager(llm);
        AdapterDriverFound adapter = new AdapterDriverFound(this,this.list , this);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // With this option on, the first driver is chosen at once, which expects the list to hold
        // at least one entry.
        if( ConfigGeneral.selectFirstDriver()){
            iPresenter.driverSelected(this.list.get(0).idConductor);
        }

    }

    @Override
    public void removeCabOnList(int idConductor) {
        // An unknown id leaves the list unchanged. The emptiness check still runs afterwards, so
        // zeroCabs fires whenever the list is empty after the call.
        int indice = searchPosition(idConductor);
        UtilLog.i("Driver Found.removeCabOnList: indide:"+indice );
        if(indice != -1){
            list.remove(indice);
            rv.getAdapter().notifyDataSetChanged();
        }
        if(list.size() < 1){
            iPresenter.zeroCabs();
        }

    }

    @Override
    public void addCabOnList(ViewModelDriverFound viewModel) {
        list.add(viewModel);
        rv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void launchActivityDriverOnWay(Intent intent , int requestCode) {
        intent.setClass(this, ActivityDriverOnWay.class);
        // When MODO_DELIVERY is true, the second setClass overrides the first, so delivery builds
        // open ActivityDriverDeliveryOnWay. It is started for a result with the caller's request
        // code.
        if (BuildConfig.MODO_DELIVERY) intent.setClass(this, ActivityDriverDeliveryOnWay.class);
        startActivityForResult(intent, requestCode);
    }


    /**
     * Linear scan returning the zero-based index of the first matching id, or -1 when none
     * matches. Example: ids [5, 9, 12] with id 9 returns 1.
     */
    private int searchPosition(int idConductor) {
        int indice = -1;
        for(ViewModelDriverFound viewModel : list){
            indice++;
            if(viewModel.idConductor == idConductor)
                return indice;
        }
        return -1;
    }

    @Override
    public void onClick(View v) {

        if(!utilConectionValid.isConnected()) return;

        int idConductor;
        if( v instanceof  Button ) {
            Button btn = (Button) v;
            idConductor = (int) btn.getTag();
        }else{
            int itemPosition = rv.getChildAdapterPosition(v);
            idConductor =list.get(itemPosition).idConductor;
        }
        iPresenter.driverSelected(idConductor);
        Toast.makeText(this , "Selecciono:"+idConductor ,Toast.LENGTH_LONG).show();

    }

    @OnClick(R.id.button_cancel_search)
    public void onClickCancelOrder(){
        if(!utilConectionValid.isConnected()) return;

        iPresenter.cancelOrder();
    }


}
