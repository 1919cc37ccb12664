/* Stand-in for the taxi web service (not the real server): the passenger and driver side of a ride —
 * sesion/, order/, race/, quiz/, register/ (passenger) and manifest/ — with the pushes each call sends. */
package stubs.server;

import com.google.gson.JsonParser;
import com.jalnodex.app.taxifacil.common.proxy.constants.GcmCons;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilStates.*;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilTable.UtilTipoDescarga;
import com.jalnodex.app.taxifacil.common.proxy.dto.*;

import java.util.*;

class RideService {
    private final TaxiServer server;
    private final Store store;
    private String detalle;

    RideService(TaxiServer server) {
        this.server = server;
        this.store = server.store;
    }

    private <T> T rd(Class<T> type) {
        return server.read(detalle, type);
    }

    Object handle(String dir, String action, String detalle) {
        this.detalle = detalle;
        switch (dir + "/" + action) {
            case "sesion/passenger": return loginPassenger(rd(DtoRequestToken.class));
            case "sesion/driver": return loginDriver(rd(DtoRequestToken.class));
            case "sesion/closeSesionDriver": return closeSesion(rd(DtoRequestSesionDriverClose.class));
            case "sesion/updateSesionDriver": return updateSesion(rd(DtoRequestUpdateSesionDriver.class));
            case "order/new": return newOrder(rd(DtoRequestNewOrder.class));
            case "order/confirmationDriver": return confirmation(rd(DtoRequestConfirmationDriver.class));
            case "order/selectDriver": return selectDriver(rd(DtoRequestSelectDriver.class));
            case "order/acceptRace": return acceptRace(rd(DtoRequestAcceptRace.class));
            case "order/orderTaked": return orderTaked(rd(DtoRequestOrderTaked.class));
            case "order/cancelOrder": return cancelOrder(rd(DtoRequestCancelOrder.class));
            case "order/driverCancelOrder": return driverCancel(rd(DtoRequestDriverCancelOrder.class));
            case "order/waitTimeExpired": return waitTimeExpired(rd(DtoRequestPassTimeExpired.class));
            case "order/positionsDrivers": return positionsDrivers(rd(DtoRequestGetPositionsDriver.class));
            case "order/sendPositionToOwner": return positionToOwner(rd(DtoRequestSendLocToOwner.class));
            case "race/updateDriver": return updatePosition(rd(DtoRequestUpdatePosition.class));
            case "race/updatePassenger": { DtoRequestUpdatePosition q = rd(DtoRequestUpdatePosition.class); return pushPosition(q.toGcm, q); }
            case "race/driverAlert": return driverAlert(rd(DtoRequestDriveAlert.class));
            case "race/passengerOnBoard": return onBoard(rd(DtoRequestOnBoard.class));
            case "race/endPassenger": return endPassenger(rd(Integer.class));
            case "race/endDriver": return endDriver(rd(DtoRequestEndDriver.class));
            case "race/getEncuesta": return survey(rd(Integer.class));
            case "race/answerQuiz": return answerSurvey(rd(DtoRequestEncuestaResponse.class));
            case "quiz/getQuiz": return quiz(rd(DtoRequestQuiz.class).idQuiz);
            case "quiz/answerQuiz": return answerQuiz(rd(DtoRequestQuizAnswer.class));
            case "register/newPassenger": return newPassenger(rd(Store.Passenger.class));
            case "register/recoverPassword": return store.knownEmail(email(detalle));
            case "manifest/getManifest": store.app.wsVersion = store.ws_version; return store.app;
            default: return TaxiServer.NOT_FOUND;
        }
    }

    /** The passenger app sends the raw e-mail, the manager app sends it JSON-quoted. */
    static String email(String detalle) {
        return detalle != null && detalle.trim().startsWith("\"") ? JsonParser.parseString(detalle).getAsString() : detalle;
    }

    // ---- sessions ----

