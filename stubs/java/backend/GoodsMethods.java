/*
 * Stand-in for the platform API server (router/rest): goods, SKUs, categories, freight templates of goods.
 */
package backend;

final class GoodsMethods {
    private GoodsMethods() {
    }

    static void register(Methods m) {
    }
}
