/* Stand-in for the taxi web service (not the real server): the fleet side — manager/, registerCar/ (driver
 * sign-up), pay/ (billing that never gets paid), sat/, tracker/ and miscelaneo/. */
package stubs.server;

import com.google.gson.JsonObject;
import com.jalnodex.app.taxifacil.common.pay.dto.*;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilConsPay.UtilResultOrder;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilStates.*;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilTable.UtilTipoVehiculo;
import com.jalnodex.app.taxifacil.common.proxy.dto.*;
import com.jalnodex.app.taxifacil.common.proxy.dto.misc.DtoPayUbicacion;
import com.jalnodex.app.taxifacil.common.proxy.dto.tracker.*;

import java.util.*;

class FleetService {
    /** result of the manager's new car / new driver when the group is unknown. */
    static final int NO_GROUP = -1;

    private final TaxiServer server;
    private final Store store;

    private String detalle;

    FleetService(TaxiServer server) {
        this.server = server;
        this.store = server.store;
    }

    private <T> T rd(Class<T> type) {
        return server.read(detalle, type);
    }

    Object handle(String dir, String action, String detalle, Map<String, String> form) {
        this.detalle = detalle;
        switch (dir + "/" + action) {
            case "manager/newSesion": return managerLogin(rd(DtoRequestTokenManager.class));
            case "manager/listFlota": return fleet(rd(Integer.class));
            case "manager/getSaldoCurrent": return credit(rd(Integer.class));
            case "manager/getReportMovements": return movements(rd(DtoRequestReportMovements.class));
            case "manager/recoverPassword": return store.knownEmail(RideService.email(detalle));
            case "manager/newCar": return newCar(rd(DtoRequestNewCar.class), form.get("image_data_car"));
            case "manager/newDriver": return newDriver(rd(DtoRequestNewDriver.class), form.get("image_data_driver"));
            case "manager/setDriverToCar": return setDriverToCar(rd(DtoRequestSetDriverToCar.class));
            case "manager/setCarToDriver": return setCarToDriver(rd(DtoRequestSetCarToDriver.class));
            case "manager/enableDriver": return enable(rd(DtoRequestEnableDriver.class));
            case "manager/resetImei": return resetImei(rd(DtoRequestNewDriver.class));
            case "registerCar/newDriver": return signUp(rd(DtoRequestRegisterDriver.class),
                    form.get("image_data_car"), form.get("image_data_driver"));
            case "pay/getPlanes": return plans(rd(DtoPayRequestPlanes.class));
            case "pay/getUbicaciones": return places(detalle);
            case "pay/getPayOrden": return payOrder(rd(DtoOrdenCompra.class));
            case "sat/get_points_sat": return satPoints(rd(DtoRequestPointTaxi.class));
            case "tracker/trackerDriver": return tracker(rd(DtoTrackerDriver.class));
            case "miscelaneo/getOptionsToRegister": return vehicleTypes();
            default: return TaxiServer.NOT_FOUND;
        }
    }

    // ---- manager ----

    private DtoResponseTokenManager managerLogin(DtoRequestTokenManager q) {
        DtoResponseTokenManager r = new DtoResponseTokenManager();
        Store.Manager m = null;
        for (Store.Manager each : store.managers) if (Store.same(each.email, q.user)) m = each;
        r.result = m == null ? UtilResultSesionManager.NOT_ADMIN : !m.password.equals(q.pass) ? UtilResultSesionManager.NO_COINCIDE
                : store.group(m.group) == null ? UtilResultSesionManager.NO_GROUP
                : m.imei != null && q.imei != null && !m.imei.equals(q.imei) ? UtilResultSesionManager.OTHER_IMEI : UtilResultSesionManager.OK;
        if (r.result != UtilResultSesionManager.OK) return r;
        if (m.imei == null) m.imei = q.imei;
        r.tokenGenerated = Store.newToken();
        r.idTokenSesion = store.newId();
        r.idManager = m.id;
        r.idGrupo = m.group;
        return r;
    }

