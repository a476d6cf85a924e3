/*
 * Part of the shop server stand-in (see ShopServer): the endpoints of jobs K and L: coupons, wallet, invitations, member activities.
 *
 * The user's coupons ("userCoupons", made from the templates in seed "coupons") carry userId and status: "0" not used,
 * "1" used, "2" expired; a coupon not used whose validEndTime has passed counts as expired too. Balance records
 * ("walletDetails") carry userId, purpose ("2" income, "3" expense), purposeCase, price and time. Member activities
 * ("memberActivities") have type 0 online, 1 free sign-up, 2 paid (ticketPrice), number (places) and applyNumber;
 * a sign-up ("signUps") keeps the user, the activity, the number of tickets, the code to show at the door
 * (codeStatus 0 until it is checked, qrTime then) and regOrder.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;

import static server.ShopServer.fail;
import static server.ShopServer.find;
import static server.ShopServer.ok;
import static server.ShopServer.pageAnswer;
import static server.ShopServer.where;

class WalletRoutes {

    private static final Random RANDOM = new Random();

    static void register(ShopServer s) {
        coupons(s);
        wallet(s);
        activities(s);
    }

    // ---- K1: my coupons by state ----

    static void coupons(ShopServer s) {
        // sy: status "0" the coupons not used and still valid, "1" the used ones.
        s.route("user/coupon/getstatus/sy", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            String want = r.get("status");
            return ok(where(srv.list("userCoupons"), c -> mine(c, u) && want.equals(state(c))));
        });
        // gq: the expired ones.
        s.route("user/coupon/getstatus/gq", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            return ok(where(srv.list("userCoupons"), c -> mine(c, u) && "2".equals(state(c))));
        });
    }

    /** "0" not used, "1" used, "2" expired (so marked, or not used past its end). */
    static String state(JsonObject c) {
        String st = c.get("status").getAsString();
        if ("0".equals(st) && c.has("validEndTime") && !c.get("validEndTime").getAsString().isEmpty()
                && c.get("validEndTime").getAsString().compareTo(now()) < 0) {
            return "2";
        }
        return st;
    }

    // ---- K3, K6: balance details, my invitation code ----

    static void wallet(ShopServer s) {
        // The user's records, newest first, by purpose ("" all, "2" income, "3" expense), paged.
        s.route("wallet/getWalletDetails", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            String purpose = r.get("purpose");
            List<JsonObject> mine = where(srv.list("walletDetails"),
                    w -> mine(w, u) && (purpose.isEmpty() || purpose.equals(w.get("purpose").getAsString())));
            mine.sort(Comparator.comparing((JsonObject w) -> w.get("time").getAsString()).reversed());
            return pageAnswer(mine, r);
        });
        // The user's own code and its mini-program code image.
        s.route("userinfo/show/code", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonObject out = ok(null);
            out.addProperty("inviterCode", u.get("inviterCode").getAsString());
            out.addProperty("sunCode", srv.baseUrl() + "img/suncode_" + u.get("inviterCode").getAsString() + ".png");
            return out;
        });
    }

    // ---- L: member activities ----

    static void activities(ShopServer s) {
        s.route("user/activity/showall", (srv, r) -> ok(srv.list("memberActivities")));
        s.route("activity/center/getActivityInfo", (srv, r) -> {
            JsonObject a = find(srv.list("memberActivities"), "id", r.get("id"));
            return a == null ? fail(1, "活动不存在") : ok(a);
        });
        // L2: a free activity; the answer is the code to show at the door.
        s.route("user/activity/apply", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonObject a = find(srv.list("memberActivities"), "id", r.get("id"));
            if (a == null || a.get("type").getAsInt() != 1) {
                return fail(1, "活动不存在");
            }
            if (r.get("name").trim().isEmpty() || r.get("phone").trim().isEmpty()) {
                return fail(1, "请填写姓名和手机号码");
            }
            if (!where(srv.list("signUps"), g -> mine(g, u) && g.get("activityId").getAsString().equals(r.get("id"))).isEmpty()) {
                return fail(1, "您已报名该活动");
            }
            String refused = full(a, 1);
            if (refused != null) {
                return fail(1, refused);
            }
            JsonObject g = signUp(srv, u, a, 1);
            g.addProperty("name", r.get("name").trim());
            g.addProperty("phone", r.get("phone").trim());
            return ok(g.get("code").getAsString());
        });
        // L4: tickets paid from the balance, after the pay password; flg 1 wrong password, 2 short balance.
        s.route("activity/center/yePayShop", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonObject a = find(srv.list("memberActivities"), "id", r.get("activityId"));
            int number = r.getInt("number", 0);
            String refused = ticketCheck(u, a, number, r);
            if (refused != null) {
                return payAnswer(1, refused, 0);
            }
            String pwd = u.get("payPwd").getAsString();
            if (pwd.isEmpty() || !pwd.equals(r.get("tradersPassword"))) {
                return payAnswer(1, "支付密码错误", 1);
            }
            BigDecimal price = total(a, number);
            BigDecimal balance = u.get("balance").getAsBigDecimal();
            if (balance.compareTo(price) < 0) {
                return payAnswer(1, "余额不足", 2);
            }
            u.addProperty("balance", balance.subtract(price).doubleValue());
            JsonObject rec = new JsonObject();
            rec.add("userId", u.get("id"));
            rec.addProperty("purpose", "3");
            rec.addProperty("purposeCase", "2");
            rec.addProperty("price", price.toPlainString());
            rec.addProperty("time", now());
            srv.list("walletDetails").add(rec);
            JsonObject g = signUp(srv, u, a, number);
            g.addProperty("price", price.toPlainString());
            return payAnswer(0, "支付成功", 0);
        });
        // Alipay and WeChat: the request for the outside app; nothing is paid until it says so, which it never does here.
        s.route("activity/center/zfbPayShop", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonObject a = find(srv.list("memberActivities"), "id", r.get("activityId"));
            String refused = ticketCheck(u, a, r.getInt("number", 0), r);
            if (refused != null) {
                return fail(1, refused);
            }
            JsonObject out = ok(null);
            // The order string has a fixed app_id and top-level out_trade_no and total_amount,
            // with no biz_content, sign or sign_type, so the Alipay SDK cannot turn it into a
            // payment; a real server hands the app an order string signed with the merchant's key.
            out.addProperty("response", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=ACT" + a.get("id").getAsString()
                    + "U" + u.get("id").getAsString() + "&total_amount=" + total(a, r.getInt("number", 0)).toPlainString());
            return out;
        });
        s.route("activity/center/wxPayShop", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonObject a = find(srv.list("memberActivities"), "id", r.get("activityId"));
            String refused = ticketCheck(u, a, r.getInt("number", 0), r);
            if (refused != null) {
                return fail(1, refused);
            }
            // The appid, partnerid and sign are fixed values, not a real prepay order signed over
            // these fields with the merchant key as WeChat Pay requires, so the WeChat app will
            // refuse to pay with them.
            JsonObject d = new JsonObject();
            d.addProperty("appid", "wx-stand-in");
            d.addProperty("partnerid", "1900000000");
            d.addProperty("prepayid", "wxACT" + a.get("id").getAsString() + "U" + u.get("id").getAsString());
            d.addProperty("packageX", "Sign=WXPay");
            d.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
            d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            d.addProperty("sign", "stand-in");
            return ok(d);
        });
        // L5: my sign-ups by the activity's state: 0 not started, 1 going on, 2 ended.
        s.route("user/activity/getbystatus", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            String want = r.get("status");
            JsonArray out = new JsonArray();
            for (JsonObject g : where(srv.list("signUps"), g -> mine(g, u))) {
                JsonObject a = find(srv.list("memberActivities"), "id", g.get("activityId").getAsString());
                if (a != null && want.equals(String.valueOf(phase(a)))) {
                    JsonObject o = a.deepCopy();
                    for (String f : new String[]{"code", "codeStatus", "qrTime", "qrCodeUrl", "regOrder"}) {
                        o.add(f, g.get(f));
                    }
                    out.add(o);
                }
            }
            return ok(out);
        });
    }

    private static String ticketCheck(JsonObject u, JsonObject a, int number, ShopServer.Req r) {
        if (a == null || a.get("type").getAsInt() != 2) {
            return "活动不存在";
        }
        if (!u.get("id").getAsString().equals(r.get("appUserId"))) {
            return "用户信息有误";
        }
        String refused = full(a, number);
        if (refused != null) {
            return refused;
        }
        BigDecimal asked;
        try {
            asked = new BigDecimal(r.get("allPrice").trim());
        } catch (NumberFormatException e) {
            return "金额有误";
        }
        return asked.compareTo(total(a, number)) == 0 ? null : "金额有误";
    }

    private static String full(JsonObject a, int number) {
        if (number < 1) {
            return "请选择报名人数";
        }
        if (phase(a) == 2) {
            return "活动已结束";
        }
        return a.get("applyNumber").getAsInt() + number > a.get("number").getAsInt() ? "报名人数已满" : null;
    }

    private static BigDecimal total(JsonObject a, int number) {
        return new BigDecimal(a.get("ticketPrice").getAsString()).multiply(BigDecimal.valueOf(number)).setScale(2, RoundingMode.HALF_UP);
    }

    private static JsonObject signUp(ShopServer srv, JsonObject u, JsonObject a, int number) {
        JsonArray all = srv.list("signUps");
        a.addProperty("applyNumber", a.get("applyNumber").getAsInt() + number);
        JsonObject g = new JsonObject();
        g.addProperty("id", String.valueOf(all.size() + 1));
        g.add("userId", u.get("id"));
        g.add("activityId", a.get("id"));
        g.addProperty("number", number);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        g.addProperty("code", code);
        g.addProperty("codeStatus", 0);
        g.addProperty("qrTime", "");
        g.addProperty("qrCodeUrl", srv.baseUrl() + "img/ticket_" + code + ".png");
        g.addProperty("regOrder", String.format("%07d", a.get("applyNumber").getAsInt()));
        g.addProperty("createTime", now());
        all.add(g);
        return g;
    }

    /** 0 not started, 1 going on, 2 ended, by the activity's times and the clock. */
    static int phase(JsonObject a) {
        String now = now();
        if (now.compareTo(a.get("startTime").getAsString()) < 0) {
            return 0;
        }
        return now.compareTo(a.get("endTime").getAsString()) <= 0 ? 1 : 2;
    }

    private static JsonObject payAnswer(int code, String msg, int flg) {
        JsonObject o = code == 0 ? ok(null) : fail(code, msg);
        o.addProperty("msg", msg);
        o.addProperty("flg", flg);
        return o;
    }

    private static boolean mine(JsonObject row, JsonObject u) {
        return row.has("userId") && row.get("userId").getAsString().equals(u.get("id").getAsString());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
