/*
 * Part of the stand-in of the app's HTTP API (see ApiServer): the endpoints of Step 13, wallet, red-packet reward and the other late jobs.
 */
package com.fennoria.ywkjee.server;

final class WalletRoutes {

    private WalletRoutes() {
    }

    static void register(ApiServer s) {
    }
}