    /** The group's drivers and cars (Store's field names are the reply's keys where they meet). */
    private DtoResponseDataManagerFlota fleet(Integer idGroup) {
        List<DtoResponseDataManagerDriver> drivers = new ArrayList<>();
        List<DtoResponseDataManagerCar> cars = new ArrayList<>();
        for (Store.Driver d : store.drivers) {
            if (idGroup == null || d.group != idGroup) continue;
            JsonObject j = server.gson.toJsonTree(d).getAsJsonObject();
            j.addProperty("id_driver", d.id);
            j.addProperty("id_car", d.car);
            j.addProperty("user", d.email);
            j.addProperty("url_photo", server.photo(d.photo, null));
            j.addProperty("estado", d.state);
            drivers.add(server.gson.fromJson(j, DtoResponseDataManagerDriver.class));
        }
        for (Store.Car c : store.cars) {
            if (idGroup == null || c.group != idGroup) continue;
            JsonObject j = server.gson.toJsonTree(c).getAsJsonObject();
            j.addProperty("id_car", c.id);
            j.addProperty("id_conductor", c.driver);
            j.addProperty("tipo_vehiculo", c.tipo);
            j.addProperty("url_photo", server.photo(c.photo, null));
            cars.add(server.gson.fromJson(j, DtoResponseDataManagerCar.class));
        }
        DtoResponseDataManagerFlota r = new DtoResponseDataManagerFlota();
        r.drivers = drivers.toArray(new DtoResponseDataManagerDriver[0]);
        r.cars = cars.toArray(new DtoResponseDataManagerCar[0]);
        return r;
    }

    private DtoResponseCreditCurrent credit(Integer idManager) {
        DtoResponseCreditCurrent r = new DtoResponseCreditCurrent();
        Store.Manager m = idManager == null ? null : store.manager(idManager);
        Store.Group g = m == null ? null : store.group(m.group);
        r.result = m == null ? UtilResultSesionManager.NOT_ADMIN : g == null ? UtilResultSesionManager.NO_GROUP : UtilResultSesionManager.OK;
        if (g != null) {
            r.creditotal = g.credit;
            r.tipoDescarga = g.tipo_descarga;
        }
        return r;
    }

    /** Orders asked of the group between the two dates (whole days), and those its drivers finished. */
    private DtoResponseReportMovements movements(DtoRequestReportMovements q) {
        DtoResponseReportMovements r = new DtoResponseReportMovements();
        r.movements = new ArrayList<>();
        Store.Manager m = store.manager(q.idUser);
        Date from = TaxiServer.DateAdapter.parse(q.dateFrom);
        Date to = TaxiServer.DateAdapter.parse(q.dateTo);
        if (m == null || m.group != q.idGrupo || from == null || to == null) return r;
        if (q.dateTo.trim().length() <= 10) {
            Calendar end = Calendar.getInstance();
            end.setTime(to);
            end.add(Calendar.DAY_OF_MONTH, 1);
            to = new Date(end.getTimeInMillis() - 1);
        }
        for (Store.Order o : store.orders.values()) {
            if (o.date.before(from) || o.date.after(to) || o.req.gruposEscogidos == null || !o.req.gruposEscogidos.contains(q.idGrupo)) continue;
            r.totalPedidos++;
            Store.Driver d = store.driver(o.driver);
            if (o.state != StateOrder.FINALIZADO_USUARIO || d == null || d.group != q.idGrupo) continue;
            r.totalAtendidos++;
            r.cobradoTotal += o.cost;
            if (o.charged) r.creditosGastados++;
            DtoResponseDataMovement x = new DtoResponseDataMovement();
            x.idPersona = d.persona;
            x.conductorName = d.fullName();
            x.conductorDni = d.dni;
            x.posicionInicialName = o.req.posIniName;
            x.posicionFinalName = o.req.posFinName;
            x.orderCost = o.cost;
            x.fechaHora = o.date;
            r.movements.add(x);
        }
        return r;
    }

    private DtoResponseNewCar newCar(DtoRequestNewCar q, String image) {
        DtoResponseNewCar r = new DtoResponseNewCar();
        r.result = store.group(q.idGrupo) == null ? NO_GROUP : carRefusal(q.placa, image);
        if (r.result != UtilResultRegisterDriver.OK) return r;
        Store.Car c = add(rd(Store.Car.class), q.idTipo, q.idGrupo);
        r.idCar = c.id;
        r.urlPhoto = server.photo(c.photo, image);
        return r;
    }

