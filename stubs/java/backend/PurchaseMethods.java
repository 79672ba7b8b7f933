/*
 * Stand-in for the platform API server (router/rest): channel purchase and rewards.
 */
package backend;

final class PurchaseMethods {
    private PurchaseMethods() {
    }

    static void register(Methods m) {
    }
}
