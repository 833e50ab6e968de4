// Replacement for the app's backend (which can't be had): consultations (a question's states
// 0 new, 1 answered, 2 cancelled, 3 ended, 4 rated), ratings, finding teachers and following.
package backend;

import backend.Server.Fail;
import backend.Server.Raw;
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

import static backend.Store.*;

final class Consult {

    // ---- teachers

    static List<JsonObject> teachers() {
        return where("users", u -> s(u, "usertype").equals("1") && s(u, "enable").equals("1"));
    }

    static JsonObject teacher(String id) {
        JsonObject u = find("users", "userid", id);
        if (u == null || !s(u, "usertype").equals("1")) throw new Fail("育婴师不存在");
        return u;
    }

    /** The teacher's specialty fields (level 2). */
    static List<JsonObject> fieldsOf(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        if (u != null) for (JsonElement e : arr(u, "lingyu")) {
            JsonObject f = find("fields", "ids", e.getAsString());
            if (f != null) out.add(f);
        }
        return out;
    }

    /** Department text: the level-1 fields above the teacher's specialties. */
    static String keshi(JsonObject u) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject f : fieldsOf(u)) names.add(s(find("fields", "ids", s(f, "parid")), "field"));
        names.remove("");
        return String.join("、", names);
    }

    static String sc(JsonObject u) {
        List<String> names = new ArrayList<>();
        for (JsonObject f : fieldsOf(u)) names.add(s(f, "field"));
        return String.join(",", names);
    }

    static List<JsonObject> asked(String tid) {
        return where("questions", q -> s(q, "zjuserid").equals(tid));
    }

    /** Minutes from asking to the first answer, for each answered question of the teacher. */
    static List<Long> replyMinutes(String tid) {
        List<Long> out = new ArrayList<>();
        for (JsonObject q : asked(tid)) {
            JsonArray a = arr(q, "answers");
            if (a.size() > 0)
                out.add(Math.max(0, (ms(s(a.get(0).getAsJsonObject(), "time")) - ms(s(q, "createtime"))) / 60000));
        }
        return out;
    }

    static String star(String tid) {
        List<JsonObject> ev = where("evaluations", e -> s(e, "yuyingshiid").equals(tid));
        double sum = 0;
        for (JsonObject e : ev) sum += num(s(e, "star"));
        return ev.isEmpty() ? "0" : String.format("%.1f", sum / ev.size());
    }

    static long fans(String tid) {
        return where("follows", f -> s(f, "yysid").equals(tid)).size();
    }

    static boolean follows(String uid, String tid) {
        return uid != null && !where("follows", f -> s(f, "userid").equals(uid) && s(f, "yysid").equals(tid)).isEmpty();
    }

    static JsonObject card(JsonObject u, String viewer) {
        String id = s(u, "userid");
        List<Long> mins = replyMinutes(id);
        long total = 0;
        for (long m : mins) total += m;
        JsonObject o = pick(u, "userid", "realname", "zizhidengji", "telphone");
        o.addProperty("uimage", url(s(u, "uimage")));
        o.addProperty("keshi", keshi(u));
        o.addProperty("sc", sc(u));
        o.addProperty("star", star(id));
        o.addProperty("hdcs", String.valueOf(mins.size()));
        o.addProperty("pjhfsc", String.valueOf(mins.isEmpty() ? 0 : total / mins.size()));
        o.addProperty("totalhfsc", String.valueOf(total));
        o.addProperty("sfgz", follows(viewer, id) ? "1" : "0");
        return o;
    }

    /** Teacher cards in the order asked for: 0 as listed, 1 rating, 2 reply speed, 3 answers, 4 followers. */
    static List<JsonObject> cards(List<JsonObject> us, String viewer, int sort) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : us) out.add(card(u, viewer));
        String key = new String[]{"", "star", "pjhfsc", "hdcs", ""}[Math.max(0, Math.min(4, sort))];
        if (sort == 4) out.sort(Comparator.comparing((JsonObject c) -> fans(s(c, "userid"))).reversed());
        else if (sort == 2) out.sort(Comparator.comparing(c -> Double.parseDouble(s(c, key))));
        else if (!key.isEmpty()) out.sort(Comparator.comparing((JsonObject c) -> Double.parseDouble(s(c, key))).reversed());
        return out;
    }

    static List<JsonObject> matching(String w) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : teachers())
            if (has(s(u, "realname"), w) || has(keshi(u), w) || has(sc(u), w) || has(s(u, "jianjie"), w)) out.add(u);
        return out;
    }

    static boolean hasField(JsonObject u, String fieldid) {
        for (JsonObject f : fieldsOf(u)) if (s(f, "ids").equals(fieldid) || s(f, "parid").equals(fieldid)) return true;
        return false;
    }

    // ---- questions

    static JsonObject question(String id) {
        return get("questions", "ids", id, "咨询不存在");
    }

    static String firstAnswer(JsonObject q) {
        JsonArray a = arr(q, "answers");
        return a.size() == 0 ? "" : s(a.get(0).getAsJsonObject(), "msg");
    }

    /** Public questions a teacher has answered, matching the word in question or answer. */
    static List<JsonObject> publicQuestions(String w) {
        return where("questions", q -> s(q, "ispub").equals("1") && arr(q, "answers").size() > 0 && !s(q, "state").equals("2")
                && (has(s(q, "question"), w) || has(firstAnswer(q), w)));
    }

    static JsonObject qaOut(JsonObject q) {
        JsonObject a = find("users", "userid", s(q, "twuserid")), t = find("users", "userid", s(q, "zjuserid"));
        return o("ids", s(q, "ids"), "question", s(q, "question"), "answer", firstAnswer(q), "cztime", s(q, "createtime"),
                "twzmc", s(a, "unickname"), "twztel", s(q, "twuserid"), "twztx", url(s(a, "uimage")),
                "zjmc", s(t, "realname"), "zjtel", s(q, "zjuserid"), "zjtx", url(s(t, "uimage")));
    }

    static JsonObject statusOut(JsonObject q) {
        JsonObject a = find("users", "userid", s(q, "twuserid")), t = find("users", "userid", s(q, "zjuserid"));
        JsonObject o = pick(q, "question", "createtime", "state", "iswarn", "ispub");
        o.addProperty("quesid", s(q, "ids"));
        o.addProperty("userid", s(q, "twuserid"));
        o.addProperty("uimage", url(s(a, "uimage")));
        o.addProperty("unickname", s(a, "unickname"));
        o.addProperty("telphone", s(a, "telphone"));
        o.addProperty("yysid", s(q, "zjuserid"));
        o.addProperty("yysuimage", url(s(t, "uimage")));
        o.addProperty("yysunickname", s(t, "realname"));
        o.addProperty("pjhfsc", s(card(t, null), "pjhfsc"));
        o.addProperty("workstate", s(t, "workstate"));
        return o;
    }

    /** A consultation message (tab 2) about the question to one of its two sides. */
    static void tell(JsonObject q, String to, String text) {
        JsonObject from = find("users", "userid", s(q, "twuserid").equals(to) ? s(q, "zjuserid") : s(q, "twuserid"));
        post(to, "2", "咨询消息", text, "cilckid", s(q, "ids"), "twztel", s(q, "twuserid"), "zjtel", s(q, "zjuserid"),
                "uimage", url(s(from, "uimage")), "unickname", s(from, "unickname"));
    }

    private static boolean in(JsonObject q, String... states) {
        return Arrays.asList(states).contains(s(q, "state"));
    }

    /** The transcript of a question: its text and pictures from the asker, then the answers. */
    private static Raw transcript(Req r) {
        JsonArray msgs = new JsonArray();
        JsonObject q = find("questions", "ids", r.p("questid"));
        if (q != null) {
            long t0 = ms(s(q, "createtime"));
            msgs.add(o("type", "0", "from", s(q, "twuserid"), "body", o("msg", s(q, "question")).toString(), "sendtime", t0));
            for (JsonElement img : arr(q, "imgs"))
                msgs.add(o("type", "1", "from", s(q, "twuserid"), "body", o("url", url(img.getAsString())).toString(), "sendtime", ++t0));
            for (JsonElement e : arr(q, "answers")) {
                JsonObject a = e.getAsJsonObject();
                msgs.add(o("type", "0", "from", s(q, "zjuserid"), "body", o("msg", s(a, "msg")).toString(), "sendtime", ms(s(a, "time"))));
            }
        }
        return new Raw(o("msgs", msgs));
    }

    static void routes() {
        // E. consultations
        on("/homepage/GetChatCount", r -> {
            JsonObject u = user(r.p("twuserid"));
            if (!s(u, "enable").equals("1")) throw new Fail("您的账号已被冻结");
            JsonObject t = teacher(r.p("zjuserid"));
            if (u == t) throw new Fail("不能向自己提问");
            List<JsonObject> qs = where("questions", q -> s(q, "twuserid").equals(s(u, "userid")) && s(q, "zjuserid").equals(s(t, "userid")));
            for (JsonObject q : qs) if (in(q, "0", "1")) throw new Fail("您与该育婴师还有未结束的咨询");
            return String.valueOf(qs.size());
        });
        on("/user/AddQuestion", r -> {
            user(r.p("twuserid"));
            JsonObject t = teacher(r.p("zjuserid"));
            JsonArray imgs = new JsonArray();
            for (JsonElement e : r.a("limgs")) {
                String n = name(s(e.getAsJsonObject(), "imgslar"));
                if (!n.isEmpty()) imgs.add(n);
            }
            JsonObject q = o("twuserid", r.p("twuserid"), "zjuserid", s(t, "userid"), "question", r.need("question", "请输入您的问题"),
                    "ispub", r.i("ispub", 0), "state", "0", "iswarn", "0", "createtime", now(), "look", "0", "imgs", imgs);
            String id = add("questions", "ids", q);
            tell(q, s(t, "userid"), "您有新的咨询：" + s(q, "question"));
            if (s(q, "ispub").equals("1")) task(r.p("twuserid"), "pubq");
            return id;
        });
        on("/Nteacher/GetChatMsgInfo", r -> statusOut(question(r.p("quesid"))));
        on("/Nteacher/GetChatList", r -> {
            String who = r.i("type", 1) == 1 ? "twuserid" : "zjuserid";
            String[] states = r.i("progress", 0) == 0 ? new String[]{"0", "1", "3"} : new String[]{"2", "4"};
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> qs = where("questions", q -> s(q, who).equals(r.p("userid")) && in(q, states));
            qs.sort(Comparator.comparing((JsonObject q) -> num(s(q, "ids"))).reversed());
            for (JsonObject q : qs) out.add(statusOut(q));
            return out;
        });
        on("/user/MyQuestion_His", r -> {
            String w = r.p("seachastr");
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> qs = where("questions", q -> s(q, "twuserid").equals(r.p("userid")) && in(q, "2", "4")
                    && !s(q, "hidden").equals("1") && (has(s(q, "question"), w) || has(s(find("users", "userid", s(q, "zjuserid")), "realname"), w)));
            qs.sort(Comparator.comparing((JsonObject q) -> num(s(q, "ids"))).reversed());
            for (JsonObject q : page(qs, r)) {
                JsonObject c = card(find("users", "userid", s(q, "zjuserid")), null);
                JsonObject o = pick(c, "keshi", "telphone", "uimage", "zizhidengji", "realname", "userid");
                o.addProperty("star", s(find("evaluations", "quesid", s(q, "ids")), "star"));
                o.add("state", q.get("state"));
                o.add("ids", q.get("ids"));
                o.add("question", q.get("question"));
                o.add("createtime", q.get("createtime"));
                out.add(o);
            }
            return out;
        });
        on("/user/deleteMyquestion_his", r -> {
            JsonObject q = question(r.p("ids"));
            if (!in(q, "2", "4")) throw new Fail("咨询尚未结束");
            q.addProperty("hidden", "1");
            return s(q, "ids");
        });
        on("/Nteacher/Warnyys", r -> {
            JsonObject q = question(r.p("quesid")), t = teacher(s(q, "zjuserid"));
            if (!s(q, "twuserid").equals(r.p("userid"))) throw new Fail("咨询不存在");
            if (s(t, "workstate").equals("0")) throw new Fail("该育婴师已下线");
            if (!in(q, "0", "1")) throw new Fail("咨询已结束");
            q.addProperty("iswarn", "1");
            tell(q, s(t, "userid"), "用户提醒您尽快回复：" + s(q, "question"));
            return s(q, "ids");
        });
        on("/Nteacher/overChat", r -> {
            JsonObject q = question(r.p("quesids"));
            if (in(q, "0", "1")) {
                q.addProperty("state", "3");
                q.addProperty("endtime", now());
                tell(q, s(q, "twuserid"), "您的咨询已结束，请为育婴师评价");
            }
            return s(q, "state");
        });
        on("/Nteacher/Addqanswer", r -> {
            JsonObject q = question(r.p("quesid"));
            if (!s(q, "zjuserid").equals(r.p("zjuserid"))) throw new Fail("这不是您的咨询");
            if (!in(q, "0", "1")) throw new Fail("咨询已结束");
            arr(q, "answers").add(o("msg", r.need("answer", "请输入回答"), "time", System.currentTimeMillis()));
            if (in(q, "0")) tell(q, s(q, "twuserid"), "育婴师已回复您的咨询");
            q.addProperty("state", "1");
            return s(q, "ids");
        });
        on("/Nteacher/GetchatCancelyy", r -> {
            JsonObject q = question(r.p("quesid"));
            return o("ids", s(q, "ids"), "canceltag", s(q, "canceltag"), "cancelyx", s(q, "cancelyx"));
        });
        on("/user/AddCancel", r -> {
            JsonObject q = question(r.p("ids"));
            if (!in(q, "0", "1")) throw new Fail("咨询已结束，无法取消");
            q.addProperty("state", "2");
            q.addProperty("canceltag", r.p("canceltag") == null ? "" : r.p("canceltag").replaceAll(",$", ""));
            q.addProperty("cancelyx", r.p("cancelyx") == null ? "" : r.p("cancelyx"));
            tell(q, s(q, "zjuserid"), "用户取消了咨询：" + s(q, "question"));
            return s(q, "ids");
        });
        on("/user/Getpjtags", r -> where("evaltags", x -> s(x, "type").equals(r.p("type") == null ? "0" : r.p("type"))));
        on("/user/Addevaluate", r -> {
            JsonObject q = question(r.p("quesid"));
            if (!s(q, "twuserid").equals(r.p("userid"))) throw new Fail("咨询不存在");
            if (in(q, "2")) throw new Fail("咨询已取消");
            if (in(q, "4")) throw new Fail("您已评价过了");
            long star = Math.max(1, Math.min(5, r.i("star", 5)));
            add("evaluations", "ids", o("quesid", s(q, "ids"), "userid", s(q, "twuserid"), "yuyingshiid", s(q, "zjuserid"),
                    "star", star, "tag", r.p("tag") == null ? "" : r.p("tag").replaceAll(",$", ""),
                    "contents", r.p("contents") == null ? "" : r.p("contents"), "createtime", now()));
            q.addProperty("state", "4");
            tell(q, s(q, "zjuserid"), "用户对您的解答给出了" + star + "星评价");
            task(s(q, "twuserid"), "rate");
            return s(q, "ids");
        });
        on("/Nteacher/Getpjyysinfo", r -> pick(get("evaluations", "quesid", r.p("quesid"), "暂无评价"),
                "quesid", "yuyingshiid", "userid", "tag", "star", "contents"));
        on("/user/Getfkwts", r -> o("totalprice", t("questions").size()));
        on("/search/GetMsghis_new", Consult::transcript);

        // F. finding teachers, teacher detail, following
        on("/homepage/GetHotNurseryteacher", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : teachers())
                out.add(o("userid", s(u, "userid"), "unickname", s(u, "realname"), "uimage", url(s(u, "uimage")),
                        "zizhidengji", s(u, "zizhidengji"), "fwrs", asked(s(u, "userid")).size()));
            out.sort(Comparator.comparing((JsonObject x) -> num(s(x, "fwrs"))).reversed());
            return out.subList(0, Math.min(6, out.size()));
        });
        on("/homepage/GetHotNursery_teacherList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : where("fields", x -> s(x, "parid").equals("0"))) {
                List<JsonObject> ts = new ArrayList<>();
                for (JsonObject u : teachers())
                    if (hasField(u, s(f, "ids")))
                        ts.add(o("userid", s(u, "userid"), "uimage", url(s(u, "uimage")), "miaoshu", s(u, "jianjie"),
                                "telphone", s(u, "telphone"), "fwkh", asked(s(u, "userid")).size(), "fwkhstr", asked(s(u, "userid")).size(),
                                "field", keshi(u), "zizhidengji", s(u, "zizhidengji"), "realname", s(u, "realname"), "ids", s(f, "ids")));
                ts.sort(Comparator.comparing((JsonObject x) -> num(s(x, "fwkh"))).reversed());
                out.add(o("ids", s(f, "ids"), "field", s(f, "field"), "miaoshu", s(f, "miaoshu"), "hotNursery_teachers", ts.subList(0, Math.min(3, ts.size()))));
            }
            return out;
        });
        on("/homepage/GetKeshiModel", r -> {
            List<JsonObject> us = new ArrayList<>();
            for (JsonObject u : teachers()) if (hasField(u, r.p("fieldid"))) us.add(u);
            return page(cards(us, null, r.i("sorttype", 0)), r);
        });
        on("/homepage/GetSearchyysModel", r -> {
            String w = r.need("wenti", "请输入您的问题");
            List<JsonObject> cs = cards(teachers(), null, r.i("sorttype", 0));
            cs.sort(Comparator.comparing((JsonObject c) -> {
                int n = 0;
                for (String f : (s(c, "keshi") + "、" + s(c, "sc").replace(",", "、")).split("、")) if (!f.isEmpty() && w.contains(f)) n++;
                return -n;
            }));
            return page(cs, r);
        });
        Server.Route detail = r -> {
            JsonObject u = teacher(r.p("userid"));
            String viewer = r.p("curuserid"), id = s(u, "userid");
            JsonObject o = card(u, viewer);
            o.addProperty("jianjie", s(u, "jianjie"));
            List<JsonObject> evs = new ArrayList<>();
            for (JsonObject e : where("evaluations", e -> s(e, "yuyingshiid").equals(id))) {
                JsonObject by = find("users", "userid", s(e, "userid"));
                evs.add(0, o("unickname", s(by, "unickname"), "uimage", url(s(by, "uimage")), "contents", s(e, "contents"),
                        "star", s(e, "star"), "tag", s(e, "tag"), "createtime", s(e, "createtime")));
            }
            List<JsonObject> arts = Content.articles(a -> s(a, "userid").equals(id), viewer);
            arts.sort(Comparator.comparing((JsonObject a) -> s(a, "pubtime")).reversed());
            List<JsonObject> qas = new ArrayList<>();
            for (JsonObject q : publicQuestions(null)) if (s(q, "zjuserid").equals(id)) qas.add(0, qaOut(q));
            o.add("evaluateinfoModelList", json(page(evs, r)));
            o.add("articleModelList", json(page(arts, r)));
            o.add("wendaList", json(page(qas, r)));
            return o;
        };
        on("/Nteacher/Getyuyingshiinfo", detail);
        on("/Nteacher/Getyuyingshiinfo_tel", r -> {
            for (String[] k : new String[][]{{"usertel", "userid"}, {"curusertel", "curuserid"}}) {
                JsonObject u = r.p(k[0]) == null ? null : find("users", "userid", r.p(k[0]));
                if (u == null) u = userByPhone(r.p(k[0]));
                if (u != null) r.params.put(k[1], s(u, "userid"));
            }
            return detail.run(r);
        });
        on("/user/followNursery_teacher", r -> {
            JsonObject u = user(r.p("userid")), t = teacher(r.p("yysid"));
            if (u == t) throw new Fail("不能关注自己");
            if (!follows(r.p("userid"), r.p("yysid"))) {
                t("follows").add(o("userid", r.p("userid"), "yysid", r.p("yysid"), "time", now()));
                post(r.p("yysid"), "4", "互动", "关注了你", "uimage", url(s(u, "uimage")), "unickname", s(u, "unickname"));
            }
            return String.valueOf(fans(r.p("yysid")));
        });
        on("/user/unfollowNursery_teacher", r -> {
            if (!t("follows").removeIf(f -> s(f, "userid").equals(r.p("userid")) && s(f, "yysid").equals(r.p("yysid"))))
                throw new Fail("您还没有关注该育婴师");
            return String.valueOf(fans(r.p("yysid")));
        });
        on("/user/SearchUseridyys", r -> {
            List<JsonObject> us = new ArrayList<>();
            for (JsonObject f : where("follows", f -> s(f, "userid").equals(r.p("userid"))))
                us.add(0, find("users", "userid", s(f, "yysid")));
            us.removeIf(u -> u == null);
            return page(cards(us, r.p("userid"), 0), r);
        });
    }
}
