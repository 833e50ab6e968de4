// Replacement for the app's backend (which can't be had): account, upload, babies, growth
// records, help, feedback and agreement routes.
package backend;

import backend.Server.Fail;
import backend.Server.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static backend.Store.*;

final class Account {
    private static final String[] IMAGES = {"uimage", "zizhiimgs", "sfzzm", "sfzfm", "shouchisfz"};
    private static final String[] THIRD = {"wx", "qq", "weibo"};

    /** The user as the app reads it; unbound qq/wx/weibo stay absent (null). */
    static JsonObject userOut(JsonObject u) {
        JsonObject o = pick(u, "userid", "usertype", "enable", "token", "unickname", "telphone", "area", "workstate",
                "sex", "birthday", "jianjie", "qq", "wx", "weibo", "xueli", "zizhidengji", "openid", "sfsmrz", "realname");
        for (String k : IMAGES) if (!s(u, k).isEmpty()) o.addProperty(k, url(s(u, k)));
        return o;
    }

    static JsonObject babyOut(JsonObject b) {
        JsonObject o = pick(b, "ids", "userid", "babyname", "rship", "guominshi", "birthday", "ycq", "type");
        o.addProperty("face", url(s(b, "face")));
        return o;
    }

    static JsonObject recordOut(JsonObject rec) {
        JsonObject o = pick(rec, "neirong", "riqi", "ids", "time", "userid", "weekstr");
        JsonArray imgs = new JsonArray();
        for (JsonElement e : arr(rec, "growupimgList")) {
            JsonObject i = e.getAsJsonObject();
            imgs.add(o("growupuid", s(rec, "ids"), "indexs", s(i, "indexs"), "imgb", url(s(i, "imgb")), "imgs", url(s(i, "imgs"))));
        }
        o.add("growupimgList", imgs);
        return o;
    }

    private static String phone(Req r) {
        return r.need("telphone", "请输入手机号").replace(" ", "");
    }

    static JsonObject newUser(String phone, String password, String usertype) throws Exception {
        if (userByPhone(phone) != null) throw new Fail("该手机号已注册");
        JsonObject u = o("telphone", phone, "password", hash(password), "usertype", usertype, "enable", "1",
                "token", UUID.randomUUID().toString().replace("-", ""), "jinbi", "0", "workstate", "0", "sfsmrz", "0",
                "unickname", "宝妈" + phone.substring(Math.max(0, phone.length() - 4)), "createtime", now());
        add("users", "userid", u);
        return u;
    }

