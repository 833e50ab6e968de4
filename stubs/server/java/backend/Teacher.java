// Replacement for the app's backend (which can't be had): the teacher's own routes
// (registration, specialty fields, intro, qualification, ID card, work state, stats, fans, own content).
package backend;

import backend.Server.Fail;
import backend.Server.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.Consult.*;
import static backend.Store.*;

final class Teacher {

    static void routes() {
        on("/Nteacher/RegNursery_teacher", r -> {
            JsonObject u = Account.newUser(r.need("lxdh", "请输入手机号").replace(" ", ""), r.need("password", "请输入密码"), "1");
            for (String k : new String[]{"realname", "jianjie", "area", "sex", "xueli", "zizhidengji"}) if (r.p(k) != null) u.addProperty(k, r.p(k));
            for (String k : new String[]{"uimage", "zizhiimgs", "sfzzm", "sfzfm", "shouchisfz"}) if (r.p(k) != null) u.addProperty(k, name(r.p(k)));
            u.addProperty("unickname", s(u, "realname"));
            setFields(u, r.a("lingyu"));
            return s(u, "userid");
        });
        on("/Nteacher/GetfieldModelList", r -> fieldList("0", null));
        on("/Nteacher/GetfieldTwoModelList", r -> fieldList(r.p("ids"), null));
        on("/Nteacher/GetfieldTwoModelList_edit", r -> fieldList(r.p("ids"), user(r.p("userid"))));
        on("/Nteacher/Gettagshow", r -> {
            JsonObject u = find("users", "userid", r.p("userid"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : where("fields", x -> s(x, "parid").equals("0"))) {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject c : fieldsOf(u)) if (s(c, "parid").equals(s(f, "ids"))) mine.add(pick(c, "ids", "field", "parid"));
                out.add(o("ids", s(f, "ids"), "field", s(f, "field"), "ischoose", mine.isEmpty() ? "0" : "1", "fieldMyModelList", mine));
            }
            return out;
        });
        on("/Nteacher/AddMyusertag", r -> {
            teacher(r.p("userid"));
            get("fields", "ids", r.p("parid"), "领域不存在");
            return add("fields", "ids", o("field", r.need("tag", "请输入标签"), "parid", r.p("parid"), "approved", "0", "userid", r.p("userid")));
        });
        on("/Nteacher/editLy", r -> {
            if (r.array.size() == 0) throw new Fail("请选择专业领域");
            JsonObject u = teacher(s(r.array.get(0).getAsJsonObject(), "userid"));
            JsonArray ids = new JsonArray();
            for (JsonElement e : r.array) ids.add(s(e.getAsJsonObject(), "fieldid"));
            setFields(u, ids);
            return sc(u);
        });
        on("/Nteacher/editjianjie", r -> set(r, "jianjie"));
        on("/Nteacher/editzz", r -> set(r, "zizhidengji", "zizhiimgs"));
        on("/Nteacher/editcard", r -> set(r, "sfzzm", "sfzfm", "shouchisfz"));
        on("/Nteacher/Getyysdj", r -> t("grades"));
        on("/Nteacher/udpateworkstate", r -> {
            String st = r.need("workstate", "请选择工作状态");
            if (!Arrays.asList("0", "1", "2").contains(st)) throw new Fail("工作状态错误");
            return set(r, "workstate");
        });
        on("/Nteacher/Getyystjinfo", r -> {
            JsonObject u = teacher(r.p("userid")), c = card(u, null);
            String id = s(u, "userid");
            return o("userid", id, "realname", s(u, "realname"), "uimage", url(s(u, "uimage")), "star", s(c, "star"),
                    "hdcs", s(c, "hdcs"), "fensi", fans(id), "zhfsc", s(c, "totalhfsc"), "pjhfsc", s(c, "pjhfsc"),
                    "wenzhangs", where("articles", a -> s(a, "userid").equals(id) && s(a, "type").equals("0")).size(),
                    "videos", where("articles", a -> s(a, "userid").equals(id) && s(a, "type").equals("1")).size());
        });
        on("/Nteacher/GetMyfans", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : where("follows", f -> s(f, "yysid").equals(r.p("yysid")))) {
                JsonObject u = find("users", "userid", s(f, "userid"));
                if (u == null) continue;
                List<JsonObject> babies = new ArrayList<>();
                for (JsonObject b : where("babies", b -> s(b, "userid").equals(s(u, "userid")))) babies.add(Account.babyOut(b));
                out.add(0, o("userid", s(u, "userid"), "unickname", s(u, "unickname"), "uimage", url(s(u, "uimage")), "getBabyList", babies));
            }
            return page(out, r);
        });
        on("/Nteacher/GetMyMyarticleList", r -> {
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> list = where("articles", a -> s(a, "userid").equals(r.p("userid")) && s(a, "type").equals(r.p("type") == null ? "0" : r.p("type")));
            list.sort(Comparator.comparing((JsonObject a) -> s(a, "pubtime")).reversed());
            for (JsonObject a : page(list, r)) {
                JsonObject o = pick(a, "ids", "title", "type", "look", "dz", "sc", "fx");
                o.addProperty("ico", url(s(a, "ico")));
                o.addProperty("videocover", url(s(a, "videocover")));
                out.add(o);
            }
            return out;
        });
        on("/Nteacher/deleteMyarticle", r -> {
            JsonObject a = get("articles", "ids", r.p("ids"), "内容不存在");
            t("articles").remove(a);
            t("reactions").removeIf(x -> s(x, "articleid").equals(s(a, "ids")));
            return s(a, "ids");
        });
    }

    /** Level-1 fields (parid "0") or the approved fields under one, marked when the teacher has them. */
    private static List<JsonObject> fieldList(String parid, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> mine = new LinkedHashSet<>();
        for (JsonObject f : fieldsOf(u)) mine.add(s(f, "ids"));
        for (JsonObject f : where("fields", x -> s(x, "parid").equals(parid) && !s(x, "approved").equals("0"))) {
            JsonObject o = pick(f, "ids", "field");
            if (u != null) o.addProperty("ischoose", mine.contains(s(f, "ids")) ? "1" : "0");
            out.add(o);
        }
        return out;
    }

    private static void setFields(JsonObject u, JsonArray ids) {
        JsonArray keep = new JsonArray();
        for (JsonElement e : ids) if (find("fields", "ids", e.getAsString()) != null) keep.add(e.getAsString());
        u.add("lingyu", keep);
    }

    /** Stores the teacher's fields sent in the form (file names for pictures). */
    private static String set(Req r, String... keys) {
        JsonObject u = teacher(r.p("userid"));
        for (String k : keys) {
            String v = r.need(k, "请填写完整");
            u.addProperty(k, Arrays.asList("zizhiimgs", "sfzzm", "sfzfm", "shouchisfz").contains(k) ? name(v) : v);
        }
        return s(u, "userid");
    }
}
