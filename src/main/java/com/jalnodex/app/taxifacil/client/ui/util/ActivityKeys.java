/*
 * Central constants for moving between screens: string keys for Intent extras, grouped by the
 * screen that reads or writes them, request codes passed when starting an activity for a result,
 * and result codes sent back. Every extra key is prefixed with its group name, so the same field
 * name in two groups, such as ID_SEARCH, gives distinct keys in one Intent.
 */
package com.jalnodex.app.taxifacil.client.ui.util;

public class ActivityKeys {

    // Used to pass data between activities
    public static class IntentKey {

        public static class RiderOrigin {
            public static final String SESION = "RiderOrigin.SESION";
            public static final String LATITUD = "RiderOrigin.LATITUD";
            public static final String LONGITUD = "RiderOrigin.LONGITUD";
            public static final String ID_SEARCH = "RiderOrigin.ID_SEARCH";
        }

        public static class DriverFound {
            public static final String ID_SEARCH = "DriverFound.ID_SEARCH";
            public static final String ID_CONDUCTOR = "DriverFound.ID_CONDUCTOR";
            public static final String ID_CONDUCTOR_NO_FREE = "DriverFound.ID_CONDUCTOR_NO_FREE";
            public static final String NEW_ID_ORDER = "DriverFound.NEW_ID_ORDER";
            public static final String ID_ORDER_CANCELED = "DriverFound.ID_ORDER_CANCELED";
        }

        public static class DriverOnWay {
            /**
             * The stored text reads "DriverOnWay.ID_SERACH", unlike the field name, so both the
             * sender and the reader must use this constant rather than typing the key.
             */
            public static final String ID_SEARCH = "DriverOnWay.ID_SERACH";
            public static final String ID_ORDER = "DriverOnWay.ID_ORDER";
            public static final String ID_CONDUCTOR = "DriverOnWay.ID_CONDUCTOR";
        }

        public static class DriverInRaice {
            public static final String ID_ORDER = "DriverInRaice.ID_ORDER";
            public static final String ID_CONDUCTOR = "DriverInRaice.ID_CONDUCTOR";
        }

        public static class RaiceFinished {
            public static final String ID_ORDER = "RaiceFinished.ID_ORDER";
            public static final String ID_CONDUCTOR = "RaiceFinished.ID_CONDUCTOR";
        }

        public static class RiderDestiny {
            public static final String ADDRESS_NAME = "RiderDestiny.ADDRESS_NAME";
            public static final String ADDRESS_REFERENCE = "RiderDestiny.ADDRESS_REFERENCE";
            public static final String LAT = "RiderDestiny.LAT";
            public static final String LON = "RiderDestiny.LON";
            public static final String TIPO_SERVICIO = "RiderDestiny.TIPO_SERVICIO";
            public static final String PAIS = "RiderDestiny.PAIS";
            public static final String DEPARTAMENTO = "RiderDestiny.DEPARTAMENTO";
        }

        public static class SearchDriver {
            public static final String ID_SEARCH = "SearchDriver.ID_SEARCH";
        }

        public static class SearchDestiny {
            public static final String LOC_NAME = "SearchDestiny.LOC_NAME";
            public static final String LOC_LATITUDE = "SearchDestiny.LOC_LATITUDE";
            public static final String LOC_LONGITUDE = "SearchDestiny.LOC_LONGITUDE";
            public static final String PAIS = "SearchDestiny.PAIS";
            public static final String DEPARTAMENTO = "SearchDestiny.DEPARTAMENTO";
        }
    }

    /**
     * Request codes come back unchanged in onActivityResult, where the caller compares them; every
     * value here is below 65536, within the 16 bits that support-library activities accept.
     */
    public static class RequestCode {

        public static class RiderOrigin {
            public static final int SEARCH_LOCATION = 3223;
        }

        public static class RiderDestiny {
            /**
             * Same value as RiderOrigin.SEARCH_LOCATION, so a result for either constant looks
             * identical in onActivityResult.
             */
            public static final int SEARCH_LOCATION = 3223;
            public static final int SEARCH_DESTINY = 5555;
        }

        public static class DriverFound {
            public static final int ON_WAY = 444;
        }
    }

    /**
     * Result codes are set by the finished activity and read by its caller; none equals
     * Activity.RESULT_OK (-1) or RESULT_CANCELED (0), so they stay apart from the standard
     * results.
     */
    public static class ResultCode {

        public static class DriverFound {
            public static final int ZERO_CABS = 222;
            public static final int CANCEL_ORDER = 333;
        }

        public static class DriverOnWay {
            public static final int WAIT_TIME_EXPIRED = 4444;
            /**
             * Shares 5555 with RiderDestiny.SEARCH_DESTINY, but one is a request code and the
             * other a result code, so they are compared in different places.
             */
            public static final int CANCEL_DRIVER_ON_WAY = 5555;
            public static final int DRIVER_NO_FREE = 6666;
        }

        public static class RiderDestiny {
            public static final int DESTINY_FOUND = 888;
            public static final int CANCEL = 777;
        }

        public static class SearchDestiny {
            public static final int SELECT_PLACE = 12121;
        }
    }


    public static class RequestKey {
        public static final int DRIVER_FOUND = 1000;
        public static final int SET_DELIVERY_DETAILS = 1001;
    }

}
