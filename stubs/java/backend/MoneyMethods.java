/*
 * Stand-in for the platform API server (router/rest): money: collect, deposit, bank cards, withdrawal, bills, sublet.
 */
package backend;

final class MoneyMethods {
    private MoneyMethods() {
    }

    static void register(Methods m) {
    }
}
