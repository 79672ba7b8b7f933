/*
 * Stand-in for the platform API server (router/rest): orders and lease orders.
 */
package backend;

final class OrderMethods {
    private OrderMethods() {
    }

    static void register(Methods m) {
    }
}
