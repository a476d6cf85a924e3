/*
 * Stand-in for the shop server that the app talks to through ApiService (paths under hz/app/).
 * The real server can't be had here, so this small one does its work for real: its data lives in
 * memory, seeded at start from seed.json beside this file; lists are filtered, sorted and paged by
 * the request's parameters; what the app writes is kept and read back; the token that login hands
 * out is checked where a logged-in user is needed. It listens on 127.0.0.1 only. The start and the
 * tests start it in-process; `main` runs it by hand.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

public class ShopServer {

    static final Logger LOG = Logger.getLogger("shop-server");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final String PREFIX = "/hz/app/";

    /** The store: the seed's collections, and what the app writes (users, orders, ...). */
    public final JsonObject db;
    final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();

    /** A request as the routes see it. */
    public static class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final String token;

        Req(String method, String path, String token) {
            this.method = method;
            this.path = path;
            this.token = token;
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /**
     * Thrown by a route that needs a logged-in user: code 500 ("log in again", the app then opens
     * its login screen) for a token that is unknown or no longer valid, 401 for a guest's request
     * without one, which the app only shows.
     */
    static class NotLoggedIn extends RuntimeException {
        final int code;

        NotLoggedIn(int code) {
            this.code = code;
        }
    }

    public interface Handler {
        Object handle(ShopServer s, Req r);
    }

    public ShopServer(int port, Path seed) throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String c : new String[]{"users", "orders", "carts", "addresses", "afterSales", "complaints", "signUps"}) {
            if (!db.has(c)) {
                db.add(c, new JsonArray());
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        try {
            absolutize(db);
            Routes.registerAll(this);
        } catch (RuntimeException e) {
            http.stop(0);
            throw e;
        }
    }

    /** Starts a server on 127.0.0.1 (port 0: a free one), seeded from stubs/server/seed.json. */
    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer(port, Paths.get("stubs", "server", "seed.json"));
        s.http.start();
        LOG.info("shop server stand-in on " + s.baseUrl());
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address to hand to the app's setting huozhishop.server, e.g. http://127.0.0.1:40123/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    void route(String path, Handler h) {
        if (routes.put(path, h) != null) {
            throw new IllegalStateException("endpoint registered twice: " + path);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", placeholder(path));
                return;
            }
            if (!path.startsWith(PREFIX)) {
                // A page that names a record by its id shows its title (as text, without its markup) and text; the others their name.
                String name = path.substring(path.lastIndexOf('/') + 1);
                Map<String, String> query = new HashMap<>();
                parseQuery(ex.getRequestURI().getRawQuery(), query);
                JsonObject rec;
                synchronized (this) {
                    rec = record(name, query.getOrDefault("id", ""));
                }
                String page = "<html><body><h3>" + html(rec == null ? name : rec.get(rec.has("name") ? "name" : "title").getAsString().replaceAll("<[^>]*>", "")) + "</h3>"
                        + (rec == null ? "" : "<p>" + html(rec.get("info").getAsString()) + "</p>") + "</body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = path.substring(PREFIX.length());
            Handler h = routes.get(name);
            if (h == null) {
                LOG.warning("no such endpoint: " + name);
                send(ex, 404, "text/plain", ("no such endpoint: " + name).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req(ex.getRequestMethod(), name, ex.getRequestHeaders().getFirst("token"));
            parseQuery(ex.getRequestURI().getRawQuery(), r.params);
            readBody(ex, r);
            Object out;
            synchronized (this) {
                try {
                    out = h.handle(this, r);
                } catch (NotLoggedIn e) {
                    out = fail(e.code, "请先登录");
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            LOG.warning("error on " + path + ": " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The record that a page under hz/ names: a help question, a member activity or an article. */
    private JsonObject record(String page, String id) {
        JsonArray all = new JsonArray();
        if ("question.html".equals(page)) {
            for (JsonElement group : list("faq")) {
                all.addAll(group.getAsJsonObject().getAsJsonArray("questionList"));
            }
        } else if ("activity.html".equals(page) || "recommend.html".equals(page)) {
            all = list("activity.html".equals(page) ? "memberActivities" : "recommends");
        }
        return find(all, "id", id);
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void readBody(HttpExchange ex, Req r) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(type, body, r);
        } else if (type.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    r.params.put(f.getKey(), f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : f.getValue().toString());
                }
            }
        }
    }

    /** A plain square in a colour taken from the image's name, so that different images differ. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- helpers for the routes ----

    /** The envelope {"code":0,"msg":"","data":data}. */
    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "ok");
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", null);
        return o;
    }

    public JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    static List<JsonObject> where(JsonArray a, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject find(JsonArray a, String field, String value) {
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** One page of a list as the app's paged beans read it: records, current, size, total, pages. */
    static JsonObject page(List<JsonObject> all, int current, int size) {
        current = Math.max(current, 1);
        size = size <= 0 ? 10 : size;
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i));
        }
        JsonObject p = new JsonObject();
        p.add("records", records);
        p.addProperty("current", current);
        p.addProperty("size", size);
        p.addProperty("total", all.size());
        p.addProperty("pages", (all.size() + size - 1) / size);
        return p;
    }

    /** A paged list's answer: the page of the rows that the request's current and limit ask for. */
    static JsonObject pageAnswer(List<JsonObject> rows, Req r) {
        JsonObject out = ok(null);
        out.add("page", page(rows, r.getInt("current", 1), r.getInt("limit", 10)));
        return out;
    }

    /**
     * A new user with the phone number, as registering makes one: a fresh token, level 0, no
     * inviter, no pay password, an empty balance; inviterCode is the user's own invitation code.
     */
    public JsonObject newUser(String phone) {
        JsonArray users = list("users");
        JsonObject u = new JsonObject();
        int id = users.size() + 1;
        u.addProperty("id", String.valueOf(id));
        u.addProperty("phone", phone);
        u.addProperty("userName", phone);
        u.addProperty("name", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("headImg", "");
        u.addProperty("password", "");
        u.addProperty("payPwd", "");
        u.addProperty("isSetPayPwd", 0);
        u.addProperty("memberLevelId", 0);
        u.addProperty("memberName", "注册用户");
        u.addProperty("trueScore", "0");
        u.addProperty("scoreImpose", "1000");
        u.addProperty("isInsert", 0);
        u.addProperty("inviterCode", String.format("HZ%04d", id));
        u.addProperty("inviter", "");
        u.addProperty("wxBindStatus", "1");
        u.addProperty("openId", "");
        u.addProperty("birthday", "");
        u.addProperty("address", "");
        u.addProperty("status", "NORMAL");
        u.addProperty("balance", 0.0);
        u.addProperty("token", java.util.UUID.randomUUID().toString().replace("-", ""));
        users.add(u);
        return u;
    }

    /** The user whose token the request carries, or null. */
    JsonObject user(Req r) {
        return r.token == null || r.token.isEmpty() ? null : find(list("users"), "token", r.token);
    }

    /** The logged-in user; without one the request is refused (see NotLoggedIn). */
    JsonObject needUser(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            throw new NotLoggedIn(r.token == null || r.token.isEmpty() ? 401 : 500);
        }
        return u;
    }

    /** The seed names its images "img/..."; the app gets them as full addresses on this server. */
    private void absolutize(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (isImg(a.get(i))) {
                    a.set(i, new JsonPrimitive(baseUrl() + a.get(i).getAsString()));
                } else {
                    absolutize(a.get(i));
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (isImg(f.getValue())) {
                    f.setValue(new JsonPrimitive(baseUrl() + f.getValue().getAsString()));
                } else {
                    absolutize(f.getValue());
                }
            }
        }
    }

    private static boolean isImg(JsonElement e) {
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("img/");
    }

    public static void main(String[] args) throws Exception {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("shop server stand-in on " + s.baseUrl() + " (app setting: -Dhuozhishop.server=" + s.baseUrl() + ")");
    }
}
