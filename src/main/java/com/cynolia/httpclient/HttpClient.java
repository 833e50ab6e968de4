/*
 * Assembles a Retrofit over a fresh OkHttpClient each time a client is built, reading the base URL
 * and interceptors from MicHttpClientConfigHelper at that moment. MicHttpClientConfigHelper.init
 * and addInterceptors must therefore come before build, and clients built earlier keep what was
 * set then. Every client shares CookieStore.JAR, so cookies set through one are sent by the
 * others.
 */
package com.cynolia.httpclient;

import com.cynolia.httpclient.client.RetrofitClient;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds clients for the base URL and interceptors set in MicHttpClientConfigHelper, keeping
 * cookies in CookieStore.
 */
public class HttpClient {

    static final int DEFAULT_TIMEOUT = 15;

    /**
     * No converter factory is added, so service methods deal in ResponseBody, which
     * CookieStore.enqueue parses. Retrofit rejects a base URL whose path does not end in "/".
     */
    static Retrofit retrofit(int timeoutSeconds) {
        MicHttpClientConfigHelper config = MicHttpClientConfigHelper.getInstance();
        OkHttpClient.Builder okHttp = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .cookieJar(CookieStore.JAR);
        // Interceptors run in the order they were added.
        for (Interceptor interceptor : config.getInterceptors()) {
            okHttp.addInterceptor(interceptor);
        }
        return new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(okHttp.build())
                .build();
    }

    public static class Builder {
        private int timeout = DEFAULT_TIMEOUT;

        /**
         * Connect, read and write timeout in seconds.
         */
        public Builder timeout(int seconds) {
            timeout = seconds;
            return this;
        }

        public RetrofitClient build() {
            return new RetrofitClient(retrofit(timeout));
        }
    }
}
