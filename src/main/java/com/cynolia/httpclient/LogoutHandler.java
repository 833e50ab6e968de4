package com.cynolia.httpclient;

/**
 * Told when the server answers that the session is no longer valid (HTTP 401).
 */
public interface LogoutHandler {

    void onLogout(String msg);
}
