/*
 * Builds the request DTOs sent to the proxy from presenter models, with one nested class per
 * request type and a static map method in each. Each map creates a fresh DTO and copies fields
 * across, renaming where the DTO differs: dateBirth becomes birthDate, pass becomes password,
 * tokenGcm becomes keyGcm, and p1Name/p2Name become posIniName/posFinName. Only the select-driver
 * request fills some fields with fixed values instead of model data, and only the passenger
 * register request converts a field's type.
 */
package com.jalnodex.app.taxifacil.client.mapper;

import com.jalnodex.app.taxifacil.client.presenter.model.ModelDriverFound;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelLogin;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelPassengerRegister;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelSearchCab;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestNewOrder;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestRegisterPassenger;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestSelectDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestToken;

public class MapperDto {

    public  static  class  MDtoRequestRegisterPassenger {
        public static DtoRequestRegisterPassenger map(ModelPassengerRegister modelPassengerRegister) {
            DtoRequestRegisterPassenger dto = new DtoRequestRegisterPassenger();
            dto.apMatern = modelPassengerRegister.apMatern;
            dto.apPatern = modelPassengerRegister.apPatern;
            dto.birthDate = modelPassengerRegister.dateBirth;
            dto.email = modelPassengerRegister.email;
            dto.password = modelPassengerRegister.pass;
            dto.phone = modelPassengerRegister.phone;
            dto.name = modelPassengerRegister.name;
            dto.dni = modelPassengerRegister.dni;
            // Parses the verifier text, so "7" gives 7, while null, empty or non-numeric text
            // throws NumberFormatException; nothing catches it here, so the whole mapping fails.
            dto.numberVerficator = Integer.parseInt(modelPassengerRegister.numeroVerificador);
            dto.imei = modelPassengerRegister.imei;
            dto.numberAlert1 = modelPassengerRegister.numberAlert1;
            dto.numberAlert2 = modelPassengerRegister.numberAlert2;
            dto.numberAlert3 = modelPassengerRegister.numberAlert3;

            return dto;
        }
    }

    public  static  class  MDtoRequestNewOrder {
        /**
         * Point 1 name and reference go to the Ini fields and point 2 to the Fin fields; the
         * model's idSeach is not sent.
         */
        public static DtoRequestNewOrder map(ModelSearchCab modelSearchCab) {
            DtoRequestNewOrder dto = new DtoRequestNewOrder();
            dto.p1Lat = modelSearchCab.p1Lat;
            dto.p1Lon = modelSearchCab.p1Lon;
            dto.p2Lat = modelSearchCab.p2Lat;
            dto.p2Lon = modelSearchCab.p2Lon;
            dto.posIniName = modelSearchCab.p1Name;
            dto.posFinName = modelSearchCab.p2Name;
            dto.referenceIni = modelSearchCab.p1Reference;
            dto.referenceFin = modelSearchCab.p2Reference;
            dto.tipoServicio = modelSearchCab.tipoServicio;
            dto.tipoVehiculo = modelSearchCab.tipoVehiculo;
            dto.pais = modelSearchCab.pais;
            dto.departamento = modelSearchCab.departamento;

            return dto;
        }
    }

    public  static  class  MDtoRequestSelectDriver {
        public static DtoRequestSelectDriver map(ModelDriverFound modelDriverFound) {
            DtoRequestSelectDriver dto = new DtoRequestSelectDriver();
            dto.idConductor = modelDriverFound.idConductor;
            dto.idOrder = modelDriverFound.idOrder;
            dto.tokenGcmDriver = modelDriverFound.tokenGcmConductor;
            // Client position is sent as 0.0/0.0 and both client token fields as null, since only
            // driver id, order id and driver token come from the model; a caller needing them must
            // set them on the returned DTO.
            dto.posLatClient = 0.0;
            dto.posLongClient = 0.0;
            dto.tokenGcmCliente = null;
            dto.tokensGcm = null;
            return dto;
        }
    }

    public  static  class  MDtoRequestLogin {
        /**
         * Coordinates, IMEI, user and pass pass through unchanged, and tokenGcm lands in keyGcm.
         */
        public static DtoRequestToken map(ModelLogin model) {
            DtoRequestToken dto = new DtoRequestToken();
            dto.imei = model.imei;
            dto.keyGcm = model.tokenGcm;
            dto.latitud = model.latitud;
            dto.longitud = model.longitud;
            dto.pass = model.pass;
            dto.user = model.user;

            return dto;
        }
    }





}
