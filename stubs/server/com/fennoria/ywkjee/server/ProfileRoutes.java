/*
 * Part of the stand-in of the app's HTTP API (see ApiServer): the endpoints of Step 9, company profile jobs: basic info, contact, welfare, logo, album, departments, certification, homepage.
 */
package com.fennoria.ywkjee.server;

final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void register(ApiServer s) {
    }
}
