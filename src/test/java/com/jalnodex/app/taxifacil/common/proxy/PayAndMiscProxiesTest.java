/*
 * Checks the credit-purchase calls, SAT points, the driver tracker and the register options
 * against the test server. The purchase test reads the group's plans and the location lists,
 * places an order for two units of one plan and opens the returned payment page. The credit
 * balance must stay the same because the order is never paid. The second test makes single calls
 * whose answers depend only on the ids and groups sent.
 */
package com.jalnodex.app.taxifacil.common.proxy;

import com.jalnodex.app.taxifacil.TestEnv;
import com.jalnodex.app.taxifacil.common.pay.dto.DtoOrdenCompra;
import com.jalnodex.app.taxifacil.common.pay.dto.DtoPaqueteResponse;
import com.jalnodex.app.taxifacil.common.pay.dto.DtoPayPlanDetalle;
import com.jalnodex.app.taxifacil.common.pay.dto.DtoPayRequestPlanes;
import com.jalnodex.app.taxifacil.common.pay.dto.DtoPayResponseOrder;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilConsPay.UtilResultOrder;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestPointTaxi;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseCreditCurrent;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseDataToRegister;
import com.jalnodex.app.taxifacil.common.proxy.dto.misc.DtoPayUbicacion;
import com.jalnodex.app.taxifacil.common.proxy.dto.tracker.DtoTrackerDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.tracker.DtoTrackerResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import static com.jalnodex.app.taxifacil.common.proxy.ProxyCalls.*;
import static org.junit.Assert.*;

/** Credit purchase (ProxyPay, never paid), SAT points, the driver tracker and the register options. */
@RunWith(RobolectricTestRunner.class)
public class PayAndMiscProxiesTest {

    @Test
    public void purchaseOrderForTheGroupsPlansStaysUnpaid() throws Exception {
        // Called explicitly because getUbicacionesSincronus and getPayOrder call synchronously,
        // not through ProxyCalls.run.
        TestEnv.server();
        DtoPayRequestPlanes ask = new DtoPayRequestPlanes();
        ask.idGrupo = 3;
        List<DtoPaqueteResponse> plans = ok(l -> new ProxyPay(l).getPlanes(ask));
        // Index 1 is group 3's second plan. Its id is used for the order below.
        assertEquals("Paquete 120", plans.get(1).nombre);
        ask.idGrupo = 99;
        assertTrue(((List<?>) ok(l -> new ProxyPay(l).getPlanes(ask))).isEmpty());

        // The synchronous variant returns the list directly. An empty string asks for the top
        // level, the departments.
        List<DtoPayUbicacion> departments = new ProxyPay().getUbicacionesSincronus("");
        assertEquals("Áncash", departments.get(0).toString());
        // Passing a department's Id returns its children.
        assertEquals("Santa", new ProxyPay().getUbicacionesSincronus(departments.get(0).Id).get(0).Nombre);

        int credit = ((DtoResponseCreditCurrent) ok(l -> new ProxyManager(l).getSaldoCurrent(1))).creditotal;
        DtoOrdenCompra buy = new DtoOrdenCompra();
        DtoPayPlanDetalle line = new DtoPayPlanDetalle();
        line.idPlan = plans.get(1).id;
        // Orders two units of the plan, and the payment page must show a total of 110.00.
        line.cantidad = 2;
        buy.planes = Collections.singletonList(line);
        buy.idUsuario = 1;
        buy.idGrupo = 3;
        DtoPayResponseOrder order = new ProxyPay().getPayOrder(buy);
        assertEquals(UtilResultOrder.OK, order.result);
        // Reads the whole page at order.Url as UTF-8 and checks it shows the order's CIP, the
        // total and the pending status.
        try (InputStream page = new URL(order.Url).openStream()) {
            String text = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text.contains(order.CIP) && text.contains("110.00") && text.contains("pendiente de pago"));
        }
        // The order is never paid, so user 1's credit is unchanged.
        assertEquals(credit, ((DtoResponseCreditCurrent) ok(l -> new ProxyManager(l).getSaldoCurrent(1))).creditotal);
        line.idPlan = 99;
        // An unknown plan id makes the server refuse to insert the order.
        assertEquals(UtilResultOrder.NO_INSERT, new ProxyPay().getPayOrder(buy).result);
    }

    @Test
    public void satPointsTrackerAndRegisterOptions() throws Exception {
        DtoRequestPointTaxi points = new DtoRequestPointTaxi();
        points.idConductor = 103;
        points.idGrupo = 3;
        // Driver 103 has 20 points in group 3. Asking in group 5 returns -1.
        assertEquals(Integer.valueOf(20), ok(l -> new ProxySat(l).getPointsData(points)));
        points.idGrupo = 5;
        assertEquals(Integer.valueOf(-1), ok(l -> new ProxySat(l).getPointsData(points)));

        DtoTrackerDriver track = new DtoTrackerDriver();
        track.idConductor = 103;
        track.posLat = -9.07;
        track.posLong = -78.59;
        track.gpsEnabled = true;
        // responseCode is 1 when the tracked driver exists and 0 for the unknown id 999.
        assertEquals(1, ((DtoTrackerResponse) ok(l -> new ProxyTracker(l).trackerDriver(track))).responseCode);
        track.idConductor = 999;
        assertEquals(0, ((DtoTrackerResponse) ok(l -> new ProxyTracker(l).trackerDriver(track))).responseCode);

        DtoResponseDataToRegister options = ok(l -> new ProxyMiscelaneo(l).getOptionsToRegister());
        // The option at index 1 pairs key 2 with the label "Mototaxi".
        assertEquals("Mototaxi", options.optionsTipoVehiculo.get(1).value);
        assertEquals(2, options.optionsTipoVehiculo.get(1).key);
    }
}
