/*
 * Part of the shop server stand-in (see ShopServer): the endpoints of jobs I: the member centre, levels, score.
 *
 * A user's score (获值) is the sum of the user's records in the collection "scoreRecords"; the level is the
 * highest of "memberLevels" whose threshold "score" that sum reaches. A record, as the app's VipScoreListBean
 * reads it:
 *   {"id": "1", "userId": "<user id>", "score": "99" (signed: a cancelled order adds "-99"), "scoreName": "购买商品",
 *    "getWayId": "01_RECHARGE" | "02_BUY_ORDER" | "03_INVITE_REGISTER" | "04_CANCEL_ORDER" | "05_CANCEL_ORDER"
 *                | "06_INVITE_RECHARGE_VIP" | "07_BUY_UP",
 *    "orderNo": "", "childUserName": "", "sysCreateTime": "yyyy-MM-dd HH:mm:ss",
 *    "orderGoodsList": [{"goodsImg", "goodsName", "goodsScore"}]}
 * Other routes add one with VipRoutes.addScore (or append such a record to "scoreRecords" and call sync);
 * sync writes the user's trueScore, memberLevelId, memberName and scoreImpose (the next level's threshold).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static server.ShopServer.find;
import static server.ShopServer.ok;
import static server.ShopServer.pageAnswer;
import static server.ShopServer.where;

class VipRoutes {

    static void register(ShopServer s) {
        // I1: the member card, the privileges of the user's level, the member banner, the newcomer goods.
        // Home builds the VIP tab for guests too, though it keeps them out of it: a guest is refused with no message to show.
        s.route("member/getALL", (srv, r) -> {
            if (r.token == null || r.token.isEmpty()) {
                return ShopServer.fail(401, "");
            }
            JsonObject u = srv.needUser(r);
            JsonObject level = sync(srv, u);
            JsonObject next = next(srv, level);
            JsonObject card = new JsonObject();
            card.add("headImg", u.get("headImg"));
            card.add("memberCardImg", level.get("memberCardImg"));
            card.add("memberBackImg", level.get("memberBackImg"));
            card.add("memberIconFrame", level.get("memberCardImg"));
            card.add("memberName", level.get("memberName"));
            card.add("name", u.get("name"));
            card.add("trueScore", u.get("trueScore"));
            card.add("scoreImpose", u.get("scoreImpose"));
            card.add("discount", level.get("discount"));
            card.add("nextDiscount", next.get("discount"));
            card.add("inviterCode", u.get("inviterCode"));
            card.addProperty("isNew", HomeRoutes.newcomerUsed(srv, u) ? 1 : 0);
            JsonObject data = new JsonObject();
            data.add("memberCardDto", card);
            data.add("memberPrivilegeDto", privileges(srv, level));
            data.add("memberAdvertiseList", srv.list("memberBanners"));
            data.add("newPersonList", newPersonGoods(srv));
            return ok(data);
        });
        // I2: the privileges of the level above the user's (the top level's own).
        s.route("member/getMemberPrivileges", (srv, r) ->
                ok(privileges(srv, next(srv, sync(srv, srv.needUser(r))))));
        // I3: the membership explanation image.
        s.route("member/getPlatform", (srv, r) -> ok(srv.db.get("memberPlatform")));
        // I5: the user's score and level name.
        s.route("member/getScore", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonObject level = sync(srv, u);
            JsonObject info = new JsonObject();
            info.add("score", u.get("trueScore"));
            info.add("memberName", level.get("memberName"));
            info.add("memberCardImg", level.get("memberCardImg"));
            JsonArray names = new JsonArray();
            for (JsonElement e : srv.list("memberLevels")) {
                JsonObject n = new JsonObject();
                n.add("memberLevelName", e.getAsJsonObject().get("memberName"));
                names.add(n);
            }
            JsonObject data = new JsonObject();
            data.add("memberInfo", info);
            data.add("scoreList", names);
            data.add("scoreInfoList", new JsonArray());
            return ok(data);
        });
        // I5: the user's score records, newest first, paged (read from "page").
        s.route("member/getScoreDetail", (srv, r) -> {
            String id = srv.needUser(r).get("id").getAsString();
            List<JsonObject> mine = where(srv.list("scoreRecords"), x -> id.equals(x.get("userId").getAsString()));
            mine.sort(Comparator.comparing((JsonObject x) -> x.get("sysCreateTime").getAsString())
                    .thenComparingInt(x -> x.get("id").getAsInt()).reversed());
            return pageAnswer(mine, r);
        });
    }

    /** Adds a score record for the user and brings the user's score and level up to date. */
    static JsonObject addScore(ShopServer srv, JsonObject user, String getWayId, String scoreName, String score,
                               String orderNo, JsonArray orderGoodsList) {
        JsonArray records = srv.list("scoreRecords");
        JsonObject rec = new JsonObject();
        rec.addProperty("id", String.valueOf(records.size() + 1));
        rec.add("userId", user.get("id"));
        rec.addProperty("score", score);
        rec.addProperty("scoreName", scoreName);
        rec.addProperty("getWayId", getWayId);
        rec.addProperty("orderNo", orderNo == null ? "" : orderNo);
        rec.addProperty("childUserName", "");
        rec.addProperty("sysCreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        rec.add("orderGoodsList", orderGoodsList == null ? new JsonArray() : orderGoodsList);
        records.add(rec);
        sync(srv, user);
        return rec;
    }

    /** Sets the user's trueScore, level and next threshold from the score records; returns the level. */
    static JsonObject sync(ShopServer srv, JsonObject user) {
        String id = user.get("id").getAsString();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject rec : where(srv.list("scoreRecords"), x -> id.equals(x.get("userId").getAsString()))) {
            sum = sum.add(new BigDecimal(rec.get("score").getAsString()));
        }
        JsonObject level = null;
        for (JsonElement e : srv.list("memberLevels")) {
            JsonObject l = e.getAsJsonObject();
            if (level == null || sum.compareTo(l.get("score").getAsBigDecimal()) >= 0) {
                level = l;
            }
        }
        user.addProperty("trueScore", number(sum));
        user.addProperty("memberLevelId", level.get("id").getAsInt());
        user.add("memberName", level.get("memberName"));
        user.addProperty("scoreImpose", number(next(srv, level).get("score").getAsBigDecimal()));
        return level;
    }

    /** The level above the given one; the top level for itself. */
    private static JsonObject next(ShopServer srv, JsonObject level) {
        JsonObject n = find(srv.list("memberLevels"), "id", String.valueOf(level.get("id").getAsInt() + 1));
        return n == null ? level : n;
    }

    private static JsonObject privileges(ShopServer srv, JsonObject level) {
        JsonObject p = new JsonObject();
        p.add("privilegesNum", level.get("privilegesNum"));
        p.add("privilegesTotal", level.get("privilegesTotal"));
        p.add("img", level.get("img"));
        return p;
    }

    /** The newcomer goods: the goods at the newcomer discount, labelled with it and the goods' own labels. */
    private static JsonArray newPersonGoods(ShopServer srv) {
        JsonArray out = new JsonArray();
        for (JsonElement e : srv.list("newPersonGoods")) {
            JsonObject np = e.getAsJsonObject();
            JsonObject g = find(srv.list("goods"), "id", np.get("goodsId").getAsString());
            BigDecimal discount = np.get("discount").getAsBigDecimal();
            JsonObject row = new JsonObject();
            row.add("activityId", np.get("activityId"));
            row.add("goodsId", g.get("id"));
            row.add("discountId", np.get("discountId"));
            row.add("goodsImg", g.get("goodsImg"));
            row.add("goodsName", g.get("goodsName"));
            row.add("goodsDesc", g.get("goodsDesc"));
            row.add("goodsScore", g.get("goodsScore"));
            row.add("offcialPrice", g.get("offcialPrice"));
            row.addProperty("truePrice", GoodsRoutes.atDiscount(g.get("truePrice").getAsBigDecimal(), np).doubleValue());
            JsonArray labels = new JsonArray();
            labels.add(label(number(discount.movePointRight(1)) + "折"));
            for (JsonElement l : g.getAsJsonArray("goodsLabelName")) {
                labels.add(label(l.getAsString()));
            }
            row.add("labelList", labels);
            out.add(row);
        }
        return out;
    }

    private static JsonObject label(String name) {
        JsonObject l = new JsonObject();
        l.addProperty("labelName", name);
        return l;
    }

    private static String number(BigDecimal n) {
        return n.stripTrailingZeros().toPlainString();
    }
}