    private DtoResponseTokenClient loginPassenger(DtoRequestToken q) {
        DtoResponseTokenClient r = new DtoResponseTokenClient();
        Store.Passenger p = null;
        for (Store.Passenger each : store.passengers) if (Store.same(each.email, q.user)) p = each;
        r.result = p == null ? UtilResultSesionPassenger.NOT_PASSENGER
                : !p.password.equals(q.pass) ? UtilResultSesionPassenger.NO_COINCIDE
                : p.imei != null && q.imei != null && !p.imei.equals(q.imei) ? UtilResultSesionPassenger.OTHER_IMEI
                : UtilResultSesionPassenger.OK;
        if (r.result != UtilResultSesionPassenger.OK) return r;
        if (p.imei == null) p.imei = q.imei;
        Store.Session s = new Store.Session();
        s.id = store.newId();
        s.token = Store.newToken();
        s.passenger = p.id;
        s.gcm = q.keyGcm;
        store.sessions.add(s);
        r.tokenGenerated = s.token;
        r.idTokenSesion = s.id;
        r.idUsuario = p.id;
        r.correoUsuario = p.email;
        r.nombre = p.name;
        r.apellidoPaterno = p.ap_patern;
        r.apellidoMaterno = p.ap_matern;
        r.number = p.phone;
        r.numberAlert1 = p.number_alert_1;
        r.numberAlert2 = p.number_alert_2;
        r.numberAlert3 = p.number_alert_3;
        return r;
    }

    private DtoResponseTokenDriver loginDriver(DtoRequestToken q) {
        DtoResponseTokenDriver r = new DtoResponseTokenDriver();
        Store.Driver d = null;
        for (Store.Driver each : store.drivers) if (Store.same(each.email, q.user)) d = each;
        Store.Car car = d == null ? null : store.car(d.car);
        Store.Group g = d == null ? null : store.group(d.group);
        r.result = d == null ? UtilResultSesionTaxi.NOT_DRIVER
                : !d.password.equals(q.pass) ? UtilResultSesionTaxi.NO_COINCIDE
                : !d.confirmado ? UtilResultSesionTaxi.NOT_EMAIL_CONFIRMATE
                : !d.habilitado ? UtilResultSesionTaxi.DISABLE
                : car == null ? UtilResultSesionTaxi.NO_FOUND_CAR
                : d.imei != null && q.imei != null && !d.imei.equals(q.imei) ? UtilResultSesionTaxi.OTHER_IMEI
                : !d.independiente && g != null && g.tipo_descarga == UtilTipoDescarga.DESCARGA_GRUPAL && g.credit <= 0
                ? UtilResultSesionTaxi.NO_CREDIT_GRUP : UtilResultSesionTaxi.OK;
        if (r.result != UtilResultSesionTaxi.OK) return r;
        if (d.imei == null) d.imei = q.imei;
        r.enSesion = d.en_sesion;
        d.en_sesion = true;
        d.token_gcm = q.keyGcm;
        move(d, q.latitud, q.longitud);
        if (store.currentOrder(d.id) == null) d.state = StateTaxi.LIBRE;
        r.tokenGenerated = Store.newToken();
        r.idTokenSesion = String.valueOf(store.newId());
        r.idPersona = d.persona;
        r.idConductor = d.id;
        r.idCar = car.id;
        r.tipoCar = car.tipo;
        r.direccion = d.direccion;
        r.esIndependiente = d.independiente;
        r.idGrupo = d.group;
        r.tipoDescarga = g == null ? UtilTipoDescarga.DESCARGA_INDIVIDUAL : g.tipo_descarga;
        if (g != null) {
            r.creditoActual = g.credit;
            r.departamento = g.departamento;
            r.provincia = g.provincia;
            r.distrito = g.distrito;
        }
        return r;
    }

    private Integer closeSesion(DtoRequestSesionDriverClose q) {
        Store.Driver d = store.driver(q.idConductor);
        if (d == null) return 0;
        d.en_sesion = false;
        d.state = q.status;
        move(d, q.posLat, q.posLon);
        return 1;
    }

    private Boolean updateSesion(DtoRequestUpdateSesionDriver q) {
        Store.Driver d = store.driver(q.idConductor);
        if (d == null || !d.en_sesion) return false;
        d.state = q.status;
        move(d, q.posLat, q.posLong);
        return true;
    }

