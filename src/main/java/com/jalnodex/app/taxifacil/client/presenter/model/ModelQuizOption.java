/*
 * Single quiz option: an id, a name and the whitDetail boolean.
 */
package com.jalnodex.app.taxifacil.client.presenter.model;

public class ModelQuizOption {
    public int id;
    public String name;
    public boolean whitDetail;
}
