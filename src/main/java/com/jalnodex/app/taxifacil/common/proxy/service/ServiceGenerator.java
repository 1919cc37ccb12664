/*
 * Builds Retrofit proxies over OkHttp for the annotated endpoint interfaces in this package.
 * createService calls getRetrofit and binds the requested interface to the result. getRetrofit
 * sets 50-second connect, write and read timeouts and adds body logging only in debug builds. It
 * also sets the base URL from ConstServices and a Gson converter that parses Date fields with
 * DateTypeDeserializer.
 */
package com.jalnodex.app.taxifacil.common.proxy.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalnodex.app.taxifacil.client.BuildConfig;
import com.jalnodex.app.taxifacil.common.proxy.constants.ConstServices;
import com.sytetor.lib.android.util.parser.DateTypeDeserializer;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.logging.HttpLoggingInterceptor;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class ServiceGenerator {

    /**
     * Each call builds a new Retrofit and OkHttpClient; nothing is cached between calls.
     */
    public static <S> S createService(Class<S> service) {
        Retrofit retrofit = getRetrofit();
        return retrofit.create(service);
    }

    private static Retrofit getRetrofit() {
        OkHttpClient okHttpClient = new OkHttpClient();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

        // These limits are set in seconds: 50 each for connect, write and read, so a stalled call
        // can take up to 50 seconds per phase.
        okHttpClient.setConnectTimeout(50, TimeUnit.SECONDS);
        okHttpClient.setWriteTimeout(50, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(50, TimeUnit.SECONDS);

        // BODY level logs whole request and response bodies, including every detalle value, so
        // only a debug build logs them.
        httpLoggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        okHttpClient.interceptors().add(httpLoggingInterceptor);

        GsonBuilder gsonBuilder = new GsonBuilder();
        // This adapter is used for every Date field in the response DTOs this converter parses.
        gsonBuilder.registerTypeAdapter(Date.class, new DateTypeDeserializer());

        Gson gson = gsonBuilder.create();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ConstServices.getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson));

        return builder.build();
    }

}
