package com.cynolia.httpclient.api;

import com.cynolia.httpclient.client.RetrofitClient;

import retrofit2.Retrofit;

/**
 * The client ClientFactory builds; the same as RetrofitClient.
 */
public class ApiClient extends RetrofitClient {

    public ApiClient(Retrofit retrofit) {
        super(retrofit);
    }
}
