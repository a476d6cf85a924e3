/*
 * Part of the shop server stand-in (see ShopServer): the endpoints of jobs B and J: login, registration, accounts, profile, passwords, settings.
 */
package server;

class AccountRoutes {

    static void register(ShopServer s) {
    }
}
