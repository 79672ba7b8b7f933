/*
 * Stand-in for the platform API server (router/rest): refunds and evaluations.
 */
package backend;

final class RefundMethods {
    private RefundMethods() {
    }

    static void register(Methods m) {
    }
}