    // ---- orders ----

    /** Notifies the free drivers in session of the chosen groups whose car is of the asked type (any for -1). */
    private DtoResponseNewOrder newOrder(DtoRequestNewOrder q) {
        DtoResponseNewOrder r = new DtoResponseNewOrder();
        r.tokensDriverGcm = new String[0];
        Store.Session s = null;
        for (Store.Session each : store.sessions) if (each.id == q.idToken && each.token.equals(q.tokenGenerated)) s = each;
        List<Integer> groups = q.gruposEscogidos == null ? new ArrayList<Integer>() : q.gruposEscogidos;
        boolean covered = false;
        for (Integer id : groups) covered |= store.group(id) != null;
        List<Store.Driver> free = new ArrayList<>();
        for (Store.Driver d : store.drivers) {
            Store.Car c = store.car(d.car);
            if (d.en_sesion && d.state == StateTaxi.LIBRE && d.habilitado && d.token_gcm != null && c != null
                    && c.habilitado && groups.contains(d.group) && (q.tipoVehiculo <= 0 || c.tipo == q.tipoVehiculo)) free.add(d);
        }
        r.result = s == null ? StateOrderResult.ERROR : !covered ? StateOrderResult.SIN_COBERTURA
                : free.isEmpty() ? StateOrderResult.NO_SE_ENCONTRO_TAXISTAS_LIBRES : StateOrderResult.TAXISTAS_NOTIFICADOS;
        if (r.result != StateOrderResult.TAXISTAS_NOTIFICADOS) return r;
        Store.Order o = new Store.Order();
        o.id = store.newId();
        o.passenger = s.passenger;
        o.passengerGcm = s.gcm;
        o.req = q;
        store.orders.put(o.id, o);
        DtoPushDriverNewOrder push = new DtoPushDriverNewOrder();
        push.idOrder = o.id;
        push.order = dataOrder(o);
        push.passenger = dataPassenger(store.passenger(o.passenger), o.passengerGcm);
        for (Store.Driver d : free) {
            o.tokens.add(d.token_gcm);
            server.push(d.token_gcm, GcmCons.DRIVER_NEW_ORDER, push);
        }
        r.idOrder = o.id;
        r.cantDriverSuccessNotificates = free.size();
        r.tokensDriverGcm = o.tokens.toArray(new String[0]);
        return r;
    }

    private DtoResponseConfirmationDriver confirmation(DtoRequestConfirmationDriver q) {
        DtoResponseConfirmationDriver r = new DtoResponseConfirmationDriver();
        r.idOrder = q.idOrder;
        Store.Order o = store.orders.get(q.idOrder);
        Store.Driver d = driver(q.idConductor, q.idGcmDriver, q.positionLatitud, q.positionLongitude);
        r.stateOrder = o == null || d == null ? StateOrderResult.ERROR : o.state;
        if (r.stateOrder != StateOrder.PEDIDO) return r;
        if (q.acceptOrder) o.accepted.put(d.id, q.cost);
        else o.accepted.remove(d.id);
        DtoPushPassengerNewDriver push = new DtoPushPassengerNewDriver();
        push.idOrder = o.id;
        push.accept = q.acceptOrder;
        push.cost = q.cost;
        push.dataDriver = dataDriver(d);
        push.dataCar = dataCar(store.car(d.car));
        server.push(passengerGcm(o, q.tokenGcmUser), GcmCons.CONFIRMATION_DRIVER, push);
        r.cantNotificates = 1;
        return r;
    }

