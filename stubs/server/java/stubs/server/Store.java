/* Stand-in for the taxi web service (not the real server): everything the stand-in keeps, in memory,
 * first filled from stubs/server/seed.json on the class path. */
package stubs.server;

import com.jalnodex.app.taxifacil.common.pay.dto.DtoOrdenCompra;
import com.jalnodex.app.taxifacil.common.pay.dto.DtoPaqueteResponse;
import com.jalnodex.app.taxifacil.common.proxy.constants.UtilStates.StateOrder;
import com.jalnodex.app.taxifacil.common.proxy.dto.*;

import java.util.*;

class Store {

    static class Group {
        int id, credit, tipo_descarga;
        String name;
        Integer departamento, provincia, distrito;
    }

    static class Manager {
        int id, group;
        String email, password, name, imei;
    }

    static class Car {
        int id, driver, tipo, group;
        String placa, modelo, anio, photo;
        boolean habilitado = true;
    }

    /** Field names are the registration requests' keys where they meet, so a request reads straight into one. */
    static class Driver {
        int id, persona, group, car, state, cal_pos, cal_total, sat_points;
        String name, ap_patern, ap_matern, email, password, phone, dni, dni_verificador, licencia, direccion, photo, imei, token_gcm;
        Date birth_date;
        boolean confirmado = true, habilitado = true, en_sesion, independiente;
        double lat, lon;
        List<Integer> ids_services;

        String fullName() {
            return name + " " + ap_patern + " " + ap_matern;
        }
    }

    /** Field names are the registration request's keys, so a request reads straight into one. */
    static class Passenger {
        int id, persona;
        String dni, name, ap_patern, ap_matern, phone, email, password, number_alert_1, number_alert_2, number_alert_3, imei;
        Date birth_date;
    }

    static class Session {
        int id, passenger;
        String token, gcm;
    }

    static class Order {
        int id, passenger, driver, state;
        String passengerGcm;
        DtoRequestNewOrder req;
        Date date = new Date();
        List<String> tokens = new ArrayList<>();
        Map<Integer, Double> accepted = new LinkedHashMap<>();
        double cost;
        boolean charged;
    }

    static class Place {
        int id;
        String nombre, key_str, parent;
    }

    static class PayOrder {
        int id;
        String cip;
        DtoOrdenCompra order;
        double total;
    }

    // seed data (seed.json keys)
    String ws_version;
    DtoResponseManifest app;
    List<Group> groups = new ArrayList<>();
    List<Manager> managers = new ArrayList<>();
    List<Driver> drivers = new ArrayList<>();
    List<Car> cars = new ArrayList<>();
    List<Passenger> passengers = new ArrayList<>();
    List<DtoResponseDataKeyValue> vehicle_types = new ArrayList<>();
    List<DtoResponseQuizData> quizzes = new ArrayList<>();
    List<DtoResponseEncuesta> surveys = new ArrayList<>();
    List<DtoPaqueteResponse> plans = new ArrayList<>();
    List<Place> places = new ArrayList<>();
    Map<String, String> terms = new LinkedHashMap<>();

    // kept at run time
    transient List<Session> sessions;
    transient Map<Integer, Order> orders;
    transient List<DtoRequestQuizAnswer> quizAnswers;
    transient List<DtoRequestEncuestaResponse> surveyAnswers;
    transient List<PayOrder> payOrders;
    transient int nextId;

    void init() {
        sessions = new ArrayList<>();
        orders = new LinkedHashMap<>();
        quizAnswers = new ArrayList<>();
        surveyAnswers = new ArrayList<>();
        payOrders = new ArrayList<>();
        nextId = 1000;
        for (Driver d : drivers) {
            if (d.persona == 0) d.persona = newId();
            if (d.photo == null) d.photo = "driver_" + d.id + ".png";
        }
        for (Car c : cars) {
            if (c.photo == null) c.photo = "car_" + c.id + ".png";
        }
    }

    int newId() {
        return ++nextId;
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static boolean same(String a, String b) {
        return a != null && b != null && a.trim().equalsIgnoreCase(b.trim());
    }

    Group group(int id) {
        for (Group g : groups) if (g.id == id) return g;
        return null;
    }

    Manager manager(int id) {
        for (Manager m : managers) if (m.id == id) return m;
        return null;
    }

    Driver driver(int id) {
        for (Driver d : drivers) if (d.id == id) return d;
        return null;
    }

    Car car(int id) {
        for (Car c : cars) if (c.id == id) return c;
        return null;
    }

    Passenger passenger(int id) {
        for (Passenger p : passengers) if (p.id == id) return p;
        return null;
    }

    /** Whether any account (passenger, driver, manager) has this e-mail. */
    boolean knownEmail(String email) {
        for (Passenger p : passengers) if (same(p.email, email)) return true;
        for (Driver d : drivers) if (same(d.email, email)) return true;
        for (Manager m : managers) if (same(m.email, email)) return true;
        return false;
    }

    /** The driver's running order: the one selected for them that is neither cancelled nor finished. */
    Order currentOrder(int idDriver) {
        for (Order o : orders.values()) if (o.driver == idDriver && o.state != StateOrder.CANCELADO_PASSENGER && o.state != StateOrder.FINALIZADO_USUARIO) return o;
        return null;
    }
}
