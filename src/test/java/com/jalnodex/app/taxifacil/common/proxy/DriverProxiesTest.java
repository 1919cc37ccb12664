/*
 * Runs the driver app's calls through the common proxies against the TaxiServer from TestEnv,
 * using the static helpers in ProxyCalls to log in, place orders, and wait for replies. The main
 * test follows one ride from start to finish: failed and successful logins, marking the driver
 * free, a passenger order pushed to the driver, confirmation and acceptance, positions pushed both
 * ways, the arrival alert, boarding, ending the ride, the survey, a second order the driver backs
 * out of, an owner asking for positions, and closing the session. Server state is checked through
 * driverState, orderState and the pushes queued per token. The other tests cover sign-up, a login
 * with no server listening, and an error status.
 */
package com.jalnodex.app.taxifacil.common.proxy;

import com.jalnodex.app.taxifacil.TestEnv;
import com.jalnodex.app.taxifacil.common.proxy.constants.ConstServices;
import com.jalnodex.app.taxifacil.common.proxy.constants.QuizCons.IdQuiz;
import com.jalnodex.app.taxifacil.common.proxy.constants.ResponseCode;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilStates.StateOrder;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilStates.StateSelectDriver;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilStates.StateTaxi;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilStates.UtilResultRegisterDriver;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilStates.UtilResultSesionTaxi;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilTable.UtilTipoVehiculo;
import com.jalnodex.app.taxifacil.common.proxy.dto.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import stubs.server.TaxiServer;

import static com.jalnodex.app.taxifacil.common.proxy.ProxyCalls.*;
import static org.junit.Assert.*;

