/*
 * Part of the shop server stand-in (see ShopServer): the endpoints of job J (profile and
 * settings): the Mine advert, picture upload, avatar, nickname, birthday, region (and the region
 * tree), login password, phone number, WeChat unbinding, the app share card, the pay password.
 * SMS codes and login passwords are AccountRoutes' (takeCode, setPassword).
 *
 * Data: "regions" in the seed is the province/city/district tree; "shareBackground" the share
 * card's background; the Mine advert is the displayed advert with position 2. Uploaded pictures
 * are kept in memory ("uploads": [{id, name, type, data (base64)}]) and served under /img/upload/.
 * The pay password is kept as typed in the user's "payPwd" (wallet/balancePay compares it so).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static server.ShopServer.fail;
import static server.ShopServer.find;
import static server.ShopServer.ok;
import static server.ShopServer.where;

class ProfileRoutes {

    static final String UPLOADS = "/img/upload/";
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PAY_PASSWORD = Pattern.compile("^\\d{6}$");

    static void register(ShopServer s) {
        serveUploads(s);

        // J1: the advert under the Mine header (no login needed: the tab asks for it either way).
        s.route("userinfo/show/advertise", (srv, r) -> {
            List<JsonObject> ads = where(srv.list("adverts"),
                    a -> a.get("position").getAsInt() == 2 && a.get("isDisplay").getAsInt() == 1);
            return ok(ads.isEmpty() ? null : ads.get(0));
        });

        // J2 (and the proof pictures of H and M): multipart, the first file; answers its address.
        s.route("picture/upload", ProfileRoutes::upload);
        s.route("userinfo/update/img", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            String url = r.get("imageUrl").trim();
            if (url.isEmpty()) {
                return fail(1, "请上传头像");
            }
            u.addProperty("headImg", url);
            return ok(null);
        });

        // J3: the nickname, 1 to 30 characters.
        s.route("userinfo/update/name", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            String name = r.get("name").trim();
            if (name.isEmpty() || name.codePointCount(0, name.length()) > 30) {
                return fail(1, "请输入1-30个字的昵称");
            }
            u.addProperty("name", name);
            return ok(null);
        });

        // J4: a real date, not in the future.
        s.route("userinfo/update/birthday", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            String birthday = r.get("birthday").trim();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            try {
                if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}") || f.parse(birthday).after(new Date())) {
                    return fail(1, "请选择正确的出生日期");
                }
            } catch (ParseException e) {
                return fail(1, "请选择正确的出生日期");
            }
            u.addProperty("birthday", birthday);
            return ok(null);
        });

        // J5 (and N2): the region tree; the user's region is a province of it.
        s.route("area/getAreaForTree", (srv, r) -> ok(srv.list("regions")));
        s.route("userinfo/update/address", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            String address = r.get("address").trim();
            if (find(srv.list("regions"), "addressName", address) == null) {
                return fail(1, "请选择地区");
            }
            u.addProperty("address", address);
            return ok(null);
        });

        // J6: the login password, with the SMS code of type 3 sent to the user's phone.
        s.route("userinfo/update", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            String password = r.get("password").trim();
            if (password.length() < 6 || password.length() > 16) {
                return fail(1, "请输入6-16位密码");
            }
            if (!AccountRoutes.takeCode(srv, u.get("phone").getAsString(), "3", r.get("code").trim())) {
                return fail(1, "验证码错误");
            }
            AccountRoutes.setPassword(u, password);
            return ok(null);
        });

        // J7: the new phone (no other user's) with the SMS code of type 8 sent to it.
        s.route("user/center/update/phone/check", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            String phone = r.get("phone").trim();
            if (!PHONE.matcher(phone).matches()) {
                return fail(1, "请输入正确的手机号");
            }
            if (find(srv.list("users"), "phone", phone) != null) {
                return fail(1, "该手机号已被注册");
            }
            if (!AccountRoutes.takeCode(srv, phone, "8", r.get("code").trim())) {
                return fail(1, "验证码错误");
            }
            if (u.get("userName").getAsString().equals(u.get("phone").getAsString())) {
                u.addProperty("userName", phone);
            }
            u.addProperty("phone", phone);
            return ok(null);
        });

        // J8: WeChat unbinding (binding itself is AccountRoutes' user/bindWx).
        s.route("user/unbundling", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            u.addProperty("openId", "");
            u.addProperty("wxBindStatus", "1");
            return ok(null);
        });

        // J10 (and K5): the share card: the user, the invitation code and its code image.
        s.route("home/share", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonObject d = new JsonObject();
            d.addProperty("id", Integer.parseInt(u.get("id").getAsString()));
            d.addProperty("userName", u.get("name").getAsString());
            d.addProperty("headImg", u.get("headImg").getAsString());
            d.addProperty("inviterCode", u.get("inviterCode").getAsString());
            d.addProperty("imageUrl", srv.baseUrl() + "img/code_" + u.get("inviterCode").getAsString() + ".png");
            d.add("background", srv.db.get("shareBackground"));
            return ok(d);
        });

        // J11: set (once), change (with the old one), reset (with the SMS code of type 4).
        s.route("userinfo/update/paypassword", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            if (!u.get("payPwd").getAsString().isEmpty()) {
                return fail(1, "支付密码已设置");
            }
            return setPayPassword(u, r.get("password"));
        });
        s.route("userinfo/reset/pwd", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            String old = u.get("payPwd").getAsString();
            if (old.isEmpty() || !old.equals(r.get("oldPassword"))) {
                return fail(1, "原支付密码错误");
            }
            return setPayPassword(u, r.get("newPassword"));
        });
        s.route("userinfo/reset/paypassword", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            if (!PAY_PASSWORD.matcher(r.get("password")).matches()) {
                return fail(1, "请输入6位数字密码");
            }
            if (!AccountRoutes.takeCode(srv, u.get("phone").getAsString(), "4", r.get("code").trim())) {
                return fail(1, "验证码错误");
            }
            return setPayPassword(u, r.get("password"));
        });
    }

    private static Object setPayPassword(JsonObject u, String password) {
        if (!PAY_PASSWORD.matcher(password).matches()) {
            return fail(1, "请输入6位数字密码");
        }
        u.addProperty("payPwd", password);
        u.addProperty("isSetPayPwd", 100);
        return ok(null);
    }

    /** Keeps the first file of the multipart body; the address is both top-level and in data (the app reads either). */
    private static Object upload(ShopServer srv, ShopServer.Req r) {
        if (r.files.isEmpty()) {
            return fail(1, "请选择图片");
        }
        Map.Entry<String, byte[]> file = r.files.entrySet().iterator().next();
        JsonArray uploads = uploads(srv);
        String name = (uploads.size() + 1) + "-" + file.getKey().replaceAll("[^A-Za-z0-9._-]", "_");
        JsonObject kept = new JsonObject();
        kept.addProperty("name", name);
        kept.addProperty("data", Base64.getEncoder().encodeToString(file.getValue()));
        uploads.add(kept);
        String url = srv.baseUrl() + UPLOADS.substring(1) + name;
        JsonObject data = new JsonObject();
        data.addProperty("imageUrl", url);
        JsonObject out = ok(data);
        out.addProperty("imageUrl", url);
        return out;
    }

    private static JsonArray uploads(ShopServer srv) {
        if (!srv.db.has("uploads")) {
            srv.db.add("uploads", new JsonArray());
        }
        return srv.db.getAsJsonArray("uploads");
    }

    /**
     * Serves the uploaded pictures under /img/upload/ (ahead of the frame's placeholder for
     * /img/*). The frame has no hook for this, so the context goes onto its HTTP server directly.
     */
    private static void serveUploads(ShopServer s) {
        s.http.createContext(UPLOADS, ex -> {
            String name = ex.getRequestURI().getPath().substring(UPLOADS.length());
            JsonObject kept;
            synchronized (s) {
                kept = find(uploads(s), "name", name);
            }
            byte[] body = kept == null ? new byte[0] : Base64.getDecoder().decode(kept.get("data").getAsString());
            String lower = name.toLowerCase();
            ex.getResponseHeaders().set("Content-Type", lower.endsWith(".png") ? "image/png"
                    : lower.endsWith(".gif") ? "image/gif" : "image/jpeg");
            ex.sendResponseHeaders(kept == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            } catch (IOException ignored) {
                // the client went away
            }
        });
    }
}
