/*
 * Wraps a Retrofit so callers get service implementations through create without touching Retrofit
 * itself.
 */
package com.cynolia.httpclient.client;

import retrofit2.Retrofit;

public class RetrofitClient {

    private final Retrofit retrofit;

    public RetrofitClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
