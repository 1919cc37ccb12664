/*
 * Calls made while a ride is in progress: position updates in each direction, boarding, ending the
 * ride, alerts and the survey. Each method serializes its argument with Gson, calls the matching
 * ServiceRace method and enqueues it with a CallBackServiceTaxi built from the shared listener and
 * the same argument. The calls are independent of one another, and no state is kept beyond the
 * service and the listener.
 */
package com.jalnodex.app.taxifacil.common.proxy;

import com.google.gson.Gson;
import com.jalnodex.app.taxifacil.common.proxy.callback.CallBackServiceTaxi;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestDriveAlert;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestEncuestaResponse;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestEndDriver;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestOnBoard;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestUpdatePosition;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceGenerator;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceRace;

public class ProxyRace {
    private ServiceRace service;
    public IListenerServiceTaxiResponse listener;

    public ProxyRace(IListenerServiceTaxiResponse listener) {
        this.service = ServiceGenerator.createService(ServiceRace.class);
        this.listener = listener;
    }

    public void notifyPostionToPassenger(DtoRequestUpdatePosition dto) {
        String json = new Gson().toJson(dto);

        // Sends the position through updateLocationDriver. notifyPostionToDriver below takes the
        // same DTO type but calls updateLocationPassenger, so the two methods differ only in the
        // endpoint.
        this.service.updateLocationDriver(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void endDriver(DtoRequestEndDriver dto) {
        String json = new Gson().toJson(dto);

        this.service.endDriver(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void notifyPostionToDriver(DtoRequestUpdatePosition dto) {
        String json = new Gson().toJson(dto);

        this.service.updateLocationPassenger(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void notificateOnBoardPassenger(DtoRequestOnBoard dto) {
        String json = new Gson().toJson(dto);

        this.service.notificateOnBoardPassenger(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void passengerFinshRace(Integer dto) {
        // With a boxed Integer, Gson writes 15 as "15". A null argument becomes "null", and that
        // text is still sent.
        String json = new Gson().toJson(dto);

        this.service.passengerFinishRace(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void driverAlert(DtoRequestDriveAlert dto) {
        String json = new Gson().toJson(dto);

        this.service.driverAlert(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void getEncuesta(Integer dto) {
        String json = new Gson().toJson(dto);

        // Uses the same Integer-to-JSON encoding as passengerFinshRace.
        this.service.getEncuesta(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void answerQuiz(DtoRequestEncuestaResponse dto) {
        // Sends the survey answer to ServiceRace. This is a separate endpoint from
        // ProxyQuiz.answerQuiz.
        String json = new Gson().toJson(dto);

        this.service.answerQuiz(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }
}
