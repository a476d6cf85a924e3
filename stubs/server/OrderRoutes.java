/*
 * Part of the shop server stand-in (see ShopServer): the endpoints of jobs G and H: orders, payment, after-sales.
 */
package server;

class OrderRoutes {

    static void register(ShopServer s) {
    }
}
