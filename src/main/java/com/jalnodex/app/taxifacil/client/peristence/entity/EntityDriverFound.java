/*
 * Holds one driver's details for an order in public fields that the adapter reads and writes
 * directly. A static factory fills every field at once.
 */
package com.jalnodex.app.taxifacil.client.peristence.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class EntityDriverFound extends BaseModel{


    /**
     * The arguments come in a different order from the fields and the table columns; phone comes
     * last and maps to the phone_conductor column.
     */
    public static EntityDriverFound created(int idConductor,int idOrder,String nameConductor,double p1Latitud,double p1Longitud,
                                            String tokenGcm,int idCar,boolean accept,String photoUrl,double costOrder,int califPos,int califTot
    ,String phone) {

        final EntityDriverFound driverFound = new EntityDriverFound();
        driverFound.photoUrl= photoUrl;
        driverFound.idConductor = idConductor;
        driverFound.idOrder = idOrder;
        driverFound.nameConductor = nameConductor;
        driverFound.p1Latitud = p1Latitud;
        driverFound.p1Longitud = p1Longitud;
        driverFound.tokenGcmConductor = tokenGcm;
        driverFound.idCar  = idCar;
        driverFound.accept = accept;
        driverFound.costOrder = costOrder;
        driverFound.califcacioesPositivas = califPos;
        driverFound.calificacionesTotales = califTot;
        driverFound.phone = phone;

        // dateCreated is the only field not taken from an argument. It is stamped with the current
        // time when the object is built.
        driverFound.dateCreated = new Date();
        return driverFound;
    }

    public String photoUrl;
    /**
     * Primary key and caching id in the adapter, so this value identifies the stored row.
     */
    public int idConductor;
    public  int idOrder;
    public  boolean accept;


    public String nameConductor;

    public String phone;

    public  double p1Latitud;
    public  double p1Longitud;



    public  String tokenGcmConductor;

    public int idCar;


    public Date dateCreated;


    public  double costOrder;


    public int califcacioesPositivas;

    public int calificacionesTotales;
}
