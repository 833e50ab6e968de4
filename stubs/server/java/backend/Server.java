// Replacement for the app's backend (its REST server can't be had): a plain JDK HttpServer on
// 127.0.0.1:9001 that does the work of each route on an in-memory store loaded from backend/seed.json.
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Server {
    interface Route { Object run(Req r) throws Exception; }

    /** A refusal: answered as {success:false, msg}. */
    static class Fail extends RuntimeException { Fail(String m) { super(m); } }

    /** A reply written as it is, without the envelope. */
    static class Raw { final JsonElement json; Raw(JsonElement j) { json = j; } }

    static final Map<String, Route> ROUTES = new HashMap<>();
    private static HttpServer http;

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 9001);
        System.out.println("backend listening on http://127.0.0.1:" + port);
    }

    /** Loads the seed and listens on the port (0 picks a free one); returns the bound port. */
    public static synchronized int start(int port) throws Exception {
        stop();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        port = http.getAddress().getPort();
        Store.load("http://127.0.0.1:" + port + "/file/");
        Account.routes();
        Content.routes();
        Consult.routes();
        Teacher.routes();
        Coins.routes();
        http.createContext("/", Server::handle);
        http.start();
        return port;
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    private static void handle(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/file/")) { sendFile(ex, path.substring(6)); return; }
            Route route = ROUTES.get(path);
            JsonElement out;
            if (route == null) {
                out = envelope(false, "接口不存在: " + path, null);
            } else try {
                Object res;
                synchronized (Store.class) { res = route.run(new Req(ex)); }
                out = res instanceof Raw ? ((Raw) res).json : envelope(true, "成功", res);
            } catch (Fail f) {
                out = envelope(false, f.getMessage(), null);
            }
            send(ex, route == null ? 404 : 200, "application/json; charset=utf-8",
                    new GsonBuilder().disableHtmlEscaping().create().toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "application/json; charset=utf-8",
                        envelope(false, "服务器错误", null).toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    static JsonObject envelope(boolean ok, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", ok);
        o.addProperty("code", ok ? "0" : "1");
        o.addProperty("msg", msg);
        o.add("data", Store.json(data));
        return o;
    }

    private static void sendFile(HttpExchange ex, String name) throws Exception {
        Path f = Store.files.resolve(name).normalize();
        if (!f.startsWith(Store.files) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(f);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** One request: query, form and JSON body values under one lookup, plus an uploaded file. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        JsonObject body = new JsonObject();
        JsonArray array = new JsonArray();
        byte[] file;
        String fileName;

        Req(HttpExchange ex) throws Exception {
            form(ex.getRequestURI().getRawQuery());
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            byte[] raw = buf.toByteArray();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                multipart(raw, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(raw, StandardCharsets.UTF_8));
            } else if (raw.length > 0) {
                JsonElement e = parse(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonArray()) {
                    array = e.getAsJsonArray();
                    if (array.size() > 0 && array.get(0).isJsonObject()) body = array.get(0).getAsJsonObject();
                } else if (e.isJsonObject()) {
                    body = e.getAsJsonObject();
                }
                for (Map.Entry<String, JsonElement> en : body.entrySet())
                    if (en.getValue().isJsonPrimitive()) params.putIfAbsent(en.getKey(), en.getValue().getAsString());
            }
        }

        private void form(String s) throws Exception {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) params.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] raw, String boundary) {
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h);
                String content = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (fn.find()) {
                    file = content.getBytes(StandardCharsets.ISO_8859_1);
                    fileName = new String(fn.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                } else if (nm.find()) {
                    params.put(nm.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        /** The value, or null when missing, empty or the text "null" (how the app sends unset values). */
        String p(String k) {
            String v = params.get(k);
            return v == null || v.isEmpty() || v.equals("null") ? null : v.trim();
        }

        /** The value, or the refusal msg when it is missing. */
        String need(String k, String msg) {
            String v = p(k);
            if (v == null) throw new Fail(msg);
            return v;
        }

        int i(String k, int def) {
            try { return (int) Double.parseDouble(p(k)); } catch (Exception e) { return def; }
        }

        /** An array field of the JSON body (empty when absent). */
        JsonArray a(String k) {
            JsonElement e = body.get(k);
            if (e != null && e.isJsonPrimitive()) e = parse(e.getAsString());
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
    }

    /**
     * Lenient body parsing: the app builds JSON by hand, joins list bodies with "," and leaves
     * user text and some lists unquoted, so try lenient JSON, then the joined list wrapped in
     * brackets, then a key-by-key scan.
     */
    static JsonElement parse(String s) {
        s = s.trim();
        for (String t : new String[]{s, "[" + s + "]"}) {
            try {
                JsonReader r = new JsonReader(new StringReader(t));
                r.setLenient(true);
                JsonElement e = JsonParser.parseReader(r);
                if (r.peek() == com.google.gson.stream.JsonToken.END_DOCUMENT) return e;
            } catch (Exception ignored) {
            }
        }
        JsonObject o = new JsonObject();
        Matcher m = KEY.matcher(s);
        for (int pos = 0; m.find(pos); ) {
            int v = m.end();
            while (v < s.length() && s.charAt(v) == ' ') v++;
            if (v < s.length() && s.charAt(v) == '[') {
                pos = close(s, v);
                o.add(m.group(1), parse(s.substring(v, pos)));
            } else {
                String key = m.group(1);
                pos = m.find(v) ? m.start() : s.length();
                String val = s.substring(v, pos).trim();
                if (pos == s.length()) val = val.replaceAll("[}\\]]+$", "").trim();
                o.addProperty(key, val.replaceAll("^\"|\"$", ""));
            }
        }
        return o;
    }

    private static final Pattern KEY = Pattern.compile("[{,]\\s*\"(\\w+)\"\\s*:");

    /** The index after the bracket that closes the one at i. */
    private static int close(String s, int i) {
        for (int depth = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '[' || c == '{') depth++;
            else if ((c == ']' || c == '}') && --depth == 0) return i + 1;
        }
        return s.length();
    }
}
