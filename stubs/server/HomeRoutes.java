/*
 * Part of the shop server stand-in (see ShopServer): the endpoints of jobs C: the home tab, promotions, messages, the health questionnaire.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.ShopServer.fail;
import static server.ShopServer.find;
import static server.ShopServer.ok;
import static server.ShopServer.page;
import static server.ShopServer.where;

/**
 * Answers the home-tab requests by reading fixed collections from the shared srv.db JSON store and
 * reshaping them into the fields the app's beans read, with goods looked up by id and turned into
 * rows by the row, labels and labelBeans helpers. Only three routes write back. changeWarn adds or
 * drops a reminder, updatebyid adds a read mark, and finishQuestion replaces the user's stored
 * answers, which healthyInfo then turns into a plan chosen by BMI. Reminders, read marks and
 * newcomer orders each sit in their own list and are matched to a user by comparing ids as
 * strings.
 */
class HomeRoutes {

    static void register(ShopServer s) {
        s.route("brandintroduce/info", (srv, r) -> {
            JsonObject o = srv.db.getAsJsonObject("brandIntroduce").deepCopy();
            o.addProperty("img", images(srv, o.get("img").getAsString()));
            return ok(o);
        });
        s.route("top/show", (srv, r) -> goodsPictures(srv, "topList"));
        s.route("pleasantlyGift/show", (srv, r) -> goodsPictures(srv, "pleasantlyGift"));
        s.route("unknownActivity/show", (srv, r) -> goodsPictures(srv, "unknownActivity"));
        arrivals(s);
        brands(s);
        promotions(s);
        messages(s);
        health(s);
    }

    // ---- C4, C11d, C11e: lists of goods pictures ----

    static JsonObject goodsPictures(ShopServer srv, String name) {
        JsonObject src = srv.db.getAsJsonObject(name);
        JsonObject data = new JsonObject();
        data.add("topGoodsList", src.getAsJsonArray("goods"));
        JsonObject out = ok(data);
        out.add("title", src.get("title"));
        return out;
    }

    /** "img/a.png,img/b.png": each image as a full address on this server. */
    static String images(ShopServer srv, String list) {
        StringBuilder sb = new StringBuilder();
        for (String img : list.split(",")) {
            sb.append(sb.length() == 0 ? "" : ",").append(img.startsWith("img/") ? srv.baseUrl() + img : img);
        }
        return sb.toString();
    }

    static JsonObject goods(ShopServer srv, JsonElement id) {
        return find(srv.list("goods"), "id", id.getAsString());
    }

