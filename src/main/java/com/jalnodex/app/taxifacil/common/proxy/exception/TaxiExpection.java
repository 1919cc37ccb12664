/*
 * Checked exception that keeps a message, an integer code and a cause in its own public fields.
 */
package com.jalnodex.app.taxifacil.common.proxy.exception;

public class TaxiExpection extends Exception {

    public String message;
    public int code;
    public Throwable cause;

    public void setCause(Throwable cause) {
        this.cause = cause;
    }

    /**
     * Returns only the field set by setCause, so a cause given through initCause is not returned
     * here.
     */
    @Override
    public Throwable getCause() {
        return cause;
    }

}
