/*
 * Drives the screen where a passenger waits for an assigned taxi until boarding, cancelling or
 * timing out. onCreate rebuilds the order, driver, car and client models from local DAOs using ids
 * from intent extras, then starts a two-minute acceptance timer. Push messages arriving under
 * EventBus tags act on the order only when their idOrder matches the loaded one. Requests go out
 * through ProxyRace and ProxyOrder. Their results return to onSuccess or onFailure, told apart by
 * the request object's type. The driverAcceptOrder flag, shared by the timer, the push handlers
 * and cancelOrder, decides how leaving the screen cancels.
 */
package com.jalnodex.app.taxifacil.client.presenter.impl;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalnodex.app.taxifacil.client.interfaces.presenter.IPresenterDriverOnWay;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IActivityDriverOnWay;
import com.jalnodex.app.taxifacil.client.mapper.MapperModel;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoClientData;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoDriver;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoDriverCar;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoNewOrder;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoSearchCab;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityCarDriver;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityClientData;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityDriverFound;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityOrder;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntitySearchCab;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelClientData;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelDriverFound;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelNewOrder;
import com.jalnodex.app.taxifacil.client.ui.activity.ActivityDriverDeliveryOnWay;
import com.jalnodex.app.taxifacil.client.ui.util.ActivityKeys;
import com.jalnodex.app.taxifacil.common.proxy.ProxyOrder;
import com.jalnodex.app.taxifacil.common.proxy.ProxyRace;
import com.jalnodex.app.taxifacil.common.proxy.constants.ResponseCode;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilStates;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoPushPassengerAcceptRice;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoPushPassengerDriverCancel;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoPushUpdatePosition;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestCancelOrder;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestOnBoard;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestOrderTaked;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestPassTimeExpired;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestUpdatePosition;
import com.jalnodex.app.taxifacil.common.proxy.exception.TaxiExpection;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.jalnodex.app.taxifacil.common.util.UtilLog;
import com.sytetor.lib.android.util.dialog.UtilDialogAlert;
import com.sytetor.lib.android.util.location.ILocationMonitor;
import com.sytetor.lib.android.util.mvc.presenter.anotation.ObservableCycleMain;
import com.sytetor.lib.android.util.mvc.presenter.observer.ObserverEventBus;
import com.sytetor.lib.android.util.mvc.presenter.observer.ObserverLocation;

