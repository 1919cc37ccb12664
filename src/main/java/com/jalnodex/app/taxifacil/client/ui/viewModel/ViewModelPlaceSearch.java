/*
 * Plain holder for a place search result: its name, departamento, pais and coordinates.
 */
package com.jalnodex.app.taxifacil.client.ui.viewModel;

public class ViewModelPlaceSearch {
    public String name;
    public String departamento;
    public String pais;
    public double latitud;
    public double longitud;
}