    private DtoResponseNewDriver newDriver(DtoRequestNewDriver q, String image) {
        DtoResponseNewDriver r = new DtoResponseNewDriver();
        Store.Driver d = rd(Store.Driver.class);
        r.result = store.group(q.idGrupo) == null ? NO_GROUP : driverRefusal(d, image);
        if (r.result != UtilResultRegisterDriver.OK) return r;
        d.dni_verificador = q.dniNumberVerificador;
        add(d, q.idGrupo);
        r.idConductor = d.id;
        r.urlPhoto = server.photo(d.photo, image);
        return r;
    }

    /** A driver's own sign-up (driver app): an independent driver with its car (a taxi), in no group. */
    private DtoResponseRegisterDriver signUp(DtoRequestRegisterDriver q, String imageCar, String imageDriver) {
        DtoResponseRegisterDriver r = new DtoResponseRegisterDriver();
        Store.Driver d = rd(Store.Driver.class);
        r.result = driverRefusal(d, imageDriver);
        if (r.result == UtilResultRegisterDriver.OK) r.result = carRefusal(q.placa, imageCar);
        if (r.result != UtilResultRegisterDriver.OK) return r;
        d.independiente = true;
        Store.Car c = add(rd(Store.Car.class), UtilTipoVehiculo.TIPO_TAXI, 0);
        c.driver = add(d, 0).id;
        d.car = c.id;
        server.photo(d.photo, imageDriver);
        server.photo(c.photo, imageCar);
        return r;
    }

    private DtoResponseSetDriverToCar setDriverToCar(DtoRequestSetDriverToCar q) {
        return assign(store.driver(q.idNewDriver), store.car(q.idCar));
    }

    private DtoResponseSetCarToDriver setCarToDriver(DtoRequestSetCarToDriver q) {
        Store.Car c = store.car(q.idNewCar);
        DtoResponseSetDriverToCar r = assign(store.driver(q.idDriver), c);
        if (r.idConductor != 0) c.habilitado = q.habilitado;
        return server.read(server.gson.toJson(r), DtoResponseSetCarToDriver.class);
    }

    private Boolean enable(DtoRequestEnableDriver q) {
        Store.Driver d = store.driver(q.idConductor);
        if (d == null) return false;
        d.habilitado = q.habilitado;
        return true;
    }

    /** Frees the device binding of the account with that e-mail (driver or passenger). */
    private Boolean resetImei(DtoRequestNewDriver q) {
        boolean done = false;
        for (Store.Driver d : store.drivers) if (Store.same(d.email, q.email)) done = (d.imei = null) == null;
        for (Store.Passenger p : store.passengers) if (Store.same(p.email, q.email)) done = (p.imei = null) == null;
        return done;
    }

    // ---- pay: purchase orders are given a CIP code and stay unpaid ----

    private List<DtoPaqueteResponse> plans(DtoPayRequestPlanes q) {
        return store.group(q.idGrupo) == null ? new ArrayList<DtoPaqueteResponse>() : store.plans;
    }

    /** The places under a parent key: departments for "", their provinces for a department's key, and so on. */
    private List<DtoPayUbicacion> places(String parent) {
        List<DtoPayUbicacion> r = new ArrayList<>();
        for (Store.Place p : store.places) {
            if (p.parent.equals(parent == null ? "" : parent.trim())) {
                DtoPayUbicacion x = new DtoPayUbicacion();
                x.Nombre = p.nombre;
                x.Id = p.key_str;
                x.idUbicacion = p.id;
                r.add(x);
            }
        }
        return r;
    }

    private DtoPayResponseOrder payOrder(DtoOrdenCompra q) {
        DtoPayResponseOrder r = new DtoPayResponseOrder();
        double total = 0;
        boolean ok = store.group(q.idGrupo) != null && q.planes != null && !q.planes.isEmpty();
        for (DtoPayPlanDetalle item : ok ? q.planes : new ArrayList<DtoPayPlanDetalle>()) {
            DtoPaqueteResponse plan = null;
            for (DtoPaqueteResponse p : store.plans) if (p.id == item.idPlan) plan = p;
            if (plan == null || item.cantidad < 1) ok = false;
            else total += plan.precio * item.cantidad;
        }
        if (!ok) {
            r.result = UtilResultOrder.NO_INSERT;
            return r;
        }
        Store.PayOrder o = new Store.PayOrder();
        o.id = store.newId();
        o.cip = String.format("%08d", o.id);
        o.order = q;
        o.total = total;
        store.payOrders.add(o);
        r.result = UtilResultOrder.OK;
        r.CIP = o.cip;
        r.Url = server.getBaseUrl() + "pay/" + o.cip;
        return r;
    }

