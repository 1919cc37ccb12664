/*
 * Integer status codes grouped by operation: driver and passenger registration results, login
 * results for managers, drivers and passengers, taxi state, order state, order dispatch result and
 * driver selection. Each group numbers its own values, so the same number means different things
 * in different groups, and a code must be read against the group of the call that produced it.
 */
package com.jalnodex.app.taxifacil.common.proxy.constants;

public class UtilStates {

    /**
     * Registration result for a driver. 0 is success, each other value names the field or image
     * check that failed, and 14 marks a confirmation mail not sent; no constant takes 13.
     */
    public static class UtilResultRegisterDriver {

        public static final int OK = 0;
        public static final int PHONE = 1;
        public static final int EMAIL = 2;
        public static final int NAME_COMPLETE = 3;
        public static final int AGE = 4;
        public static final int ALONE_CONFIRMATE = 5;
        public static final int DNI = 6;

        public static final int LICENCIA = 7;
        public static final int PLACA = 8;

        public static final int IMAGE_DRIVER_ZERO = 9;
        public static final int IMAGE_DRIVER_NULL = 10;

        public static final int IMAGE_CAR_ZERO = 11;
        public static final int IMAGE_CAR_NULL = 12;

        public static final int NO_SEND_MAIL = 14;

    }

    /**
     * Passenger registration uses the same meanings for 0 to 5 as the driver group but puts the
     * mail failure at 6 instead of 14.
     */
    public static class UtilResultRegisterPassenger {

        public static final int OK = 0;
        public static final int PHONE = 1;
        public static final int EMAIL = 2;
        public static final int NAME_COMPLETE = 3;
        public static final int AGE = 4;
        public static final int ALONE_CONFIRMATE = 5;
        public static final int NO_SEND_MAIL = 6;

    }

    /**
     * Manager login results, where 1 is success and no constant takes 2. OTHER_IMEI (6) and
     * UPDATE_IMEI (7) are the reverse of UtilResultSesionTaxi.
     */
    public static class UtilResultSesionManager {
        public static final int OK = 1;
        public static final int DISABLE = 3;
        public static final int NOT_ADMIN = 4;
        public static final int NO_COINCIDE = 5;

        public static final int OTHER_IMEI = 6;
        public static final int UPDATE_IMEI = 7;
        public static final int NO_GROUP = 8;
        public static final int NO_SESION = 9;
    }

    /**
     * Driver login results, where 1 is success and 0 means the email is not confirmed.
     */
    public static class UtilResultSesionTaxi {
        public static final int NOT_EMAIL_CONFIRMATE = 0;
        public static final int OK = 1;
        public static final int NO_FOUND_CAR = 2;
        public static final int DISABLE = 3;
        public static final int NOT_DRIVER = 4;
        public static final int NO_COINCIDE = 5;
        public static final int UPDATE_IMEI = 6;
        public static final int OTHER_IMEI = 7;
        public static final int NO_CREDIT_GRUP = 8;
    }

    /**
     * Passenger login results, where success is 3 rather than 1 as in the other login groups.
     */
    public static class UtilResultSesionPassenger {
        public static final int NOT_EMAIL_CONFIRMATE = 0;
        public static final int NOT_PASSENGER = 1;
        public static final int NO_COINCIDE = 2;
        public static final int OK = 3;
        public static final int UPDATE_IMEI = 4;
        public static final int OTHER_IMEI = 5;
    }

    public static class StateTaxi {
        public static final int LIBRE = 0;
        public static final int OCUPADO = 1;
        public static final int EN_CAMINO = 2;
    }

    public static class StateOrder {

        public static final int PEDIDO = 0;
        public static final int CANCELADO_PASSENGER = 1;
        public static final int USUARIO_ABORDO = 2;
        public static final int ESPERANDO_TAXI = 3;
        public static final int TAXI_NOTIFICO_ABORDO = 4;
        public static final int FINALIZADO_USUARIO = 5;
    }

    /**
     * Outcome of placing an order. ERROR is -1, outside the 0 to 3 range of the other outcomes.
     */
    public static class StateOrderResult {
        public static final int ERROR = -1;
        public static final int TAXISTAS_NOTIFICADOS = 0;
        public static final int NO_SE_ENCONTRO_TAXISTAS_LIBRES = 1;
        public static final int NO_SE_NOTIFICO = 2;
        public static final int SIN_COBERTURA = 3;
    }

    public static class StateSelectDriver {
        public static final int NOTIFICADO = 0;
        public static final int NO_NOTIFICADO = 1;
        public static final int NO_LIBRE = 2;

    }
}
