/*
 * Role codes in two separate numberings. Id and Tipo both use 2 for DRIVER but swap ADMIN and
 * CLIENT between 1 and 3, so a value from one is not valid in the other.
 */
package com.jalnodex.app.taxifacil.common.proxy.constants;

public class ClientCons {


    public static class Id{

        public static final int ADMIN=1;
        public static final int DRIVER=2;
        public static final int CLIENT=3;
        public static final int CLIENT_ALO14 = 4;
    }
    public static class Tipo {

        public static final int CLIENT=1;
        public static final int DRIVER=2;
        public final static int ADMIN=3;



    }




}