    /** Keeps the record's pictures that name a file (the app sends an empty placeholder). */
    private static JsonArray images(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.a("growupimgList")) {
            JsonObject i = e.getAsJsonObject();
            String b = name(s(i, "imgb")), sm = name(s(i, "imgs"));
            if (b.isEmpty() && sm.isEmpty()) continue;
            out.add(o("indexs", s(i, "indexs"), "imgb", b.isEmpty() ? sm : b, "imgs", sm.isEmpty() ? b : sm));
        }
        return out;
    }

    private static void setRecord(JsonObject rec, Req r) {
        for (String k : new String[]{"neirong", "riqi", "time", "weekstr"}) if (r.p(k) != null) rec.addProperty(k, r.p(k));
        rec.add("growupimgList", images(r));
    }

    static void routes() {
        // A. account
        on("/user/SendSMSCode", r -> {
            String phone = phone(r), type = r.p("type") == null ? "0" : r.p("type");
            if (type.equals("0") && userByPhone(phone) != null) throw new Fail("该手机号已注册");
            String code = String.valueOf(100000 + new java.security.SecureRandom().nextInt(900000));
            t("codes").removeIf(c -> s(c, "telphone").equals(phone) && s(c, "type").equals(type));
            t("codes").add(o("telphone", phone, "type", type, "code", code, "ts", System.currentTimeMillis()));
            return code;
        });
        on("/user/RegUser", r -> newUser(phone(r), r.need("password", "请输入密码"), "0").get("userid"));
        on("/user/uLogin", r -> {
            String phone = phone(r), pw = r.p("password");
            JsonObject u = userByPhone(phone);
            if (u == null) throw new Fail("该手机号未注册");
            if (pw != null) {
                if (!hash(pw).equals(s(u, "password"))) throw new Fail("密码错误");
            } else if (!t("codes").removeIf(c -> s(c, "telphone").equals(phone) && s(c, "type").equals("1")
                    && System.currentTimeMillis() - num(s(c, "ts")) < 10 * 60 * 1000)) {
                throw new Fail("请先获取验证码");
            }
            return userOut(u);
        });
        on("/user/addthreeplatreg", r -> {
            String openid = r.need("openid", "授权失败"), key = THIRD[r.i("platform", 0) % 3];
            JsonObject u = find("users", key, openid);
            if (u != null) {
                JsonObject o = userOut(u);
                o.addProperty("openid", openid);
                return o;
            }
            return o("enable", "1", "telphone", "", "openid", openid, "usertype", "0",
                    "unickname", r.p("unickname"), "uimage", r.p("uimage"));
        });
        on("/user/bindthreeplatreg", r -> {
            JsonObject u = user(r.p("userid"));
            String openid = r.need("openid", "授权失败"), key = THIRD[r.i("platform", 0) % 3];
            JsonObject other = find("users", key, openid);
            if (other != null && other != u) throw new Fail("该账号已绑定其他用户");
            u.addProperty(key, openid);
            task(s(u, "userid"), "bind");
            return userOut(u);
        });
        on("/user/bindingTel", r -> {
            JsonObject u = user(r.p("userid"));
            String phone = phone(r);
            JsonObject other = userByPhone(phone);
            if (other != null && other != u) throw new Fail("该手机号已被使用");
            u.addProperty("telphone", phone);
            u.addProperty("password", hash(r.need("password", "请输入密码")));
            return o("token", s(u, "token"));
        });
        on("/user/RegNeteaseIm", r -> {
            JsonObject u = userByPhone(phone(r));
            if (u == null) throw new Fail("账号不存在");
            return o("accid", s(u, "userid"), "name", s(u, "unickname"), "token", s(u, "token"));
        });
        on("/user/UpdatePass", r -> {
            JsonObject u = userByPhone(phone(r));
            if (u == null) throw new Fail("该手机号未注册");
            u.addProperty("password", hash(r.need("password", "请输入密码")));
            return s(u, "userid");
        });
        on("/user/Updatetelphone", r -> {
            JsonObject u = user(r.p("userid"));
            String phone = phone(r);
            JsonObject other = userByPhone(phone);
            if (other != null && other != u) throw new Fail("该手机号已被使用");
            u.addProperty("telphone", phone);
            return phone;
        });
        on("/user/GetUserinfo", r -> userOut(user(r.p("userid"))));
        on("/user/UpdateUserInfo", r -> {
            JsonObject u = user(r.p("userid"));
            String[][] fields = {{"unickname", "nick"}, {"uimage", "avatar"}, {"sex", "sex"}, {"birthday", "birthday"},
                    {"area", "area"}, {"qq", ""}, {"wx", ""}, {"weibo", ""}};
            for (String[] f : fields) {
                if (r.p(f[0]) == null) continue;
                u.addProperty(f[0], f[0].equals("uimage") ? name(r.p(f[0])) : r.p(f[0]));
                task(s(u, "userid"), f[1]);
            }
            return s(u, "userid");
        });
        on("/user/GetMomPage", r -> {
            JsonObject u = user(r.p("userid"));
            List<JsonObject> babies = new ArrayList<>();
            for (JsonObject b : where("babies", b -> s(b, "userid").equals(s(u, "userid")))) babies.add(babyOut(b));
            return o("userid", s(u, "userid"), "unickname", s(u, "unickname"), "uimage", url(s(u, "uimage")),
                    "jinbi", s(u, "jinbi"), "babyList", babies);
        });

        // B. upload: the file is kept and served back under /file/<name>
        on("/api/upload/uploadMaterial2", r -> {
            if (r.file == null) throw new Fail("请选择文件");
            String ext = r.fileName == null ? "" : r.fileName.replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
            String stored = UUID.randomUUID().toString().replace("-", "") + ext.toLowerCase();
            keep(stored, r.file);
            List<JsonObject> out = new ArrayList<>();
            out.add(o("original_name", stored, "thumbnail_name", stored));
            return out;
        });

        // C. babies
        on("/user/GetBabytagList", r -> t("relations"));
        on("/user/AddMybaby", r -> {
            user(r.p("userid"));
            JsonObject b = o("userid", r.p("userid"), "type", r.p("type") == null ? "0" : r.p("type"),
                    "babyname", r.p("babyname"), "birthday", r.p("birthday"), "ycq", r.p("ycq"), "face", name(r.p("face")),
                    "rship", r.p("rship"), "tagname", r.p("tagname"), "guominshi", r.p("guominshi"));
            return add("babies", "ids", b);
        });
        on("/user/UpdateBadyInfo", r -> {
            JsonObject b = get("babies", "ids", r.p("ids"), "宝宝不存在");
            for (String k : new String[]{"babyname", "birthday", "guominshi", "ycq"}) if (r.p(k) != null) b.addProperty(k, r.p(k));
            if (r.p("face") != null) b.addProperty("face", name(r.p("face")));
            return s(b, "ids");
        });

        // D. growth records
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject x) -> s(x, "riqi") + " " + s(x, "time"))
                .thenComparing(x -> num(s(x, "ids"))).reversed();
        on("/user/GetGrowupModelList", r -> {
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> recs = where("records", x -> s(x, "userid").equals(r.p("userid")));
            recs.sort(newest);
            for (JsonObject x : page(recs, r)) out.add(pick(x, "neirong", "riqi", "ids", "time", "userid", "weekstr"));
            return out;
        });
        on("/user/GetGrowupModelinfo", r -> recordOut(get("records", "ids", r.p("ids"), "记录不存在")));
        on("/user/GetGrowupModelinfo_userid", r -> {
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> recs = where("records", x -> s(x, "userid").equals(r.p("userid"))
                    && (r.p("strtime") == null || s(x, "riqi").startsWith(r.p("strtime"))));
            recs.sort(newest);
            for (JsonObject x : recs) out.add(recordOut(x));
            return out;
        });
        on("/user/Addgrowup", r -> {
            user(r.p("userid"));
            if (r.p("neirong") == null && images(r).size() == 0) throw new Fail("请输入记录内容");
            JsonObject rec = o("userid", r.p("userid"));
            setRecord(rec, r);
            String id = add("records", "ids", rec);
            task(r.p("userid"), "record");
            return id;
        });
        on("/user/Updategrowup", r -> {
            JsonObject rec = get("records", "ids", r.p("ids"), "记录不存在");
            setRecord(rec, r);
            return s(rec, "ids");
        });
        on("/user/GetDeleteGrowup_ids", r -> {
            if (!t("records").remove(get("records", "ids", r.p("ids"), "记录不存在"))) throw new Fail("删除失败");
            return r.p("ids");
        });

        // M. help, feedback, agreements
        on("/user/GetHelpTag", r -> where("helptags", x -> s(x, "usertype").equals(r.p("usertype") == null ? "1" : r.p("usertype"))));
        on("/user/GethelpList", r -> page(where("helps", x -> r.p("helptag") != null ? s(x, "helptag").equals(r.p("helptag"))
                : s(find("helptags", "helptag", r.p("helptagname")), "ids").equals(s(x, "helptag"))), r));
        on("/user/Addyjfk", r -> {
            if (!"0".equals(r.p("userid"))) user(r.p("userid")); // visitors send userid 0
            JsonArray imgs = new JsonArray();
            for (JsonElement e : r.a("fkimgs")) imgs.add(name(e.getAsString()));
            String id = add("feedback", "ids", o("userid", r.p("userid"), "fkcontent", r.need("fkcontent", "请输入反馈内容"),
                    "fkimgs", imgs, "helpid", r.p("helpid"), "helptag", r.p("helptag"), "lxdh", r.p("lxdh"), "createtime", now()));
            task(r.p("userid"), "feedback");
            post(r.p("userid"), "1", "意见反馈", "您的反馈已收到：" + r.p("fkcontent"));
            return id;
        });
        on("/user/Getysxy", r -> {
            JsonObject p = seed.getAsJsonObject("privacy");
            return o("content", s(p, "content"), "weixin", url(s(p, "weixin")));
        });
        on("/user/Getuserxy", r -> get("agreements", "type", r.p("type"), "协议不存在"));
    }
}