/** The driver app's calls through the common proxies, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DriverProxiesTest {

    /**
     * Driver id the server returns for the test driver's account; the successful login asserts it.
     */
    private static final int LUIS = 103;

    @Test
    public void driverTakesARideFromLoginToSurveyAndClosesTheSession() throws Exception {
        TaxiServer server = TestEnv.server();
        // A unique suffix keeps this token's pushes apart from those of other tests on the same
        // server.
        String gcm = "gcm-driver-" + unique();
        // A wrong password gives NO_COINCIDE, and an unknown email gives NOT_DRIVER.
        assertEquals(UtilResultSesionTaxi.NO_COINCIDE, driver("luis@taxifacil.pe", "mala", null, gcm).result);
        assertEquals(UtilResultSesionTaxi.NOT_DRIVER, driver("nadie@taxifacil.pe", "luis123", null, gcm).result);
        DtoResponseTokenDriver s = driver("luis@taxifacil.pe", "luis123", null, gcm);
        assertEquals(UtilResultSesionTaxi.OK, s.result);
        assertEquals(LUIS, s.idConductor);
        assertEquals(203, s.idCar);
        assertEquals(UtilTipoVehiculo.TIPO_TAXI, s.tipoCar);
        // Group 3 is the group the owner later asks positions for.
        assertEquals(3, s.idGrupo);

        DtoRequestUpdateSesionDriver u = new DtoRequestUpdateSesionDriver();
        u.idConductor = LUIS;
        // The driver is marked free before the order is placed. The order's driver tokens then
        // include this driver's token.
        u.status = StateTaxi.LIBRE;
        assertEquals(Boolean.TRUE, ok(l -> new ProxySesion(l).updateSesionDriver(u)));

        String passengerGcm = "gcm-passenger-" + unique();
        DtoResponseTokenClient p = passenger(passengerGcm);
        DtoResponseNewOrder o = order(p, UtilTipoVehiculo.TIPO_TAXI);
        assertTrue(Arrays.asList(o.tokensDriverGcm).contains(gcm));
        assertTrue(server.takePushes(gcm).get(0).contains("Plaza de Armas"));

        DtoRequestConfirmationDriver c = confirmation(o.idOrder, gcm);
        // run returns the ProxyCalls that received the answer. assertSame shows that the listener
        // gets back the very request object that was sent.
        ProxyCalls confirmed = run(l -> new ProxyOrder(l).confirmationDriver(c));
        assertSame(c, confirmed.request);
        assertEquals(StateOrder.PEDIDO, ((DtoResponseConfirmationDriver) confirmed.response).stateOrder);
        // The server reports how many drivers it notified, one here.
        assertEquals(1, ((DtoResponseConfirmationDriver) confirmed.response).cantNotificates);
        assertEquals(StateSelectDriver.NOTIFICADO, select(o.idOrder, LUIS));

        DtoRequestAcceptRace a = new DtoRequestAcceptRace();
        a.idConductor = LUIS;
        a.idOrder = o.idOrder;
        a.tokenGcmDriver = gcm;
        a.cost = 7.5;
        DtoResponseAcceptRace accepted = ok(l -> new ProxyOrder(l).sendAcceptOrder(a));
        assertEquals(StateOrder.ESPERANDO_TAXI, accepted.orderStatus);
        assertEquals(Integer.valueOf(StateTaxi.EN_CAMINO), server.driverState(LUIS));

        DtoRequestUpdatePosition pos = new DtoRequestUpdatePosition();
        pos.idOrder = o.idOrder;
        pos.posLat = -9.072;
        pos.posLong = -78.588;
        Map<?, ?> sent = ok(l -> new ProxyRace(l).notifyPostionToPassenger(pos));
        // The reply is decoded into a generic Map, so the JSON number comes back as the Double
        // 1.0.
        assertEquals(1.0, sent.get("cant_notificates"));
        DtoRequestUpdatePosition mine = new DtoRequestUpdatePosition();  // the passenger's own, sent to the driver
        mine.idOrder = o.idOrder;
        mine.posLat = -9.081;
        mine.toGcm = gcm;
        ok(l -> new ProxyRace(l).notifyPostionToDriver(mine));
        assertTrue(server.takePushes(gcm).toString().contains("-9.081"));
        // requestLine captures the request URL. Notifying the driver of the passenger's position
        // uses the updatePassenger operation.
        assertTrue(requestLine(l -> new ProxyRace(l).notifyPostionToDriver(mine)).contains("peticion=updatePassenger"));
        // a release build writes no request or reply to the log
        assertTrue(ShadowLog.getLogsForTag("OkHttp").isEmpty());
        DtoRequestDriveAlert alert = new DtoRequestDriveAlert();
        alert.idOrder = o.idOrder;
        alert.msg = "Ya llegué";
        ok(l -> new ProxyRace(l).driverAlert(alert));
        // The arrival alert moves the order to TAXI_NOTIFICO_ABORDO.
        assertEquals(Integer.valueOf(StateOrder.TAXI_NOTIFICO_ABORDO), server.orderState(o.idOrder));
        List<String> toPassenger = server.takePushes(passengerGcm);
        assertEquals(4, toPassenger.size()); // 2 confirmed, 8 on the way, 6 position, 5 arrived
        // Index 2 is the position push and index 3 is the arrival message, in the order given on
        // the line above.
        assertTrue(toPassenger.get(2).contains("-9.072") && toPassenger.get(3).contains("Ya llegué"));

        DtoRequestOnBoard board = new DtoRequestOnBoard();
        // The driver id is -1 here, and the call still answers USUARIO_ABORDO for this order.
        board.idConductor = -1;
        board.idOrder = o.idOrder;
        assertEquals(Integer.valueOf(StateOrder.USUARIO_ABORDO), ok(l -> new ProxyRace(l).notificateOnBoardPassenger(board)));
        DtoRequestEndDriver end = new DtoRequestEndDriver();
        end.idConductor = LUIS;
        end.status = StateTaxi.LIBRE;
        // The reply comes back as a Double, so the int state is widened to double and boxed before
        // comparing; otherwise an Integer would never equal it.
        assertEquals((Object) (double) StateOrder.FINALIZADO_USUARIO, ok(l -> new ProxyRace(l).endDriver(end)));
        assertEquals(Integer.valueOf(StateTaxi.LIBRE), server.driverState(LUIS));

        // The driver's end-of-ride survey has two positive and two negative options.
        DtoResponseEncuesta survey = ok(l -> new ProxyRace(l).getEncuesta(IdQuiz.ID_DRIVER_FINISH));
        assertEquals(2, survey.optionsPostives.length);
        assertEquals(2, survey.opciotnsNegatives.length);
        DtoRequestEncuestaResponse answer = new DtoRequestEncuestaResponse();
        answer.idOrder = o.idOrder;
        answer.idPassenger = p.idUsuario;
        answer.idDriver = LUIS;
        answer.iOption = survey.optionsPostives[0].idOption;
        assertEquals(Boolean.TRUE, ok(l -> new ProxyRace(l).answerQuiz(answer)));
        // 99 is not one of the survey's options, so the answer is refused with FALSE.
        answer.iOption = 99;
        assertEquals(Boolean.FALSE, ok(l -> new ProxyRace(l).answerQuiz(answer)));

        // a second order: the driver accepts, then backs out, so the passenger can no longer pick them
        DtoResponseNewOrder o2 = order(p, UtilTipoVehiculo.TIPO_TAXI);
        ok(l -> new ProxyOrder(l).confirmationDriver(confirmation(o2.idOrder, gcm)));
        DtoRequestDriverCancelOrder cancel = new DtoRequestDriverCancelOrder();
        cancel.idOrder = o2.idOrder;
        cancel.idConductor = LUIS;
        Map<?, ?> cancelled = ok(l -> new ProxyOrder(l).cancelDriverOrder(cancel));
        assertEquals(1.0, cancelled.get("cant_notificates"));
        // Backing out returns the driver to NO_NOTIFICADO for the second order.
        assertEquals(StateSelectDriver.NO_NOTIFICADO, select(o2.idOrder, LUIS));

        // the owner asks for the group's positions; the driver sends its own
        String owner = "gcm-owner-" + unique();
        DtoRequestGetPositionsDriver ask = new DtoRequestGetPositionsDriver();
        ask.gcmOwner = owner;
        // Group 3 is the driver's group from the login above.
        ask.gruposEscogidos = Collections.singletonList(3);
        DtoResponsePositionDriver asked = ok(l -> new ProxyOrder(l).getPositionsDriver(ask));
        // At least one, because other drivers in group 3 may be notified as well.
        assertTrue(asked.cantNotificates >= 1);
        List<String> toDriver = server.takePushes(gcm);
        // The most recent push to the driver carries the owner's token, which the driver uses to
        // reply.
        assertTrue(toDriver.get(toDriver.size() - 1).contains(owner));
        DtoRequestSendLocToOwner loc = new DtoRequestSendLocToOwner();
        loc.tokenGcmOwner = owner;
        loc.latitud = -9.0731;
        loc.longitude = -78.5912;
        assertNotNull(ok(l -> new ProxyOrder(l).setLocationToOwner(loc)));
        assertTrue(server.takePushes(owner).get(0).contains("-78.5912"));

        DtoRequestSesionDriverClose close = new DtoRequestSesionDriverClose();
        close.idConductor = LUIS;
        assertEquals(Integer.valueOf(1), ok(l -> new ProxySesion(l).closeSesionDriver(close)));
        // Closing answers 1, and the server no longer holds any state for the driver.
        assertNull(server.driverState(LUIS));
    }

    @Test
    public void driverSignsUpOnceAndLogsInWithTheCar() throws Exception {
        DtoRequestRegisterDriver r = new DtoRequestRegisterDriver();
        // The unique parts keep name, DNI, phone and plate new on every run, so the first
        // registration succeeds.
        r.name = "Pedro" + unique();
        r.apPatern = "Huaman";
        r.apMatern = "Rios";
        r.dni = unique();
        r.licencia = "Q" + r.dni;
        r.phone = unique();
        r.email = r.name + "@correo.pe";
        r.password = "pedro1";
        // GregorianCalendar months start at 0, so 2 is March 14.
        r.birthDate = new GregorianCalendar(1988, 2, 14).getTime();
        // "T" plus the first five characters of unique() gives a six-character plate.
        r.placa = "T" + unique().substring(0, 5);
        r.modelo = "Kia Rio";
        r.anio = "2015";
        DtoResponseRegisterDriver done = ok(l -> new ProxyRegister(l).registerNewDriver(r, "aW1n", "aW1n"));
        assertEquals(UtilResultRegisterDriver.OK, done.result);
        DtoResponseRegisterDriver again = ok(l -> new ProxyRegister(l).registerNewDriver(r, "aW1n", "aW1n"));
        // Registering the same data again is refused, and the result names the phone.
        assertEquals(UtilResultRegisterDriver.PHONE, again.result);

        // The first login ties the account to this IMEI. A later login from another IMEI gets
        // OTHER_IMEI.
        DtoResponseTokenDriver s = driver(r.email, r.password, "imei-" + r.dni, "gcm-" + r.dni);
        assertEquals(UtilResultSesionTaxi.OK, s.result);
        // A self-registered driver comes back as independent with a taxi.
        assertTrue(s.esIndependiente);
        assertEquals(UtilTipoVehiculo.TIPO_TAXI, s.tipoCar);
        assertEquals(UtilResultSesionTaxi.OTHER_IMEI, driver(r.email, r.password, "other-phone", "gcm-" + r.dni).result);
    }

    @Test
    public void driverLoginWithoutServerReportsTheCause() throws Exception {
        TestEnv.server();
        String base = ConstServices.BASE_URL;
        int closedPort;
        try (ServerSocket free = new ServerSocket(0)) {
            closedPort = free.getLocalPort();
        }
        ConstServices.BASE_URL = "http://127.0.0.1:" + closedPort + "/";
        ProxySesion proxy;
        ProxyCalls answer = new ProxyCalls();
        // The proxy takes the closed-port URL when it is built. Restoring BASE_URL right
        // afterwards does not redirect the call, which still fails.
        try {
            proxy = new ProxySesion(answer);
        } finally {
            ConstServices.BASE_URL = base;
        }
        proxy.getSesionDriver(new DtoRequestToken());
        // The answer arrives asynchronously, so the test waits until an error is set.
        TestEnv.idleUntil(() -> answer.error != null);
        // A failed connection is reported with code -1, its underlying cause, and a message about
        // the login.
        assertEquals(-1, answer.error.code);
        assertNotNull(answer.error.getCause());
        assertTrue(answer.error.message.startsWith("Error en el login"));
    }

    @Test
    public void anErrorStatusHandsTheServersBodyToTheListener() throws Exception {
        String version = ConstServices.BASE_URL_VERSION;
        ConstServices.BASE_URL_VERSION = version + "/retirado";  // the service answers 404 there
        ProxyCalls answer;
        try {
            // The finally block restores the version path even if the call throws.
            answer = run(l -> new ProxyRace(l).getEncuesta(IdQuiz.ID_DRIVER_FINISH));
        } finally {
            ConstServices.BASE_URL_VERSION = version;
        }
        // A non-success status is reported as ERROR, with the server's body passed on unparsed as
        // a string.
        assertEquals(ResponseCode.ERROR, answer.action);
        assertEquals("{\"error\":\"not found\"}", answer.response);
    }

    /**
     * Builds an acceptance from driver 103 at cost 7.5 for the given order and push token.
     */
    private static DtoRequestConfirmationDriver confirmation(int idOrder, String gcm) {
        DtoRequestConfirmationDriver c = new DtoRequestConfirmationDriver();
        c.idConductor = LUIS;
        c.idOrder = idOrder;
        c.acceptOrder = true;
        c.idGcmDriver = gcm;
        c.cost = 7.5;
        return c;
    }
}
