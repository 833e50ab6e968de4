// Replacement for the app's backend (which can't be had): articles, videos, tags, reactions,
// banners, the splash picture and search.
package backend;

import backend.Server.Fail;
import backend.Server.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static backend.Store.*;

final class Content {
    private static final String[] COUNTER = {"look", "dz", "sc", "fx"};

    static boolean reacted(String uid, JsonObject a, int kind) {
        for (JsonObject x : t("reactions"))
            if (s(x, "userid").equals(uid) && s(x, "articleid").equals(s(a, "ids")) && num(s(x, "kind")) == kind) return true;
        return false;
    }

    /** An article or video as the list and detail screens read it, with the viewer's flags. */
    static JsonObject articleOut(JsonObject a, String viewer) {
        JsonObject o = pick(a, "ids", "title", "contents", "type", "look", "dz", "sc", "fx", "pubtime", "userid");
        o.addProperty("ico", url(s(a, "ico")));
        JsonObject author = find("users", "userid", s(a, "userid"));
        o.addProperty("uimage", url(s(author, "uimage")));
        o.addProperty("unickname", s(author, "realname").isEmpty() ? s(author, "unickname") : s(author, "realname"));
        o.addProperty("zizhidengji", s(author, "zizhidengji"));
        o.addProperty("keshi", Consult.keshi(author));
        o.addProperty("sfdz", reacted(viewer, a, 1) ? "1" : "0");
        o.addProperty("sfsc", reacted(viewer, a, 2) ? "1" : "0");
        return o;
    }

