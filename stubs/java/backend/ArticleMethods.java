/*
 * Stand-in for the platform API server (router/rest): articles.
 */
package backend;

final class ArticleMethods {
    private ArticleMethods() {
    }

    static void register(Methods m) {
    }
}
