/*
 * Loads key/value settings from asset files and keeps them with the Context they were read
 * through. Builder.load reads each asset as UTF-8 properties into one shared Properties object,
 * and build wraps that same object. The resulting AppConfig is what ConfigManager,
 * MicHttpClientConfigHelper and WidgetManager receive in their init calls.
 */
package com.cynolia.comm.base;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Settings read from a properties file in the app's assets.
 */
public class AppConfig {

    private static final String KEY_BASE_URL = "api.base.url";

    private final Context context;
    private final Properties properties;

    private AppConfig(Context context, Properties properties) {
        this.context = context;
        this.properties = properties;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The API server's base URL, ending with "/".
     */
    public String getBaseUrl() {
        // Null when no loaded asset set api.base.url.
        return properties.getProperty(KEY_BASE_URL);
    }

    public static class Builder {
        private final Context context;
        private final Properties properties = new Properties();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call adds to the same Properties, so a key present in a later asset overwrites the
         * earlier value. A missing or unreadable asset becomes an IllegalStateException carrying
         * the IOException.
         */
        public Builder load(String assetName) {
            try (InputStream in = context.getAssets().open(assetName)) {
                properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("cannot read asset " + assetName, e);
            }
            return this;
        }

        public AppConfig build() {
            // Passes the builder's own Properties, not a copy, so loading more assets on this
            // builder afterwards changes the built AppConfig too.
            return new AppConfig(context, properties);
        }
    }
}