    /** 0 and push 4 to a driver who accepted the order and is free; 2 when busy; 1 when not reachable. */
    private DtoResponseSelectDriver selectDriver(DtoRequestSelectDriver q) {
        DtoResponseSelectDriver r = new DtoResponseSelectDriver();
        r.idOrder = q.idOrder;
        Store.Order o = store.orders.get(q.idOrder);
        Store.Driver d = store.driver(q.idConductor);
        r.result = o == null || d == null || !d.en_sesion || o.state != StateOrder.PEDIDO || !o.accepted.containsKey(d.id)
                ? StateSelectDriver.NO_NOTIFICADO : d.state != StateTaxi.LIBRE ? StateSelectDriver.NO_LIBRE : StateSelectDriver.NOTIFICADO;
        if (r.result != StateSelectDriver.NOTIFICADO) return r;
        o.driver = d.id;
        o.cost = o.accepted.get(d.id);
        boolean noPos = q.posLatClient == 0 && q.posLongClient == 0;
        server.push(d.token_gcm, GcmCons.SELECT_DRIVER, map("id_order", o.id, "pos_lat", noPos ? o.req.p1Lat : q.posLatClient,
                "pos_long", noPos ? o.req.p1Lon : q.posLongClient, "token_gcm_passenger", passengerGcm(o, q.tokenGcmCliente)));
        r.cantNotification = 1;
        return r;
    }

    /** Push 8 (on the way) when the driver is still free, else push 7 (driver no longer free). */
    private DtoResponseAcceptRace acceptRace(DtoRequestAcceptRace q) {
        DtoResponseAcceptRace r = new DtoResponseAcceptRace();
        r.idOrder = q.idOrder;
        Store.Order o = store.orders.get(q.idOrder);
        Store.Driver d = driver(q.idConductor, q.tokenGcmDriver, q.posLat, q.posLong);
        r.orderStatus = o == null || d == null ? StateOrderResult.ERROR : o.state;
        if (o == null || d == null || o.state == StateOrder.CANCELADO_PASSENGER || o.state == StateOrder.FINALIZADO_USUARIO) return r;
        boolean available = d.state == StateTaxi.LIBRE && (o.driver == 0 || o.driver == d.id);
        if (available) {
            o.driver = d.id;
            o.state = StateOrder.ESPERANDO_TAXI;
            if (q.cost > 0) o.cost = q.cost;
            d.state = StateTaxi.EN_CAMINO;
        }
        server.push(passengerGcm(o, q.tokenGcmPassenger), available ? GcmCons.ACCEPT_RACE__IN_WAY : GcmCons.ACCEPT_RACE__DRIVER_NO_FREE,
                map("id_order", o.id, "pos_lat", d.lat, "pos_long", d.lon, "id_conductor", d.id, "driver_available", available));
        r.orderStatus = o.state;
        r.cantNotificate = 1;
        return r;
    }

    /** Push 10 (not selected) to the order's other drivers. */
    private Object orderTaked(DtoRequestOrderTaked q) {
        int sent = 0;
        for (String token : q.tokensGcm == null ? new String[0] : q.tokensGcm) {
            if (token != null && !token.equals(q.tokenSelected)) {
                server.push(token, GcmCons.SELECT_NO_DRIVER, map("id_order", q.idOrder));
                sent++;
            }
        }
        return map("id_order", q.idOrder, "cant_notificates", sent);
    }

    private Object cancelOrder(DtoRequestCancelOrder q) {
        Store.Order o = store.orders.get(q.idOrder);
        if (o != null) {
            o.state = StateOrder.CANCELADO_PASSENGER;
            freeDriver(o);
        }
        String[] tokens = q.idsTokenGcm == null ? new String[0] : q.idsTokenGcm;
        for (String token : tokens) server.push(token, GcmCons.CANCEL_ORDER, map("id_order", q.idOrder, "state_order", StateOrder.CANCELADO_PASSENGER));
        return map("id_order", q.idOrder, "cant_notificates", tokens.length);
    }

    private Object driverCancel(DtoRequestDriverCancelOrder q) {
        Store.Order o = store.orders.get(q.idOrder);
        Store.Driver d = driver(q.idConductor, null, q.posLat, q.posLong);
        if (d != null) d.state = q.stateConductor;
        if (o == null) return map("id_order", q.idOrder, "cant_notificates", 0);
        o.accepted.remove(q.idConductor);
        if (o.driver == q.idConductor) {
            o.driver = 0;
            if (o.state == StateOrder.ESPERANDO_TAXI || o.state == StateOrder.TAXI_NOTIFICO_ABORDO) o.state = StateOrder.PEDIDO;
        }
        server.push(passengerGcm(o, q.tokenGcmPassenger), GcmCons.DRIVER_CANCEL_ORDER, map("id_order", o.id, "id_conductor", q.idConductor));
        return map("id_order", o.id, "cant_notificates", 1);
    }

