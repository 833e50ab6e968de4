/*
 * Keeps one in-memory cookie list shared by every client whose OkHttpClient uses JAR, and runs
 * Retrofit calls whose raw body it parses itself. enqueue reads the reply and picks success or
 * failure, then deliver posts the outcome to the main thread. The list is guarded by synchronizing
 * on it, because OkHttp may save and load cookies from several request threads at once. It lives
 * only in memory and is lost when the process ends.
 */
package com.cynolia.httpclient;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The clients' cookie jar, and the runner of their calls: a reply {success, code, msg, data} is
 * parsed into the class the caller names and handed to its HttpCallback on the main thread.
 */
public class CookieStore {

    private static final List<Cookie> COOKIES = new ArrayList<>();
    private static final Gson GSON = new Gson();

    static final CookieJar JAR = new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            synchronized (COOKIES) {
                for (Cookie cookie : cookies) {
                    // A new cookie replaces any stored one with the same name, domain and path; if
                    // one response sets the same cookie twice, the later one stays.
                    for (Iterator<Cookie> it = COOKIES.iterator(); it.hasNext(); ) {
                        Cookie old = it.next();
                        if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                                && old.path().equals(cookie.path())) {
                            it.remove();
                        }
                    }
                    COOKIES.add(cookie);
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> matching = new ArrayList<>();
            synchronized (COOKIES) {
                for (Iterator<Cookie> it = COOKIES.iterator(); it.hasNext(); ) {
                    Cookie cookie = it.next();
                    // Expired cookies are dropped while scanning, so stale entries leave the list
                    // on a load or a clearAll; matches applies OkHttp's domain, path and secure
                    // rules.
                    if (cookie.expiresAt() < System.currentTimeMillis()) {
                        it.remove();
                    } else if (cookie.matches(url)) {
                        matching.add(cookie);
                    }
                }
            }
            return matching;
        }
    };

    public static List<Cookie> getCookies() {
        synchronized (COOKIES) {
            // Returns a snapshot; changing it does not touch the stored cookies.
            return new ArrayList<>(COOKIES);
        }
    }

    public static void clearAll() {
        synchronized (COOKIES) {
            COOKIES.clear();
        }
    }

    public static void enqueue(Call<ResponseBody> call, final HttpCallback callback, final Class<?> responseClass) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Defaults are the HTTP status and reason phrase, which stay as the result for a
                // non-2xx reply, e.g. 404 with its reason.
                Object parsed = null;
                String code = String.valueOf(response.code());
                String msg = response.message();
                if (response.isSuccessful()) {
                    try {
                        // code and msg are taken from the JSON even when success is false or
                        // missing; only success true produces a parsed object, which Gson builds
                        // from the whole reply, so responseClass sees success, code, msg and data.
                        JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
                        code = text(reply.get("code"));
                        msg = text(reply.get("msg"));
                        if (reply.has("success") && reply.get("success").getAsBoolean()) {
                            parsed = GSON.fromJson(reply, responseClass);
                        }
                    } catch (IOException e) {
                        // A body that cannot be read is reported as a network anomaly, like a
                        // request that got no answer.
                        onFailure(call, e);
                        return;
                    } catch (RuntimeException e) {
                        // not a reply of the expected form: a failure with the HTTP code
                        code = String.valueOf(response.code());
                        // Reached for text that is not a JSON object, a success that is not a
                        // boolean, or a code or msg that is an object or array; code and msg may
                        // already have been overwritten, hence both are reset.
                        msg = String.valueOf(e.getMessage());
                    }
                }
                deliver(callback, response, parsed, code, msg);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, final Throwable t) {
                // Posted to the main looper like deliver, so callbacks run on the main thread;
                // onGetHeadersSuccess is not called on this path.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onNetworkAnomaly(String.valueOf(t.getMessage()));
                    }
                });
            }
        });
    }

    private static void deliver(final HttpCallback callback, final Response<ResponseBody> response,
                                final Object parsed, final String code, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Headers come first on every delivered reply, success or not.
                callback.onGetHeadersSuccess(response.headers());
                if (parsed != null) {
                    callback.onSuccess(parsed);
                    return;
                }
                // The listener is read when the reply is delivered, so one set after the request
                // was sent still gets it. On HTTP 401 it is told before onFailure, with the HTTP
                // reason: a reason "Unauthorized" gives onLogout("Unauthorized"), then
                // onFailure("401", "Unauthorized").
                LogoutHandler sessionListener = MicHttpClientConfigHelper.getInstance().getSessionListener();
                if (response.code() == 401 && sessionListener != null) {
                    sessionListener.onLogout(msg);
                }
                callback.onFailure(code, msg);
            }
        });
    }

    private static String text(JsonElement element) {
        // An absent member or JSON null gives ""; a number such as 200 gives "200"; an object or
        // array throws, which enqueue treats as a malformed reply.
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
