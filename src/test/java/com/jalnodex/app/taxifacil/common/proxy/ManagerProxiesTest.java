/*
 * Runs one fleet manager's session from start to finish through ProxyManager, using the ProxyCalls
 * helpers for each call. The manager logs in, enrols a car and a driver in the group, links them
 * and checks the fleet listing. The driver then logs in and finishes one ride, which lowers the
 * manager's credit by one and adds a movement to the report. The test then covers the IMEI lock,
 * disabling, moving the driver to a second car and password recovery, and ends by closing the
 * driver's session. The steps share server-side records, so their order matters, and unique()
 * keeps plates, DNIs, phones and emails apart from other records.
 */
package com.jalnodex.app.taxifacil.common.proxy;

import com.jalnodex.app.taxifacil.common.proxy.constants.UtilStates.StateSelectDriver;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilStates.UtilResultRegisterDriver;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilStates.UtilResultSesionManager;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilStates.UtilResultSesionTaxi;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilTable.UtilTipoVehiculo;
import com.jalnodex.app.taxifacil.common.proxy.dto.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import static com.jalnodex.app.taxifacil.common.proxy.ProxyCalls.*;
import static org.junit.Assert.*;

/** The fleet manager app's calls (ProxyManager) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ManagerProxiesTest {

    @Test
    public void managerEnrolsACarAndADriverWhoseRideShowsInTheMovements() throws Exception {
        DtoRequestTokenManager login = new DtoRequestTokenManager();
        login.user = "gestor@taxifacil.pe";
        login.pass = "mala";
        // The cast pins ok's generic result type; without it T would be inferred as Object and
        // .result would not compile.
        assertEquals(UtilResultSesionManager.NO_COINCIDE, ((DtoResponseTokenManager) ok(l -> new ProxyManager(l).requesNewSesion(login))).result);
        login.pass = "gestor123";
        DtoResponseTokenManager m = ok(l -> new ProxyManager(l).requesNewSesion(login));
        assertEquals(UtilResultSesionManager.OK, m.result);
        // Group 3 is also the only group that ProxyCalls.order() sends orders to, so the ride
        // later in this test can reach this manager's driver.
        assertEquals(3, m.idGrupo);
        // Uses run rather than ok so the test can check the request the listener echoes back, here
        // the boxed manager id.
        ProxyCalls saldo = run(l -> new ProxyManager(l).getSaldoCurrent(m.idManager));
        assertEquals(Integer.valueOf(m.idManager), saldo.request);
        int credit = ((DtoResponseCreditCurrent) saldo.response).creditotal;

        DtoRequestNewCar car = new DtoRequestNewCar();
        // "L" plus the first five characters of unique() gives a six-character plate, for example
        // "L3f9a2".
        car.placa = "L" + unique().substring(0, 5);
        car.modelo = "Honda CGL";
        car.anio = "2020";
        car.idTipo = UtilTipoVehiculo.TIPO_MOTOLINEAL;
        // Group 99 is not the manager's group, so registration answers -1 instead of a car id.
        car.idGrupo = 99;
        assertEquals(-1, ((DtoResponseNewCar) ok(l -> new ProxyManager(l).registerNewCar(car, "aW1n"))).result);
        car.idGrupo = m.idGrupo;
        // The same image string is passed to every registration in this test.
        DtoResponseNewCar newCar = ok(l -> new ProxyManager(l).registerNewCar(car, "aW1n"));
        assertEquals(UtilResultRegisterDriver.OK, newCar.result);
        DtoRequestNewDriver nd = new DtoRequestNewDriver();
        nd.name = "Raul" + unique();
        nd.apPatern = "Flores";
        nd.apMatern = "Diaz";
        nd.dni = unique();
        // The licence is derived from the DNI, so it is just as unique.
        nd.licencia = "Q" + nd.dni;
        nd.phone = unique();
        nd.email = nd.name + "@correo.pe";
        nd.password = "raul12";
        nd.birthDate = new GregorianCalendar(1986, 6, 3).getTime();
        nd.idGrupo = m.idGrupo;
        nd.idsServices = Collections.singletonList(3);
        nd.dniNumberVerificador = "4";
        DtoResponseNewDriver newDriver = ok(l -> new ProxyManager(l).registerNewDriver(nd, "aW1n"));
        assertEquals(UtilResultRegisterDriver.OK, newDriver.result);
        int idDriver = newDriver.idConductor;
        DtoRequestSetDriverToCar toCar = new DtoRequestSetDriverToCar();
        toCar.idCar = newCar.idCar;
        toCar.idNewDriver = idDriver;
        assertEquals(idDriver, ((DtoResponseSetDriverToCar) ok(l -> new ProxyManager(l).setDriverToCar(toCar))).idConductor);

        DtoResponseDataManagerFlota fleet = ok(l -> new ProxyManager(l).listFlota(m.idGrupo));
        DtoResponseDataManagerCar listedCar = null;
        // If the car is not listed, listedCar stays null and the next line fails with a
        // NullPointerException, not an assertion error.
        for (DtoResponseDataManagerCar c : fleet.cars) if (c.idCar == newCar.idCar) listedCar = c;
        assertEquals(idDriver, listedCar.idConductor);
        assertEquals(car.placa, listedCar.placa);
        DtoResponseDataManagerDriver listedDriver = null;
        for (DtoResponseDataManagerDriver d : fleet.drivers) if (d.idDriver == idDriver) listedDriver = d;
        assertEquals(newCar.idCar, listedDriver.idCar);
        assertEquals(nd.birthDate, listedDriver.birthDate);
        // Adding both lengths checks that the drivers and cars arrays are both empty in one
        // assertion.
        DtoResponseDataManagerFlota none = ok(l -> new ProxyManager(l).listFlota(99));
        assertEquals(0, none.drivers.length + none.cars.length);

        // the new driver logs in and finishes a ride: one credit less, and a movement of today
        DtoResponseTokenDriver s = driver(nd.email, nd.password, "imei-a", "gcm-" + nd.dni);
        assertEquals(UtilResultSesionTaxi.OK, s.result);
        // Reuses the GCM token from the login so the confirmation names the same device.
        ride(idDriver, "gcm-" + nd.dni);
        assertEquals(credit - 1, ((DtoResponseCreditCurrent) ok(l -> new ProxyManager(l).getSaldoCurrent(m.idManager))).creditotal);
        DtoRequestReportMovements report = new DtoRequestReportMovements();
        // Both ends of the range are today's date as yyyy-MM-dd. The ride happened moments ago, so
        // it falls inside.
        report.dateFrom = report.dateTo = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        report.idUser = m.idManager;
        report.idGrupo = m.idGrupo;
        DtoResponseReportMovements moves = ok(l -> new ProxyManager(l).getReportMovements(report));
        DtoResponseDataMovement move = null;
        // Matched by DNI because the DNI is unique to this run's driver.
        for (DtoResponseDataMovement x : moves.movements) if (x.conductorDni.equals(nd.dni)) move = x;
        // 6.5 is the cost the ride helper sends in the driver's confirmation, compared with zero
        // delta.
        assertEquals(6.5, move.orderCost, 0);
        assertEquals("Plaza de Armas", move.posicionInicialName);
        assertNotNull(move.fechaHora);
        // Group 5 is not the manager's group, so the same date range yields no movements.
        report.idGrupo = 5;
        assertTrue(((DtoResponseReportMovements) ok(l -> new ProxyManager(l).getReportMovements(report))).movements.isEmpty());

        // another phone is refused until the manager resets the IMEI; a disabled driver is refused
        assertEquals(UtilResultSesionTaxi.OTHER_IMEI, driver(nd.email, nd.password, "imei-b", "gcm-b").result);
        assertEquals(Boolean.TRUE, ok(l -> new ProxyManager(l).resetImeiUser(nd)));
        DtoRequestEnableDriver enable = new DtoRequestEnableDriver();
        enable.idConductor = idDriver;
        assertEquals(Boolean.TRUE, ok(l -> new ProxyManager(l).enableDriver(enable)));
        // After the IMEI reset the refusal is DISABLE, not OTHER_IMEI, so the reset took effect.
        assertEquals(UtilResultSesionTaxi.DISABLE, driver(nd.email, nd.password, "imei-b", "gcm-b").result);
        enable.habilitado = true;
        ok(l -> new ProxyManager(l).enableDriver(enable));

        // the driver is moved to a second car
        car.placa = "L" + unique().substring(0, 5);
        // Reuses the same car request with a fresh plate, so the second car is in the manager's
        // group too.
        DtoResponseNewCar second = ok(l -> new ProxyManager(l).registerNewCar(car, "aW1n"));
        DtoRequestSetCarToDriver toDriver = new DtoRequestSetCarToDriver();
        toDriver.idDriver = idDriver;
        toDriver.idOldCar = newCar.idCar;
        toDriver.idNewCar = second.idCar;
        toDriver.habilitado = true;
        assertEquals(idDriver, ((DtoResponseSetCarToDriver) ok(l -> new ProxyManager(l).setCarToDriver(toDriver))).idConductor);
        // The "imei-b" login is accepted now, and it reports the second car as the driver's car.
        assertEquals(second.idCar, driver(nd.email, nd.password, "imei-b", "gcm-b").idCar);

        assertEquals(Boolean.TRUE, ok(l -> new ProxyManager(l).recoverPassword(nd.email)));
        // An email with no account gives FALSE rather than an error.
        assertEquals(Boolean.FALSE, ok(l -> new ProxyManager(l).recoverPassword("nadie@correo.pe")));

        // out of session again, so that no later order finds this driver free
        DtoRequestSesionDriverClose close = new DtoRequestSesionDriverClose();
        close.idConductor = idDriver;
        ok(l -> new ProxySesion(l).closeSesionDriver(close));
    }

    /** A passenger's moto ride taken by the driver: confirmed at S/ 6.50, picked, accepted, ended by the driver. */
    private static void ride(int idDriver, String gcm) throws Exception {
        // Orders a TIPO_MOTOLINEAL ride, the type the manager gave the driver's car, from a newly
        // registered passenger.
        DtoResponseNewOrder o = order(passenger("gcm-p-" + unique()), UtilTipoVehiculo.TIPO_MOTOLINEAL);
        DtoRequestConfirmationDriver c = new DtoRequestConfirmationDriver();
        c.idConductor = idDriver;
        c.idOrder = o.idOrder;
        c.acceptOrder = true;
        c.idGcmDriver = gcm;
        c.cost = 6.5;
        ok(l -> new ProxyOrder(l).confirmationDriver(c));
        // The passenger picks this driver only after the driver's confirmation, and gets
        // NOTIFICADO back.
        assertEquals(StateSelectDriver.NOTIFICADO, select(o.idOrder, idDriver));
        DtoRequestAcceptRace a = new DtoRequestAcceptRace();
        a.idConductor = idDriver;
        a.idOrder = o.idOrder;
        // The driver accepts after being selected. endDriver below then closes this ride.
        ok(l -> new ProxyOrder(l).sendAcceptOrder(a));
        DtoRequestEndDriver end = new DtoRequestEndDriver();
        end.idConductor = idDriver;
        ok(l -> new ProxyRace(l).endDriver(end));
    }
}