    /** The passenger gave up waiting: the order is cancelled, push 11 to the driver; answers the order state. */
    private Integer waitTimeExpired(DtoRequestPassTimeExpired q) {
        Store.Order o = store.orders.get(q.idOrder);
        if (o == null) return StateOrderResult.ERROR;
        o.state = StateOrder.CANCELADO_PASSENGER;
        freeDriver(o);
        Store.Driver d = store.driver(o.driver);
        server.push(q.tokenGcmDriver != null ? q.tokenGcmDriver : d == null ? null : d.token_gcm, GcmCons.TIME_EXPIRED_WAIT, map("id_order", o.id));
        return o.state;
    }

    /** Push 14 (send your position to the owner) to the drivers in session of the groups. */
    private DtoResponsePositionDriver positionsDrivers(DtoRequestGetPositionsDriver q) {
        DtoResponsePositionDriver r = new DtoResponsePositionDriver();
        for (Store.Driver d : store.drivers) {
            if (d.en_sesion && q.gruposEscogidos != null && q.gruposEscogidos.contains(d.group) && d.token_gcm != null) {
                server.push(d.token_gcm, GcmCons.REQUEST_POSITION, map("toke_gcm_owner", q.gcmOwner));
                r.cantNotificates++;
            }
        }
        r.result = r.cantNotificates > 0 ? StateOrderResult.TAXISTAS_NOTIFICADOS : StateOrderResult.NO_SE_ENCONTRO_TAXISTAS_LIBRES;
        return r;
    }

    private DtoResponseSendLocToOwner positionToOwner(DtoRequestSendLocToOwner q) {
        server.push(q.tokenGcmOwner, GcmCons.DRIVER_SENT_POSITIONS_TO_OWNER, map("latitud", q.latitud, "longitud", q.longitude));
        return new DtoResponseSendLocToOwner();
    }

    // ---- race ----

    /** Push 6 to to_gcm, or to the order's passenger when it is empty. */
    private Object updatePosition(DtoRequestUpdatePosition q) {
        Store.Order o = store.orders.get(q.idOrder);
        String to = q.toGcm != null && !q.toGcm.isEmpty() ? q.toGcm : o == null ? null : o.passengerGcm;
        if (o != null && to != null && to.equals(o.passengerGcm)) move(store.driver(o.driver), q.posLat, q.posLong);
        return pushPosition(to, q);
    }

    /** A position (the driver's, or the passenger's on race/updatePassenger): push 6 to the given token. */
    private Object pushPosition(String to, DtoRequestUpdatePosition q) {
        server.push(to, GcmCons.NOTIFICATION_POSITION, map("pos_lat", q.posLat, "pos_long", q.posLong, "id_order", q.idOrder));
        return map("id_order", q.idOrder, "cant_notificates", to == null || to.isEmpty() ? 0 : 1);
    }

    /** The driver has arrived: push 5 to the passenger. */
    private Object driverAlert(DtoRequestDriveAlert q) {
        Store.Order o = store.orders.get(q.idOrder);
        if (o == null) return map("id_order", q.idOrder, "cant_notificates", 0);
        if (o.state == StateOrder.ESPERANDO_TAXI) o.state = StateOrder.TAXI_NOTIFICO_ABORDO;
        move(store.driver(o.driver), q.posLat, q.posLong);
        server.push(passengerGcm(o, q.tokenGcmPassenger), GcmCons.ALERT_TO_PASSENGER,
                map("pos_lat", q.posLat, "pos_long", q.posLong, "id_order", o.id, "msg", q.msg));
        return map("id_order", o.id, "cant_notificates", 1);
    }

    /** 2 (on board) once the driver took the race; otherwise the order's state as it is. */
    private Integer onBoard(DtoRequestOnBoard q) {
        Store.Order o = store.orders.get(q.idOrder);
        if (o == null) return StateOrderResult.ERROR;
        if (o.driver != 0 && (o.state == StateOrder.ESPERANDO_TAXI || o.state == StateOrder.TAXI_NOTIFICO_ABORDO)) {
            o.state = StateOrder.USUARIO_ABORDO;
            store.driver(o.driver).state = StateTaxi.OCUPADO;
        }
        return o.state;
    }

