/*
 * Stand-in of the app's HTTP API (the recruitment platform's /api/v1 backend that the company app calls).
 * Not part of the app: a small server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1, used by the
 * Robolectric tests (ApiServerRule) and the launcher (Launch). The app's OkHttpUtils stand-in sends every
 * request here when the system property api.base is set, keeping the original host in the Host header and
 * the original scheme in X-Forwarded-Proto.
 *
 * Contract:
 * - One server for every host the code names: routing is by path (/api/v1/...) only.
 * - State in memory, loaded at every start from a data file (stubs/server/data.json), so each start is fresh.
 * - HTTP 200 always; body {"status_code":200,"message":"...","data":...}; a refusal has another status_code
 *   (401 bad token, 422 bad input, 404 unknown path, 405 wrong method) and a message, with "data":[].
 * - Paged lists: "data" (array), "current_page", "next_page_url" at the root; next_page_url is built from the
 *   request's Host and X-Forwarded-Proto (default http) plus the path and ?page=N+1; null on the last page;
 *   page size 10. Strings are never null (null becomes "").
 * - Authorization: Bearer <api_token> is checked on every endpoint registered with auth=true.
 * - Form bodies urlencoded, or multipart with file parts (uploads). The data's seed images and the uploads
 *   are served under GET /files/<name>; a string value in the data that starts with /files/ is sent as an
 *   absolute URL of this server.
 */
