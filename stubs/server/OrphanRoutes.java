/*
 * Part of the shop server stand-in (see ShopServer): the endpoints that only the screens nothing in
 * the app starts call.
 */
package server;

import com.google.gson.JsonObject;

import static server.ShopServer.fail;
import static server.ShopServer.find;
import static server.ShopServer.ok;

class OrphanRoutes {

    static void register(ShopServer s) {
        // One message of the user's (HomeRoutes keeps them): its fields as the list gives them, and
        // the address of its page, the one the message list opens (Constants.MESSAGE_INFO).
        s.route("user/message/getbyid", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonObject m = find(srv.list("messages"), "id", r.get("id"));
            if (m == null || !HomeRoutes.forUser(m, u)) {
                return fail(1, "消息不存在");
            }
            JsonObject o = m.deepCopy();
            String box = o.remove("box").getAsString();
            o.addProperty("type", "inform".equals(box) ? 1 : "deal".equals(box) ? 2 : 3);
            o.addProperty("isRead", HomeRoutes.isRead(srv, u, m) ? 1 : 0);
            o.addProperty("url", srv.baseUrl() + "hz/message.html?id=" + m.get("id").getAsString());
            return ok(o);
        });
    }
}
