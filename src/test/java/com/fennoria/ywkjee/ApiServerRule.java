package com.fennoria.ywkjee;

import com.fennoria.ywkjee.server.ApiServer;

import org.junit.rules.ExternalResource;

import java.io.File;

/**
 * Starts the stand-in of the app's HTTP API (stubs/server) for one test class, with fresh data on a free
 * port, and points the app's OkHttpUtils stand-in at it through the system property {@code api.base}.
 * Use as {@code @ClassRule public static final ApiServerRule api = new ApiServerRule();}.
 * After the class the property is cleared and the server stopped.
 */
public class ApiServerRule extends ExternalResource {

    public static final String DEFAULT_DATA = "stubs/server/data.json";

    private final File dataFile;
    private ApiServer server;

    /** Data from stubs/server/data.json (relative to the project root, Maven's working directory). */
    public ApiServerRule() {
        this(new File(DEFAULT_DATA));
    }

    public ApiServerRule(File dataFile) {
        this.dataFile = dataFile;
    }

    @Override
    protected void before() throws Throwable {
        server = ApiServer.start(dataFile);
        System.setProperty("api.base", server.base());
    }

    @Override
    protected void after() {
        System.clearProperty("api.base");
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** The running server, e.g. to read its state ({@code server().list("applications")}). */
    public ApiServer server() {
        return server;
    }

    /** "http://127.0.0.1:PORT" */
    public String base() {
        return server.base();
    }
}
