/*
 * Stand-in for the platform API server (router/rest): net shop: create, claim, settings, addresses, freight templates, shop categories.
 */
package backend;

final class NetShopMethods {
    private NetShopMethods() {
    }

    static void register(Methods m) {
    }
}
