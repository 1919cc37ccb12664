/*
 * Marker interface with no methods or constants.
 */
package com.jalnodex.app.taxifacil.common.proxy.service;

public interface ServiceFinish {

}
