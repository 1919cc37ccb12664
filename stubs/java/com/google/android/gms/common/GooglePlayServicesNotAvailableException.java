/* Stand-in for Google Play services' GooglePlayServicesNotAvailableException (not served by any registry here). */
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {

    public GooglePlayServicesNotAvailableException(String message) {
        super(message);
    }
}
