/*
 * Part of the shop server stand-in (see ShopServer): the endpoints of jobs D and E: search, hot words, filters, categories,
 * a sub-category's goods (the brands by category, classifyBrand/list, are in HomeRoutes).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static server.ShopServer.find;
import static server.ShopServer.ok;
import static server.ShopServer.page;
import static server.ShopServer.where;

class SearchRoutes {

    static void register(ShopServer s) {
        search(s);
        classify(s);
    }

    // ---- D. search ----

    static void search(ShopServer s) {
        // D2: the hot words, in the seed's order.
        s.route("hot/search/showall", (srv, r) -> ok(srv.list("hotSearches")));

        // D1, D4: goods whose name, or whose brand's name, holds the keyword; narrowed to a
        // warehouse and a brand when their ids are given. The bean reads data as the list itself.
        s.route("home/search", (srv, r) -> {
            String key = r.get("param").trim();
            String stockId = r.get("stockId");
            String brandId = r.get("brandId");
            JsonArray data = new JsonArray();
            for (JsonObject g : where(srv.list("goods"), g -> matches(srv, g, key)
                    && (stockId.isEmpty() || g.get("stockId").getAsString().equals(stockId))
                    && (brandId.isEmpty() || g.get("brandId").getAsString().equals(brandId)))) {
                JsonObject o = new JsonObject();
                o.add("id", g.get("id"));
                o.add("name", g.get("goodsName"));
                o.add("goodsImg", g.get("goodsImg"));
                o.add("truePrice", g.get("truePrice"));
                o.add("offcialPrice", g.get("offcialPrice"));
                o.add("goodsScore", g.get("goodsScore"));
                o.add("activityLabelList", labels(g, "activityLabelName"));
                o.add("goodsLabelList", labels(g, "goodsLabelName"));
                data.add(o);
            }
            return ok(data);
        });

        // D4: the filter's choices, at the top level as ShaiXuanBean reads them: every warehouse,
        // and every brand that has goods.
        s.route("hot/search/show/condition", (srv, r) -> {
            JsonObject out = ok(null);
            out.add("stockClassifyList", srv.list("stocks"));
            JsonArray brands = new JsonArray();
            for (JsonElement e : srv.list("brands")) {
                JsonObject b = e.getAsJsonObject();
                String id = b.get("id").getAsString();
                if (!where(srv.list("goods"), g -> g.get("brandId").getAsString().equals(id)).isEmpty()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("brandId", id);
                    o.add("brandName", b.get("brandName"));
                    brands.add(o);
                }
            }
            out.add("brandList", brands);
            return out;
        });
    }

    private static boolean matches(ShopServer srv, JsonObject g, String key) {
        if (key.isEmpty() || g.get("goodsName").getAsString().contains(key)) {
            return true;
        }
        JsonObject brand = find(srv.list("brands"), "id", g.get("brandId").getAsString());
        return brand != null && brand.get("brandName").getAsString().contains(key);
    }

    private static JsonArray labels(JsonObject g, String field) {
        return g.has(field) ? g.getAsJsonArray(field) : new JsonArray();
    }

    // ---- E. classify ----

    static void classify(ShopServer s) {
        // E1: the categories; each one's sub-categories make one group of its right side, its
        // brands the tiles below; the banner opens the goods that url names.
        s.route("classify/list", (srv, r) -> {
            JsonArray pages = new JsonArray();
            for (JsonElement e : srv.list("categories")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject p = new JsonObject();
                p.add("id", c.get("id"));
                p.add("classifyName", c.get("name"));
                p.add("classifyIcon", c.get("img"));
                p.add("coverImg", c.get("coverImg"));
                p.add("url", c.get("url"));
                JsonArray subs = new JsonArray();
                for (JsonElement ce : c.getAsJsonArray("children")) {
                    JsonObject sub = ce.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.addProperty("id", sub.get("id").getAsString());
                    o.add("classifyName", sub.get("name"));
                    o.add("classifyIcon", sub.get("img"));
                    o.add("parentId", c.get("id"));
                    subs.add(o);
                }
                JsonObject group = new JsonObject();
                group.add("id", c.get("id"));
                group.add("classifyName", c.get("name"));
                group.add("classifyIcon", c.get("img"));
                group.add("classifyList", subs);
                JsonArray groups = new JsonArray();
                groups.add(group);
                p.add("classifyList", groups);
                JsonArray brands = new JsonArray();
                for (JsonObject b : brandsOf(srv, c)) {
                    JsonObject o = new JsonObject();
                    o.add("id", b.get("id"));
                    o.add("brandName", b.get("brandName"));
                    o.add("brandLogo", b.get("brandLogo"));
                    o.add("brandImg", b.get("brandImg"));
                    o.add("brandClassify", c.get("id"));
                    brands.add(o);
                }
                p.add("brandList", brands);
                pages.add(p);
            }
            JsonObject out = ok(null);
            out.add("page", pages);
            return out;
        });

        // E2: the goods of a sub-category (or of all its sub-categories, for a category), in
        // the order of their ids, paged by current and limit.
        s.route("goods/list", (srv, r) -> {
            String classifyId = r.get("classifyId");
            List<JsonObject> goods = where(srv.list("goods"), g -> inCategory(srv, g, classifyId));
            goods.sort((a, b) -> Integer.compare(a.get("id").getAsInt(), b.get("id").getAsInt()));
            JsonArray records = new JsonArray();
            JsonObject p = page(goods, r.getInt("current", 1), r.getInt("limit", 20));
            for (JsonElement e : p.getAsJsonArray("records")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("id", g.get("id"));
                o.add("goodsName", g.get("goodsName"));
                o.add("goodsImg", g.get("goodsImg"));
                o.add("goodsScore", g.get("goodsScore"));
                o.add("truePrice", g.get("truePrice"));
                o.add("offcialPrice", g.get("offcialPrice"));
                o.add("activityLabel", named(labels(g, "activityLabelName")));
                o.add("goodsLabel", named(labels(g, "goodsLabelName")));
                records.add(o);
            }
            p.add("records", records);
            JsonObject out = ok(null);
            out.add("page", p);
            return out;
        });
        // E3 (and C7) read classifyBrand/list, which HomeRoutes answers.
    }

    private static List<JsonObject> brandsOf(ShopServer srv, JsonObject category) {
        String id = category.get("id").getAsString();
        return where(srv.list("brands"), b -> b.get("classifyId").getAsString().equals(id));
    }

    /** Whether the goods' sub-category is the given one, or lies under the given category. */
    private static boolean inCategory(ShopServer srv, JsonObject g, String classifyId) {
        String sub = g.get("classifyId").getAsString();
        if (sub.equals(classifyId)) {
            return true;
        }
        JsonObject c = find(srv.list("categories"), "id", classifyId);
        return c != null && find(c.getAsJsonArray("children"), "id", sub) != null;
    }

    /** Label names as the classify beans read them: [{labelName}]. */
    private static JsonArray named(JsonArray names) {
        JsonArray out = new JsonArray();
        for (JsonElement n : names) {
            JsonObject o = new JsonObject();
            o.add("labelName", n);
            out.add(o);
        }
        return out;
    }
}
