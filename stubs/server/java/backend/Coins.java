// Replacement for the app's backend (which can't be had): messages, daily check-in, coins,
// tasks, the points shop, orders and addresses.
package backend;

import backend.Server.Fail;
import backend.Server.Raw;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.Store.*;

final class Coins {

    // ---- messages

    static boolean read(JsonObject m, String uid) {
        for (JsonObject x : t("reads")) if (s(x, "nid").equals(s(m, "nid")) && s(x, "userid").equals(uid)) return true;
        return false;
    }

    /** The user's own messages and the broadcasts (no userid), newest first. */
    static List<JsonObject> inbox(String uid, String ntype) {
        List<JsonObject> ms = where("messages", m -> (ntype == null || s(m, "ntype").equals(ntype))
                && (s(m, "userid").isEmpty() || s(m, "userid").equals(uid)));
        Collections.reverse(ms);
        return ms;
    }

    static JsonObject messageOut(JsonObject m, String uid) {
        JsonObject o = m.deepCopy();
        o.addProperty("state", read(m, uid) ? "1" : "0");
        if (!s(m, "nimages").isEmpty()) o.addProperty("nimages", url(s(m, "nimages")));
        return o;
    }

    static void markRead(JsonObject m, String uid) {
        if (!read(m, uid)) t("reads").add(o("nid", s(m, "nid"), "userid", uid));
    }

    // ---- check-in: the reward grows by step a day of an unbroken run, up to max

    static boolean signed(String uid, LocalDate d) {
        for (JsonObject c : t("checkins")) if (s(c, "userid").equals(uid) && s(c, "day").equals(d.toString())) return true;
        return false;
    }

    static int streak(String uid, LocalDate d) {
        int n = 0;
        while (signed(uid, d.minusDays(n))) n++;
        return n;
    }

    static long reward(int day) {
        JsonObject c = seed.getAsJsonObject("checkin");
        return Math.min(num(s(c, "max")), num(s(c, "base")) + num(s(c, "step")) * (day - 1));
    }

    static JsonObject signState(String uid) {
        LocalDate today = LocalDate.now();
        boolean done = signed(uid, today);
        int run = done ? streak(uid, today) : streak(uid, today.minusDays(1));
        JsonObject data = o("totalprice", s(user(uid), "jinbi"), "lxqdts", run,
                "jrhqjb", reward(done ? run : run + 1), "mrhqjb", reward(done ? run + 1 : run + 2));
        return Server.envelope(!done, done ? "今日已签到" : "成功", data);
    }

    // ---- tasks

    static JsonObject taskOut(JsonObject task, String uid) {
        JsonObject o = pick(task, "ids", "taskname", "jinbi", "type", "shangxian");
        long got = earned(uid, task);
        o.addProperty("yjhqjb", String.valueOf(got));
        o.addProperty("sfwc", got + num(s(task, "jinbi")) > cap(task) ? "1" : "0");
        return o;
    }

