/*
 * Fetches a quiz and submits answers to it through a ServiceQuiz built in the constructor. Both
 * methods serialize their DTO with Gson and enqueue the call asynchronously. The outcome goes to
 * the shared listener through a CallBackServiceTaxi, which also carries the request DTO.
 */
package com.jalnodex.app.taxifacil.common.proxy;

import com.google.gson.Gson;
import com.jalnodex.app.taxifacil.common.proxy.callback.CallBackServiceTaxi;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestQuiz;
import com.jalnodex.app.taxifacil.common.proxy.dto.DtoRequestQuizAnswer;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceGenerator;
import com.jalnodex.app.taxifacil.common.proxy.service.ServiceQuiz;

public class ProxyQuiz {
    private ServiceQuiz service;
    public IListenerServiceTaxiResponse listener;

    public ProxyQuiz(IListenerServiceTaxiResponse listener) {
        this.service = ServiceGenerator.createService(ServiceQuiz.class);
        this.listener = listener;
    }

    public void getQuiz(DtoRequestQuiz dto) {
        String json = new Gson().toJson(dto);

        this.service.getQuiz(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }

    public void answerQuiz(DtoRequestQuizAnswer dto) {
        String json = new Gson().toJson(dto);

        this.service.answerQuiz(json).enqueue(new CallBackServiceTaxi<>(listener, dto));
    }
}
