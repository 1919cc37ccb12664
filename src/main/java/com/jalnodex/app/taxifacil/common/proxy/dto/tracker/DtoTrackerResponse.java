/*
 * Holds the single integer code parsed from the tracker endpoint's reply.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto.tracker;

public class DtoTrackerResponse {

    public int responseCode;

}