    /** The page a purchase order's url shows; null for an unknown code. */
    String payPage(String cip) {
        for (Store.PayOrder o : store.payOrders) {
            if (o.cip.equals(cip)) return "Orden de pago CIP " + cip + "\nTotal: S/ " + String.format("%.2f", o.total) + "\nEstado: pendiente de pago\n";
        }
        return null;
    }

    // ---- sat, tracker, miscelaneo ----

    /** The driver's licence points held by the seed (sat_points); -1 for an unknown driver or another group. */
    private Integer satPoints(DtoRequestPointTaxi q) {
        Store.Driver d = store.driver(q.idConductor);
        return d == null || d.group != q.idGrupo ? -1 : d.sat_points;
    }

    private DtoTrackerResponse tracker(DtoTrackerDriver q) {
        DtoTrackerResponse r = new DtoTrackerResponse();
        Store.Driver d = store.driver(q.idConductor);
        if (d != null) {
            d.lat = q.posLat;
            d.lon = q.posLong;
            r.responseCode = 1;
        }
        return r;
    }

    private DtoResponseDataToRegister vehicleTypes() {
        DtoResponseDataToRegister r = new DtoResponseDataToRegister();
        r.optionsTipoVehiculo = store.vehicle_types;
        return r;
    }

    // ---- shared pieces ----

    /** The new driver's refusal code (UtilStates.UtilResultRegisterDriver), OK when none. */
    private int driverRefusal(Store.Driver n, String image) {
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.YEAR, -18);
        int code = image == null ? UtilResultRegisterDriver.IMAGE_DRIVER_NULL : image.isEmpty() ? UtilResultRegisterDriver.IMAGE_DRIVER_ZERO
                : n.birth_date != null && n.birth_date.after(limit.getTime()) ? UtilResultRegisterDriver.AGE : UtilResultRegisterDriver.OK;
        for (Store.Driver d : store.drivers) {
            int taken = Store.same(d.phone, n.phone) ? UtilResultRegisterDriver.PHONE : Store.same(d.email, n.email) ? UtilResultRegisterDriver.EMAIL
                    : Store.same(d.fullName(), n.fullName()) ? UtilResultRegisterDriver.NAME_COMPLETE : Store.same(d.dni, n.dni) ? UtilResultRegisterDriver.DNI
                    : Store.same(d.licencia, n.licencia) ? UtilResultRegisterDriver.LICENCIA : UtilResultRegisterDriver.OK;
            if (code == UtilResultRegisterDriver.OK) code = taken;
        }
        return code;
    }

    private int carRefusal(String placa, String image) {
        boolean taken = false;
        for (Store.Car c : store.cars) taken |= Store.same(c.placa, placa);
        return image == null ? UtilResultRegisterDriver.IMAGE_CAR_NULL : image.isEmpty() ? UtilResultRegisterDriver.IMAGE_CAR_ZERO
                : taken ? UtilResultRegisterDriver.PLACA : UtilResultRegisterDriver.OK;
    }

    private Store.Driver add(Store.Driver d, int group) {
        d.id = store.newId();
        d.persona = store.newId();
        d.group = group;
        d.photo = "driver_" + d.id + ".png";
        store.drivers.add(d);
        return d;
    }

    private Store.Car add(Store.Car c, int tipo, int group) {
        c.id = store.newId();
        c.tipo = tipo;
        c.group = group;
        c.photo = "car_" + c.id + ".png";
        store.cars.add(c);
        return c;
    }

    /** Puts driver d on car c, taking the car from its former driver and the driver from its former car. */
    private DtoResponseSetDriverToCar assign(Store.Driver d, Store.Car c) {
        DtoResponseSetDriverToCar r = new DtoResponseSetDriverToCar();
        if (c == null || d == null) return r;
        Store.Driver former = store.driver(c.driver);
        if (former != null) former.car = 0;
        Store.Car old = store.car(d.car);
        if (old != null) old.driver = 0;
        c.driver = d.id;
        d.car = c.id;
        r.nombre = d.fullName();
        r.dni = d.dni;
        r.telefono = d.phone;
        r.idConductor = d.id;
        r.tokenGcm = d.token_gcm;
        r.status = d.state;
        r.posicionActualLat = d.lat;
        r.posicionActualLong = d.lon;
        return r;
    }
}