    static List<String> labels(JsonObject g, String field) {
        List<String> out = new ArrayList<>();
        if (g.has(field)) {
            for (JsonElement e : g.getAsJsonArray(field)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /** [{labelName}] from a goods' label names. */
    static JsonArray labelBeans(JsonObject g, String field) {
        JsonArray a = new JsonArray();
        for (String l : labels(g, field)) {
            JsonObject o = new JsonObject();
            o.addProperty("labelName", l);
            a.add(o);
        }
        return a;
    }

    /** The goods' row as most lists read it: id, image, name, desc, score, prices, labels. */
    static JsonObject row(JsonObject g) {
        JsonObject o = new JsonObject();
        o.add("id", g.get("id"));
        o.add("goodsId", g.get("id"));
        o.add("goodsImg", g.get("goodsImg"));
        o.add("secondGoodsImg", g.get("goodsImg"));
        o.add("goodsName", g.get("goodsName"));
        o.add("goodsDesc", g.get("goodsDesc"));
        o.add("goodsStore", g.get("goodsDesc"));
        o.add("goodsScore", g.get("goodsScore"));
        o.add("truePrice", g.get("truePrice"));
        o.add("offcialPrice", g.get("offcialPrice"));
        o.add("activityLabelList", ShopServer.GSON.toJsonTree(labels(g, "activityLabelName")));
        o.add("goodsLabelList", ShopServer.GSON.toJsonTree(labels(g, "goodsLabelName")));
        return o;
    }

    // ---- C5, C6: new arrivals, coming soon, reminders ----

    static void arrivals(ShopServer s) {
        s.route("lastgoods/show", (srv, r) -> ok(srv.db.getAsJsonObject("arrivalBanners").get("last")));
        s.route("comegoods/show", (srv, r) -> ok(srv.db.getAsJsonObject("arrivalBanners").get("come")));
        s.route("newest/lastGoods", (srv, r) -> arrivalGroups(srv, r, "last"));
        s.route("newest/comeGoods", (srv, r) -> arrivalGroups(srv, r, "come"));
        // The app sends the state it shows; the reminder is set or taken away and the new state answered.
        s.route("newest/changeWarn", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonObject newest = find(srv.list("arrivals"), "id", r.get("newestId"));
            if (newest == null || !"come".equals(newest.get("kind").getAsString())) {
                return fail(1, "商品不存在");
            }
            List<JsonObject> mine = reminders(srv, u, newest.get("id").getAsInt());
            int warn;
            if (r.getInt("warn", 0) == 0) {
                if (mine.isEmpty()) {
                    JsonObject rem = new JsonObject();
                    rem.add("userId", u.get("id"));
                    rem.add("newestId", newest.get("id"));
                    srv.list("reminders").add(rem);
                }
                warn = 1;
            } else {
                for (JsonObject rem : mine) {
                    srv.list("reminders").remove(rem);
                }
                warn = 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("warn", warn);
            return ok(data);
        });
    }

    static List<JsonObject> reminders(ShopServer srv, JsonObject u, int newestId) {
        return where(srv.list("reminders"), rem -> rem.get("userId").getAsString().equals(u.get("id").getAsString())
                && rem.get("newestId").getAsInt() == newestId);
    }

    /** The arrivals of one kind grouped by delivery time: the newest first for arrived goods, the nearest first for coming ones. */
    static JsonObject arrivalGroups(ShopServer srv, ShopServer.Req r, String kind) {
        JsonObject u = srv.user(r);
        List<JsonObject> list = where(srv.list("arrivals"), a -> kind.equals(a.get("kind").getAsString()));
        Comparator<JsonObject> byTime = Comparator.comparing(a -> a.get("deliveryTime").getAsString());
        list.sort("last".equals(kind) ? byTime.reversed() : byTime);
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject a : list) {
            JsonObject g = goods(srv, a.get("goodsId"));
            JsonObject o = new JsonObject();
            o.add("id", g.get("id"));
            o.add("newestId", a.get("id"));
            o.add("num", a.get("num"));
            o.add("goodsName", g.get("goodsName"));
            o.add("goodsImg", g.get("goodsImg"));
            o.add("goodsScore", g.get("goodsScore"));
            o.add("truePrice", g.get("truePrice"));
            o.add("offcialPrice", g.get("offcialPrice"));
            o.addProperty("status", "come".equals(kind) ? 6 : 0);
            o.addProperty("warn", u != null && !reminders(srv, u, a.get("id").getAsInt()).isEmpty() ? 1 : 0);
            o.add("activityLabel", labelBeans(g, "activityLabelName"));
            o.add("goodsLabel", labelBeans(g, "goodsLabelName"));
            o.add("timeStamp", a.get("deliveryTime"));
            groups.computeIfAbsent(a.get("deliveryTime").getAsString(), k -> new JsonArray()).add(o);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            JsonObject grp = new JsonObject();
            grp.addProperty("deliveryTime", e.getKey());
            grp.add("goodsDtoList", e.getValue());
            data.add(grp);
        }
        return ok(data);
    }

    // ---- C7, C8: brand pavilion, a brand's shop and introduction ----

    static void brands(ShopServer s) {
        s.route("classifyBrand/list", (srv, r) -> {
            JsonArray tabs = new JsonArray();
            for (JsonElement e : srv.list("brandClassifies")) {
                JsonObject c = e.getAsJsonObject();
                JsonArray brands = new JsonArray();
                for (JsonElement id : c.getAsJsonArray("brandIds")) {
                    JsonObject b = find(srv.list("brands"), "id", id.getAsString()).deepCopy();
                    JsonObject p = find(srv.list("brandPavilions"), "brandId", id.getAsString());
                    b.add("longImg", p.get("longImg"));
                    b.add("classifyImg", p.get("classifyImg"));
                    brands.add(b);
                }
                JsonObject tab = new JsonObject();
                tab.add("id", c.get("id"));
                tab.add("name", c.get("name"));
                tab.add("brandList", brands);
                tabs.add(tab);
            }
            JsonObject page = new JsonObject();
            page.add("advertise", srv.db.get("brandPavilionAd"));
            page.add("classifyBrand", tabs);
            JsonObject out = ok(null);
            out.add("page", page);
            return out;
        });
        // The brand's shop: its pictures; recommended = its best sellers (up to 2), series = all its goods.
        s.route("brand/guan/store", (srv, r) -> {
            JsonObject b = find(srv.list("brands"), "id", r.get("brandId"));
            if (b == null) {
                return fail(1, "品牌不存在");
            }
            JsonObject p = find(srv.list("brandPavilions"), "brandId", r.get("brandId"));
            List<JsonObject> goods = where(srv.list("goods"), g -> g.get("brandId").getAsString().equals(r.get("brandId")));
            goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
            JsonArray series = new JsonArray();
            JsonArray recommend = new JsonArray();
            for (JsonObject g : goods) {
                JsonObject o = row(g);
                o.addProperty("goodsId", g.get("id").getAsString());
                series.add(o);
                if (recommend.size() < 2) {
                    recommend.add(o);
                }
            }
            JsonObject img = new JsonObject();
            img.add("id", b.get("id"));
            img.add("brandId", b.get("id"));
            img.add("firstImage", p.get("firstImage"));
            img.add("secondImage", p.get("secondImage"));
            JsonObject data = new JsonObject();
            data.add("wxacode", p.get("wxacode"));
            data.add("brandName", b.get("brandName"));
            data.add("brandDesc", b.get("brandDesc"));
            data.add("brandGuan2ImgDto", img);
            data.add("brandGuan2RecommendDtoList", recommend);
            data.add("brandGuan2BrandDtoList", series);
            return ok(data);
        });
        s.route("brand/guan/trial", (srv, r) -> {
            JsonObject p = find(srv.list("brandPavilions"), "brandId", r.get("brandId"));
            if (p == null) {
                return fail(1, "品牌不存在");
            }
            JsonArray data = new JsonArray();
            int i = 0;
            for (JsonElement img : p.getAsJsonArray("introImgs")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", ++i);
                o.add("brandId", p.get("brandId"));
                o.add("goodsId", p.get("introGoodsId"));
                o.add("goodsImg", img);
                o.addProperty("isDisplay", 1);
                data.add(o);
            }
            return ok(data);
        });
        // C10: the articles, newest first.
        s.route("recommendgoods/page", (srv, r) -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : srv.list("recommends")) {
                all.add(Routes.article(srv, e.getAsJsonObject()));
            }
            all.sort(Comparator.comparingInt((JsonObject a) -> a.get("id").getAsInt()).reversed());
            return ok(page(all, r.getInt("currentPage", 1), r.getInt("size", 10)));
        });
    }