    private Integer endPassenger(Integer idOrder) {
        Store.Order o = idOrder == null ? null : store.orders.get(idOrder);
        if (o == null) return StateOrderResult.ERROR;
        if (o.state != StateOrder.CANCELADO_PASSENGER) finish(o);
        return o.state;
    }

    private Integer endDriver(DtoRequestEndDriver q) {
        Store.Driver d = driver(q.idConductor, null, q.posLat, q.posLong);
        Store.Order o = d == null ? null : store.currentOrder(d.id);
        if (o != null) finish(o);
        if (d != null) d.state = q.status;
        return o == null ? StateOrderResult.ERROR : o.state;
    }

    /** Ends the order, frees its driver and takes one credit from the driver's group. */
    private void finish(Store.Order o) {
        o.state = StateOrder.FINALIZADO_USUARIO;
        freeDriver(o);
        Store.Driver d = store.driver(o.driver);
        Store.Group g = d == null ? null : store.group(d.group);
        if (!o.charged && g != null && !d.independiente) {
            g.credit--;
            o.charged = true;
        }
    }

    private DtoResponseEncuesta survey(Integer id) {
        for (DtoResponseEncuesta s : store.surveys) if (id != null && s.idEncuesta == id) return s;
        DtoResponseEncuesta r = new DtoResponseEncuesta();
        r.optionsPostives = r.opciotnsNegatives = new DtoResponseDataEncuestaOption[0];
        return r;
    }

    private Boolean answerSurvey(DtoRequestEncuestaResponse q) {
        for (DtoResponseEncuesta s : store.surveys) {
            if (has(s.optionsPostives, q.iOption) || has(s.opciotnsNegatives, q.iOption)) return store.surveyAnswers.add(q);
        }
        return false;
    }

    private DtoResponseQuizData quiz(int id) {
        for (DtoResponseQuizData quiz : store.quizzes) if (quiz.id == id) return quiz;
        DtoResponseQuizData r = new DtoResponseQuizData();
        r.positiveOptions = r.negativeOptions = new DtoResponseQuizOption[0];
        return r;
    }

    /** Keeps the answer and counts it in the rating of the order's driver; answers the answer's number, -1 if refused. */
    private Integer answerQuiz(DtoRequestQuizAnswer q) {
        DtoResponseQuizData quiz = quiz(q.idQuiz);
        boolean positive = has(quiz.positiveOptions, q.idOption);
        if (!positive && !has(quiz.negativeOptions, q.idOption)) return -1;
        store.quizAnswers.add(q);
        Store.Order o = q.idAsociado1 == null ? null : store.orders.get(q.idAsociado1);
        Store.Driver d = o == null ? null : store.driver(o.driver);
        if (d != null) {
            d.cal_total++;
            if (positive) d.cal_pos++;
        }
        return store.quizAnswers.size();
    }

    // ---- register ----

