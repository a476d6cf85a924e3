/*
 * Part of the shop server stand-in (see ShopServer): the endpoints of jobs M and N: help, FAQ, complaints and suggestions, shipping addresses.
 */
package server;

class HelpRoutes {

    static void register(ShopServer s) {
    }
}
