/*
 * Builds persistence entities from proxy response DTOs and presenter models, with one nested class
 * per entity and a static map method in each. Driver and car entities come from the
 * EntityDriverFound.created and EntityCarDriver.created factories, which combine DTO fields with
 * values the caller supplies. The order entity is filled field by field and stamped with the
 * current time.
 */
package com.jalnodex.app.taxifacil.client.mapper;

import com.google.gson.Gson;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityCarDriver;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityDriverFound;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityOrder;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelNewOrder;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseDataCar;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseDataDriver;

import java.util.Date;

public class MapperEntity {

    public  static  class  MEntityDriverFound {
        /**
         * The caller supplies order id, car id, selection flag, cost, calP, calT and phone; only
         * the driver id, name, position, GCM token and photo URL are read from the DTO.
         */
        public static EntityDriverFound map(DtoResponseDataDriver dtoResponseDataDriver,
                                            int idOrder,
                                            int idCar, boolean isSelected, double costOrder, int calP,
                                            int calT, String url, String phoneDriver) {

            return EntityDriverFound.created( dtoResponseDataDriver.idConductor,
                idOrder,
                dtoResponseDataDriver.nombre,
                dtoResponseDataDriver.p1Latitud,
                dtoResponseDataDriver.p1Longitud,
                dtoResponseDataDriver.tokenGcm, idCar, isSelected, dtoResponseDataDriver.photoUrl, costOrder, calP, calT, phoneDriver) ;
        }
    }

    public  static  class  MEntityCarDriver {
        public static EntityCarDriver map(DtoResponseDataCar dto, int idConductor) {
            return EntityCarDriver.created(
                            dto.idCar, idConductor, dto.model,dto.plaque, dto.photoUrl);
        }
    }

    public  static  class  MEntityOrder{
        public static EntityOrder map(ModelNewOrder modelNewOrder) {
            EntityOrder entity = new EntityOrder();
            // The timestamp is the moment of mapping, so mapping the same model twice gives two
            // different dates.
            entity.dateCreated = new Date() ;
            entity.idOrder = modelNewOrder.idOrder;
            entity.status = modelNewOrder.status;
            entity.cantidadNotifcaciones = modelNewOrder.cantidadSuccessNotificates;
            // The driver token array is stored as JSON text, which MapperModel.MModelNewOrder
            // decodes back into a String[], so both sides must keep the same shape; a null array
            // is stored as the text "null".
            entity.tokensGcm = new Gson().toJson( modelNewOrder.tokesDriverGcm);
            entity.p1Latitud = modelNewOrder.p1Lat;
            entity.p1Longitud = modelNewOrder.p1Lon;
            entity.p2Latitud = modelNewOrder.p2Lat;
            entity.p2Longitud = modelNewOrder.p2Lon;
            entity.p1Ref = modelNewOrder.p1reference;
            entity.p2Ref = modelNewOrder.p2reference;

            return entity;
        }
    }
}