    static List<JsonObject> tasks(String uid, Boolean once) {
        user(uid);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject task : t("tasks"))
            if (once == null || once == s(task, "type").equals("1")) out.add(taskOut(task, uid));
        return out;
    }

    // ---- shop

    static JsonObject product(String id) {
        return get("products", "ids", id, "商品不存在");
    }

    static void canBuy(JsonObject u, JsonObject p) {
        if (num(s(p, "stock")) <= 0) throw new Fail("该商品已兑完");
        if (num(s(u, "jinbi")) < num(s(p, "xprice"))) throw new Fail("猪猪币不足");
    }

    static String shipTo(String aid) {
        JsonObject a = find("addresses", "aid", aid);
        return a == null ? "" : s(a, "shr") + " " + s(a, "lxdh") + " " + s(a, "szdz") + s(a, "xxdz");
    }

    static void routes() {
        // J. messages
        on("/msg/GetMsgList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : inbox(r.p("userid"), r.p("ntype"))) out.add(messageOut(m, r.p("userid")));
            return out;
        });
        on("/msg/GetMsgInfoActivity", r -> messageOut(get("messages", "nid", r.p("nid"), "消息不存在"), r.p("userid")));
        on("/msg/UpdateReadState", r -> {
            markRead(get("messages", "nid", r.p("nid"), "消息不存在"), r.need("userid", "请先登录"));
            return r.p("nid");
        });
        on("/msg/UpdateAlreadyread", r -> {
            List<JsonObject> ms = inbox(r.need("userid", "请先登录"), r.p("type"));
            for (JsonObject m : ms) markRead(m, r.p("userid"));
            return String.valueOf(ms.size());
        });
        on("/msg/GetRedShowOrHidden", r -> {
            int n = 0;
            for (JsonObject m : inbox(r.p("userid"), null)) if (!read(m, r.p("userid"))) n++;
            return String.valueOf(n);
        });

        // K. check-in, coins, tasks
        on("/user/IsQiandao", r -> new Raw(signState(user(r.p("userid")).get("userid").getAsString())));
        on("/user/qiandaoList", r -> {
            String uid = s(user(r.p("userid")), "userid");
            LocalDate today = LocalDate.now();
            boolean done = signed(uid, today);
            int run = done ? streak(uid, today) : streak(uid, today.minusDays(1));
            List<JsonObject> out = new ArrayList<>();
            for (LocalDate d = today.withDayOfMonth(1); d.getMonth() == today.getMonth(); d = d.plusDays(1)) {
                boolean on = signed(uid, d);
                long coins = 0;
                if (on) {
                    LocalDate day = d;
                    coins = num(s(where("checkins", c -> s(c, "userid").equals(uid) && s(c, "day").equals(day.toString())).get(0), "jinbi"));
                } else if (!d.isBefore(today)) {
                    coins = reward(run + (int) (d.toEpochDay() - today.toEpochDay()) + (done ? 0 : 1));
                }
                out.add(o("days", d.getDayOfMonth() + "天", "jinbi", coins, "desc", coins > 0 ? "+" + coins : "",
                        "sfqd", on ? "1" : "0", "sfdr", d.equals(today) ? "1" : "0"));
            }
            return out;
        });
        on("/user/qd", r -> {
            String uid = s(user(r.p("userid")), "userid");
            LocalDate today = LocalDate.now();
            if (signed(uid, today)) throw new Fail("今日已签到");
            long coins = reward(streak(uid, today.minusDays(1)) + 1);
            t("checkins").add(o("userid", uid, "day", today.toString(), "jinbi", coins));
            coins(uid, coins, "每日签到", "");
            return String.valueOf(coins);
        });
        on("/user/GetMyJinbi", r -> {
            boolean orders = r.i("type", 1) == 2;
            List<JsonObject> rows = where("ledger", x -> s(x, "userid").equals(r.p("userid")) && (!orders || !s(x, "orderno").isEmpty()));
            Collections.reverse(rows);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : page(rows, r)) out.add(pick(x, "cztime", "price", "totalprice", "reamk", "orderno"));
            return out;
        });
        on("/zzb/Gettask_user", r -> o("singletask", tasks(r.p("userid"), true), "everydaytask", tasks(r.p("userid"), false)));
        on("/zzb/MyEarnzzb", r -> tasks(r.p("userid"), null));

        // L. shop, orders, addresses
        on("/order/GetArticle_random", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : page(t("products"), r)) {
                JsonObject o = pick(p, "ids", "pname", "xprice");
                o.addProperty("pimage", url(s(p, "pimage")));
                out.add(o);
            }
            return out;
        });
        on("/homepage/updateprodjl", r -> {
            JsonObject p = product(r.p("proid"));
            p.addProperty("clicks", String.valueOf(num(s(p, "clicks")) + 1));
            return s(p, "clicks");
        });
        on("/order/isCanBuy", r -> {
            JsonObject p = product(r.p("spid"));
            canBuy(user(r.p("userid")), p);
            return s(p, "xprice");
        });
        on("/order/addressuser", r -> {
            user(r.p("userid"));
            JsonObject a = o("userid", r.p("userid"), "shr", r.need("shr", "请填写收货人"), "lxdh", r.need("lxdh", "请填写联系电话"),
                    "szdz", r.need("szdz", "请选择所在地区"), "xxdz", r.need("xxdz", "请填写详细地址"));
            add("addresses", "aid", a);
            return a;
        });
        on("/order/CreateOrder", r -> {
            JsonObject u = user(r.p("userid")), p = product(r.p("productid"));
            JsonObject a = get("addresses", "aid", r.p("aid"), "请填写收货地址");
            if (!s(a, "userid").equals(s(u, "userid"))) throw new Fail("请填写收货地址");
            canBuy(u, p);
            String no = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", t("orders").size() + 1);
            p.addProperty("stock", String.valueOf(num(s(p, "stock")) - 1));
            t("orders").add(o("orderno", no, "userid", s(u, "userid"), "productid", s(p, "ids"), "pname", s(p, "pname"),
                    "pimage", s(p, "pimage"), "aid", s(a, "aid"), "totalprice", s(p, "xprice"), "ostate", "8", "createtime", now()));
            coins(s(u, "userid"), -num(s(p, "xprice")), "兑换" + s(p, "pname"), no);
            post(s(u, "userid"), "1", "兑换成功", "您已成功兑换" + s(p, "pname") + "，订单号" + no);
            return no;
        });
        on("/order/GetOrderinfo", r -> {
            JsonObject x = get("orders", "orderno", r.p("orderno"), "订单不存在");
            return o("orderno", s(x, "orderno"), "pname", s(x, "pname"), "pimage", url(s(x, "pimage")),
                    "shdz", shipTo(s(x, "aid")), "ostate", s(x, "ostate"));
        });
        on("/order/UpdateorderAddress", r -> {
            JsonObject x = get("orders", "orderno", r.p("orderno"), "订单不存在");
            JsonObject a = get("addresses", "aid", r.p("aid"), "地址不存在");
            if (!s(a, "userid").equals(s(x, "userid"))) throw new Fail("地址不存在");
            if (!s(x, "ostate").equals("8")) throw new Fail("订单已发货，无法修改地址");
            x.addProperty("aid", s(a, "aid"));
            return shipTo(s(a, "aid"));
        });
        on("/order/confirmOrder", r -> {
            JsonObject x = get("orders", "orderno", r.p("orderno"), "订单不存在");
            if (s(x, "ostate").equals("10")) throw new Fail("订单已签收");
            x.addProperty("ostate", "10");
            return s(x, "orderno");
        });
    }
}
