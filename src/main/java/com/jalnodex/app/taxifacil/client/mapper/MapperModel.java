/*
 * Builds presenter models from persistence entities and proxy response DTOs, with one nested class
 * per model and static map methods that create a new model and copy fields across. Stored entities
 * become search, driver, car, session, order and client models, while response DTOs become orders
 * and quizzes. MQuiz hands each option to MQuizOption. MModelNewOrder decodes the JSON token list
 * that MapperEntity.MEntityOrder encodes.
 */
package com.jalnodex.app.taxifacil.client.mapper;

import com.google.gson.Gson;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityCarDriver;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityClientData;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityClientSesion;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityDriverFound;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityOrder;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntitySearchCab;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelCarDriver;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelClientData;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelClientSesion;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelDriverFound;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelNewOrder;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelQuiz;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelQuizOption;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelSearchCab;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseNewOrder;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseQuizData;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoResponseQuizOption;

import java.util.ArrayList;

public class MapperModel {

    public static class MModelSearchCab {
        public static ModelSearchCab map(EntitySearchCab entity) {
            ModelSearchCab model = new ModelSearchCab();
            // The stored search id goes into idSeach; MapperDto.MDtoRequestNewOrder does not
            // forward it to the request.
            model.idSeach = entity.idSearch;
            model.p1Lat = entity.p1Latitud;
            model.p1Lon = entity.p1Longitud;
            model.p2Lat = entity.p2Latitud;
            model.p2Lon = entity.p2Longitud;
            model.p1Name = entity.p1Name;
            model.p2Name = entity.p2Name;
            model.p1Reference = entity.p1Reference;
            model.p2Reference = entity.p2Reference;
            model.tipoServicio = entity.tipoServicio;
            model.tipoVehiculo = entity.tipoVehiculo;
            model.departamento = entity.departamento;
            model.pais = entity.pais;
            return model;
        }
    }

    public static class MModelDriverFound {
        /**
         * Copies identity, name, position, GCM token, photo URL, cost and phone; the entity's car
         * id and rating counts, which MapperViewModel reads, are not carried into the model.
         */
        public static ModelDriverFound map(EntityDriverFound mEntityDriverFound) {
            ModelDriverFound model = new ModelDriverFound();
            model.idConductor = mEntityDriverFound.idConductor;
            model.idOrder = mEntityDriverFound.idOrder;
            model.nameConductor = mEntityDriverFound.nameConductor;
            model.p1Latitud = mEntityDriverFound.p1Latitud;
            model.p1Longitud = mEntityDriverFound.p1Longitud;
            model.tokenGcmConductor = mEntityDriverFound.tokenGcmConductor;
            model.photoUrl = mEntityDriverFound.photoUrl;
            model.costorder = mEntityDriverFound.costOrder;
            model.phone = mEntityDriverFound.phone;
            return model;
        }

    }

    public static class MModelDriverCar {
        /**
         * Copies only plaque, car id and model.
         */
        public static ModelCarDriver map(EntityCarDriver mEntityCarDriver) {
            ModelCarDriver model = new ModelCarDriver();
            model.carPlaque = mEntityCarDriver.carPlaque;
            model.idCarro = mEntityCarDriver.idCarro;
            model.model = mEntityCarDriver.model;

            return model;
        }
    }


    public static class MModelClientSesion {
        /**
         * Names differ between the two sides: alertNumberN maps to numberAlertN, numberMain to
         * number, and correoUsuario to correo.
         */
        public static ModelClientSesion map(EntityClientSesion mEntityClientSesion) {
            ModelClientSesion model = new ModelClientSesion();
            model.idToken = mEntityClientSesion.idToken;
            model.tokenGenerated = mEntityClientSesion.tokenGenerated;
            model.numberAlert1 = mEntityClientSesion.alertNumber1;
            model.numberAlert2 = mEntityClientSesion.alertNumber2;
            model.numberAlert3 = mEntityClientSesion.alertNumber3;
            model.number = mEntityClientSesion.numberMain;
            model.nombre = mEntityClientSesion.nombre;
            model.apellidoPaterno = mEntityClientSesion.apellidoPaterno;
            model.apellidoMaterno = mEntityClientSesion.apellidoMaterno;
            model.correo = mEntityClientSesion.correoUsuario;
            model.idUsuario = mEntityClientSesion.idUsuario;

            return model;
        }
    }

    public static class MModelNewOrder {
        /**
         * Builds an order from the server reply with status fixed at 0; only notification count,
         * order id and driver tokens are read, so coordinates and references are left unset here.
         */
        public static ModelNewOrder map(DtoResponseNewOrder dtoResponse) {
            ModelNewOrder model = new ModelNewOrder();
            model.cantidadSuccessNotificates = dtoResponse.cantDriverSuccessNotificates;
            model.idOrder = dtoResponse.idOrder;
            model.status = 0;
            model.tokesDriverGcm = dtoResponse.tokensDriverGcm;

            return model;
        }

        /**
         * Rebuilds a stored order and keeps its saved status instead of resetting it to 0; the
         * p1Ref and p2Ref saved by MapperEntity are not read back into p1reference and
         * p2reference.
         */
        public static ModelNewOrder map(EntityOrder entityOrder) {
            ModelNewOrder model = new ModelNewOrder();
            model.cantidadSuccessNotificates =entityOrder.cantidadNotifcaciones;
            model.idOrder =entityOrder.idOrder;
            model.status =entityOrder.status;
            model.p1Lat =entityOrder.p1Latitud;
            model.p1Lon =entityOrder.p1Longitud;
            model.p2Lat =entityOrder.p2Latitud;
            model.p2Lon =entityOrder.p2Longitud;
            // A stored "null" or a null column gives a null array, and malformed text makes Gson
            // throw JsonSyntaxException.
            model.tokesDriverGcm = new Gson().fromJson(entityOrder.tokensGcm,String[].class);


            return model;
        }
    }

    public static class MModelClientData {
        /**
         * The client's single stored point p1 becomes lat/lon, together with its token id and
         * name.
         */
        public static ModelClientData map(EntityClientData entityClientData) {
            ModelClientData model = new ModelClientData();
            model.lon = entityClientData.p1Longitud;
            model.lat = entityClientData.p1Latitud;
            model.idToken = entityClientData.idToken;
            model.name = entityClientData.name;

            return model;
        }
    }

    public static class MQuizOption{

        /**
         * Copies option id, name and the whitDetail flag one to one.
         */
        public static ModelQuizOption map(DtoResponseQuizOption dto){

            ModelQuizOption model = new ModelQuizOption();

            model.id = dto.idOption;
            model.whitDetail = dto.whitDetail;
            model.name = dto.name;

            return model;
        }
    }


    public static class MQuiz{

        /**
         * Both lists start empty and keep the server's order, each option going through
         * MQuizOption.map; a null positiveOptions or negativeOptions makes the for-each throw
         * NullPointerException.
         */
        public static ModelQuiz map(DtoResponseQuizData dto){

            ModelQuiz model = new ModelQuiz();

            model.id = dto.id;
            model.posOotions = new ArrayList<>();
            model.negOptions = new ArrayList<>();

            for( DtoResponseQuizOption itemOption : dto.positiveOptions){

                model.posOotions.add(MQuizOption.map(itemOption));

            }

            for( DtoResponseQuizOption itemOption : dto.negativeOptions){

                model.negOptions.add(MQuizOption.map(itemOption));

            }

            return model;
        }
    }


}
