/*
 * Part of the shop server stand-in (see ShopServer): the endpoints of jobs F: goods detail, specs, freight, the cart.
 */
package server;

class GoodsRoutes {

    static void register(ShopServer s) {
    }
}