    private DtoResponseRegisterPassenger newPassenger(Store.Passenger n) {
        DtoResponseRegisterPassenger r = new DtoResponseRegisterPassenger();
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.YEAR, -14);
        boolean phone = false, mail = false, name = false;
        for (Store.Passenger p : store.passengers) {
            phone |= Store.same(p.phone, n.phone);
            mail |= Store.same(p.email, n.email);
            name |= Store.same(p.name + " " + p.ap_patern + " " + p.ap_matern, n.name + " " + n.ap_patern + " " + n.ap_matern);
        }
        r.result = phone ? UtilResultRegisterPassenger.PHONE : mail ? UtilResultRegisterPassenger.EMAIL
                : name ? UtilResultRegisterPassenger.NAME_COMPLETE
                : n.birth_date != null && n.birth_date.after(limit.getTime()) ? UtilResultRegisterPassenger.AGE
                : UtilResultRegisterPassenger.OK;
        if (r.result != UtilResultRegisterPassenger.OK) return r;
        n.id = store.newId();
        n.persona = store.newId();
        n.imei = null; // the first login binds the device
        store.passengers.add(n);
        return r;
    }

    // ---- shared pieces ----

    /** A push payload or a plain reply from key/value pairs. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The passenger's GCM token: the key_gcm of the session that placed the order, else what the caller sent. */
    private static String passengerGcm(Store.Order o, String sent) {
        return o.passengerGcm != null && !o.passengerGcm.isEmpty() ? o.passengerGcm : sent;
    }

    /** The driver, with the GCM token and position a driver call brought. */
    private Store.Driver driver(int id, String gcm, double lat, double lon) {
        Store.Driver d = store.driver(id);
        if (d != null && gcm != null && !gcm.isEmpty()) d.token_gcm = gcm;
        move(d, lat, lon);
        return d;
    }

    private static void move(Store.Driver d, double lat, double lon) {
        if (d != null && (lat != 0 || lon != 0)) {
            d.lat = lat;
            d.lon = lon;
        }
    }

    private void freeDriver(Store.Order o) {
        Store.Driver d = store.driver(o.driver);
        if (d != null && store.currentOrder(d.id) == null) d.state = StateTaxi.LIBRE;
    }

    private static boolean has(DtoResponseQuizOption[] options, int id) {
        for (DtoResponseQuizOption o : options == null ? new DtoResponseQuizOption[0] : options) if (o.idOption == id) return true;
        return false;
    }

    private static boolean has(DtoResponseDataEncuestaOption[] options, int id) {
        for (DtoResponseDataEncuestaOption o : options == null ? new DtoResponseDataEncuestaOption[0] : options) if (o.idOption == id) return true;
        return false;
    }

    private DtoResponseDataOrder dataOrder(Store.Order o) {
        DtoResponseDataOrder r = new DtoResponseDataOrder();
        r.idLogPedido = o.id;
        r.idServicio = o.req.tipoServicio;
        r.referenceIni = o.req.referenceIni;
        r.referenceFin = o.req.referenceFin;
        r.posicionInicialLat = o.req.p1Lat;
        r.posicionInicialLong = o.req.p1Lon;
        r.posicionFinalLat = o.req.p2Lat;
        r.posicionFinalLong = o.req.p2Lon;
        r.posicionInicialName = o.req.posIniName;
        r.posicionFinalName = o.req.posFinName;
        r.estadoFinal = o.state;
        r.fechaPedido = o.date;
        return r;
    }

    /** The passenger as drivers see it; its rating counts the drivers' survey answers about it. */
    private DtoResponseDataPassenger dataPassenger(Store.Passenger p, String gcm) {
        DtoResponseDataPassenger r = new DtoResponseDataPassenger();
        r.idPassenger = p.id;
        r.idPerson = p.persona;
        r.name = p.name + " " + p.ap_patern;
        r.numeroTelefonico = p.phone;
        r.tokenGcm = gcm;
        for (DtoRequestEncuestaResponse a : store.surveyAnswers) {
            if (a.idPassenger != p.id) continue;
            r.calificacionTotal++;
            for (DtoResponseEncuesta s : store.surveys) if (has(s.optionsPostives, a.iOption)) r.calificacionPos++;
        }
        return r;
    }

    private DtoResponseDataDriver dataDriver(Store.Driver d) {
        DtoResponseDataDriver r = new DtoResponseDataDriver();
        r.idConductor = d.id;
        r.nombre = d.name + " " + d.ap_patern;
        r.phone = d.phone;
        r.photoUrl = server.photo(d.photo, null);
        r.p1Latitud = d.lat;
        r.p1Longitud = d.lon;
        r.calPos = d.cal_pos;
        r.calTotal = d.cal_total;
        r.tokenGcm = d.token_gcm;
        return r;
    }

    private DtoResponseDataCar dataCar(Store.Car c) {
        DtoResponseDataCar r = new DtoResponseDataCar();
        if (c != null) {
            r.idCar = c.id;
            r.plaque = c.placa;
            r.model = c.modelo;
            r.photoUrl = server.photo(c.photo, null);
        }
        return r;
    }
}
