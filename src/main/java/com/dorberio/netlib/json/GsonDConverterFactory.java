/*
 * Converter factory for Retrofit; create() makes one Gson with default settings that both the
 * request side, a stock GsonConverterFactory, and every GsonResponseBodyConverter use.
 */
package com.dorberio.netlib.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson converter whose replies go through GsonResponseBodyConverter; request bodies as Gson's.
 */
public final class GsonDConverterFactory extends Converter.Factory {
    private final Gson gson;
    private final GsonConverterFactory requests;

    private GsonDConverterFactory(Gson gson) {
        this.gson = gson;
        this.requests = GsonConverterFactory.create(gson);
    }

    public static GsonDConverterFactory create() {
        return new GsonDConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Never returns null, so Retrofit, which takes the first factory that answers, gives every
        // reply type to this one unless an earlier factory claims it.
        return new GsonResponseBodyConverter<>(gson, TypeToken.get(type).getType());
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Delegates unchanged, so the stock factory's rules apply to request bodies.
        return requests.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