    static List<JsonObject> articles(Predicate<JsonObject> p, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : where("articles", p)) out.add(articleOut(a, viewer));
        return out;
    }

    /** sorttype "1" = most read first, otherwise newest first. */
    static Comparator<JsonObject> order(Req r) {
        return r.i("sorttype", 0) == 1 ? Comparator.comparing((JsonObject a) -> num(s(a, "look"))).reversed()
                : Comparator.comparing((JsonObject a) -> s(a, "pubtime")).reversed();
    }

    /** Whether the article carries the tag or one below it. */
    static boolean tagged(JsonObject a, String tag) {
        for (JsonElement e : arr(a, "tags"))
            for (JsonObject t = find("articletags", "ids", e.getAsString()); t != null; t = find("articletags", "ids", s(t, "parid")))
                if (s(t, "ids").equals(tag)) return true;
        return false;
    }

    static boolean matches(JsonObject a, String word) {
        return has(s(a, "title"), word) || has(s(a, "contents"), word);
    }

    /** The tag tree (level 1 always, lower levels matching like), each level-1/2 node with its children. */
    private static JsonArray tree(String parid, String like, int depth) {
        JsonArray out = new JsonArray();
        for (JsonObject t : where("articletags", x -> s(x, "parid").equals(parid))) {
            JsonObject o = pick(t, "ids", "title", "parid");
            JsonArray kids = tree(s(t, "ids"), has(s(t, "title"), like) ? null : like, depth + 1);
            if (depth < 2) o.add("articletaglist", kids);
            if (depth == 0 || kids.size() > 0 || has(s(t, "title"), like)) out.add(o);
        }
        return out;
    }

    static List<JsonObject> banners() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : t("banners")) {
            JsonObject o = b.deepCopy();
            o.addProperty("pic", url(s(b, "pic")));
            o.addProperty("url", url(s(b, "url")));
            out.add(o);
        }
        out.sort(Comparator.comparing(b -> num(s(b, "orderflag"))));
        return out;
    }

    private static Object react(Req r, boolean undo) {
        JsonObject a = get("articles", "ids", r.p("articleids"), "内容不存在");
        int type = r.i("type", 0);
        String uid = r.p("userid");
        if (type == 0 && !undo) {
            a.addProperty("look", String.valueOf(num(s(a, "look")) + 1));
            task(uid, s(a, "type").equals("1") ? "video" : "article");
            return s(a, "look");
        }
        if (type < 1 || type > 3) throw new Fail("操作类型错误");
        JsonObject u = user(uid);
        boolean had = reacted(uid, a, type);
        String counter = COUNTER[type];
        if (undo) {
            if (!had) throw new Fail(type == 1 ? "您还没有点赞" : "您还没有收藏");
            t("reactions").removeIf(x -> s(x, "userid").equals(uid) && s(x, "articleid").equals(s(a, "ids")) && num(s(x, "kind")) == type);
            a.addProperty(counter, String.valueOf(Math.max(0, num(s(a, counter)) - 1)));
            return s(a, counter);
        }
        if (had && type != 3) throw new Fail(type == 1 ? "您已经点过赞了" : "您已经收藏过了");
        if (!had) t("reactions").add(o("userid", uid, "articleid", s(a, "ids"), "kind", type, "time", now()));
        a.addProperty(counter, String.valueOf(num(s(a, counter)) + 1));
        if (type != 3)
            post(s(a, "userid"), "4", "互动", (type == 1 ? "赞了你的《" : "收藏了你的《") + s(a, "title") + "》",
                    "uimage", url(s(u, "uimage")), "unickname", s(u, "unickname"));
        return s(a, counter);
    }

    /** The viewer's liked (3,4), collected (1,2) or shared (5,6) videos (odd) or articles (even). */
    private static Object mine(Req r, int kind) {
        String uid = r.p("userid"), type = r.i("type", 0) % 2 == 1 ? "1" : "0";
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rs = where("reactions", x -> s(x, "userid").equals(uid) && num(s(x, "kind")) == kind);
        Collections.reverse(rs);
        for (JsonObject x : rs) {
            JsonObject a = find("articles", "ids", s(x, "articleid"));
            if (a != null && s(a, "type").equals(type)) out.add(articleOut(a, uid));
        }
        return page(out, r);
    }

    /** The first three of a search section, or null (the section left out) when nothing matched. */
    private static List<JsonObject> top(List<JsonObject> l) {
        return l.isEmpty() ? null : l.subList(0, Math.min(3, l.size()));
    }

    static void routes() {
        on("/homepage/GetBanner", r -> banners());
        on("/homepage/GetArticle", r -> {
            String type = r.p("type") == null ? "0" : r.p("type");
            List<JsonObject> list = where("articles", a -> s(a, "type").equals(type.equals("2") ? "0" : type));
            if (type.equals("2")) Collections.shuffle(list);
            else list.sort(Comparator.comparing((JsonObject a) -> s(a, "pubtime")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : list.subList(0, Math.min(list.size(), type.equals("2") ? 4 : 6))) out.add(articleOut(a, null));
            return out;
        });
        on("/homepage/Getqdypic", r -> {
            JsonObject p = seed.getAsJsonObject("splash");
            return o("androidurl", url(s(p, "androidurl")), "iosurl", url(s(p, "iosurl")));
        });
        on("/homepage/GetHotwenda", r -> {
            List<JsonObject> qs = Consult.publicQuestions(null);
            qs.sort(Comparator.comparing((JsonObject q) -> num(s(q, "look"))).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : qs.subList(0, Math.min(5, qs.size()))) out.add(Consult.qaOut(q));
            return out;
        });
        on("/search/GetArticle_type", r -> {
            String type = r.p("type") == null ? "0" : r.p("type"), tag = r.p("typeid");
            List<JsonObject> list = where("articles", a -> s(a, "type").equals(type) && (tag == null || tag.equals("-1") || tagged(a, tag)));
            list.sort(order(r));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : page(list, r)) out.add(articleOut(a, null));
            return out;
        });
        on("/search/GetArticle_info", r -> {
            JsonObject a = get("articles", "ids", r.p("ids"), "内容不存在"), o = articleOut(a, r.p("userid"));
            o.addProperty("videourl", url(s(a, "videourl")));
            o.addProperty("videocover", url(s(a, "videocover")));
            o.addProperty("sffx", reacted(r.p("userid"), a, 3) ? "1" : "0");
            o.add("bannerModelList", json(banners()));
            return o;
        });
        on("/search/GetArticle_random", r -> {
            List<JsonObject> list = articles(a -> s(a, "type").equals(r.p("type") == null ? "0" : r.p("type")), null);
            Collections.shuffle(list);
            return list.subList(0, Math.min(4, list.size()));
        });
        on("/search/Getarticletag", r -> where("articletags", x -> s(x, "parid").equals("0")));
        on("/search/GetarticletagList", r -> tree("0", r.p("likestr"), 0));
        on("/search/Give_the_thumbs_up", r -> react(r, false));
        on("/search/CancelGive_the_thumbs_up", r -> react(r, true));
        on("/search/Give_the_thumbs_up_wt", r -> {
            JsonObject q = get("questions", "ids", r.p("articleids"), "问题不存在");
            q.addProperty("look", String.valueOf(num(s(q, "look")) + 1));
            return s(q, "look");
        });
        on("/user/GetArticle_mycollection", r -> mine(r, 2));
        on("/user/GetArticle_mydz", r -> mine(r, 1));
        on("/user/GetArticle_myshare", r -> mine(r, 3));

        // I. search
        on("/search/GethottagList", r -> t("hottags"));
        on("/search/SearchAll", r -> {
            String w = r.p("likestr");
            List<JsonObject> arts = articles(a -> matches(a, w), null);
            List<JsonObject> qas = new ArrayList<>();
            for (JsonObject q : Consult.publicQuestions(w)) qas.add(Consult.qaOut(q));
            List<JsonObject> ts = Consult.cards(Consult.matching(w), null, 0);
            return o("searchArticleModelList", top(arts), "searchwendaList", top(qas), "searchyuyingshiList", top(ts));
        });
        on("/search/Searchyuyingshi", r -> page(Consult.cards(Consult.matching(r.p("likestr")), null, r.i("sorttype", 0)), r));
        on("/search/Searchwenda", r -> {
            List<JsonObject> qs = Consult.publicQuestions(r.p("likestr"));
            qs.sort(r.i("sorttype", 0) == 1 ? Comparator.comparing((JsonObject q) -> num(s(q, "look"))).reversed()
                    : Comparator.comparing((JsonObject q) -> num(s(q, "ids"))).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : page(qs, r)) out.add(Consult.qaOut(q));
            return out;
        });
        on("/search/SearchArticle", r -> {
            List<JsonObject> list = where("articles", a -> matches(a, r.p("likestr")));
            list.sort(order(r));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : page(list, r)) out.add(articleOut(a, null));
            return out;
        });
    }
}
