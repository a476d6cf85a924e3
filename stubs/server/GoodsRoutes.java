/*
 * Part of the shop server stand-in (see ShopServer): the endpoints of jobs F: goods detail, specs, freight, the cart.
 * Addresses are shared with HelpRoutes (which writes them): collection "addresses", the fields of the app's
 * UserAddressListBean plus "userId"; addressStatus "0" marks the default one. The freight tiers an address answers
 * with come from the seed's "freight" rules by its province (the rule with an empty province is the fallback).
 * The cart lives in "carts": {id, userId, goodsId, stgoodsId, num, checked}, one line per user and spec.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.ShopServer.fail;
import static server.ShopServer.find;
import static server.ShopServer.ok;
import static server.ShopServer.page;
import static server.ShopServer.where;

class GoodsRoutes {

    /** The one spec group the seed's goods have: its specs' names are its options. */
    static final String SPEC_GROUP = "规格";

    static void register(ShopServer s) {
        details(s);
        addresses(s);
        cart(s);
    }

    // ---- F1, F2: the goods page and its specs ----

    static void details(ShopServer s) {
        s.route("goodsDetails/getGoodsDetails", (srv, r) -> {
            JsonObject g = find(srv.list("goods"), "id", r.get("goodsId"));
            if (g == null) {
                return fail(1, "商品不存在");
            }
            JsonObject d = new JsonObject();
            d.add("id", g.get("id"));
            d.add("goodsName", g.get("goodsName"));
            d.addProperty("goodsWarmPrompt", str(g, "warmPrompt"));
            BigDecimal price = price(srv, r, g, g.get("truePrice"));
            d.addProperty("truePrice", price);
            d.addProperty("trueSales", g.get("sales").getAsString());
            d.add("trueScore", g.get("goodsScore"));
            d.addProperty("goodsTaxSum", money(g.get("offcialPrice").getAsBigDecimal()));
            d.addProperty("goodsTax", money(tax(g, price)));
            d.addProperty("memberLevelContent", "开通会员，购物享更多获值");
            d.addProperty("wxacode", "");
            JsonObject u = srv.user(r);
            d.addProperty("isNew", HomeRoutes.newcomerUsed(srv, u) ? 1 : 0);
            d.addProperty("frameStatus", 1);
            d.addProperty("goodsStatus", status(g));
            d.add("sellTime", null);
            JsonObject stock = find(srv.list("stocks"), "stockId", g.get("stockId").getAsString());
            JsonObject sc = new JsonObject();
            sc.addProperty("id", g.get("stockId").getAsInt());
            sc.addProperty("isDisplay", 1);
            sc.add("stockName", stock.get("stockName"));
            d.add("stockClassifyDto", sc);
            JsonObject b = find(srv.list("brands"), "id", g.get("brandId").getAsString());
            JsonObject bd = new JsonObject();
            for (String f : new String[]{"id", "brandName", "brandDesc", "brandLogo"}) {
                bd.add(f, b.get(f));
            }
            d.add("brandDto", bd);
            JsonObject imgs = new JsonObject();
            imgs.addProperty("goodsImgs", join(g.has("images") ? g.getAsJsonArray("images") : one(g.get("goodsImg"))));
            imgs.addProperty("goodsVideoPath", str(g, "videoPath"));
            imgs.addProperty("goodsVideoImg", str(g, "videoImg"));
            d.add("goodsDetailsImgDto", imgs);
            JsonArray labels = new JsonArray();
            for (String f : new String[]{"goodsLabelName", "activityLabelName"}) {
                for (JsonElement l : g.getAsJsonArray(f)) {
                    JsonObject label = new JsonObject();
                    label.add("labelName", l);
                    labels.add(label);
                }
            }
            d.add("labelList", labels);
            d.add("goodsDetailsList", g.has("details") ? g.get("details") : new JsonArray());
            d.add("goodsCommentList", g.has("comments") ? g.get("comments") : new JsonArray());
            JsonArray notes = new JsonArray();
            JsonObject note = new JsonObject();
            note.addProperty("descriptionTitle", stock.get("stockName").getAsString() + "发货说明");
            note.addProperty("descriptionUrl", "");
            notes.add(note);
            d.add("stockDescriptionList", notes);
            return ok(d);
        });

        s.route("shopCart/showStgoods", (srv, r) -> {
            JsonObject g = find(srv.list("goods"), "id", r.get("goodsId"));
            if (g == null) {
                return fail(1, "商品不存在");
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("msg", "ok");
            List<String> names = new ArrayList<>();
            JsonArray gsList = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("specs")) {
                JsonObject sp = e.getAsJsonObject();
                names.add(sp.get("name").getAsString());
                JsonObject gs = new JsonObject();
                gs.add("id", sp.get("id"));
                gs.add("goodsId", g.get("id"));
                gs.add("goodsStandardNames", sp.get("name"));
                gs.add("standardImg", g.get("goodsImg"));
                BigDecimal price = price(srv, r, g, sp.get("price"));
                gs.addProperty("truePrice", price);
                gs.add("offcialPrice", g.get("offcialPrice"));
                gs.add("goodsScore", g.get("goodsScore"));
                gs.add("stock", sp.get("stock"));
                gs.addProperty("goodsTax", tax(g, price));
                gs.addProperty("isTraffic", traffic(g));
                gs.add("defaultTrafficCost", g.get("postage"));
                gs.addProperty("stockClassify", g.get("stockId").getAsInt());
                gsList.add(gs);
            }
            JsonObject gis = new JsonObject();
            gis.addProperty("id", g.get("id").getAsInt());
            gis.add("goodsId", g.get("id"));
            gis.addProperty("standardName", SPEC_GROUP);
            gis.addProperty("standardItem", String.join(",", names));
            JsonArray gisList = new JsonArray();
            gisList.add(gis);
            out.add("gisList", gisList);
            out.add("gsList", gsList);
            return out;
        });
    }

    // ---- F3: the user's addresses as the goods page and the address list read them ----

    static void addresses(ShopServer s) {
        // Every goods page and the cart tab ask for it, guests too: a guest has none.
        s.route("userAddress/getDefaultAddress", (srv, r) -> {
            List<JsonObject> mine = srv.user(r) == null ? List.of() : addressesOf(srv, srv.user(r));
            return ok(mine.isEmpty() || !"0".equals(str(mine.get(0), "addressStatus")) ? null : mine.get(0));
        });
        s.route("userAddress/list", (srv, r) -> ok(addressesOf(srv, srv.needUser(r))));
    }

    /** The user's addresses, the default first, then the newest, each with the freight tiers of its province. */
    static List<JsonObject> addressesOf(ShopServer srv, JsonObject user) {
        String uid = user.get("id").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : where(srv.list("addresses"), a -> uid.equals(str(a, "userId")))) {
            JsonObject o = a.deepCopy();
            JsonObject rule = null;
            for (JsonElement e : srv.list("freight")) {
                String p = e.getAsJsonObject().get("province").getAsString();
                if (p.equals(str(a, "addressProvince")) || p.isEmpty() && rule == null) {
                    rule = e.getAsJsonObject();
                }
            }
            for (String f : new String[]{"firstAmount", "replenishAmount", "overAmount"}) {
                o.add(f, rule.get(f));
            }
            o.addProperty("fullAddressDetail", str(a, "addressProvince") + str(a, "addressCity") + str(a, "addressArea") + str(a, "addressDetail"));
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject a) -> !"0".equals(str(a, "addressStatus")))
                .thenComparing(Comparator.comparingInt((JsonObject a) -> a.get("id").getAsInt()).reversed()));
        return out;
    }

    // ---- F4, F10-F12: the cart ----

    static void cart(ShopServer s) {
        s.route("shopCart/saveShopcart", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonObject g = find(srv.list("goods"), "id", r.get("goodsId"));
            JsonObject sp = g == null ? null : find(g.getAsJsonArray("specs"), "id", r.get("stgoodsId"));
            int num = r.getInt("num", 0);
            if (sp == null) {
                return fail(1, "商品规格不存在");
            }
            if (num < 1) {
                return fail(1, "购买数量不能小于1");
            }
            JsonObject line = lineOf(srv, u, r.get("stgoodsId"));
            int total = num + (line == null ? 0 : line.get("num").getAsInt());
            if (total > sp.get("stock").getAsInt()) {
                return fail(1, "库存不足");
            }
            if (line == null) {
                line = new JsonObject();
                int id = 0;
                for (JsonElement e : srv.list("carts")) {
                    id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
                }
                line.addProperty("id", id + 1);
                line.add("userId", u.get("id"));
                line.add("goodsId", g.get("id"));
                line.add("stgoodsId", sp.get("id"));
                line.addProperty("checked", false);
                srv.list("carts").add(line);
            }
            line.addProperty("num", total);
            return ok(null);
        });

        s.route("shopCart/updateNum", (srv, r) -> {
            JsonObject line = lineOf(srv, srv.needUser(r), r.get("stgoodsId"));
            int num = r.getInt("num", 0);
            if (line == null) {
                return fail(1, "购物车中没有该商品");
            }
            if (num < 1) {
                return fail(1, "购买数量不能小于1");
            }
            if (num > spec(srv, line).get("stock").getAsInt()) {
                return fail(1, "库存不足");
            }
            line.addProperty("num", num);
            return ok(null);
        });

        s.route("shopCart/remove", (srv, r) -> {
            String uid = srv.needUser(r).get("id").getAsString();
            List<String> ids = List.of(r.get("ids").split(","));
            JsonArray carts = srv.list("carts");
            for (int i = carts.size() - 1; i >= 0; i--) {
                JsonObject l = carts.get(i).getAsJsonObject();
                if (uid.equals(l.get("userId").getAsString()) && ids.contains(l.get("id").getAsString())) {
                    carts.remove(i);
                }
            }
            return ok(null);
        });

        // The home screen builds the cart tab for guests too: a guest's cart is empty.
        s.route("shopCart/list", (srv, r) -> {
            String uid = srv.user(r) == null ? "" : srv.user(r).get("id").getAsString();
            List<JsonObject> lines = where(srv.list("carts"), l -> uid.equals(l.get("userId").getAsString()));
            List<JsonObject> rows = new ArrayList<>();
            List<String> inCart = new ArrayList<>();
            for (JsonObject l : lines) {
                rows.add(row(srv, l));
                inCart.add(l.get("goodsId").getAsString());
            }
            JsonObject cartPage = page(rows, r.getInt("currentPage", 1), r.getInt("size", 20));
            // Guess you like: the best sellers that are not in the cart.
            List<JsonObject> guess = where(srv.list("goods"), g -> !inCart.contains(g.get("id").getAsString()));
            guess.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
            JsonObject p = new JsonObject();
            p.add("shopCart", cartPage.get("records"));
            p.add("guessGoods", page(guess, 1, 10));
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("msg", "ok");
            out.add("page", p);
            return out;
        });
    }

    /** A cart line as the cart's rows read it, with the goods' and the spec's current data. */
    static JsonObject row(ShopServer srv, JsonObject line) {
        JsonObject g = find(srv.list("goods"), "id", line.get("goodsId").getAsString());
        JsonObject sp = spec(srv, line);
        JsonObject o = new JsonObject();
        o.add("id", line.get("id"));
        o.add("userId", line.get("userId"));
        o.add("goodsId", g.get("id"));
        o.add("stgoodsId", sp.get("id"));
        o.add("num", line.get("num"));
        o.add("isChecked", line.get("checked"));
        o.add("goodsImg", g.get("goodsImg"));
        o.add("goodsName", g.get("goodsName"));
        o.add("goodsScore", g.get("goodsScore"));
        o.add("price", sp.get("price"));
        o.add("offcialPrice", g.get("offcialPrice"));
        o.addProperty("goodsStockNum", sp.get("stock").getAsString());
        o.addProperty("goodsStatus", sp.get("stock").getAsInt() > 0 ? status(g) : 4);
        o.addProperty("goodsTax", money(tax(g, sp.get("price").getAsBigDecimal())));
        o.addProperty("discount", "10");
        o.add("defaultTrafficCost", g.get("postage"));
        o.add("goodsStandardNames", sp.get("name"));
        o.add("stockId", g.get("stockId"));
        o.addProperty("stockClassifyId", g.get("stockId").getAsInt());
        o.addProperty("isTraffic", traffic(g));
        o.add("activityLabel", labels(g.getAsJsonArray("activityLabelName")));
        o.add("goodsLabel", labels(g.getAsJsonArray("goodsLabelName")));
        return o;
    }

    static JsonObject lineOf(ShopServer srv, JsonObject user, String stgoodsId) {
        String uid = user.get("id").getAsString();
        List<JsonObject> l = where(srv.list("carts"),
                c -> uid.equals(c.get("userId").getAsString()) && c.get("stgoodsId").getAsString().equals(stgoodsId));
        return l.isEmpty() ? null : l.get(0);
    }

    static JsonObject spec(ShopServer srv, JsonObject line) {
        JsonObject g = find(srv.list("goods"), "id", line.get("goodsId").getAsString());
        return find(g.getAsJsonArray("specs"), "id", line.get("stgoodsId").getAsString());
    }

    /**
     * The price, at the newcomer discount ("newPersonGoods") when the page comes from the goods' newcomer activity
     * (pleasantlyGiftId) and the user has not used the newcomer offer yet (which order/save also asks).
     */
    static BigDecimal price(ShopServer srv, ShopServer.Req r, JsonObject g, JsonElement price) {
        BigDecimal p = price.getAsBigDecimal();
        boolean used = HomeRoutes.newcomerUsed(srv, srv.user(r));
        for (JsonObject np : where(srv.list("newPersonGoods"), np -> !used && np.get("goodsId").getAsString().equals(g.get("id").getAsString())
                && np.get("activityId").getAsString().equals(r.get("pleasantlyGiftId")))) {
            p = atDiscount(p, np);
        }
        return p;
    }

    /** A price at a newcomer goods' discount (an entry of "newPersonGoods"), in cents rounded half up. */
    static BigDecimal atDiscount(BigDecimal price, JsonObject np) {
        return price.multiply(np.get("discount").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
    }

    /** 0 on sale; 4 sold out when no spec has stock left (or the status the seed gives). */
    static int status(JsonObject g) {
        if (g.has("goodsStatus")) {
            return g.get("goodsStatus").getAsInt();
        }
        for (JsonElement e : g.getAsJsonArray("specs")) {
            if (e.getAsJsonObject().get("stock").getAsInt() > 0) {
                return 0;
            }
        }
        return 4;
    }

    /** The app's isTraffic: 0 = the address's freight is charged (goods with postage), 1 = free. */
    static int traffic(JsonObject g) {
        return g.get("postage").getAsDouble() > 0 ? 0 : 1;
    }

    /** The tax on one item: price × the goods' taxRate, to the cent. */
    static BigDecimal tax(JsonObject g, BigDecimal price) {
        return price.multiply(g.get("taxRate").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static JsonArray labels(JsonArray names) {
        JsonArray out = new JsonArray();
        for (JsonElement n : names) {
            JsonObject l = new JsonObject();
            l.add("labelName", n);
            out.add(l);
        }
        return out;
    }

    static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    static String join(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsString());
        }
        return String.join(",", out);
    }

    static String str(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
    }
}
