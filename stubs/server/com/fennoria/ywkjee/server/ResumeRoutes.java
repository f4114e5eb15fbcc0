/*
 * Part of the stand-in of the app's HTTP API (see ApiServer): the endpoints of Step 11, resumes received, interviews, favourites, visitors, history, purchases.
 */
package com.fennoria.ywkjee.server;

final class ResumeRoutes {

    private ResumeRoutes() {
    }

    static void register(ApiServer s) {
    }
}
