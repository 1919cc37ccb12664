/*
 * Runs the screen that lists the drivers found for a new taxi order. On creation it reads the
 * order id from the launching intent, loads the order and fills the list from stored drivers
 * joined with their cars. When there are none, it ends the screen with a zero-cabs result. Picking
 * a driver rechecks the stored row, then sends a select-driver request through ProxyOrder, whose
 * callbacks close the progress dialog and then drop the driver, report no contact or open the
 * driver-on-way screen. Event bus subscribers add or remove drivers as pushes arrive, onResult
 * cleans up drivers returned from the driver-on-way screen, and most handlers compare order ids
 * against modelNewOrder.
 */
package com.jalnodex.app.taxifacil.client.presenter.impl;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.jalnodex.app.taxifacil.client.interfaces.presenter.IPresenterDriverFound;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IAcivityDriverFound;
import com.jalnodex.app.taxifacil.client.mapper.MapperDto;
import com.jalnodex.app.taxifacil.client.mapper.MapperModel;
import com.jalnodex.app.taxifacil.client.mapper.MapperViewModel;
import com.jalnodex.app.taxifacil.client.peristence.ConstPreference;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoDriver;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoDriverCar;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoNewOrder;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityCarDriver;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityDriverFound;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityOrder;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelDriverFound;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelNewOrder;
import com.jalnodex.app.taxifacil.client.ui.util.ActivityKeys;
import com.jalnodex.app.taxifacil.client.ui.viewModel.ViewModelDriverFound;
import com.jalnodex.app.taxifacil.common.proxy.ProxyOrder;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilStates;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestSelectDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseSelectDriver;
import com.jalnodex.app.taxifacil.common.proxy.exception.TaxiExpection;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.jalnodex.app.taxifacil.common.util.UtilLog;
import com.sytetor.lib.android.util.dialog.UtilDialogAlert;
import com.sytetor.lib.android.util.mvc.presenter.anotation.ObservableCycleMain;
import com.sytetor.lib.android.util.mvc.presenter.observer.ObserverEventBus;
import com.sytetor.lib.android.util.mvc.presenter.observer.ObserverLocation;
import com.sytetor.lib.android.util.preference.UtilPreferences;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class PresenterDriverFound extends BasePresenterSesion implements IPresenterDriverFound,IListenerServiceTaxiResponse {
    /**
     * Created in verifyDriver and dismissed in the select-driver callbacks. It is null until the
     * first selection.
     */
    private AlertDialog dialogProgressSelectDriver;
    /**
     * Search id read from the launching intent and forwarded to the driver-on-way screen. It stays
     * 0 when the order id extra is missing, because it is only read in the else branch of
     * getNewOrder.
     */
    private int idSearch;
    @ObservableCycleMain
    ObserverEventBus observerEventBus;

    @ObservableCycleMain
    ObserverLocation observerLocation;

    private IAcivityDriverFound iActivity;
    private DaoDriver daoDriver;
    private DaoNewOrder daoOrder;
    private DaoDriverCar daoDriverCar;
    /**
     * Order loaded by getNewOrder. Its idOrder is the value that driverSelected, the event
     * subscribers and onResult compare incoming ids against.
     */
    private ModelNewOrder modelNewOrder;
    private ProxyOrder proxyOrder;

    public PresenterDriverFound(IAcivityDriverFound iAcivityDriverFound) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        super(iAcivityDriverFound);
        this.iActivity=iAcivityDriverFound;
        daoDriver=new DaoDriver();
        daoOrder=new DaoNewOrder();
        daoDriverCar=new DaoDriverCar();
        // This presenter is passed to the proxy as its listener, so select-driver responses arrive
        // in onSuccess and onFailure.
        proxyOrder=new ProxyOrder(this);
    }

    @Override
    public void onCreate() {
        // The base step loads the session first. getNewOrder must run before iniListCabs, because
        // the list is queried by modelNewOrder.idOrder.
        super.onCreate();
        getNewOrder();
        iniListCabs(modelNewOrder);
    }

    public void getNewOrder(){
        // -1 is the fallback when the extra is absent. In that case only an alert is shown and
        // modelNewOrder stays unset.
        int idOrder=getContext().getIntent().getIntExtra("DriverFound.NEW_ID_ORDER",-1);
        if(idOrder==-1)
            UtilDialogAlert.showAlert(getContext(),"Alert","Se obtuvo id orde -1");
        else{
            EntityOrder entityOrder=daoOrder.getOrderById(idOrder);
            modelNewOrder = MapperModel.MModelNewOrder.map(entityOrder);
            idSearch=getContext().getIntent().getIntExtra("DriverFound.ID_SEARCH",-1);
        }
    }

    private void iniListCabs(ModelNewOrder modelNewOrder) {

        // The true flag goes straight to the DAO query. A null result and an empty result are
        // treated alike: both finish the screen through zeroCabs.
        List<EntityDriverFound> entitysCabs=daoDriver.getDriversByOrder(modelNewOrder.idOrder,true);
        if(entitysCabs==null)
            zeroCabs();
        else if(entitysCabs.size()<1)
            zeroCabs();
        else {
            List<ViewModelDriverFound> views= MapperViewModel.MViewModelDriver.map(entitysCabs);

            // Each view model gets its car's model and plate, looked up by idCar with one DAO call
            // per driver, before the whole list goes to the activity.
            for (ViewModelDriverFound itemDriver:views){
                EntityCarDriver car =  daoDriverCar.
                                getDriverCarById(itemDriver.idCar);
                itemDriver.modelCar=car.model;
                itemDriver.placaCar=car.carPlaque;
            }
            iActivity.initListView(views);
        }
    }
    private void verifyDriver(ModelDriverFound modelDriverFound) {

        // Builds the request from the model, then adds the client's push token from preferences
        // and the order's driver tokens. The client position is always sent as 0.0, 0.0.
        DtoRequestSelectDriver dto= MapperDto.MDtoRequestSelectDriver.map(modelDriverFound);
        dto.tokenGcmCliente=UtilPreferences.getString(getContext(), ConstPreference.KEY_GSM);
        dto.posLatClient= 0.0;
        dto.posLongClient= 0.0;
        dto.tokensGcm=modelNewOrder.tokesDriverGcm;

        dialogProgressSelectDriver=iActivity.showProgressDialog("Seleccionando Taxista",
                "Notificando al taxista, por favor espere..");
        // The dialog is shown before the request is sent, so that whichever callback answers can
        // dismiss it.
        dialogProgressSelectDriver.show();
        proxyOrder.selectDriver(dto);
    }
    @Override
    public void onSuccess(Object response, Object request, int codeResponse) {
        // Only select-driver requests are handled here. The result is compared with three states,
        // and any other result just closes the dialog.
        if (request instanceof DtoRequestSelectDriver){
            dialogProgressSelectDriver.dismiss();
            DtoResponseSelectDriver dtoResponse= (DtoResponseSelectDriver)response;

            if(dtoResponse.result==UtilStates.StateSelectDriver.NO_LIBRE) {
                Toast.makeText(getContext(), "El taxista esta ocupado, por favor seleccionar otro", Toast.LENGTH_LONG).show();
                // A busy driver's local row is deleted and the entry is removed from the list, so
                // the same driver cannot be picked again.
                daoDriver.getDriverById(((DtoRequestSelectDriver)request).idConductor).delete();
                removeCab(((DtoRequestSelectDriver)request).idConductor);
            }
            else if(dtoResponse.result==UtilStates.StateSelectDriver.NO_NOTIFICADO){
                Toast.makeText(getContext(), "No se logr\u00f3 contactar, por favor intente luego", Toast.LENGTH_LONG).show();
            }
            else if(dtoResponse.result==UtilStates.StateSelectDriver.NOTIFICADO){
                // Once the driver is notified, the ids come from the original request rather than
                // from the response.
                launchDriverOnWay(((DtoRequestSelectDriver)request).idConductor,
                        ((DtoRequestSelectDriver)request).idOrder);
            }
        }
    }

    @Override
    public void onFailure(TaxiExpection taxiExpection, Object request) {
        // The dialog is closed only for a select-driver request, but the alert with the exception
        // message appears for any failed request.
        if (request instanceof DtoRequestSelectDriver)
            dialogProgressSelectDriver.dismiss();
        UtilDialogAlert.showAlert(getContext(),"Alerta",taxiExpection.message);
    }

    @Override
    public void driverSelected(int idConductor) {
        // Rereads the stored row, because onSuccess and onResult can delete driver rows after the
        // list was shown. A missing row, a driver who has not accepted, or a row for another order
        // removes the entry. Only accepted rows for the current order reach verifyDriver.
        EntityDriverFound entityDriverFound=daoDriver.getDriverById(idConductor);
        if(entityDriverFound==null){
            removeCab(idConductor);
            Toast.makeText(getContext(), "EL taxista no esta disponible",Toast.LENGTH_LONG).show();
        }
        else {
            if(entityDriverFound.accept&&entityDriverFound.idOrder==modelNewOrder.idOrder){
                ModelDriverFound modelDriverFound= MapperModel.MModelDriverFound.map(entityDriverFound);
                verifyDriver(modelDriverFound);
            }
            else{
                removeCab(idConductor);
                Toast.makeText(getContext(), "EL taxista no acepto la orden",Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void zeroCabs() {
        // Reports ZERO_CABS to the caller and closes the screen. It is reached from onCreate when
        // the list is empty and from notificateDeleteDriver.
        getContext().setResult(ActivityKeys.ResultCode.DriverFound.ZERO_CABS);
        getContext().finish();
    }

    private void launchDriverOnWay(int idConductor, int idOrder) {
        // The order status is set to waiting-for-taxi before the next screen starts. The driver,
        // order and search ids travel as intent extras.
        daoOrder.updateOrderStatus(idOrder, UtilStates.StateOrder.ESPERANDO_TAXI);
        Intent i=new Intent();
        i.putExtra("DriverOnWay.ID_CONDUCTOR",idConductor);
        i.putExtra("DriverOnWay.ID_ORDER",idOrder);
        i.putExtra("DriverOnWay.ID_SERACH",idSearch);
        // Using the ON_WAY request code makes the outcome of that screen come back through
        // onResult.
        iActivity.launchActivityDriverOnWay(i, ActivityKeys.RequestCode.DriverFound.ON_WAY);
    }


    private void removeCab(int idConductor) {
        iActivity.removeCabOnList(idConductor);
    }

    /**
     * Any order-taken event closes the screen without setting a result and without checking which
     * order it refers to.
     */
    @Subscriber(tag= "EventConst.ORDER_TAKED")
    private void onPushOrderTaked(Object object){
        UtilLog.i("DriverFound.onPushOrderTaked");
        getContext().finish();
    }

    @Override
    public void onBackPressed() {
        // Only the positive button calls cancelOrder. The negative button is given a null
        // listener.
        UtilDialogAlert.showAlertYesNo(getContext(),
                "Viaje",
                "¿Seguro que desea cancelar la carrera?",
                "Aceptar",
                "Cancelar",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelOrder();
                    }
                },
                null
        );
    }

    @Subscriber(tag="EventConst.NEW_DRIVER")
    private void notificateNewDriver(ModelDriverFound modelDriver){
        // A driver for a different order is turned away with an alert. For the current order, the
        // driver must already be stored locally, and its car is joined in as in iniListCabs before
        // the entry is appended.
        if(modelNewOrder.idOrder!=modelDriver.idOrder)
            UtilDialogAlert.showAlert(getContext(),"Alert","No son el mismo orden");
        else{
            EntityDriverFound entityDriverFound=daoDriver.getDriverById(modelDriver.idConductor);
            if(entityDriverFound==null)
                UtilDialogAlert.showAlert(getContext(),"Alert","No existe el taxista");
            else {
                ViewModelDriverFound view = MapperViewModel.MViewModelDriver.map(entityDriverFound);
                EntityCarDriver car = daoDriverCar.getDriverCarById(view.idCar);
                view.modelCar = car.model;
                view.placaCar = car.carPlaque;
                iActivity.addCabOnList(view);
            }
        }
    }

    @Subscriber(tag="EventConst.DELETE_DRIVER")
    private void notificateDeleteDriver(ModelDriverFound modelDriver){
        // Does not delete any row itself. It counts the stored drivers for the order, using the
        // same true flag as iniListCabs. A count of 0 closes the screen with ZERO_CABS; otherwise
        // only this entry leaves the list.
        if(modelDriver.idOrder!=modelNewOrder.idOrder)
            UtilDialogAlert.showAlert(getContext(),"Alert","no son el mismo orden");
        else {
            if(daoDriver.getCountDriversByOrder(modelDriver.idOrder,true)==0)
                zeroCabs();
            else
                iActivity.removeCabOnList(modelDriver.idConductor);
        }
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // 444: result of the driver-on-way screen
        if(requestCode==ActivityKeys.RequestCode.DriverFound.ON_WAY){
            // WAIT_TIME_EXPIRED and CANCEL_DRIVER_ON_WAY clean up in the same way. After the order
            // id check, the driver's car row and driver row are deleted and the entry is removed
            // from the list.
            if(resultCode==ActivityKeys.ResultCode.DriverOnWay.WAIT_TIME_EXPIRED){
                int idOrder=data.getIntExtra("DriverOnWay.ID_ORDER",-1);
                if(idOrder!=modelNewOrder.idOrder){
                    Toast.makeText(getContext(), "Las ordenes no coinciden", Toast.LENGTH_LONG).show();
                    return;
                }
                int idConductor=data.getIntExtra("DriverOnWay.ID_CONDUCTOR",-1);
                UtilLog.i("onREsult: WAIT_TIME_EXPIRED:## id order:"+idOrder+"##idConductor::"+idConductor);
                Toast.makeText(getContext(), "Se quito el taxista que estaba en camino", Toast.LENGTH_LONG).show();
                EntityDriverFound entityDriverFound=daoDriver.getDriverById(idConductor);
                // The car is found through the driver row, so the driver row is read before either
                // row is deleted.
                EntityCarDriver entityCarDriver=daoDriverCar.getDriverCarById(entityDriverFound.idCar);
                entityCarDriver.delete();
                entityDriverFound.delete();
                removeCab(idConductor);
            }

            else if(resultCode==ActivityKeys.ResultCode.DriverOnWay.CANCEL_DRIVER_ON_WAY){
                int idOrder=data.getIntExtra("DriverOnWay.ID_ORDER",-1);
                if(idOrder!=modelNewOrder.idOrder){
                    Toast.makeText(getContext(), "Las ordenes no coinciden", Toast.LENGTH_LONG).show();
                    return;
                }
                int idConductor=data.getIntExtra("DriverOnWay.ID_CONDUCTOR",-1);
                UtilLog.i("onREsult: CANCEL_DRIVER_ON_WAY:## id order:"+idOrder+"##idConductor::"+idConductor);
                Toast.makeText(getContext(), "Se quito el taxista que estaba en camino", Toast.LENGTH_LONG).show();
                EntityDriverFound entityDriverFound=daoDriver.getDriverById(idConductor);
                EntityCarDriver entityCarDriver=daoDriverCar.getDriverCarById(entityDriverFound.idCar);
                entityCarDriver.delete();
                entityDriverFound.delete();
                Toast.makeText(getContext(), "Se quito el taxista que estab en camino", Toast.LENGTH_LONG).show();
                removeCab(idConductor);
            }

            else if(resultCode==ActivityKeys.ResultCode.DriverOnWay.DRIVER_NO_FREE){
                // This branch reads different extra keys and deletes the driver before it checks
                // the order id. A mismatched order only adds a second toast.
                int idOrder=data.getIntExtra("DriverFound.ID_ORDER_CANCELED",-1);
                int idConductor=data.getIntExtra("DriverFound.ID_CONDUCTOR_NO_FREE",-1);
                UtilLog.i("onREsult: DRIVER_NO_FREE:## id order:"+idOrder+"##idConductor::"+idConductor);
                EntityDriverFound entityDriverFound=daoDriver.getDriverById(idConductor);
                EntityCarDriver entityCarDriver=daoDriverCar.getDriverCarById(entityDriverFound.idCar);
                entityCarDriver.delete();
                entityDriverFound.delete();
                removeCab(idConductor);
                // The name is read from the in-memory object after its row was deleted.
                Toast.makeText(getContext(), "EL TAXISTA NO ESTA LIBRE:"+
                        entityDriverFound.nameConductor, Toast.LENGTH_LONG).show();

                if(idOrder!=modelNewOrder.idOrder)
                    Toast.makeText(getContext(), "La orden cancelada no coinciden", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void cancelOrder() {
        // Reports CANCEL_ORDER to the caller and closes the screen. Within this class it runs from
        // the back-press confirmation.
        getContext().setResult(ActivityKeys.ResultCode.DriverFound.CANCEL_ORDER);
        getContext().finish();
    }
}
