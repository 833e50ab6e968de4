package com.zenvono.motherapp.api;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each API call: method, URL and the reply's HTTP code.
 */
public class ApiInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        Log.v("OkHttp", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
