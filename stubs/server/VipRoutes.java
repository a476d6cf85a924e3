/*
 * Part of the shop server stand-in (see ShopServer): the endpoints of jobs I: the member centre, levels, score.
 */
package server;

class VipRoutes {

    static void register(ShopServer s) {
    }
}