import java.lang.reflect.InvocationTargetException;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PresenterDriverOnWay extends BasePresenterSesion implements IPresenterDriverOnWay, IListenerServiceTaxiResponse, ILocationMonitor {


    /**
     * The view this presenter drives; the same object is also handed to the base constructor.
     */
    private IActivityDriverOnWay iActivity;
    private DaoDriver daoDriver;
    private DaoClientData daoClientData;
    private DaoNewOrder daoNewOrder;
    private DaoDriverCar daoDriverCar;
    /**
     * Filled in onCreate and read by every push handler and callback, so none of them can run
     * usefully before onCreate completes.
     */
    private ModelDriverFound modelDriverFound;
    /**
     * Its lat/lon start as the search's pickup point and are overwritten by each device location
     * fix.
     */
    private ModelClientData modelClientData;
    private ProxyRace proxyRace;
    private ProxyOrder proxyOrder;
    private ModelNewOrder modelNewOrder;
    /**
     * Not assigned in this class; onCreate dereferences it, so it must be set before onCreate
     * runs.
     */
    @ObservableCycleMain
    private ObserverLocation observerLocation;

    /**
     * Set true when the acceptance timer fires, whether or not the order was then cancelled.
     */
    public boolean countFinished = false;
    /**
     * Becomes true only in onPushRaceInWay for this order and is not reset here; the timer and
     * cancelOrder both read it.
     */
    public boolean driverAcceptOrder = false;

    @ObservableCycleMain
    private ObserverEventBus observerEventBus;

    /**
     * Kept so the matching proxy callback can dismiss it; dialogProgressCancelOrder stays null
     * when cancelOrder takes the not-accepted branch.
     */
    private AlertDialog dialogProgressOnBoard;
    private AlertDialog dialogProgressCancelOrder;

    /**
     * Both proxies get this presenter as listener, so every response comes back through onSuccess
     * or onFailure.
     */
    public PresenterDriverOnWay(IActivityDriverOnWay iActivity) throws IllegalAccessException, InvocationTargetException, InstantiationException {
        super(iActivity);
        this.iActivity = iActivity;
        daoDriver = new DaoDriver();
        daoClientData = new DaoClientData();
        daoNewOrder = new DaoNewOrder();
        daoDriverCar = new DaoDriverCar();

        proxyRace = new ProxyRace(this);
        proxyOrder = new ProxyOrder(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this presenter to receive onLocationUpdate calls.
        observerLocation.getLocationMonitor().setLocationMonitor(this);

        // Client data is looked up by the session's idToken.
        EntityClientData entityClientData = daoClientData.getClientData(getModelClientSesion().idToken);
        modelClientData = MapperModel.MModelClientData.map(entityClientData);


        EntityOrder entityOrder = daoNewOrder.getOrderById(this.getExtraOrderId());
        modelNewOrder = MapperModel.MModelNewOrder.map(entityOrder);
        UtilLog.i("DriverOnWay.modelNewOrder.ID:" + new Gson().toJson(modelNewOrder));

        EntityDriverFound entityDriverFound = daoDriver.getDriverById(getExtraIdConductor());
        modelDriverFound = MapperModel.MModelDriverFound.map(entityDriverFound);

        // The car is found through the driver entity's idCar, so the driver has to be loaded
        // first.
        EntityCarDriver entityCarDriver = daoDriverCar.getDriverCarById(entityDriverFound.idCar);
        modelDriverFound.modelCarDriver = MapperModel.MModelDriverCar.map(entityCarDriver);
        UtilLog.i("DriverOnWay.modelDriverFound:" + new Gson().toJson(modelDriverFound));
        iActivity.initViews(modelDriverFound, modelNewOrder);

        int idSearch = this.getExtraSearchId();
        DaoSearchCab daoSearchCab = new DaoSearchCab();

        // The search's p1 point replaces the client-data coordinates as the passenger's starting
        // position.
        EntitySearchCab entitySearchCab = daoSearchCab.getSearchById(idSearch);
        modelClientData.lat = entitySearchCab.p1Latitud;
        modelClientData.lon = entitySearchCab.p1Longitud;

        // Started last, after modelNewOrder and modelDriverFound exist, because
        // cancelByTimeExpired reads both.
        initCountDowm();
    }

    /**
     * Each extra getter returns -1 when the intent lacks that key.
     */
    private int getExtraOrderId() {
        return getContext().getIntent().getIntExtra("DriverOnWay.ID_ORDER", -1);
    }

    private int getExtraSearchId() {
        return getContext().getIntent().getIntExtra("DriverOnWay.ID_SERACH", -1);
    }

    private int getExtraIdConductor() {
        int idConductor = getContext().getIntent().getIntExtra("DriverOnWay.ID_CONDUCTOR", -1);
        UtilLog.i("getExtraIdConductor:" + idConductor);
        return idConductor;
    }

    /**
     * The interval equals the total, so the timer fires once, in onFinish after 120000 ms. Nothing
     * here cancels it, so onFinish still runs after acceptance or after the screen has finished.
     * The driverAcceptOrder check keeps an accepted order from being cancelled, and the finishing
     * check keeps a closed screen from reporting the wait expired.
     */
    public void initCountDowm() {
        // Cancels the order if the driver has not accepted it within two minutes
        new CountDownTimer(120000L, 120000L) {

            public void onTick(long millisUntilFinished) {
                // not implemented
            }

            public void onFinish() {
                UtilLog.i("CountDownTimer.AcceptOrder");
                countFinished = true;
                if (!driverAcceptOrder && !getContext().isFinishing()) {
                    cancelByTimeExpired();
                }
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // Only the Yes choice is wired; it runs cancelOrder, which branches on driverAcceptOrder.
        UtilDialogAlert.showAlertYesNo(getContext(), "Viaje", "¿Seguro que desea cancelar la orden?", "Si", "No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelOrder();
            }
        }, null);
    }

    @Subscriber(tag = "GCM_TAXI:3")
    private void onPushDriverCancelOrder(DtoPushPassengerDriverCancel dto) {
        // A cancel push for this order takes the same cancelOrder path as the back button, so its
        // outcome also depends on driverAcceptOrder.
        if (dto.idOrder == modelNewOrder.idOrder) {
            cancelOrder();
        }
    }

    @Subscriber(tag = "GCM_TAXI:7")
    private void onPushDriverNoFree(DtoPushPassengerAcceptRice dto) {
        // A notice for another order only toasts and logs. For this order, the screen finishes
        // with DRIVER_NO_FREE.
        if (dto.idOrder != modelNewOrder.idOrder) {
            Toast.makeText(getContext(), "Se noifico NO FEE de una idOrder:" + dto.idOrder, Toast.LENGTH_LONG).show();
            UtilLog.i("Se noifico NO FREE de una idOrder:" + dto.idOrder);
        } else {
            this.cancelOrderForNoFree(dto.idConductor, dto.idOrder);
        }
    }

    /**
     * Only a push for this screen's order marks it accepted. It then reports the order taken using
     * this screen's own order id and tokens, broadcasts ORDER_TAKED and switches the view. This
     * flag decides which branch cancelOrder takes.
     */
    @Subscriber(tag = "GCM_TAXI:8")
    private void onPushRaceInWay(DtoPushPassengerAcceptRice dto) {
        UtilLog.i("onPushRaceInWay  , idConductor:" + dto.idConductor + ";idOrder:" + dto.idOrder);
        if (dto.idOrder == modelNewOrder.idOrder) {
            driverAcceptOrder = true;
            callOrderTaked(modelNewOrder.idOrder, modelNewOrder.tokesDriverGcm);
            EventBus.getDefault().post(new Object(), "EventConst.ORDER_TAKED");
            iActivity.showDriverOnWay();
        }
    }

    @Subscriber(tag = "GCM_TAXI:5")
    private void alertFromDriver(DtoPushUpdatePosition dto) {
        // Reuses newPositionDriver to move the marker before raising the alert; the id is checked
        // again inside it.
        if (modelNewOrder.idOrder == dto.idOrder) {
            newPositionDriver(dto);
            iActivity.notificAlertDriver();
        }
    }

    @Subscriber(tag = "GCM_TAXI:6")
    private void newPositionDriver(DtoPushUpdatePosition dto) {
        if (modelNewOrder.idOrder == dto.idOrder) {
            modelDriverFound.p1Latitud = dto.posLat;
            modelDriverFound.p1Longitud = dto.posLong;
            iActivity.updateDriverLocalization(modelDriverFound.p1Latitud, modelDriverFound.p1Longitud);
        }
    }

    @Override
    public void onLocationUpdate(Location location) {
        UtilLog.i("onLocationUpdate:" + location.getLatitude() + ";" + location.getLongitude());

        // Empty provider name; this Location only carries the stored coordinates for distanceTo.
        Location clientLocation = new Location("");
        clientLocation.setLatitude(modelClientData.lat);
        clientLocation.setLongitude(modelClientData.lon);

        // Metres from the stored position to the new fix. The fix then replaces the stored one, so
        // each update is compared with the previous fix, not the pickup point: moves of 25 m then
        // 10 m log only the first.
        float distance = location.distanceTo(clientLocation);

        modelClientData.lat = location.getLatitude();
        modelClientData.lon = location.getLongitude();

        if (distance > 20) {
            UtilLog.i("onLocationUpdate:>15;" + distance);
        }
    }

    @Override
    public void mapLoaded() {
        // The delivery screen also shows the order's pickup and destination.
        if (iActivity instanceof ActivityDriverDeliveryOnWay) {
            iActivity.setUpMapDelivery(modelClientData.lat, modelClientData.lon, modelDriverFound.p1Latitud, modelDriverFound.p1Longitud,
                    modelNewOrder.p1Lat, modelNewOrder.p1Lon, modelNewOrder.p2Lat, modelNewOrder.p2Lon);
            return;
        }
        // Any other view gets just the passenger and driver positions.
        iActivity.setUpMap(modelClientData.lat, modelClientData.lon, modelDriverFound.p1Latitud, modelDriverFound.p1Longitud);
    }

    @Override
    public void passengerOnBoard() {
        notificateOnBoard();
    }


    /**
     * Sends every driver token of the order plus the chosen driver's own token; the server's reply
     * is only logged.
     */
    private void callOrderTaked(int idOrder, String[] tokensGcm) {
        UtilLog.i("DriverOnWay.callOrderTaked::idOrder:" + idOrder + "mToken:" + new Gson().toJson(tokensGcm));
        DtoRequestOrderTaked dtoRequest = new DtoRequestOrderTaked();
        dtoRequest.idOrder = idOrder;
        dtoRequest.tokensGcm = tokensGcm;
        dtoRequest.tokenSelected = this.modelDriverFound.tokenGcmConductor;
        proxyOrder.orderTaked(dtoRequest);
    }

    private void notificateOnBoard() {
        try {
            DtoRequestOnBoard dtoRequestOnBoard = new DtoRequestOnBoard();
            // The trip is identified by idOrder; -1 goes out as idConductor.
            dtoRequestOnBoard.idConductor = -1;
            dtoRequestOnBoard.idOrder = modelNewOrder.idOrder;
            // Stored before the call so the callbacks can dismiss it; if building or sending
            // throws, it is dismissed here instead.
            dialogProgressOnBoard = iActivity.showProgressDialog("Notificando", "Notificando al taxista..");
            proxyRace.notificateOnBoardPassenger(dtoRequestOnBoard);
        } catch (Exception e) {
            iActivity.dissmissDialog(dialogProgressOnBoard);
        }
    }

    private void notificatePositionToDriver(Location location) {
        DtoRequestUpdatePosition dtoRequestUpdatePosition = new DtoRequestUpdatePosition();
        dtoRequestUpdatePosition.idOrder = modelNewOrder.idOrder;
        dtoRequestUpdatePosition.posLat = location.getLatitude();
        dtoRequestUpdatePosition.posLong = location.getLongitude();
        dtoRequestUpdatePosition.toGcm = modelDriverFound.tokenGcmConductor;
        proxyRace.notifyPostionToDriver(dtoRequestUpdatePosition);
    }

    @Override
    public void onSuccess(Object response, Object request, int codeResponse) {
        // Request types are tested in order; a request of any other type falls through with no
        // effect.
        if (request instanceof DtoRequestCancelOrder) {
            // Null in the not-accepted cancel path, where the screen already finished before this
            // reply arrived.
            if (dialogProgressCancelOrder != null) {
                dialogProgressCancelOrder.dismiss();
            }
            UtilLog.i("onSuccess:DtoRequestCancelOrder");
            // A cancel finishes the screen on success and on failure alike.
            getContext().finish();
            return;
        }
        // The timeout path already set its result and finished, so only a log is left to do.
        if (request instanceof DtoRequestPassTimeExpired) {
            UtilLog.i("onSuccess:DtoRequestPassTimeExpired");
            return;
        }
        if (request instanceof DtoRequestOrderTaked) {
            UtilLog.i("onSuccess:OrderTaked");
            return;
        }

        if (request instanceof DtoRequestUpdatePosition) {
            return;
        }

        // The on-board response is the order status as an Integer, and it is saved locally before
        // branching. Status 2 opens the in-race screen with the order and driver ids and finishes
        // this one. Any other status shows the driver-not-confirmed alert and stays here. An ERROR
        // code carries the server's error body instead, and only says the notice failed.
        if (request instanceof DtoRequestOnBoard) {
            dialogProgressOnBoard.dismiss();
            if (codeResponse != ResponseCode.OK) {
                UtilDialogAlert.showAlert(getContext(), "Alerta", "No se pudo notificar al taxista, por favor intente luego");
                return;
            }
            Integer statusOrder = (Integer) response;
            daoNewOrder.updateOrderStatus(modelNewOrder.idOrder, statusOrder);
            if (statusOrder != UtilStates.StateOrder.USUARIO_ABORDO) {
                iActivity.alertDriverNoCheck();
            } else {
                Intent i = new Intent();
                i.putExtra("DriverInRaice.ID_ORDER", modelNewOrder.idOrder);
                i.putExtra("DriverInRaice.ID_CONDUCTOR", modelDriverFound.idConductor);
                iActivity.launchActivityInRace(i);
                getContext().finish();
            }
            return;
        }

    }

    @Override
    public void onFailure(TaxiExpection taxiExpection, Object request) {

        // Same outcome as a successful cancel: the dialog closes if present and the screen
        // finishes.
        if (request instanceof DtoRequestCancelOrder) {
            if (dialogProgressCancelOrder != null) {
                dialogProgressCancelOrder.dismiss();
            }
            UtilLog.i("onFailure:DtoRequestCancelOrder");
            getContext().finish();
            return;
        }

        if (request instanceof DtoRequestPassTimeExpired) {
            UtilLog.i("onFailure:DtoRequestPassTimeExpired");
            return;
        }
        if (request instanceof DtoRequestOrderTaked) {
            UtilLog.i("onFailure:OrderTaked");
            return;
        }

        if (request instanceof DtoRequestUpdatePosition) {
            return;
        }

        // Unlike the ERROR-code path in onSuccess, this shows the exception's own message.
        if (request instanceof DtoRequestOnBoard) {
            iActivity.dissmissDialog(dialogProgressOnBoard);
            UtilDialogAlert.showAlert(getContext(), "Alerta", taxiExpection.message);
        }
    }

    /**
     * After acceptance, the cancel waits for the server behind a progress dialog until a callback
     * finishes the screen. Before acceptance, the request is sent and the screen finishes at once
     * with CANCEL_DRIVER_ON_WAY and the order and driver ids, without waiting for the reply. Both
     * branches address the cancel to the one driver token.
     */
    @Override
    public void cancelOrder() {
        if (driverAcceptOrder) {
            UtilLog.i("cancelOrder.driverAcceptOrder");
            DtoRequestCancelOrder dtoRequestCancelOrder = new DtoRequestCancelOrder();
            dtoRequestCancelOrder.idOrder = modelNewOrder.idOrder;
            dtoRequestCancelOrder.idsTokenGcm = new String[]{modelDriverFound.tokenGcmConductor};
            dialogProgressCancelOrder = iActivity.showProgressDialog("Cancelando", "Por favor espere...");
            dialogProgressCancelOrder.show();
            proxyOrder.cancelOrder(dtoRequestCancelOrder);
        } else {

            UtilLog.i("cancelOrder.NO-driverAcceptOrder");
            DtoRequestCancelOrder dtoRequestCancelOrder = new DtoRequestCancelOrder();
            dtoRequestCancelOrder.idOrder = modelNewOrder.idOrder;
            dtoRequestCancelOrder.idsTokenGcm = new String[]{modelDriverFound.tokenGcmConductor};

            proxyOrder.cancelOrder(dtoRequestCancelOrder);
            Intent i = new Intent();
            i.putExtra("DriverOnWay.ID_ORDER", modelNewOrder.idOrder);
            i.putExtra("DriverOnWay.ID_CONDUCTOR", modelDriverFound.idConductor);

            getContext().setResult(ActivityKeys.ResultCode.DriverOnWay.CANCEL_DRIVER_ON_WAY, i);
            getContext().finish();
        }
    }

    /**
     * Reports the expired wait. Without waiting for the reply, it finishes with WAIT_TIME_EXPIRED
     * and the order and driver ids for the caller.
     */
    public void cancelByTimeExpired() {

        DtoRequestPassTimeExpired dto = new DtoRequestPassTimeExpired();
        dto.idOrder = modelNewOrder.idOrder;
        dto.tokenGcmDriver = modelDriverFound.tokenGcmConductor;
        proxyOrder.waitTimeExpired(dto);

        Intent i = new Intent();
        i.putExtra("DriverOnWay.ID_ORDER", modelNewOrder.idOrder);
        i.putExtra("DriverOnWay.ID_CONDUCTOR", modelDriverFound.idConductor);

        getContext().setResult(ActivityKeys.ResultCode.DriverOnWay.WAIT_TIME_EXPIRED, i);
        getContext().finish();
    }

    /**
     * Uses DriverFound extra keys, unlike the DriverOnWay keys of the other results, to hand back
     * the unavailable driver and the cancelled order.
     */
    private void cancelOrderForNoFree(int idConductor, int idOrder) {
        Intent i = new Intent();
        i.putExtra("DriverFound.ID_CONDUCTOR_NO_FREE", idConductor);
        i.putExtra("DriverFound.ID_ORDER_CANCELED", idOrder);

        getContext().setResult(ActivityKeys.ResultCode.DriverOnWay.DRIVER_NO_FREE, i);
        getContext().finish();
    }

    /**
     * Phone of the driver record loaded in onCreate.
     */
    @Override
    public String getNumberPhone() {
        return modelDriverFound.phone;
    }
}
