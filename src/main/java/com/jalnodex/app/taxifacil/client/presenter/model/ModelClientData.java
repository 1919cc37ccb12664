/*
 * Plain public-field holder pairing a lat/lon position with a name and an idToken.
 */
package com.jalnodex.app.taxifacil.client.presenter.model;

public class ModelClientData {
    public double lat;
    public double lon;
    public String name;
    public int idToken;
}
