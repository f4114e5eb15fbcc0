/*
 * Part of the stand-in of the app's HTTP API (see ApiServer): the endpoints of Step 8, account jobs: QQ / WeChat log-in, register, company wizard, area codes, password.
 */
package com.fennoria.ywkjee.server;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(ApiServer s) {
    }
}
