/*
 * Builds ApiClient instances over the same Retrofit setup HttpClient uses, with the timeout
 * defaulting to HttpClient.DEFAULT_TIMEOUT seconds unless Builder.timeout sets another.
 */
package com.cynolia.httpclient;

import com.cynolia.httpclient.api.ApiClient;

/**
 * The same clients as HttpClient, typed as ApiClient.
 */
public class ClientFactory {

    public static class Builder {
        private int timeout = HttpClient.DEFAULT_TIMEOUT;

        public Builder timeout(int seconds) {
            timeout = seconds;
            return this;
        }

        public ApiClient build() {
            return new ApiClient(HttpClient.retrofit(timeout));
        }
    }
}
