/*
 * Builds web addresses of terms and conditions pages from the server base address and API version
 * in ConstServices, plus a page file chosen by term id.
 */
package com.jalnodex.app.taxifacil.common.proxy.constants;

/**
 * url service
 */
public class ConsLinks {

    /**
     * Computed once, when ConsLinks is first loaded, so later changes to ConstServices.BASE_URL or
     * BASE_URL_VERSION do not reach it.
     */
    public static final String URL_BASE_TERM = ConstServices.BASE_URL + ConstServices.BASE_URL_VERSION + "/anexos/terminos/";

    public final static int TERM_PASAJERO = 1;
    public final static int TERM_CONDUCTOR = 2;
    public final static int TERM_CARRO = 3;

    public static String getTermsConditios(int idTerm) {
        String pagename = "";
        switch(idTerm) {
            case TERM_PASAJERO:
                pagename = "terminos_condiciones_pasajero.html";
                break;
            case TERM_CONDUCTOR:
                pagename = "terminos_condiciones_conductor.html";
                break;
            case TERM_CARRO:
                pagename = "terminos_condiciones_conductor.html";
                break;
        }
        // An unknown id leaves pagename empty, so the result is just the terms directory URL; id 1
        // gives URL_BASE_TERM + "terminos_condiciones_pasajero.html".
        return URL_BASE_TERM + pagename;
    }
}
