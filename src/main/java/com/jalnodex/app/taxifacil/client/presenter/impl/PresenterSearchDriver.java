/*
 * Runs the driver-search screen: onCreate loads the saved search named by the
 * SearchDriver.ID_SEARCH extra, maps it to a request and sends a new-order call through
 * ProxyOrder, which answers through onSuccess or onFailure. A new-order reply starts a two-minute
 * timer; a successful order is stored through DaoNewOrder and kept in modelNewOrder. Driver
 * replies then arrive as EventBus pushes tagged GCM_TAXI:2, each lowering the pending-notification
 * count and storing that driver and car. From that count, the drivers found and the timer, the
 * presenter opens the driver-found screen, forwards updates to it, shows a no-drivers alert or
 * cancels the order. The flags driverFoundIsActived and countFinished are shared by the push
 * handler, the timer and onResult.
 */
package com.jalnodex.app.taxifacil.client.presenter.impl;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalnodex.app.taxifacil.client.aplication.ConfigGeneral;
import com.jalnodex.app.taxifacil.client.interfaces.presenter.IPresenterSearchDriver;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IAcivitySearchDriver;
import com.jalnodex.app.taxifacil.client.mapper.MapperDto;
import com.jalnodex.app.taxifacil.client.mapper.MapperEntity;
import com.jalnodex.app.taxifacil.client.mapper.MapperModel;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoNewOrder;
import com.jalnodex.app.taxifacil.client.peristence.dao.DaoSearchCab;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityCarDriver;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityDriverFound;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityOrder;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntitySearchCab;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelDriverFound;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelNewOrder;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelSearchCab;
import com.jalnodex.app.taxifacil.client.ui.util.ActivityKeys;
import com.jalnodex.app.taxifacil.common.proxy.ProxyOrder;
import com.jalnodex.app.taxifacil.common.proxy.constants.ResponseCode;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilStates;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoPushPassengerNewDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestCancelOrder;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestNewOrder;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseNewOrder;
import com.jalnodex.app.taxifacil.common.proxy.exception.TaxiExpection;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.jalnodex.app.taxifacil.common.util.UtilLog;
import com.sytetor.lib.android.util.dialog.UtilDialogAlert;
import com.sytetor.lib.android.util.mvc.presenter.anotation.ObservableCycleMain;
import com.sytetor.lib.android.util.mvc.presenter.observer.ObserverEventBus;

