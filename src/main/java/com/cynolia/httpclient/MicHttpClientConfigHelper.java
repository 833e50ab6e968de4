package com.cynolia.httpclient;

import com.cynolia.comm.base.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Interceptor;

/**
 * What every client built by HttpClient and ClientFactory shares: the base URL, the interceptors
 * and the session listener.
 */
public class MicHttpClientConfigHelper {

    private static final MicHttpClientConfigHelper INSTANCE = new MicHttpClientConfigHelper();

    private AppConfig config;
    private final List<Interceptor> interceptors = new ArrayList<>();
    private LogoutHandler sessionListener;

    public static MicHttpClientConfigHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a new configuration: interceptors added before are dropped.
     */
    public void init(AppConfig config) {
        this.config = config;
        interceptors.clear();
    }

    public void addInterceptors(Interceptor... added) {
        interceptors.addAll(Arrays.asList(added));
    }

    public void setSessionListener(LogoutHandler listener) {
        sessionListener = listener;
    }

    String getBaseUrl() {
        return config.getBaseUrl();
    }

    List<Interceptor> getInterceptors() {
        return interceptors;
    }

    LogoutHandler getSessionListener() {
        return sessionListener;
    }
}
