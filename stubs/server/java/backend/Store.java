// Replacement for the app's backend (which can't be had): the in-memory store, loaded at start
// from the seed file backend/seed.json on the class path, and the helpers the routes share.
package backend;

import backend.Server.Fail;
import backend.Server.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Store {
    static Path files;
    static JsonObject seed;
    private static String fileBase;
    private static final Map<String, List<JsonObject>> TABLES = new HashMap<>();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void load(String base) throws Exception {
        fileBase = base;
        TABLES.clear();
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            text = new String(readAll(in), StandardCharsets.UTF_8);
        }
        seed = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet())
            if (e.getValue().isJsonArray())
                for (JsonElement row : e.getValue().getAsJsonArray()) t(e.getKey()).add(row.getAsJsonObject());
        for (JsonObject u : t("users")) u.addProperty("password", hash(s(u, "password")));
        files = Files.createTempDirectory("backend-files").toRealPath();
        files.toFile().deleteOnExit();
        Matcher m = Pattern.compile("\"([\\w-]+\\.png)\"").matcher(text);
        while (m.find()) keep(m.group(1), png(m.group(1).hashCode()));
    }

    /** Stores a file to be served under /file/<name> (removed when the JVM exits). */
    static void keep(String name, byte[] data) throws Exception {
        Files.write(files.resolve(name), data);
        files.resolve(name).toFile().deleteOnExit();
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    static void on(String path, Server.Route r) {
        Server.ROUTES.put(path, r);
    }

    // ---- tables

    static List<JsonObject> t(String table) {
        return TABLES.computeIfAbsent(table, k -> new ArrayList<>());
    }

    static JsonObject find(String table, String key, String val) {
        for (JsonObject r : t(table)) if (s(r, key).equals(val)) return r;
        return null;
    }

    static JsonObject get(String table, String key, String val, String msg) {
        JsonObject r = val == null ? null : find(table, key, val);
        if (r == null) throw new Fail(msg);
        return r;
    }

    static List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    /** Adds the row with a fresh numeric id under key; returns the id. */
    static String add(String table, String key, JsonObject row) {
        long max = 0;
        for (JsonObject r : t(table)) max = Math.max(max, num(s(r, key)));
        String id = String.valueOf(max + 1);
        row.addProperty(key, id);
        t(table).add(row);
        return id;
    }

    static JsonObject user(String id) {
        return get("users", "userid", id, "用户不存在");
    }

    static JsonObject userByPhone(String phone) {
        return phone == null ? null : find("users", "telphone", phone.replace(" ", ""));
    }

    // ---- values

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(String v) {
        try { return (long) Double.parseDouble(v); } catch (Exception e) { return 0; }
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) { e = new JsonArray(); o.add(k, e); }
        return e.getAsJsonArray();
    }

    /** An object of key/value pairs; null values are left out, scalars become strings. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(json(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** Copies the named fields of a row (absent ones stay absent). */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (row.has(k) && !row.get(k).isJsonNull()) o.add(k, row.get(k));
        return o;
    }

    /** Absolute URL of a stored file name, as the app hands image fields to Glide. */
    static String url(String name) {
        return name == null || name.isEmpty() || name.startsWith("http") ? name : fileBase + name;
    }

    /** The stored file name of a value that is a bare name or one of our file URLs. */
    static String name(String v) {
        return v == null ? null : v.contains("file/") ? v.substring(v.lastIndexOf("file/") + 5) : v;
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    static String today() { return LocalDate.now().toString(); }

    static long ms(String time) {
        try {
            return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (Exception e) {
            return num(time);
        }
    }

    static String fmt(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(TIME);
    }

    /** The page of a list the request asks for (1-based page, limit; no limit = all). */
    static <T> List<T> page(List<T> all, Req r) {
        int limit = r.i("limit", 0), page = Math.max(1, r.i("page", 1));
        if (limit <= 0) return all;
        int from = Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    static boolean has(String text, String word) {
        return word == null || text != null && text.contains(word);
    }

    static String hash(String pw) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-256").digest(pw.getBytes(StandardCharsets.UTF_8)))
            b.append(String.format("%02x", x));
        return b.toString();
    }

    // ---- coins, tasks, messages

    /** Changes the user's coin balance and writes the ledger line. */
    static void coins(String uid, long delta, String reamk, String orderno) {
        JsonObject u = user(uid);
        long total = num(s(u, "jinbi")) + delta;
        u.addProperty("jinbi", String.valueOf(total));
        add("ledger", "lid", o("userid", uid, "price", delta, "totalprice", total, "reamk", reamk,
                "cztime", now(), "orderno", orderno == null ? "" : orderno));
    }

    /** Coins a task has paid the user: today for daily tasks, ever for one-off ones (type "1"). */
    static long earned(String uid, JsonObject task) {
        boolean once = s(task, "type").equals("1");
        long sum = 0;
        for (JsonObject d : t("taskdone"))
            if (s(d, "userid").equals(uid) && s(d, "taskid").equals(s(task, "ids")) && (once || s(d, "day").equals(today())))
                sum += num(s(d, "jinbi"));
        return sum;
    }

    static long cap(JsonObject task) {
        return s(task, "type").equals("1") ? num(s(task, "jinbi")) : num(s(task, "shangxian"));
    }

    /** Credits every task the action counts for, up to its cap. */
    static void task(String uid, String act) {
        if (uid == null || find("users", "userid", uid) == null) return;
        for (JsonObject task : t("tasks")) {
            long j = num(s(task, "jinbi"));
            if (!s(task, "act").equals(act) || earned(uid, task) + j > cap(task)) continue;
            t("taskdone").add(o("userid", uid, "taskid", s(task, "ids"), "day", today(), "jinbi", j));
            coins(uid, j, "完成任务：" + s(task, "taskname"), "");
        }
    }

    /** Posts a message to a user's message tab ntype (1 notices, 2 consultations, 3 activities, 4 interaction). */
    static void post(String uid, String ntype, String title, String text, Object... extra) {
        JsonObject m = o(extra);
        m.add("ntype", json(ntype));
        m.add("userid", json(uid));
        m.add("title", json(title));
        m.add("fbcontent", json(text));
        m.add("fbtime", json(now()));
        add("messages", "nid", m);
    }

    // ---- placeholder pictures

    /** A 32x32 single-colour PNG. */
    static byte[] png(int rgb) throws Exception {
        int w = 32;
        byte[] raw = new byte[w * (1 + 3 * w)];
        for (int y = 0; y < w; y++)
            for (int x = 0; x < w; x++) {
                int i = y * (1 + 3 * w) + 1 + 3 * x;
                raw[i] = (byte) (rgb >> 16 | 0x80); raw[i + 1] = (byte) (rgb >> 8 | 0x80); raw[i + 2] = (byte) (rgb | 0x80);
            }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] z = new byte[raw.length + 64];
        int zn = d.deflate(z);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", java.util.Arrays.copyOf(z, zn));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
