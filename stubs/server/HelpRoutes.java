/*
 * Part of the shop server stand-in (see ShopServer): the endpoints of jobs M and N: help, FAQ, complaints and suggestions, shipping addresses.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static server.ShopServer.fail;
import static server.ShopServer.find;
import static server.ShopServer.ok;
import static server.ShopServer.where;

class HelpRoutes {

    static void register(ShopServer s) {
        help(s);
        feedback(s);
        addresses(s);
    }

    // ---- M1, M2: FAQ and customer service ----

    static void help(ShopServer s) {
        // The FAQ by group, with the hotline and service hours.
        s.route("question/show", (srv, r) -> {
            JsonObject info = srv.db.getAsJsonObject("helpInfo").deepCopy();
            info.add("HzQuestionType", srv.list("faq"));
            return ok(info);
        });
        // The questions whose name holds the search words.
        s.route("question/getbyparam", (srv, r) -> {
            String key = r.get("param").trim();
            JsonArray found = new JsonArray();
            for (JsonElement g : srv.list("faq")) {
                for (JsonElement q : g.getAsJsonObject().getAsJsonArray("questionList")) {
                    JsonObject o = q.getAsJsonObject();
                    if (!key.isEmpty() && o.get("name").getAsString().contains(key)) {
                        found.add(o);
                    }
                }
            }
            return ok(found);
        });
    }

    // ---- M3, M4, M5: complaints and suggestions ----

    static void feedback(ShopServer s) {
        s.route("show/reason", (srv, r) -> ok(srv.list("complaintReasons")));
        s.route("show/custome", (srv, r) -> ok(srv.list("complaintPeople")));
        s.route("show/feedback", (srv, r) -> ok(srv.list("feedbackTypes")));
        // A complaint needs a reason, a person and a text; the type is the label the app's list shows.
        s.route("complaint/insert", (srv, r) -> addFeedback(srv, r, "投诉"));
        s.route("suggest/insert", (srv, r) -> addFeedback(srv, r, "意见"));
        // The user's complaints and suggestions, newest first.
        s.route("show/all", (srv, r) -> {
            String uid = srv.needUser(r).get("id").getAsString();
            List<JsonObject> mine = where(srv.list("complaints"), c -> c.get("userId").getAsString().equals(uid));
            mine.sort(Comparator.comparing((JsonObject c) -> c.get("id").getAsInt()).reversed());
            return ok(mine);
        });
        s.route("complaint/getbyid", (srv, r) -> feedbackById(srv, r, "投诉"));
        s.route("suggest/getbyid", (srv, r) -> feedbackById(srv, r, "意见"));
    }

    private static JsonObject addFeedback(ShopServer srv, ShopServer.Req r, String type) {
        JsonObject u = srv.needUser(r);
        boolean complaint = type.equals("投诉");
        if (r.get("reason").isEmpty() || r.get("info").trim().isEmpty() || (complaint && r.get("complaint").isEmpty())) {
            return fail(1, complaint ? "请填写投诉原因、被投诉人和内容" : "请填写问题类型和建议");
        }
        if (r.get("info").length() > 200) {
            return fail(1, "内容不能超过200字");
        }
        JsonArray all = srv.list("complaints");
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(all.size() + 1));
        c.addProperty("userId", u.get("id").getAsInt());
        c.addProperty("type", type);
        c.addProperty("reason", r.get("reason"));
        c.addProperty("complaint", complaint ? r.get("complaint") : "");
        c.addProperty("info", r.get("info"));
        c.addProperty("imgs", r.get("imgs"));
        c.addProperty("result", 0);
        c.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        all.add(c);
        JsonObject out = ok(c.get("id").getAsString());
        out.addProperty("msg", "提交成功");
        return out;
    }

    private static JsonObject feedbackById(ShopServer srv, ShopServer.Req r, String type) {
        JsonObject u = srv.needUser(r);
        JsonObject c = find(srv.list("complaints"), "id", r.get("id"));
        if (c == null || !c.get("type").getAsString().equals(type) || !c.get("userId").getAsString().equals(u.get("id").getAsString())) {
            return fail(1, "记录不存在");
        }
        return ok(c);
    }

    // ---- N1, N2: shipping addresses, in db "addresses" with the user's id ----

    static void addresses(ShopServer s) {
        // userAddress/list (the default first, then the newest, with the freight tiers) is in GoodsRoutes (job F3).
        s.route("userAddress/default", (srv, r) -> {
            JsonObject a = own(srv, r);
            if (a == null) {
                return fail(1, "地址不存在");
            }
            if ("0".equals(r.get("addressStatus"))) {
                clearDefault(srv, a.get("userId").getAsString());
            }
            a.addProperty("addressStatus", "0".equals(r.get("addressStatus")) ? 0 : 1);
            return ok(null);
        });
        s.route("userAddress/remove", (srv, r) -> {
            JsonObject a = own(srv, r);
            if (a == null) {
                return fail(1, "地址不存在");
            }
            srv.list("addresses").remove(a);
            return ok(null);
        });
        s.route("userAddress/save", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            String missing = missing(r);
            if (missing != null) {
                return fail(1, missing);
            }
            JsonArray all = srv.list("addresses");
            int id = 0;
            for (JsonElement e : all) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(id + 1));
            a.addProperty("userId", u.get("id").getAsString());
            // The user's first address is the default whatever the switch says.
            boolean first = where(all, o -> o.get("userId").getAsString().equals(u.get("id").getAsString())).isEmpty();
            fill(srv, a, r, first);
            all.add(a);
            return ok(null);
        });
        s.route("userAddress/update", (srv, r) -> {
            JsonObject a = own(srv, r);
            if (a == null) {
                return fail(1, "地址不存在");
            }
            String missing = missing(r);
            if (missing != null) {
                return fail(1, missing);
            }
            fill(srv, a, r, false);
            return ok(null);
        });
    }

    /** The address the request's id names, when it is the logged-in user's. */
    private static JsonObject own(ShopServer srv, ShopServer.Req r) {
        String uid = srv.needUser(r).get("id").getAsString();
        JsonObject a = find(srv.list("addresses"), "id", r.get("id"));
        return a != null && a.get("userId").getAsString().equals(uid) ? a : null;
    }

    private static String missing(ShopServer.Req r) {
        String[][] required = {{"receiveName", "请输入收货人姓名"}, {"receivePhone", "请输入手机号码"},
                {"addressProvince", "请选择所在地区"}, {"addressDetail", "请输入详细地址"}};
        for (String[] f : required) {
            if (r.get(f[0]).trim().isEmpty()) {
                return f[1];
            }
        }
        return null;
    }

    private static void fill(ShopServer srv, JsonObject a, ShopServer.Req r, boolean forceDefault) {
        for (String f : new String[]{"receiveName", "receivePhone", "addressProvince", "addressCity", "addressArea",
                "addressDetail", "buyUserName", "idCard"}) {
            a.addProperty(f, r.get(f).trim());
        }
        a.addProperty("fullAddressDetail", r.get("addressProvince") + r.get("addressCity") + r.get("addressArea")
                + r.get("addressDetail").trim());
        boolean isDefault = forceDefault || "0".equals(r.get("addressStatus"));
        if (isDefault) {
            clearDefault(srv, a.get("userId").getAsString());
        }
        a.addProperty("addressStatus", isDefault ? 0 : 1);
    }

    private static void clearDefault(ShopServer srv, String uid) {
        for (JsonObject o : where(srv.list("addresses"), o -> o.get("userId").getAsString().equals(uid))) {
            o.addProperty("addressStatus", 1);
        }
    }
}
