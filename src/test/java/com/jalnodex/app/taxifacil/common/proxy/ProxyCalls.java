/*
 * Records the callbacks a proxy makes and offers the shared steps that the proxy tests build on.
 * run hands a fresh recorder to the call as its listener and idles until one callback sets done.
 * ok adds the checks for an HTTP 200 answer and casts the reply. requestLine points
 * ConstServices.BASE_URL at a local socket and restores it afterwards. passenger, order, driver
 * and select chain ok calls into the client and driver steps of a ride.
 */
package com.jalnodex.app.taxifacil.common.proxy;

import com.jalnodex.app.taxifacil.TestEnv;
import com.jalnodex.app.taxifacil.common.proxy.constants.ConstServices;
import com.jalnodex.app.taxifacil.common.proxy.constants.ResponseCode;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestNewOrder;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestRegisterPassenger;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestSelectDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestToken;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseNewOrder;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseRegisterPassenger;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseSelectDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseTokenClient;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseTokenDriver;
import com.jalnodex.app.taxifacil.common.proxy.exception.TaxiExpection;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Records what a proxy hands its listener; run() makes one call and idles the main looper until the answer came. */
final class ProxyCalls implements IListenerServiceTaxiResponse {
    /**
     * Filled by whichever callback fires. After onFailure, response stays null.
     */
    Object response, request;
    /**
     * Stays -1 unless onSuccess runs, so ok's ResponseCode.OK check fails on any failure.
     */
    int action = -1;
    TaxiExpection error;
    /**
     * Both callbacks set this, and run polls it to know the call has finished.
     */
    private boolean done;

    @Override
    public void onSuccess(Object response, Object request, int action) {
        this.response = response;
        this.request = request;
        this.action = action;
        done = true;
    }

    @Override
    public void onFailure(TaxiExpection e, Object request) {
        this.error = e;
        this.request = request;
        done = true;
    }

    static ProxyCalls run(Consumer<IListenerServiceTaxiResponse> call) throws Exception {
        // TestEnv.server() is called before every call, so each test may start with any call.
        TestEnv.server();
        ProxyCalls answer = new ProxyCalls();
        call.accept(answer);
        // Without this wait, the callback would not have run when the caller reads the result.
        TestEnv.idleUntil(() -> answer.done);
        return answer;
    }

    /** The reply of a call the server answered (HTTP 200). */
    @SuppressWarnings("unchecked")
    static <T> T ok(Consumer<IListenerServiceTaxiResponse> call) throws Exception {
        ProxyCalls answer = run(call);
        assertNull(answer.error);
        // An error or a non-OK action code fails the test here, before the reply is cast.
        assertEquals(ResponseCode.OK, answer.action);
        // The cast is unchecked. A wrong type shows up as a ClassCastException where the caller
        // assigns the result.
        return (T) answer.response;
    }

    /** The request line a call sends, read by a socket of the test's in place of the server. */
    static String requestLine(Consumer<IListenerServiceTaxiResponse> call) throws Exception {
        String base = ConstServices.BASE_URL;
        // Port 0 lets the system pick a free port.
        try (ServerSocket socket = new ServerSocket(0)) {
            ConstServices.BASE_URL = "http://127.0.0.1:" + socket.getLocalPort() + "/";
            // This recorder is never read. The test only needs the bytes the proxy sends.
            call.accept(new ProxyCalls());
            // accept() blocks until the proxy connects.
            try (Socket s = socket.accept()) {
                // Only the first line is read: method, path and HTTP version.
                return new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine();
            }
        } finally {
            // Restored in finally so later calls reach the test server even if this call throws.
            ConstServices.BASE_URL = base;
        }
    }

    static String unique() {
        // 32 hex digits without dashes, cut to nine, for example "3f9a2c1b7".
        return UUID.randomUUID().toString().replace("-", "").substring(0, 9);
    }

    /** A newly registered passenger, logged in with the given GCM token (the client app's own calls). */
    static DtoResponseTokenClient passenger(String gcm) throws Exception {
        DtoRequestRegisterPassenger p = new DtoRequestRegisterPassenger();
        p.name = "Ana" + unique();
        p.apPatern = "Ruiz";
        p.apMatern = "Lopez";
        p.phone = unique();
        p.email = p.name + "@correo.pe";
        p.password = "clave1";
        DtoResponseRegisterPassenger r = ok(l -> new ProxyRegister(l).registerNewPassenger(p));
        // 0 is the result the test expects for a successful passenger registration.
        assertEquals(0, r.result);
        DtoRequestToken t = new DtoRequestToken();
        t.user = p.email;
        t.pass = p.password;
        // A random IMEI makes each passenger a new device.
        t.imei = unique();
        t.keyGcm = gcm;
        DtoResponseTokenClient s = ok(l -> new ProxySesion(l).getSesionClient(t));
        // 3 is the result code the test expects for a successful client login.
        assertEquals(3, s.result);
        return s;
    }

    /** The passenger's order for a vehicle type in group 3, from "Plaza de Armas". */
    static DtoResponseNewOrder order(DtoResponseTokenClient s, int tipoVehiculo) throws Exception {
        DtoRequestNewOrder o = new DtoRequestNewOrder();
        o.tokenGenerated = s.tokenGenerated;
        o.idToken = s.idTokenSesion;
        o.p1Lat = -9.07;
        o.p1Lon = -78.59;
        o.posIniName = "Plaza de Armas";
        o.posFinName = "Av. Pardo 300";
        o.tipoServicio = 1;
        o.tipoVehiculo = tipoVehiculo;
        // Only group 3 is offered the order. That is the manager's group in ManagerProxiesTest.
        o.gruposEscogidos = Collections.singletonList(3);
        return ok(l -> new ProxyOrder(l).getNewOrder(o));
    }

    /** The driver app's login (getSesionDriver). */
    static DtoResponseTokenDriver driver(String user, String pass, String imei, String gcm) throws Exception {
        DtoRequestToken t = new DtoRequestToken();
        t.user = user;
        t.pass = pass;
        t.imei = imei;
        t.keyGcm = gcm;
        // This is 0.01 degrees from the order's start point on each axis.
        t.latitud = -9.08;
        t.longitud = -78.58;
        return ok(l -> new ProxySesion(l).getSesionDriver(t));
    }

    /** The passenger picks a driver who accepted the order: UtilStates.StateSelectDriver. */
    static int select(int idOrder, int idConductor) throws Exception {
        DtoRequestSelectDriver q = new DtoRequestSelectDriver();
        q.idOrder = idOrder;
        q.idConductor = idConductor;
        DtoResponseSelectDriver r = ok(l -> new ProxyOrder(l).selectDriver(q));
        // Returns the raw state code for callers to compare with StateSelectDriver values.
        return r.result;
    }
}
