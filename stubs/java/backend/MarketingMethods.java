/*
 * Stand-in for the platform API server (router/rest): coupons, time-limited sales, group buying, subjects.
 */
package backend;

final class MarketingMethods {
    private MarketingMethods() {
    }

    static void register(Methods m) {
    }
}
