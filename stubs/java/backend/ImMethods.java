/*
 * Stand-in for the platform API server (router/rest): friends and IM search.
 */
package backend;

final class ImMethods {
    private ImMethods() {
    }

    static void register(Methods m) {
    }
}