import java.lang.reflect.InvocationTargetException;
import java.net.SocketTimeoutException;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PresenterSearchDriver extends BasePresenterSesion implements IPresenterSearchDriver,IListenerServiceTaxiResponse
{
    private IAcivitySearchDriver iActivity;
    private ProxyOrder proxy;
    private DaoNewOrder daoNewOrder;
    private DaoSearchCab daoSearchCab;
    /**
     * True while the driver-found screen is open: set in launchDriverFound and cleared when it
     * returns ZERO_CABS. While true, pushes are forwarded through notificateUpdate, and neither
     * the timer nor a rejecting push cancels the order.
     */
    public boolean driverFoundIsActived = false;
    /**
     * The order as returned by the server, with the request's coordinates and references copied
     * in; cantidadSuccessNotificates is decremented once per matching push.
     */
    private ModelNewOrder modelNewOrder;
    /**
     * Search loaded in onCreate; reused when the user retries the new-order call and as the search
     * id sent to the driver-found screen.
     */
    private ModelSearchCab modelSearchCab;
    /**
     * Set when the two-minute timer ends; verificIfLaunch only cancels an order with no drivers
     * found and pending notifications once this is true.
     */
    public boolean countFinished = false;

    @ObservableCycleMain
    ObserverEventBus observerEventBus;

    public PresenterSearchDriver(IAcivitySearchDriver iActivity) throws IllegalAccessException, InstantiationException, InvocationTargetException
    {
        super(iActivity);
        this.iActivity = iActivity;
        this.proxy = new ProxyOrder(this);
        this.daoNewOrder = new DaoNewOrder();
        this.daoSearchCab = new DaoSearchCab();
    }


    @Override
    public void onCreate()
    {
        super.onCreate();
        // Defaults to 0 when the extra is absent.
        int idSearch = getContext().getIntent().getIntExtra("SearchDriver.ID_SEARCH", 0);
        EntitySearchCab entitySearchCab = this.daoSearchCab.getSearchById(idSearch);
        this.modelSearchCab = MapperModel.MModelSearchCab.map(entitySearchCab);
        // The order request goes out as soon as the screen is created, so each new instance of the
        // screen sends its own order.
        requestNeworder(this.modelSearchCab);
        //CONEXION FORZADA AL SERVIDOR
        getContext().sendBroadcast(new Intent("com.google.android.intent.action.GTALK_HEARTBEAT"));
        getContext().sendBroadcast(new Intent("com.google.android.intent.action.MCS_HEARTBEAT"));
    }

    /**
     * Adds the session token values and the client's chosen groups to the mapped search; the same
     * model is resent when the user retries after an error.
     */
    private void requestNeworder(ModelSearchCab modelSearch)
    {
        DtoRequestNewOrder dto = MapperDto.MDtoRequestNewOrder.map(modelSearch);
        dto.tokenGenerated = getModelClientSesion().tokenGenerated;
        dto.idToken = getModelClientSesion().idToken;
        dto.gruposEscogidos =ConfigGeneral.getGroupsIdClient();
        this.proxy.getNewOrder(dto);
    }

    @Override
    public void onSuccess(Object response, Object request, int codeResponse)
    {
        // Both calls share this listener, so replies are told apart by the type of the request
        // object.
        if (request instanceof  DtoRequestNewOrder)
        {
            try
            {
                // The timer starts for every new-order reply, including a non-OK code or one whose
                // mapping then throws.
                initCountDowm();
                // A non-OK code gets no dialog here; only the timer is running.
                if (codeResponse == ResponseCode.OK)
                {
						UtilLog.i("GSON DE RSPONSE:"+new Gson().toJson(response));
                    DtoRequestNewOrder requestNewOrder = (DtoRequestNewOrder) request;
                    DtoResponseNewOrder dtoResponse = (DtoResponseNewOrder) response;
                    ModelNewOrder modelNewOrder = MapperModel.MModelNewOrder.map(dtoResponse);
                    // Route coordinates and references are taken from the original request and set
                    // on the mapped model.
                    modelNewOrder.p1Lat = requestNewOrder.p1Lat;
                    modelNewOrder.p1Lon = requestNewOrder.p1Lon;
                    modelNewOrder.p2Lat = requestNewOrder.p2Lat;
                    modelNewOrder.p2Lon = requestNewOrder.p2Lon;
                    modelNewOrder.p1reference = requestNewOrder.referenceIni;
                    modelNewOrder.p2reference = requestNewOrder.referenceFin;
                    onSucceddNewOrder(modelNewOrder, dtoResponse.result);
                }
            } catch (Exception e)
            {
                e.printStackTrace();
                // Any exception in mapping or saving offers a retry with the same search or a
                // cancel; before saveNeworder has run, cancel only closes the screen.
                UtilDialogAlert.showAlertYesNo(this.getContext(), "Nueva Orden", "No fue posible tomar su orden", "Intentar de nuevo", "Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestNeworder(modelSearchCab);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelAllOrder();
                    }
                });
            }
        }
        // Cancel replies are only logged; cancelAllOrder has already finished the screen by then.
        if(request instanceof DtoRequestCancelOrder)
        {
            if (codeResponse == ResponseCode.OK)
                UtilLog.i("Se Cancelo La orden:"+new Gson().toJson(request));
            else
                UtilLog.i("Error al cancelar La orden:"+new Gson().toJson(request));
        }
    }

    @Override
    public void onFailure(TaxiExpection taxiExpection, Object request)
    {
        // A failed cancel only prints its trace. For other requests a dialog appears only while
        // the screen is still open: a timeout gets a connection message, a failed new-order call
        // gets its own message, and both close the screen on OK.
        if (request instanceof DtoRequestCancelOrder)
        {
            taxiExpection.printStackTrace();
        }else
        {
            if (!getContext().isFinishing())
            {
                if (taxiExpection.getCause() instanceof SocketTimeoutException)
                {
                    UtilDialogAlert.showAlertYes(this.getContext(), "Alerta", "Ocurrió un error en la conexión con el servidor, por favor intente luego", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getContext().finish();
                        }
                    });

                } else
                {
                    if (request instanceof  DtoRequestNewOrder)
                    {
                        UtilDialogAlert.showAlertYes(this.getContext(), "Alerta", "No se pudo pedir la carrera, por favor intente luego", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getContext().finish();
                            }
                        });

                    }
                }
            }
        }
    }




    public void initCountDowm()
    {
       // Duration and interval are both 120000 ms, so onFinish runs two minutes after the reply.
       new CountDownTimer(120000, 120000)
        {
            public void onTick(long millisUntilFinished)
            {
                // not used
            }
            public void onFinish()
            {


                UtilLog.i("CountDownTimer.SearchDriver");
                countFinished =true;
                // If no driver-found screen is open at timeout, the order is cancelled and the
                // screen closes; a screen closed before then has ended its search already.
                if(!driverFoundIsActived && !getContext().isFinishing())
                {
                    cancelAllOrder();
                }
            }

        }.start();
    }




    /**
     * Four result codes end the search with an alert that closes the screen on OK; any other code
     * is treated as an order under way: a toast asks the user to wait and the order is saved.
     */
    private void onSucceddNewOrder(ModelNewOrder modelNewOrder, int result)
    {
       // title is only used to build the message text.
       String title ="unidad";
        if(result==UtilStates.StateOrderResult.NO_SE_ENCONTRO_TAXISTAS_LIBRES)
        {
            UtilDialogAlert.showAlertYes(this.getContext(), title, "No se encontró " + title.toLowerCase() +"s libres", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    getContext().finish();
                }
            });
        }
        else
        if(result==UtilStates.StateOrderResult.NO_SE_NOTIFICO)
        {
            UtilDialogAlert.showAlertYes(this.getContext(), title, "No se logró notificar", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    getContext().finish();
                }
            });
        }else
        if(result==UtilStates.StateOrderResult.SIN_COBERTURA)
        {
            UtilDialogAlert.showAlertYes(this.getContext(), "Cobertura", "No hay " + title.toLowerCase() + "s atendiendo por esa zona", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getContext().finish();
                }
            });

        }else
        if(result==UtilStates.StateOrderResult.ERROR)
        {
            UtilDialogAlert.showAlertYes(this.getContext(), "Cobertura", "No hay " + title.toLowerCase() +"s por esta zona", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    getContext().finish();
                }
            });
        }else

        {
            Toast toast = Toast.makeText(getContext(), "Por favor espere su " + title.toLowerCase() +" ..", Toast.LENGTH_LONG);
            toast.show();
            saveNeworder(modelNewOrder);
        }
    }

    private void saveNeworder(ModelNewOrder modelNewOrder)
    {
        // modelNewOrder stays null until this point. cancelAllOrder then just closes the screen,
        // and pushes are not taken as this search's. verificIfLaunch reads it without a check.
        this.modelNewOrder = modelNewOrder;
        EntityOrder entityOrder = MapperEntity.MEntityOrder.map(modelNewOrder);
        this.daoNewOrder.saveNewOrder(entityOrder);
    }

    /**
     * Chooses the next step from the stored count of drivers found and the pending-notification
     * count. Example: 0 found and 0 pending shows the no-drivers alert; 2 found and 1 pending
     * opens the driver-found screen; 0 found, 3 pending and the timer finished cancels; 0 found
     * and 3 pending before the timer ends does nothing and waits for more replies.
     */
    private void verificIfLaunch()
    {
        String title ="Taxista";
        long countEntitysDriverFound = this.daoNewOrder.getCountDriverFound(modelNewOrder.idOrder,true);
        if (countEntitysDriverFound == 0 && modelNewOrder.cantidadSuccessNotificates < 1)
        {
            UtilDialogAlert.showAlertYes(this.getContext(), "Sin " + title.toLowerCase() +"s", "No se encontraron " + title.toLowerCase() +"s", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getContext().finish();
                }
            });
        } else if ((countEntitysDriverFound > 0) && (modelNewOrder.cantidadSuccessNotificates >= 0))
        {
            launchDriverFound(modelNewOrder.idOrder);
        } else if (countEntitysDriverFound == 0 && modelNewOrder.cantidadSuccessNotificates > 0 && countFinished)
        {
            cancelAllOrder();
        }
    }

    /**
     * The flag is set before launching, so pushes arriving afterward go to notificateUpdate; the
     * screen's result returns to onResult under DRIVER_FOUND.
     */
    private void launchDriverFound(int idOrder)
    {
        this.driverFoundIsActived = true;
        Intent i = new Intent();
        i.putExtra("DriverFound.NEW_ID_ORDER",idOrder);
        i.putExtra("DriverFound.ID_SEARCH", modelSearchCab.idSeach);
        this.iActivity.launchActivityDriverFound(i,ActivityKeys.RequestKey.DRIVER_FOUND);
    }

    /**
     * Marks the stored order as cancelled by the passenger, asks the server to cancel it with the
     * order's tokesDriverGcm list, and closes the screen without waiting; onSuccess and onFailure
     * only log that reply.
     */
    private void cancelAllOrder()
    {
        if(modelNewOrder==null)
        {
            getContext().finish();
        }else
        {
            this.daoNewOrder.updateOrderStatus(modelNewOrder.idOrder, UtilStates.StateOrder.CANCELADO_PASSENGER);
            DtoRequestCancelOrder dtoCancel = new DtoRequestCancelOrder();
            dtoCancel.idOrder = modelNewOrder.idOrder;
            dtoCancel.idsTokenGcm = modelNewOrder.tokesDriverGcm;
            this.proxy.cancelOrder(dtoCancel);
            getContext().finish();
        }
    }


    /**
     * Subscriber (tag = "EventConst.ORDER_TAKED") entraData==Object
     */
    @Subscriber(tag = "EventConst.ORDER_TAKED")
    private void onPushOrderTaked(Object object)
    {
        // Closes the screen without cancelling or changing the stored order.
        UtilLog.i("SearchDriver.onPushOrderTaked");
        getContext().finish();
    }

    @Override
    public void onBackPressed()
    {
        // Back press never closes the screen directly; only confirming cancels the order, and the
        // negative button has no listener.
        UtilDialogAlert.showAlertYesNo(this.getContext(),"Viaje","¿Seguro que desea cancelar la orden?","Aceptar","Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelAllOrder();
            }
        },null);
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data)
    {
        // ZERO_CABS clears the flag and runs the decision again; CANCEL_ORDER cancels; any other
        // result leaves the order waiting.
        if(requestCode==ActivityKeys.RequestKey.DRIVER_FOUND)
        {
            if(resultCode==ActivityKeys.ResultCode.DriverFound.ZERO_CABS){
                this.driverFoundIsActived=false;
                verificIfLaunch();
            } else
            if(resultCode==ActivityKeys.ResultCode.DriverFound.CANCEL_ORDER){
                cancelAllOrder();
            }
        }
    }

    /**
     * Subscriber (tag = "GCM_TAXI:2") entraData==DtoPushPassengerNewDriver
     */
    @Subscriber(tag = "GCM_TAXI:2")
    private void newDriverFound(DtoPushPassengerNewDriver dtoPush)
    {
        UtilLog.i("GCM_TAXI:2### "+dtoPush.accept+" ### "+dtoPush.idOrder);
        int idOrder = dtoPush.idOrder;
        // Pushes for orders not stored locally are ignored.
        EntityOrder entityOrder = daoNewOrder.getOrderById(idOrder);
        if (entityOrder != null)
        {
            // Before this search's own order is saved, no reply can be for it.
            if (modelNewOrder != null && modelNewOrder.idOrder == dtoPush.idOrder)
            {
                // Every matching reply, accepted or not, lowers the pending count, which is also
                // written to the stored order.
                this.modelNewOrder.cantidadSuccessNotificates--;
                entityOrder.cantidadNotifcaciones = this.modelNewOrder.cantidadSuccessNotificates;
                daoNewOrder.updateOrderCantNotifications(entityOrder.idOrder, entityOrder.cantidadNotifcaciones);
                // Only orders still in PEDIDO or ESPERANDO_TAXI status go further; other statuses
                // just keep the updated count.
                if (entityOrder.status == UtilStates.StateOrder.PEDIDO || entityOrder.status ==UtilStates.StateOrder.ESPERANDO_TAXI)
                {
                    // Example: pending goes 1 to 0 with accept false and no driver-found screen
                    // open, so the order is cancelled; the same push with accept true stores the
                    // driver and goes to verificIfLaunch. A rejection with pending still above 0
                    // does nothing more.
                    if ((!dtoPush.accept) && (this.modelNewOrder.cantidadSuccessNotificates < 1) && (!this.driverFoundIsActived))
                    {
                        cancelAllOrder();
                    } else if (dtoPush.accept || this.modelNewOrder.cantidadSuccessNotificates <= 0)
                    {
                        // Driver and car rows are written for rejections too, with the accept
                        // flag; with the screen open, a rejection then posts DELETE_DRIVER.
                        EntityDriverFound entityDriverFound = MapperEntity.MEntityDriverFound.map(dtoPush.dataDriver, dtoPush.idOrder, dtoPush.dataCar.idCar, dtoPush.accept, dtoPush.cost,dtoPush.dataDriver.calPos,dtoPush.dataDriver.calTotal,dtoPush.dataDriver.photoUrl,dtoPush.dataDriver.phone);
                        EntityCarDriver entityCarDriver = MapperEntity.MEntityCarDriver.map(dtoPush.dataCar, dtoPush.dataDriver.idConductor);
                        this.daoNewOrder.updateEntityCar(entityCarDriver);
                        this.daoNewOrder.updateEntityDriver(entityDriverFound);
                        if (this.driverFoundIsActived)
                        {
                            notificateUpdate(dtoPush.dataDriver.idConductor, dtoPush.accept, dtoPush.idOrder, dtoPush.cost);
                        } else // verificar si se lanza el find drever o lauch alert si no hubo respuesta de ningun taxi
                            {
                                verificIfLaunch();
                        }
                    }

                }
            }
        }
    }

    /**
     * Posts on the default EventBus instead of calling the activity; subscribers to
     * EventConst.NEW_DRIVER (accepted) or EventConst.DELETE_DRIVER (rejected) receive the driver
     * id, order id and cost.
     */
    private void notificateUpdate(int idConductor, boolean accept, int idOrder,double costOrder)
    {
        ModelDriverFound modelDriverFound = new ModelDriverFound();
        modelDriverFound.idConductor = idConductor;
        modelDriverFound.idOrder = idOrder;
        modelDriverFound.costorder = costOrder;
        if (accept)
        {
            EventBus.getDefault().post(modelDriverFound, "EventConst.NEW_DRIVER");
        } else {
            EventBus.getDefault().post(modelDriverFound, "EventConst.DELETE_DRIVER");
        }
    }

    @Override
    public void onClickCancelOrder()
    {
        // Follows the same path as confirming a back press.
        cancelAllOrder();
    }

}
