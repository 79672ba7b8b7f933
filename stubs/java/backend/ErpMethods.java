/*
 * Stand-in for the platform API server (router/rest): physical stores and ERP.
 */
package backend;

final class ErpMethods {
    private ErpMethods() {
    }

    static void register(Methods m) {
    }
}