package com.fennoria.ywkjee.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class ApiServer {

    public static final int PAGE_SIZE = 10;
    public static final String API_PREFIX = "/api/v1/";
    public static final String FILES_PREFIX = "/files/";

    /** Formats of the times the data keeps: DAY (full-time job updatetime), MINUTE, SECOND (created_at, updated_at, viptime). */
    public static final String DAY = "yyyy-MM-dd";
    public static final String MINUTE = "yyyy-MM-dd HH:mm";
    public static final String SECOND = "yyyy-MM-dd HH:mm:ss";

    // ================================================================== plumbing types

    /** One endpoint: returns the whole envelope (use ok / paged), or throws a Refusal. */
    public interface Handler {
        JsonObject handle(Call call) throws Refusal;
    }

    /** A refused request: sent as HTTP 200 with this status_code and message. */
    public static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;
        public final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A request on its way through a handler: the parsed request and, for auth routes, the caller's account. */
    public final class Call {
        public final Request req;
        /** The account of the bearer token; null on routes without auth. */
        public final JsonObject account;

        Call(Request req, JsonObject account) {
            this.req = req;
            this.account = account;
        }

        /** Form field or query parameter; "" when absent. */
        public String param(String name) {
            return req.param(name);
        }

        /** A parameter that must be present and non-blank, else 422 with the given message. */
        public String require(String name, String message) throws Refusal {
            String v = req.param(name).trim();
            if (v.isEmpty()) {
                throw new Refusal(422, message);
            }
            return v;
        }

        /** The caller's company, or null when the account has none yet (com_id ""). */
        public JsonObject company() {
            return account == null ? null : find("companies", "id", str(account, "com_id"));
        }

        /** The caller's company, or 422 when the account has none yet. */
        public JsonObject ownCompany() throws Refusal {
            JsonObject company = company();
            if (company == null) {
                throw new Refusal(422, "请先完善企业资料");
            }
            return company;
        }

        /** The caller's company (else 422); the id the app sends under idParam, when sent, must name it (else 403). */
        public JsonObject ownCompany(String idParam) throws Refusal {
            JsonObject company = ownCompany();
            String id = param(idParam);
            if (!id.isEmpty() && !id.equals(str(company, "id"))) {
                throw new Refusal(403, "无权操作该企业");
            }
            return company;
        }
    }

    private static final class Endpoint {
        final String method;
        final boolean auth;
        final Handler handler;

        Endpoint(String method, boolean auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
        }
    }

    // ================================================================== state

    private final JsonObject db;
    private final Map<String, Endpoint> routes = new LinkedHashMap<>();
    /** The seed images (PNG) and the uploads served under /files/. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final boolean log;
    private HttpServer http;
    private ExecutorService executor;

    private ApiServer(JsonObject db, boolean log) {
        this.db = db;
        this.log = log;
        seedFiles();
        routes();
    }

    // ================================================================== start / stop

    /** Loads the data file and starts on 127.0.0.1 with a free port. */
    public static ApiServer start(File dataFile) throws IOException {
        return start(dataFile, 0);
    }

    /** Loads the data file and starts on 127.0.0.1:port (0 = a free port). */
    public static ApiServer start(File dataFile, int port) throws IOException {
        JsonObject db;
        try (Reader r = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        }
        ApiServer server = new ApiServer(db, Boolean.getBoolean("api.log"));
        server.listen(port);
        return server;
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread t = new Thread(runnable, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT" */
    public String base() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** Manual run: {@code ApiServer [port [data.json]]}; port default 8089, data default stubs/server/data.json. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
        System.setProperty("api.log", System.getProperty("api.log", "true"));
        ApiServer server = start(data, port);
        System.out.println("API stand-in listening on " + server.base() + " (data " + data.getPath() + ")");
        System.out.println("Use it from the app with -Dapi.base=" + server.base() + "; Ctrl-C stops it.");
        Thread.currentThread().join();
    }

    // ================================================================== routes

    /** Registers an endpoint under /api/v1/<path>. */
    public void route(String method, String path, boolean auth, Handler handler) {
        routes.put(path, new Endpoint(method.toUpperCase(Locale.ROOT), auth, handler));
    }

    private void routes() {
        // Log-in, launch, version check.
        route("POST", "com/login", false, this::login);
        route("POST", "register_chat", true, this::registerChat);
        route("POST", "com/version", false, this::version);
        // First load of the four main tabs.
        route("GET", "com/index_info", true, this::indexInfo);           // ManageFragment, PositionFragment, EnterpriseData
        route("POST", "company_job", true, this::companyJobs);           // PositionFragment (also PositionActivity)
        route("POST", "resume_receive", true, this::resumeReceive);      // NewsFragment
        route("POST", "com/check_com_red_packet", true, this::checkRedPacket); // DiscoverFragment on open
        // The other endpoints, one file a group of jobs.
        AccountRoutes.register(this);
        ProfileRoutes.register(this);
        JobRoutes.register(this);
        ResumeRoutes.register(this);
        PartTimeRoutes.register(this);
        WalletRoutes.register(this);
    }

    /** POST com/login: username + password; data = the 19 fields LoginActivity stores. */
    private JsonObject login(Call c) throws Refusal {
        String username = c.param("username").trim();
        String password = c.param("password");
        if (username.isEmpty() || password.isEmpty()) {
            throw new Refusal(422, "请输入用户名和密码");
        }
        JsonObject account = find("accounts", "username", username);
        if (account == null || !password.equals(str(account, "password"))) {
            throw new Refusal(422, "用户名或密码错误");
        }
        // A log-in that carries a QQ / WeChat identity binds it to the account.
        for (String key : new String[]{"qqopenid", "qqunionid", "wechatopenid", "wechatunionid", "device_token"}) {
            String v = c.param(key);
            if (!v.isEmpty()) {
                account.addProperty(key, v);
            }
        }
        return ok("登录成功", userData(account));
    }

    /** The user object of com/login (and of qqlogin / wxlogin's data.user). All strings. */
    JsonObject userData(JsonObject account) {
        JsonObject company = find("companies", "id", str(account, "com_id"));
        JsonObject u = new JsonObject();
        u.addProperty("api_token", str(account, "api_token"));
        u.addProperty("username", str(account, "username"));
        u.addProperty("uid", str(account, "uid"));
        u.addProperty("company_name", company == null ? "" : str(company, "company_name"));
        JsonObject contactSource = company == null ? account : company;
        u.addProperty("contacts", str(contactSource, "contacts"));
        u.addProperty("email", str(contactSource, "email"));
        u.addProperty("mobile", str(contactSource, "mobile"));
        u.addProperty("phone", str(contactSource, "phone"));
        u.addProperty("logo", company == null ? "" : str(company, "logo"));
        u.addProperty("com_id", company == null ? "" : str(company, "id"));
        u.addProperty("cert_status", company == null ? "0" : str(company, "cert_status"));
        for (String key : new String[]{"vip_resume_number", "resume_number", "vip_post_number", "vip_integral", "integral"}) {
            u.addProperty(key, str(account, key).isEmpty() ? "0" : str(account, key));
        }
        u.addProperty("viptime", str(account, "viptime"));
        u.addProperty("com_eid", str(account, "com_eid"));
        u.addProperty("chat_pwd", str(account, "chat_pwd"));
        return u;
    }

    /** POST register_chat (id = uid, type = 1): makes sure the IM user company_<uid> exists. */
    private JsonObject registerChat(Call c) throws Refusal {
        String id = c.require("id", "缺少用户id");
        if (!id.equals(str(c.account, "uid"))) {
            throw new Refusal(422, "用户id与登录账号不符");
        }
        if (!"1".equals(c.param("type"))) {
            throw new Refusal(422, "用户类型错误");
        }
        c.account.addProperty("chat_registered", true);
        JsonObject data = new JsonObject();
        data.addProperty("username", "company_" + id);
        return ok("注册成功", data);
    }

    /** POST com/version: the latest app version. */
    private JsonObject version(Call c) {
        JsonObject v = object("version");
        JsonObject data = new JsonObject();
        data.addProperty("version_code", v.has("version_code") ? v.get("version_code").getAsInt() : 1);
        data.addProperty("version_name", str(v, "version_name"));
        data.addProperty("url", str(v, "url"));
        data.addProperty("content", str(v, "content"));
        data.addProperty("forced_update", v.has("forced_update") ? str(v, "forced_update") : "0");
        return ok("ok", data);
    }

    /** GET com/index_info: the dashboard of the caller (company, quotas, VIP expiry). */
    private JsonObject indexInfo(Call c) {
        JsonObject company = c.company();
        JsonObject a = c.account;
        JsonObject d = new JsonObject();
        d.addProperty("logo", company == null ? "" : str(company, "logo"));
        d.addProperty("com_id", company == null ? "" : str(company, "id"));
        d.addProperty("cert_status", company == null ? 0 : intOf(company, "cert_status"));
        d.addProperty("company_name", company == null ? "" : str(company, "company_name"));
        d.addProperty("username", str(a, "username"));
        for (String key : new String[]{"vip_resume_number", "resume_number", "vip_post_number", "vip_integral", "integral"}) {
            d.addProperty(key, str(a, key).isEmpty() ? "0" : str(a, key));
        }
        d.addProperty("viptime", str(a, "viptime"));
        return ok("ok", d);
    }

    /** POST company_job?page=N (com_id): the company's full-time jobs, newest update first; status 4 hidden. */
    private JsonObject companyJobs(Call c) throws Refusal {
        JsonObject company = c.company();
        String comId = c.param("com_id");
        if (company != null && !comId.isEmpty() && !comId.equals(str(company, "id"))) {
            throw new Refusal(403, "无权查看该企业的职位");
        }
        List<JsonObject> jobs = new ArrayList<>();
        if (company != null) {
            for (JsonObject job : list("jobs")) {
                if (str(job, "com_id").equals(str(company, "id")) && !"4".equals(str(job, "job_status"))) {
                    jobs.add(job);
                }
            }
        }
        sortDesc(jobs, "updatetime");
        JsonArray items = new JsonArray();
        for (JsonObject job : jobs) {
            items.add(job.deepCopy());
        }
        return paged(c, items);
    }

    /** POST resume_receive?page=N: applications to the company's jobs, newest first. */
    private JsonObject resumeReceive(Call c) {
        JsonObject company = c.company();
        List<JsonObject> apps = new ArrayList<>();
        if (company != null) {
            for (JsonObject app : list("applications")) {
                JsonObject job = find("jobs", "id", str(app, "job_id"));
                if (job != null && str(job, "com_id").equals(str(company, "id"))) {
                    apps.add(app);
                }
            }
        }
        sortDesc(apps, "time");
        JsonArray items = new JsonArray();
        for (JsonObject app : apps) {
            JsonObject resume = find("resumes", "id", str(app, "resume_id"));
            JsonObject job = find("jobs", "id", str(app, "job_id"));
            JsonObject row = resumeSummary(resume == null ? new JsonObject() : resume);
            row.addProperty("id", str(app, "id"));
            row.addProperty("resume_id", str(app, "resume_id"));
            row.addProperty("time", str(app, "time"));
            row.add("company_job", jobRef(job));
            row.addProperty("send_status", intOf(app, "send_status"));
            items.add(row);
        }
        return paged(c, items);
    }

    /** POST com/check_com_red_packet: the share campaign; status 0 once this company has claimed it. */
    private JsonObject checkRedPacket(Call c) {
        JsonObject rp = object("red_packet");
        boolean claimed = false;
        for (JsonObject claim : list("red_packet_claims")) {
            if (str(claim, "uid").equals(str(c.account, "uid")) && str(claim, "red_packet_id").equals(str(rp, "id"))) {
                claimed = true;
            }
        }
        int status = claimed ? 0 : intOf(rp, "status");
        JsonObject d = new JsonObject();
        d.addProperty("status", status);
        d.addProperty("id", status == 0 ? "" : str(rp, "id"));
        d.addProperty("description", status == 0 ? "" : str(rp, "description"));
        JsonArray pics = new JsonArray();
        if (status != 0 && rp.has("pic_url") && rp.get("pic_url").isJsonArray()) {
            pics = rp.getAsJsonArray("pic_url").deepCopy();
        }
        d.add("pic_url", pics);
        return ok("ok", d);
    }

    // ================================================================== shared builders

    /** The resume row every list shows: id (resume id), sex, avatar, name, age, education_name, homeaddress_name, time, intentionjobs. */
    JsonObject resumeSummary(JsonObject r) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "sex", "avatar", "name", "age", "education_name", "homeaddress_name", "time", "intentionjobs"}) {
            row.addProperty(key, str(r, key));
        }
        return row;
    }

    /** {id, job_title} of a full-time job; both "" when the job is gone. */
    JsonObject jobRef(JsonObject job) {
        JsonObject ref = new JsonObject();
        ref.addProperty("id", job == null ? "" : str(job, "id"));
        ref.addProperty("job_title", job == null ? "" : str(job, "job_title"));
        return ref;
    }

    /** Success envelope. */
    public static JsonObject ok(String message, JsonElement data) {
        JsonObject env = new JsonObject();
        env.addProperty("status_code", 200);
        env.addProperty("message", message);
        env.add("data", data == null ? new JsonArray() : data);
        return env;
    }

    /** A page (query ?page=N, size 10) of the items, Laravel-paginator style at the root. */
    public JsonObject paged(Call c, JsonArray all) {
        int page = c.req.page();
        int total = all.size();
        int lastPage = Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE);
        int from = (page - 1) * PAGE_SIZE;
        JsonArray slice = new JsonArray();
        for (int i = from; i < Math.min(total, from + PAGE_SIZE); i++) {
            slice.add(all.get(i));
        }
        JsonObject env = ok("ok", slice);
        env.addProperty("current_page", page);
        env.addProperty("last_page", lastPage);
        env.addProperty("per_page", PAGE_SIZE);
        env.addProperty("total", total);
        String pageBase = c.req.proto() + "://" + c.req.host("127.0.0.1:" + port()) + c.req.path;
        if (page < lastPage) {
            env.addProperty("next_page_url", pageBase + "?page=" + (page + 1));
        } else {
            env.add("next_page_url", JsonNull.INSTANCE);
        }
        return env;
    }

    // ================================================================== data helpers

    /** The objects of a top-level array of the data (live; edits change the state). */
    public List<JsonObject> list(String collection) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = db.get(collection);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    out.add(item.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** The first object of the collection whose key equals value; null if none or value is "". */
    public JsonObject find(String collection, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject o : list(collection)) {
            if (value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** Appends the object to a top-level array of the data (created when missing), with the next free numeric id. */
    public JsonObject insert(String collection, JsonObject o) {
        JsonElement e = db.get(collection);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            db.add(collection, e);
        }
        long max = 0;
        for (JsonObject item : list(collection)) {
            max = Math.max(max, idNum(item));
        }
        o.addProperty("id", String.valueOf(max + 1));
        e.getAsJsonArray().add(o);
        return o;
    }

    /** Removes the object from a top-level array of the data. */
    public void remove(String collection, JsonObject o) {
        JsonElement e = db.get(collection);
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().remove(o);
        }
    }

    /** A top-level object of the data (live); an empty one when missing. */
    public JsonObject object(String key) {
        JsonElement e = db.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The name the data's "labels" section gives a code in one of its tables; "" when unknown. */
    public String label(String table, String code) {
        JsonElement t = object("labels").get(table);
        return t != null && t.isJsonObject() ? str(t.getAsJsonObject(), code) : "";
    }

    /** The current local time in the pattern (DAY, MINUTE or SECOND). */
    public static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    /** Keeps an upload to be served under /files/name; returns its path "/files/name" (sent as a URL). */
    public String storeFile(String name, byte[] data) {
        files.put(name, data);
        return FILES_PREFIX + name;
    }

    /** A member as a string: "" when missing or null. */
    public static String str(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A member as an int: 0 when missing or not a number. */
    public static int intOf(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void sortDesc(List<JsonObject> items, final String key) {
        Collections.sort(items, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int byKey = str(b, key).compareTo(str(a, key));
                if (byKey != 0) {
                    return byKey;
                }
                return Long.compare(idNum(b), idNum(a));
            }
        });
    }

    private static long idNum(JsonObject o) {
        try {
            return Long.parseLong(str(o, "id"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ================================================================== HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Request req = Request.read(ex);
            if (req.path.startsWith(FILES_PREFIX)) {
                serveFile(ex, req);
                return;
            }
            if (req.path.startsWith(WalletRoutes.DOWNLOAD_PREFIX)) {
                WalletRoutes.serveDownload(this, ex, req);
                return;
            }
            JsonObject env;
            synchronized (this) {
                env = dispatch(req);
            }
            JsonElement out = forWire(env, true);
            byte[] body = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
            if (log) {
                System.err.println("[api] " + req.method + " " + req.path + (req.query.isEmpty() ? "" : "?" + joinQuery(req.query))
                        + " host=" + req.host("") + " -> " + env.get("status_code") + " " + str(env, "message"));
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            byte[] body = ("{\"status_code\":500,\"message\":\"服务器错误\",\"data\":[]}").getBytes(StandardCharsets.UTF_8);
            try {
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
            } catch (IOException ignored) {
                // headers may already be sent
            }
        } finally {
            ex.close();
        }
    }

    private static String joinQuery(Map<String, String> q) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> m : q.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(m.getKey()).append('=').append(m.getValue());
        }
        return sb.toString();
    }

    private JsonObject dispatch(Request req) {
        if (!req.path.startsWith(API_PREFIX)) {
            return refusal(404, "接口不存在");
        }
        String path = req.path.substring(API_PREFIX.length());
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        Endpoint ep = routes.get(path);
        if (ep == null) {
            return refusal(404, "接口不存在: " + path);
        }
        if (!ep.method.equals(req.method)) {
            return refusal(405, "请求方式错误");
        }
        JsonObject account = null;
        if (ep.auth) {
            String token = req.bearerToken();
            account = token.isEmpty() ? null : find("accounts", "api_token", token);
            if (account == null) {
                return refusal(401, "登录已失效，请重新登录");
            }
        }
        try {
            return ep.handler.handle(new Call(req, account));
        } catch (Refusal r) {
            return refusal(r.code, r.getMessage());
        }
    }

    private static JsonObject refusal(int code, String message) {
        JsonObject env = new JsonObject();
        env.addProperty("status_code", code);
        env.addProperty("message", message);
        env.add("data", new JsonArray());
        return env;
    }

    /** A copy for sending: null members become "" (except the paginator's *_page_url), /files/ paths become URLs. */
    private JsonElement forWire(JsonElement e, boolean root) {
        if (e == null || e.isJsonNull()) {
            return new JsonPrimitive("");
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (root && m.getKey().endsWith("_page_url") && m.getValue().isJsonNull()) {
                    out.add(m.getKey(), JsonNull.INSTANCE);
                } else {
                    out.add(m.getKey(), forWire(m.getValue(), false));
                }
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(forWire(item, false));
            }
            return out;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isString() && p.getAsString().startsWith(FILES_PREFIX)) {
            return new JsonPrimitive(base() + p.getAsString());
        }
        return p;
    }

    private void serveFile(HttpExchange ex, Request req) throws IOException {
        String name = req.path.substring(FILES_PREFIX.length());
        byte[] data = files.get(name);
        if (data == null || !("GET".equals(req.method) || "HEAD".equals(req.method))) {
            byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(404, body.length);
            ex.getResponseBody().write(body);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "image/jpeg");
        if ("HEAD".equals(req.method)) {
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, data.length);
        ex.getResponseBody().write(data);
        if (log) {
            System.err.println("[api] GET " + req.path + " -> " + data.length + " bytes");
        }
    }

    // ================================================================== seed images

    /** The data's "files" section: name -> {color, width, height}; each becomes a solid PNG under /files/. */
    private void seedFiles() {
        JsonElement e = db.get("files");
        if (e == null || !e.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
            JsonObject spec = m.getValue().isJsonObject() ? m.getValue().getAsJsonObject() : new JsonObject();
            int w = spec.has("width") ? spec.get("width").getAsInt() : 64;
            int h = spec.has("height") ? spec.get("height").getAsInt() : 64;
            int rgb = 0x888888;
            String color = str(spec, "color").replace("#", "");
            if (!color.isEmpty()) {
                rgb = Integer.parseInt(color, 16);
            }
            files.put(m.getKey(), solidPng(w, h, rgb));
        }
    }

    /** A w×h PNG of one colour (RGB, 8 bit), written without AWT. */
    static byte[] solidPng(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0); // filter: none
                for (int x = 0; x < w; x++) {
                    raw.write((rgb >> 16) & 0xff);
                    raw.write((rgb >> 8) & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) {
                z.write(buf, 0, deflater.deflate(buf));
            }
            deflater.end();

            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, w);
            writeInt(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit, truecolour, deflate, no filter set, no interlace
            chunk(png, "IHDR", ihdr.toByteArray());
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write((v >>> 24) & 0xff);
        out.write((v >>> 16) & 0xff);
        out.write((v >>> 8) & 0xff);
        out.write(v & 0xff);
    }
}
