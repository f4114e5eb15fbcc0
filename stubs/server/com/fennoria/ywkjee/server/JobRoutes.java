/*
 * Part of the stand-in of the app's HTTP API (see ApiServer): the endpoints of Step 10, full-time jobs and finding resumes: job create/edit, searchers, resume search, recommended, nearby.
 */
package com.fennoria.ywkjee.server;

final class JobRoutes {

    private JobRoutes() {
    }

    static void register(ApiServer s) {
    }
}
