package com.zenvono.motherapp.utils;

/**
 * Receives the names picked in a city dialog: {province, city} or {province, city, district}.
 */
public interface AreaPickCallback {
    void onAreaPicked(String[] area);
}