    // ---- C11: promotion pages ----

    static void promotions(ShopServer s) {
        s.route("newperson/show", (srv, r) -> {
            JsonObject np = srv.db.getAsJsonObject("newPerson");
            JsonObject data = new JsonObject();
            data.add("id", np.get("id"));
            data.add("img", np.get("img"));
            data.add("discountId", np.getAsJsonArray("discounts").get(0).getAsJsonObject().get("id"));
            JsonObject out = ok(data);
            out.add("title", np.get("title"));
            return out;
        });
        s.route("newperson/get/discount", (srv, r) -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : srv.db.getAsJsonObject("newPerson").getAsJsonArray("discounts")) {
                JsonObject o = new JsonObject();
                o.add("id", e.getAsJsonObject().get("id"));
                o.add("title", e.getAsJsonObject().get("title"));
                data.add(o);
            }
            return ok(data);
        });
        s.route("newperson/hotsell", (srv, r) -> {
            JsonObject d = discount(srv, r);
            if (d == null) {
                return fail(1, "活动不存在");
            }
            JsonArray data = new JsonArray();
            for (JsonElement id : d.getAsJsonArray("hotGoodsIds")) {
                data.add(newcomerRow(srv, d, id));
            }
            return ok(data);
        });
        s.route("newperson/recommond", (srv, r) -> {
            JsonObject d = discount(srv, r);
            if (d == null) {
                return fail(1, "活动不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement id : d.getAsJsonArray("goodsIds")) {
                rows.add(newcomerRow(srv, d, id));
            }
            JsonObject data = new JsonObject();
            data.add("coverImg", srv.db.getAsJsonObject("newPerson").get("coverImg"));
            data.add("goodsDtoList", page(rows, r.getInt("currentPage", 1), r.getInt("size", 2)));
            JsonObject out = ok(data);
            out.addProperty("isNew", newcomerUsed(srv, srv.user(r)) ? "1" : "0");
            return out;
        });
        s.route("frigoods/show", (srv, r) -> {
            JsonObject f = srv.db.getAsJsonObject("friGoods");
            JsonObject data = new JsonObject();
            data.add("id", f.get("id"));
            data.add("coverImg", f.get("coverImg"));
            JsonObject out = ok(data);
            out.add("title", f.get("title"));
            return out;
        });
        // The goods of the next scheduled arrival (the coming weekday and hour), grouped by brand.
        s.route("frigoods/getlist", (srv, r) -> {
            JsonObject f = srv.db.getAsJsonObject("friGoods");
            Map<String, JsonArray> byBrand = new LinkedHashMap<>();
            for (JsonElement id : f.getAsJsonArray("goodsIds")) {
                JsonObject g = goods(srv, id);
                JsonObject o = new JsonObject();
                o.add("id", g.get("id"));
                o.add("goodsImg", g.get("goodsImg"));
                o.add("goodsName", g.get("goodsName"));
                o.add("goodsScore", g.get("goodsScore"));
                o.add("truePrice", g.get("truePrice"));
                o.add("oficalPrice", g.get("offcialPrice"));
                o.addProperty("status", 6);
                o.addProperty("num", stock(g));
                o.add("activityLabelNameList", g.get("activityLabelName"));
                o.add("goodsLabelNameList", g.get("goodsLabelName"));
                byBrand.computeIfAbsent(g.get("brandId").getAsString(), k -> new JsonArray()).add(o);
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byBrand.entrySet()) {
                JsonObject grp = new JsonObject();
                grp.add("brandImage", find(srv.list("brands"), "id", e.getKey()).get("brandImg"));
                grp.add("friGoodsDtoList", e.getValue());
                data.add(grp);
            }
            JsonObject out = ok(data);
            out.addProperty("deliveryTime", nextArrival(f.get("weekday").getAsInt(), f.get("hour").getAsInt()));
            return out;
        });
        s.route("sale/give/show", (srv, r) -> {
            JsonObject sg = srv.db.getAsJsonObject("saleGive");
            JsonObject data = new JsonObject();
            data.add("saleGiveGoodsDtos", sg.getAsJsonArray("goods"));
            JsonObject out = ok(data);
            out.add("title", sg.get("title"));
            return out;
        });
        // C11f (pleasantlyGiftId = the page's share event) and, without it, L1's member activity share.
        s.route("activity/getActivityCenterShareInfo", (srv, r) -> {
            JsonObject u = srv.user(r);
            JsonObject map = new JsonObject();
            if (!r.get("pleasantlyGiftId").isEmpty()) {
                JsonObject a = find(srv.list("promotionShares"), "id", r.get("pleasantlyGiftId"));
                if (a == null) {
                    return fail(1, "活动不存在");
                }
                map.add("activity", a);
            } else {
                JsonObject a = find(srv.list("memberActivities"), "id", r.get("id"));
                if (a == null) {
                    return fail(1, "活动不存在");
                }
                map.add("title", a.get("title"));
                map.add("shareInfo", a.has("shareInfo") ? a.get("shareInfo") : a.get("title"));
                map.add("shareImg", a.has("shareImg") ? a.get("shareImg") : a.get("img"));
            }
            // The mini-program code carries the sharing user as inviter.
            map.addProperty("sunCode", srv.baseUrl() + "img/suncode_" + (u == null ? "0" : u.get("id").getAsString()) + ".png");
            JsonObject out = ok(null);
            out.add("map", map);
            return out;
        });
    }

    static JsonObject discount(ShopServer srv, ShopServer.Req r) {
        return find(srv.db.getAsJsonObject("newPerson").getAsJsonArray("discounts"), "id", r.get("discountId"));
    }

    /** A row of a newcomer tier: the goods at its newcomer discount in the tier ("newPersonGoods"), as the VIP tab lists it. */
    static JsonObject newcomerRow(ShopServer srv, JsonObject tier, JsonElement id) {
        JsonObject o = row(goods(srv, id));
        for (JsonObject np : where(srv.list("newPersonGoods"), np -> np.get("goodsId").getAsString().equals(id.getAsString())
                && np.get("discountId").getAsString().equals(tier.get("id").getAsString()))) {
            o.addProperty("truePrice", GoodsRoutes.atDiscount(o.get("truePrice").getAsBigDecimal(), np).doubleValue());
        }
        return o;
    }

    /** Whether the user has bought with the newcomer discount (an order marked newcomer). */
    static boolean newcomerUsed(ShopServer srv, JsonObject u) {
        return u != null && !where(srv.list("orders"), o -> u.get("id").getAsString().equals(o.has("userId") ? o.get("userId").getAsString() : "")
                && o.has("newcomer") && o.get("newcomer").getAsBoolean()).isEmpty();
    }

    static int stock(JsonObject g) {
        int n = 0;
        for (JsonElement sp : g.getAsJsonArray("specs")) {
            n += sp.getAsJsonObject().get("stock").getAsInt();
        }
        return n;
    }

    /** Milliseconds of the next weekday (Calendar: Sunday 1 .. Saturday 7; 6 = Friday) at the hour. */
    static long nextArrival(int weekday, int hour) {
        Calendar c = Calendar.getInstance();
        Calendar now = (Calendar) c.clone();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        while (c.get(Calendar.DAY_OF_WEEK) != weekday || !c.after(now)) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTimeInMillis();
    }

    // ---- C12: messages ----

    static void messages(ShopServer s) {
        s.route("user/message/show", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonObject data = new JsonObject();
            data.add("informMessage", box(srv, u, "inform"));
            data.add("dealMessage", box(srv, u, "deal"));
            data.add("activityMessage", box(srv, u, "activity"));
            return ok(data);
        });
        s.route("user/message/updatebyid", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonObject m = find(srv.list("messages"), "id", r.get("id"));
            if (m == null || !forUser(m, u)) {
                return fail(1, "消息不存在");
            }
            if (!isRead(srv, u, m)) {
                JsonObject read = new JsonObject();
                read.add("userId", u.get("id"));
                read.add("messageId", m.get("id"));
                srv.list("messageReads").add(read);
            }
            return ok(null);
        });
    }

    static boolean forUser(JsonObject m, JsonObject u) {
        String to = m.get("userId").getAsString();
        return "0".equals(to) || to.equals(u.get("id").getAsString());
    }

    static boolean isRead(ShopServer srv, JsonObject u, JsonObject m) {
        return !where(srv.list("messageReads"), x -> x.get("userId").getAsString().equals(u.get("id").getAsString())
                && x.get("messageId").getAsInt() == m.get("id").getAsInt()).isEmpty();
    }

    /** One tab: the user's messages of the type, newest first, with the unread count; "sign" 1 = within the last hour. */
    static JsonObject box(ShopServer srv, JsonObject u, String type) {
        List<JsonObject> list = where(srv.list("messages"), m -> type.equals(m.get("box").getAsString()) && forUser(m, u));
        list.sort(Comparator.comparing((JsonObject m) -> m.get("createTime").getAsString()).reversed());
        JsonArray out = new JsonArray();
        int unread = 0;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JsonObject m : list) {
            JsonObject o = m.deepCopy();
            boolean read = isRead(srv, u, m);
            unread += read ? 0 : 1;
            o.remove("box");
            o.addProperty("type", "inform".equals(type) ? 1 : "deal".equals(type) ? 2 : 3);
            o.addProperty("isRead", read ? 1 : 0);
            long age;
            try {
                age = System.currentTimeMillis() - f.parse(m.get("createTime").getAsString()).getTime();
            } catch (ParseException e) {
                age = Long.MAX_VALUE;
            }
            o.addProperty("sign", age >= 0 && age < 3600_000L ? 1 : 0);
            out.add(o);
        }
        JsonObject b = new JsonObject();
        b.addProperty("isNotReadNumber", unread);
        b.add("messageList", out);
        return b;
    }

    // ---- C13, C14, C15: the health questionnaire and plan ----

    static void health(ShopServer s) {
        // The questions after the first four (age, gender, height, weight): those for everyone and those for the gender answered.
        s.route("healthyFeedback/questionnaireInfo", (srv, r) -> {
            JsonArray answers = answers(r.get("str"));
            if (answers == null || answers.size() != 4) {
                return fail(1, "请完成前4道题");
            }
            JsonObject out = ok(null);
            out.add("questionList", questions(srv, option(answers, 2)));
            return out;
        });
        s.route("healthyFeedback/finishQuestion", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonArray answers = answers(r.get("str"));
            if (answers == null || answers.size() < 4) {
                return fail(1, "请完成全部问题");
            }
            for (JsonElement q : questions(srv, option(answers, 2))) {
                if (answerTo(answers, q.getAsJsonObject().get("sort").getAsInt()) == null) {
                    return fail(1, "请完成全部问题");
                }
            }
            JsonArray kept = srv.db.getAsJsonObject("health").getAsJsonArray("answers");
            for (JsonObject old : where(kept, a -> a.get("userId").getAsString().equals(u.get("id").getAsString()))) {
                kept.remove(old);
            }
            JsonObject mine = new JsonObject();
            mine.add("userId", u.get("id"));
            mine.add("answers", answers);
            kept.add(mine);
            return ok(null);
        });
        s.route("healthyFeedback/healthyInfo", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonObject health = srv.db.getAsJsonObject("health");
            JsonObject mine = find(health.getAsJsonArray("answers"), "userId", u.get("id").getAsString());
            JsonObject out = new JsonObject();
            out.addProperty("code", "0");
            out.addProperty("msg", "ok");
            out.addProperty("type", mine == null ? "0" : "1");
            out.add("questionList", health.getAsJsonArray("questions"));
            out.add("map", mine == null ? null : plan(srv, mine.getAsJsonArray("answers")));
            return out;
        });
    }

    static JsonArray answers(String str) {
        try {
            JsonElement e = JsonParser.parseString(str);
            return e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static JsonObject answerTo(JsonArray answers, int sort) {
        for (JsonElement a : answers) {
            if (a.getAsJsonObject().get("sort").getAsString().equals(String.valueOf(sort))) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    static String option(JsonArray answers, int sort) {
        JsonObject a = answerTo(answers, sort);
        return a == null ? "" : a.get("options").getAsString();
    }

    static JsonArray questions(ShopServer srv, String gender) {
        JsonArray out = new JsonArray();
        for (JsonElement e : srv.db.getAsJsonObject("health").getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (!q.has("gender") || q.get("gender").getAsString().equals(gender)) {
                out.add(q);
            }
        }
        return out;
    }

    /** The plan from the answers: the recipe by BMI, the lines of guidance, the goods the answers call for. */
    static JsonObject plan(ShopServer srv, JsonArray answers) {
        JsonObject health = srv.db.getAsJsonObject("health");
        double height = Double.parseDouble(option(answers, 3)) / 100;
        double weight = Double.parseDouble(option(answers, 4));
        double bmi = weight / (height * height);
        String shape = bmi < 18.5 ? "thin" : bmi < 24 ? "normal" : "heavy";
        JsonArray lines = new JsonArray();
        lines.add("年龄：" + option(answers, 1) + "岁，性别：" + ("2".equals(option(answers, 2)) ? "女" : "男"));
        lines.add(String.format("身高%scm，体重%skg，BMI %.1f（%s）", option(answers, 3), option(answers, 4), bmi,
                "thin".equals(shape) ? "偏瘦" : "normal".equals(shape) ? "正常" : "偏胖"));
        List<String> goodsIds = new ArrayList<>();
        for (JsonElement id : health.getAsJsonArray("goodsIds")) {
            goodsIds.add(id.getAsString());
        }
        for (JsonElement e : health.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject a = answerTo(answers, q.get("sort").getAsInt());
            if (a == null) {
                continue;
            }
            JsonObject chosen = find(q.getAsJsonArray("answerList"), "id", a.get("answerId").getAsString());
            if (chosen == null) {
                continue;
            }
            if (chosen.has("advice")) {
                lines.add(chosen.get("advice").getAsString());
            }
            if (chosen.has("goodsIds")) {
                for (JsonElement id : chosen.getAsJsonArray("goodsIds")) {
                    if (!goodsIds.contains(id.getAsString())) {
                        goodsIds.add(id.getAsString());
                    }
                }
            }
        }
        JsonArray goods = new JsonArray();
        for (String id : goodsIds) {
            JsonObject g = find(srv.list("goods"), "id", id);
            JsonObject spec = g.getAsJsonArray("specs").get(0).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("id", g.get("id"));
            o.add("stgoodsId", spec.get("id"));
            o.add("goodsImg", g.get("goodsImg"));
            o.add("goodsName", g.get("goodsName"));
            o.add("goodsScore", g.get("goodsScore"));
            o.add("truePrice", spec.get("price"));
            o.add("offcialPrice", g.get("offcialPrice"));
            o.addProperty("discount", "");
            o.add("goodsStandardNames", spec.get("name"));
            o.add("activityLabel", labelBeans(g, "activityLabelName"));
            o.add("goodsLabel", labelBeans(g, "goodsLabelName"));
            goods.add(o);
        }
        JsonObject map = new JsonObject();
        map.add("recipe", health.getAsJsonObject("recipes").get(shape));
        map.add("answerInformationList", lines);
        map.add("goodsList", goods);
        return map;
    }
}
