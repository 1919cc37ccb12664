/*
 * Plain public-field holder grouping idCarro, model and carPlaque; ModelDriverFound carries one.
 */
package com.jalnodex.app.taxifacil.client.presenter.model;

public class ModelCarDriver {
    public int idCarro;
    public String model;
    public String carPlaque;
}
