/*
 * Plain holder for what is shown about a driver: name, photo, review counts and rating, car,
 * position and order cost, plus ids and plate. All fields are public and are set either directly
 * or through a constructor.
 */
package com.jalnodex.app.taxifacil.client.ui.viewModel;

public class ViewModelDriverFound {
    public String nameDriver;
    public String urlPhoto;
    public int numberReviews;
    public int raiting;
    public String modelCar;
    public double latitud;
    public double longitud;
    public double costOrder;

    public int idConductor;
    public int totalCalificaciones;
    public int calificacionesPositivas;
    public int idCar;    
    public String placaCar;
    public int idPhoto;
    
    /**
     * Leaves every field at its default, so callers fill fields one by one.
     */
    public ViewModelDriverFound(){
    	
    }
    
    /**
     * idConductor, totalCalificaciones, calificacionesPositivas, idCar, placaCar and idPhoto are
     * not set here and stay 0 or null.
     */
    public ViewModelDriverFound(String nameDriver, String urlPhoto, int numberReviews, int raiting, String modelCar, double latitud, double longitud, double costOrder) {
        this.nameDriver = nameDriver;
        this.urlPhoto = urlPhoto;
        this.numberReviews = numberReviews;
        this.raiting = raiting;
        this.modelCar = modelCar;
        this.latitud = latitud;
        this.longitud = longitud;
        this.costOrder = costOrder;
    }
	/**
	 * Same as the eight-argument constructor, but it also sets idPhoto.
	 */
	public ViewModelDriverFound(int idPhoto, String nameDriver,
			String urlPhoto, int numberReviews, int raiting, String modelCar,
			double latitud, double longitud, double costOrder) {
		this.idPhoto=idPhoto;
		this.nameDriver = nameDriver;
        this.urlPhoto = urlPhoto;
        this.numberReviews = numberReviews;
        this.raiting = raiting;
        this.modelCar = modelCar;
        this.latitud = latitud;
        this.longitud = longitud;
        this.costOrder = costOrder;
	}
    
}
