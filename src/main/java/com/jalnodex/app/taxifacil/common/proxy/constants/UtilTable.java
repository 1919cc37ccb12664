/*
 * Lookup codes for service type, vehicle type and download mode.
 */
package com.jalnodex.app.taxifacil.common.proxy.constants;

public class UtilTable {

    public static class UtilTipoServicio{

        public static final int TAXI = 1;
        public static final int MOTOTAXI = 2;
        public static final int CHOFER_PRIVADO = 3;

        /**
         * Returns a new array on each call, indexed by the service code minus one; for example,
         * MOTOTAXI (2) maps to index 1, "MotoTaxi".
         */
        public static String[] getDescription(){
            String[] servicios = {"Taxi", "MotoTaxi","Chofer Privado"};
            return servicios;
        }
    }

    public static class UtilTipoVehiculo{

        public static final int TIPO_TAXI = 1;
        public static final int TIPO_MOTOTTAXI = 2;
        public static final int TIPO_MOTOLINEAL = 3;
    }

    public static class UtilTipoDescarga{

        public static final int DESCARGA_GRUPAL = 1;
        public static final int DESCARGA_INDIVIDUAL = 2;
    }
}
