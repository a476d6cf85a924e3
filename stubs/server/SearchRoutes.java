/*
 * Part of the shop server stand-in (see ShopServer): the endpoints of jobs D and E: search, hot words, filters, categories, brands by category.
 */
package server;

class SearchRoutes {

    static void register(ShopServer s) {
    }
}
