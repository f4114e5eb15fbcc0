/*
 * Part of the stand-in of the app's HTTP API (see ApiServer): the endpoints of Step 12, part-time jobs, applications, part-time resumes and invitations.
 */
package com.fennoria.ywkjee.server;

final class PartTimeRoutes {

    private PartTimeRoutes() {
    }

    static void register(ApiServer s) {
    }
}
