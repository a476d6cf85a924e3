/*
 * Part of the shop server stand-in (see ShopServer): the endpoints of jobs C: the home tab, promotions, messages, the health questionnaire.
 */
package server;

class HomeRoutes {

    static void register(ShopServer s) {
    }
}
