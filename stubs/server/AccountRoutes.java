/*
 * Part of the shop server stand-in (see ShopServer): the endpoints of jobs B (login, registration,
 * WeChat login and binding, accounts, logout, closing the account), userinfo/getbytoken, and the
 * SMS codes of every type (1 code login, 2 forgotten login password, 3 set login password,
 * 4 forgotten pay password, 5 WeChat binding, 6 current phone, 8 new phone). The J endpoints live
 * in ProfileRoutes and use takeCode / setPassword from here.
 *
 * Data: "smsCodes" [{phone, type, code}] (one live code per phone and type, printed to the log as
 * the SMS gateway would send it, never returned to the app); "wxAuths" [{code, openId, unionId,
 * wxName, wxUserImg}] stands for WeChat's own side: the auth codes WeChat has handed out (a test
 * puts one there as WeChat would); "wxUsers" the WeChat identities the server has seen; a user's
 * password is kept as a SHA-256 hash; "accounts" on a user lists the ids of the accounts added to
 * it (B10); a closed account keeps its record with status "CANCELLED" and no phone.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import static server.ShopServer.LOG;
import static server.ShopServer.fail;
import static server.ShopServer.find;
import static server.ShopServer.ok;
import static server.ShopServer.where;

class AccountRoutes {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(ShopServer s) {
        s.route("user/getVerifiCode", AccountRoutes::sendCode);
        s.route("user/register", AccountRoutes::loginByCode);
        s.route("user/login", (srv, r) -> {
            JsonObject u = checkPassword(srv, r);
            return u.has("code") ? u : ok(view(loggedIn(u)));
        });
        // isMess "1" (the bells' badge) while the user has unread messages.
        s.route("userinfo/getbytoken", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonObject v = view(u);
            v.addProperty("isMess", where(srv.list("messages"), m -> HomeRoutes.forUser(m, u) && !HomeRoutes.isRead(srv, u, m)).isEmpty() ? "0" : "1");
            return ok(v);
        });
        s.route("userinfo/insert/invitationcode", AccountRoutes::inviter);
        s.route("userinfo/setpassword", AccountRoutes::resetPassword);
        s.route("user/appWxRegisterOrlOgin", AccountRoutes::wxLogin);
        s.route("user/bindWx", AccountRoutes::bindWx);
        s.route("user/quit", (srv, r) -> {
            srv.needUser(r).addProperty("token", "");
            return ok(new JsonObject());
        });
        s.route("userinfo/show/user/about", AccountRoutes::accounts);
        s.route("userinfo/show/change/user", (srv, r) -> {
            JsonObject me = srv.needUser(r);
            JsonObject u = checkPassword(srv, r);
            if (u.has("code")) {
                return u;
            }
            link(me, u);
            link(u, me);
            return ok(view(loggedIn(u)));
        });
        s.route("userinfo/cancel", AccountRoutes::cancel);
    }

    // ---- SMS codes ----

    /** Sends a fresh random 6-digit code to the phone: kept per phone and type, printed to the log. */
    private static Object sendCode(ShopServer srv, ShopServer.Req r) {
        String phone = r.get("phone").trim();
        String type = r.get("type").trim();
        if (phone.isEmpty()) {
            return fail(1, "请输入手机号");
        }
        if (!PHONE.matcher(phone).matches()) {
            return fail(1, "请输入正确的手机号");
        }
        if (!type.matches("[1-8]")) {
            return fail(1, "验证码类型错误");
        }
        boolean known = userByPhone(srv, phone) != null;
        if (!known && (type.equals("2") || type.equals("3") || type.equals("4") || type.equals("6"))) {
            return fail(1, "该手机号未注册");
        }
        if (known && type.equals("8")) {
            return fail(1, "该手机号已被注册");
        }
        JsonArray codes = codes(srv);
        for (int i = codes.size() - 1; i >= 0; i--) {
            JsonObject c = codes.get(i).getAsJsonObject();
            if (c.get("phone").getAsString().equals(phone) && c.get("type").getAsString().equals(type)) {
                codes.remove(i);
            }
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject c = new JsonObject();
        c.addProperty("phone", phone);
        c.addProperty("type", type);
        c.addProperty("code", code);
        codes.add(c);
        LOG.info("SMS to " + phone + " (type " + type + "): verification code " + code);
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("msg", "发送成功");
        if (type.matches("[568]")) {
            // Binding WeChat and changing the phone compare the typed code on the phone itself.
            out.addProperty("authCode", code);
        }
        return out;
    }

    /**
     * True when the code is the live one sent to this phone for this type; a matching code is used
     * up. For ProfileRoutes too (types 3, 4, 6, 8).
     */
    static boolean takeCode(ShopServer srv, String phone, String type, String code) {
        JsonArray codes = codes(srv);
        for (int i = 0; i < codes.size(); i++) {
            JsonObject c = codes.get(i).getAsJsonObject();
            if (c.get("phone").getAsString().equals(phone) && c.get("type").getAsString().equals(type)
                    && c.get("code").getAsString().equals(code)) {
                codes.remove(i);
                return true;
            }
        }
        return false;
    }

    private static JsonArray codes(ShopServer srv) {
        return collection(srv, "smsCodes");
    }

    // ---- B1 / B3 / B4 / B10 ----

    /** B1: a known phone logs in, a new one registers (status "200" sends the app to the inviter step). */
    private static Object loginByCode(ShopServer srv, ShopServer.Req r) {
        String phone = r.get("phone").trim();
        if (!PHONE.matcher(phone).matches()) {
            return fail(1, "请输入正确的手机号");
        }
        if (!takeCode(srv, phone, "1", r.get("code").trim())) {
            return fail(1, "验证码错误");
        }
        JsonObject u = userByPhone(srv, phone);
        boolean isNew = u == null;
        if (isNew) {
            u = srv.newUser(phone);
        }
        JsonObject out = view(loggedIn(u));
        if (isNew) {
            out.addProperty("status", "200");
        }
        return ok(out);
    }

    /** The user whose phone and password the request carries, or a refusal (an envelope with a code). */
    private static JsonObject checkPassword(ShopServer srv, ShopServer.Req r) {
        String phone = r.get("phone").trim();
        String password = r.get("password").trim();
        if (phone.isEmpty() || password.isEmpty()) {
            return fail(1, "请输入手机号和密码");
        }
        JsonObject u = userByPhone(srv, phone);
        if (u == null) {
            return fail(1, "该手机号未注册");
        }
        String kept = u.get("password").getAsString();
        if (kept.isEmpty() || !kept.equals(hash(password))) {
            return fail(1, "手机号或密码错误");
        }
        return u;
    }

    /** B4: the code sent for a forgotten password (type 2) sets a new login password. */
    private static Object resetPassword(ShopServer srv, ShopServer.Req r) {
        String phone = r.get("phone").trim();
        JsonObject u = userByPhone(srv, phone);
        if (u == null) {
            return fail(1, "该手机号未注册");
        }
        String password = r.get("password").trim();
        if (!PASSWORD.matcher(password).matches()) {
            return fail(1, "请输入6-16位字母和数字组合的密码");
        }
        if (!takeCode(srv, phone, "2", r.get("code").trim())) {
            return fail(1, "验证码错误");
        }
        setPassword(u, password);
        return ok(view(u));
    }

    /** Keeps the login password as its hash. For ProfileRoutes too (J6). */
    static void setPassword(JsonObject user, String password) {
        user.addProperty("password", hash(password));
    }

    static String hash(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- B2 / K4 ----

    private static Object inviter(ShopServer srv, ShopServer.Req r) {
        JsonObject u = srv.needUser(r);
        String code = r.get("inviterCode").trim();
        if (code.isEmpty()) {
            return fail(1, "请输入邀请码");
        }
        if (u.get("isInsert").getAsInt() == 201) {
            return fail(1, "您已经绑定过邀请码了");
        }
        JsonObject inviter = find(srv.list("users"), "inviterCode", code);
        if (inviter == null || inviter == u) {
            return fail(1, "邀请码不存在");
        }
        u.addProperty("inviter", inviter.get("id").getAsString());
        u.addProperty("isInsert", 201);
        return ok(null);
    }

    // ---- B5 / B6 WeChat ----

    /** B5: WeChat's auth code names a WeChat identity; its bound user logs in, or no phone comes back. */
    private static Object wxLogin(ShopServer srv, ShopServer.Req r) {
        JsonArray auths = collection(srv, "wxAuths");
        JsonObject auth = find(auths, "code", r.get("code"));
        if (auth == null || r.get("code").isEmpty()) {
            return wx(1, "微信授权失败", null);
        }
        auths.remove(auth);
        JsonObject wx = new JsonObject();
        for (String f : new String[]{"openId", "unionId", "wxName", "wxUserImg"}) {
            wx.addProperty(f, auth.has(f) ? auth.get(f).getAsString() : "");
        }
        JsonArray wxUsers = collection(srv, "wxUsers");
        JsonObject seen = find(wxUsers, "openId", wx.get("openId").getAsString());
        if (seen != null) {
            wxUsers.remove(seen);
        }
        wxUsers.add(wx.deepCopy());
        JsonObject u = find(srv.list("users"), "openId", wx.get("openId").getAsString());
        // J8: from the profile (a logged-in token), an identity not yet linked is linked to that user.
        if (u == null && srv.user(r) != null) {
            u = srv.user(r);
            u.addProperty("openId", wx.get("openId").getAsString());
            u.addProperty("unionId", wx.get("unionId").getAsString());
            u.addProperty("wxBindStatus", "0");
        }
        if (u == null || u.get("phone").getAsString().isEmpty()) {
            wx.addProperty("phone", "");
            return wx(0, "请绑定手机号", wx);
        }
        return wx(0, "登录成功", wxData(loggedIn(u)));
    }

    /** B6: binds the WeChat identity to the phone (a new user when the phone is unknown) and logs in. */
    private static Object bindWx(ShopServer srv, ShopServer.Req r) {
        String phone = r.get("phone").trim();
        if (!PHONE.matcher(phone).matches()) {
            return wx(1, "请输入正确的手机号", null);
        }
        JsonObject wx = find(collection(srv, "wxUsers"), "openId", r.get("openId"));
        if (wx == null || r.get("openId").isEmpty()) {
            return wx(1, "微信授权已失效，请重新登录", null);
        }
        if (!takeCode(srv, phone, "5", r.get("code").trim())) {
            return wx(1, "验证码错误", null);
        }
        JsonObject u = userByPhone(srv, phone);
        if (u != null && !u.get("openId").getAsString().isEmpty()
                && !u.get("openId").getAsString().equals(wx.get("openId").getAsString())) {
            return wx(1, "该手机号已绑定其他微信", null);
        }
        if (u == null) {
            u = srv.newUser(phone);
        }
        u.addProperty("openId", wx.get("openId").getAsString());
        u.addProperty("unionId", wx.get("unionId").getAsString());
        u.addProperty("wxName", wx.get("wxName").getAsString());
        u.addProperty("wxUserImg", wx.get("wxUserImg").getAsString());
        u.addProperty("wxBindStatus", "0");
        if (u.get("headImg").getAsString().isEmpty()) {
            u.addProperty("headImg", wx.get("wxUserImg").getAsString());
        }
        return wx(0, "绑定成功", wxData(loggedIn(u)));
    }

    /** WxEntity's data: the WeChat identity and the user's phone, status, token; password tells whether one is set. */
    private static JsonObject wxData(JsonObject u) {
        JsonObject d = new JsonObject();
        for (String f : new String[]{"openId", "unionId", "wxName", "wxUserImg", "phone", "status", "token"}) {
            d.addProperty(f, u.has(f) ? u.get(f).getAsString() : "");
        }
        d.addProperty("password", String.valueOf(!u.get("password").getAsString().isEmpty()));
        return d;
    }

    private static JsonObject wx(int code, String msg, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    // ---- B9 / B10 accounts ----

    /** B9: the logged-in account and the accounts added to it, each with its token. */
    private static Object accounts(ShopServer srv, ShopServer.Req r) {
        JsonObject me = srv.needUser(r);
        JsonArray list = new JsonArray();
        list.add(view(me));
        if (me.has("accounts")) {
            for (JsonElement id : me.getAsJsonArray("accounts")) {
                JsonObject u = find(srv.list("users"), "id", id.getAsString());
                if (u != null && !u.get("token").getAsString().isEmpty()) {
                    list.add(view(u));
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("msg", "ok");
        out.add("data", list);
        return out;
    }

    private static void link(JsonObject from, JsonObject to) {
        if (!from.has("accounts")) {
            from.add("accounts", new JsonArray());
        }
        JsonPrimitive id = new JsonPrimitive(to.get("id").getAsString());
        if (from != to && !from.getAsJsonArray("accounts").contains(id)) {
            from.getAsJsonArray("accounts").add(id);
        }
    }

    // ---- B11 ----

    /**
     * B11: closes the account when no balance is left and no order is unfinished (OrderRoutes'
     * orderStatus 0 to pay, 1 to ship, 2 shipped); otherwise answers which condition is unmet (201).
     */
    private static Object cancel(ShopServer srv, ShopServer.Req r) {
        JsonObject u = srv.needUser(r);
        String id = u.get("id").getAsString();
        boolean money = u.has("balance") && u.get("balance").getAsDouble() > 0;
        List<JsonObject> open = where(srv.list("orders"), o -> o.has("userId")
                && o.get("userId").getAsString().equals(id)
                && o.has("orderStatus") && o.get("orderStatus").getAsString().matches("[012]"));
        JsonObject data = new JsonObject();
        data.addProperty("noMoney", money ? 201 : 200);
        data.addProperty("noOrder", open.isEmpty() ? 200 : 201);
        if (!money && open.isEmpty()) {
            u.addProperty("cancelledPhone", u.get("phone").getAsString());
            u.addProperty("phone", "");
            u.addProperty("openId", "");
            u.addProperty("token", "");
            u.addProperty("status", "CANCELLED");
            u.addProperty("cancelReason", r.get("reason"));
            u.addProperty("cancelInfo", r.get("info"));
            return ok(data);
        }
        JsonObject out = ok(data);
        out.addProperty("code", 1);
        out.addProperty("msg", "注销失败");
        return out;
    }

    // ---- helpers ----

    private static JsonObject userByPhone(ShopServer srv, String phone) {
        return phone.isEmpty() ? null : find(srv.list("users"), "phone", phone);
    }

    /** A logged-out user (token cleared by user/quit) gets a new token. */
    private static JsonObject loggedIn(JsonObject u) {
        if (u.get("token").getAsString().isEmpty()) {
            u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        }
        return u;
    }

    /** The user as the app reads it (UserInfo): without the password and pay password hashes. */
    static JsonObject view(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("accounts");
        v.addProperty("hasPassword", String.valueOf(!u.get("password").getAsString().isEmpty()));
        v.addProperty("password", "");
        v.addProperty("payPwd", "");
        return v;
    }

    private static JsonArray collection(ShopServer srv, String name) {
        if (!srv.db.has(name)) {
            srv.db.add(name, new JsonArray());
        }
        return srv.db.getAsJsonArray(name);
    }
}
