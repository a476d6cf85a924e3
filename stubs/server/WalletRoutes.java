/*
 * Part of the shop server stand-in (see ShopServer): the endpoints of jobs K and L: coupons, wallet, invitations, member activities.
 */
package server;

class WalletRoutes {

    static void register(ShopServer s) {
    }
}
