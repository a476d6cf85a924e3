/*
 * Part of the shop server stand-in (see ShopServer): the endpoints, grouped by the app's jobs.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.ShopServer.find;
import static server.ShopServer.ok;
import static server.ShopServer.page;
import static server.ShopServer.where;

class Routes {

    static void registerAll(ShopServer s) {
        startUp(s);
        home(s);
        AccountRoutes.register(s);
        HomeRoutes.register(s);
        SearchRoutes.register(s);
        GoodsRoutes.register(s);
        OrderRoutes.register(s);
        VipRoutes.register(s);
        WalletRoutes.register(s);
        HelpRoutes.register(s);
        ProfileRoutes.register(s);
        OrphanRoutes.register(s);
    }

    // ---- A. start-up ----

    static void startUp(ShopServer s) {
        // The launch advert: the first displayed one.
        s.route("advertise/getOnAdvertising", (srv, r) -> {
            List<JsonObject> shown = where(srv.list("adverts"), a -> a.get("isDisplay").getAsInt() == 1);
            return ok(shown.isEmpty() ? null : shown.get(0));
        });
    }

    // ---- C. home tab ----

    static void home(ShopServer s) {
        s.route("home/showall", (srv, r) -> {
            JsonObject data = new JsonObject();
            data.add("homeImgsDtoList", srv.list("homeBanners"));
            data.add("iconList", srv.list("icons"));
            data.add("activityList", srv.list("activityTiles"));
            data.add("homeBannerDto", srv.db.get("middleBanner"));
            JsonArray recommends = new JsonArray();
            for (JsonElement e : srv.list("recommends")) {
                recommends.add(article(srv, e.getAsJsonObject()));
            }
            data.add("recommendDtoList", recommends);
            JsonArray selections = new JsonArray();
            for (JsonElement e : srv.list("selections")) {
                JsonObject sel = e.getAsJsonObject();
                JsonObject brand = find(srv.list("brands"), "id", sel.get("brandId").getAsString());
                JsonObject row = new JsonObject();
                row.add("id", brand.get("id"));
                row.add("brandImg", brand.get("brandImg"));
                row.add("brandlogo", brand.get("brandLogo"));
                row.add("selectBrandGoodsDtoList", goodsList(srv, sel.getAsJsonArray("goodsIds")));
                selections.add(row);
            }
            data.add("selectionDtoList", selections);
            // Guess you like: the best sellers first, paged by the request.
            List<JsonObject> goods = where(srv.list("goods"), g -> true);
            goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
            data.add("guessGoodsDtoList", page(goods, r.getInt("currentPage", 1), r.getInt("size", 20)));
            JsonObject out = ok(data);
            out.add("info", info(srv.user(r)));
            return out;
        });
    }

    /** The header of the home feed: the user's avatar and level, empty for a guest. */
    static JsonObject info(JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("headImg", user == null ? "" : user.get("headImg").getAsString());
        info.addProperty("memberName", user == null ? "" : user.get("memberName").getAsString());
        return info;
    }

    static JsonObject article(ShopServer srv, JsonObject a) {
        JsonObject o = a.deepCopy();
        o.add("recommendGoodsList", goodsList(srv, a.getAsJsonArray("goodsIds")));
        return o;
    }

    static JsonArray goodsList(ShopServer srv, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject g = find(srv.list("goods"), "id", id.getAsString());
            JsonObject o = g.deepCopy();
            o.addProperty("goodsId", g.get("id").getAsInt());
            out.add(o);
        }
        return out;
    }
}
