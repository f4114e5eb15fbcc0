/*
 * Part of the stand-in of the app's HTTP API (see ApiServer): the wallet, red-packet reward and download endpoints, and the remaining jobs' endpoints.
 * - company/wallet/log (WalletActivity, DummyWalletFragment's type 1 recharge / 2 withdrawal / 3 spending, 0 or none = all),
 *   company/wallet/withdraw (WithdrawalsActivity), company/wallet/recharge (WalletRechargeActivity: an unpaid order and what
 *   the Alipay / WeChat Pay SDK is handed), company/wallet/check_order (credits an order once it is paid; nothing here pays one).
 * - com/add_com_red_packet_record (WXEntryActivity after a share): the first claim grants the campaign's reward.
 * - GET /download/<name> (MyLoadService): the data's "downloads" section, as bytes of the given size.
 */
package com.fennoria.ywkjee.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

final class WalletRoutes {

    static final String DOWNLOAD_PREFIX = "/download/";

    private static final String[] LOG_TYPES = {"", "充值", "提现", "消费"};

    private WalletRoutes() {
    }

    static void register(ApiServer s) {
        s.route("POST", "company/wallet/log", true, c -> log(s, c));
        s.route("POST", "company/wallet/withdraw", true, c -> withdraw(s, c));
        s.route("POST", "company/wallet/recharge", true, c -> recharge(s, c));
        s.route("POST", "company/wallet/check_order", true, c -> checkOrder(s, c));
        s.route("POST", "com/add_com_red_packet_record", true, c -> addRedPacketRecord(s, c));
    }

    /** The caller's wallet, created empty on first use. */
    private static JsonObject wallet(ApiServer s, ApiServer.Call c) {
        String uid = ApiServer.str(c.account, "uid");
        JsonObject w = s.find("wallets", "uid", uid);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("uid", uid);
            w.addProperty("money", "0.00");
            w.addProperty("non_present_money", "0.00");
            w.addProperty("freezing_money", "0.00");
            w = s.insert("wallets", w);
        }
        return w;
    }

    private static BigDecimal amount(JsonObject o, String key) {
        try {
            return new BigDecimal(ApiServer.str(o, key).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A positive amount with at most two decimals, else 422 with the message. */
    private static BigDecimal positive(ApiServer.Call c, String name, String message) throws ApiServer.Refusal {
        try {
            BigDecimal v = new BigDecimal(c.require(name, message));
            if (v.signum() <= 0 || v.scale() > 2) {
                throw new ApiServer.Refusal(422, message);
            }
            return v;
        } catch (NumberFormatException e) {
            throw new ApiServer.Refusal(422, message);
        }
    }

    private static void addLog(ApiServer s, ApiServer.Call c, int type, String signedMoney, String remark) {
        JsonObject entry = new JsonObject();
        entry.addProperty("uid", ApiServer.str(c.account, "uid"));
        entry.addProperty("type", String.valueOf(type));
        entry.addProperty("type_name", LOG_TYPES[type]);
        entry.addProperty("money", signedMoney);
        entry.addProperty("remark", remark);
        entry.addProperty("created_at", ApiServer.now(ApiServer.SECOND));
        s.insert("wallet_logs", entry);
    }

    /** POST company/wallet/log?page=N [type]: balances at the root next to a page of the log, newest first. */
    private static JsonObject log(ApiServer s, ApiServer.Call c) {
        JsonObject w = wallet(s, c);
        String type = c.param("type").trim();
        List<JsonObject> entries = new java.util.ArrayList<>();
        for (JsonObject e : s.list("wallet_logs")) {
            if (ApiServer.str(e, "uid").equals(ApiServer.str(c.account, "uid"))
                    && (type.isEmpty() || "0".equals(type) || type.equals(ApiServer.str(e, "type")))) {
                entries.add(e);
            }
        }
        ApiServer.sortDesc(entries, "created_at");
        JsonArray items = new JsonArray();
        for (JsonObject e : entries) {
            items.add(e.deepCopy());
        }
        JsonObject env = s.paged(c, items);
        for (String key : new String[]{"money", "non_present_money", "freezing_money"}) {
            env.addProperty(key, money(amount(w, key)));
        }
        return env;
    }

    /** POST company/wallet/withdraw (money, account, name): at most the balance less its non-withdrawable part; the sum is frozen until paid out. */
    private static JsonObject withdraw(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        BigDecimal sum = positive(c, "money", "请输入正确的提现金额");
        String account = c.require("account", "请输入收款账号");
        String name = c.require("name", "请输入真实姓名");
        JsonObject w = wallet(s, c);
        BigDecimal available = amount(w, "money").subtract(amount(w, "non_present_money"));
        if (sum.compareTo(available) > 0) {
            throw new ApiServer.Refusal(422, "提现金额超出可提现余额 ¥ " + money(available.max(BigDecimal.ZERO)));
        }
        w.addProperty("money", money(amount(w, "money").subtract(sum)));
        w.addProperty("freezing_money", money(amount(w, "freezing_money").add(sum)));
        JsonObject record = new JsonObject();
        record.addProperty("uid", ApiServer.str(c.account, "uid"));
        record.addProperty("money", money(sum));
        record.addProperty("account", account);
        record.addProperty("name", name);
        record.addProperty("status", 0);
        record.addProperty("created_at", ApiServer.now(ApiServer.SECOND));
        s.insert("withdrawals", record);
        addLog(s, c, 2, "-" + money(sum), "提现至 " + account + " (" + name + ")");
        JsonObject data = new JsonObject();
        data.addProperty("money", ApiServer.str(w, "money"));
        return ApiServer.ok("提现申请已提交", data);
    }

    /** POST company/wallet/recharge (money, type 1 Alipay / 2 WeChat Pay, from_type): an unpaid order and what the payment SDK is handed. */
    private static JsonObject recharge(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        BigDecimal sum = positive(c, "money", "请输入正确的充值金额");
        String type = c.param("type").trim();
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new ApiServer.Refusal(422, "请选择支付方式");
        }
        JsonObject order = new JsonObject();
        order.addProperty("uid", ApiServer.str(c.account, "uid"));
        order.addProperty("money", money(sum));
        order.addProperty("type", type);
        order.addProperty("from_type", c.param("from_type"));
        order.addProperty("status", 0);
        order.addProperty("credited", false);
        order.addProperty("created_at", ApiServer.now(ApiServer.SECOND));
        s.insert("wallet_orders", order);
        String number = "RC" + String.format(Locale.ROOT, "%08d", Long.parseLong(ApiServer.str(order, "id")));
        order.addProperty("number", number);

        JsonObject pay = s.object("payment");
        JsonObject data = new JsonObject();
        data.addProperty("number", number);
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        if ("1".equals(type)) {
            String biz = "{\"out_trade_no\":\"" + number + "\",\"total_amount\":\"" + money(sum)
                    + "\",\"subject\":\"钱包充值\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String unsigned = "app_id=" + ApiServer.str(pay, "alipay_app_id") + "&biz_content=" + biz
                    + "&charset=utf-8&method=alipay.trade.app.pay&notify_url=" + ApiServer.str(pay, "notify_url")
                    + "&sign_type=RSA2&timestamp=" + ApiServer.now(ApiServer.SECOND) + "&version=1.0";
            // The sign is the hex SHA-256 digest of the unencoded parameter string followed by the
            // configured key. Alipay's sign_type RSA2 instead expects a Base64 RSA signature with
            // SHA-256, made with the merchant's private key, over the parameters.
            data.addProperty("sign", unsigned + "&sign=" + digest("SHA-256", unsigned + ApiServer.str(pay, "key")));
        } else {
            // In WeChat Pay's APP flow the prepay id is issued by its unified order API. Here it
            // is built locally from the timestamp and the order number.
            String prepay = "wx" + stamp + number;
            String nonce = digest("MD5", number + stamp).substring(0, 16);
            String unsigned = "appid=" + ApiServer.str(pay, "wechat_appid") + "&noncestr=" + nonce + "&package=Sign=WXPay"
                    + "&partnerid=" + ApiServer.str(pay, "wechat_partnerid") + "&prepayid=" + prepay + "&timestamp=" + stamp;
            data.addProperty("appid", ApiServer.str(pay, "wechat_appid"));
            data.addProperty("partnerid", ApiServer.str(pay, "wechat_partnerid"));
            data.addProperty("prepayid", prepay);
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("noncestr", nonce);
            data.addProperty("timestamp", stamp);
            data.addProperty("sign", digest("MD5", unsigned + "&key=" + ApiServer.str(pay, "key")).toUpperCase(Locale.ROOT));
        }
        order.addProperty("prepay", data.toString());
        return ApiServer.ok("订单已创建", data);
    }

    /** POST company/wallet/check_order (number): a paid order is credited to the wallet once; an unpaid one is refused. */
    private static JsonObject checkOrder(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        String number = c.require("number", "缺少订单号");
        JsonObject order = s.find("wallet_orders", "number", number);
        if (order == null || !ApiServer.str(order, "uid").equals(ApiServer.str(c.account, "uid"))) {
            throw new ApiServer.Refusal(404, "订单不存在");
        }
        if (ApiServer.intOf(order, "status") != 1) {
            throw new ApiServer.Refusal(422, "订单未支付");
        }
        JsonObject w = wallet(s, c);
        if (!order.get("credited").getAsBoolean()) {
            w.addProperty("money", money(amount(w, "money").add(amount(order, "money"))));
            order.addProperty("credited", true);
            addLog(s, c, 1, money(amount(order, "money")), ("1".equals(ApiServer.str(order, "type")) ? "支付宝" : "微信") + "充值");
        }
        JsonObject data = new JsonObject();
        data.addProperty("money", ApiServer.str(w, "money"));
        return ApiServer.ok("支付成功", data);
    }

    /** POST com/add_com_red_packet_record (id): the first claim of the running campaign adds its reward; a repeat claim gets "data": []. */
    private static JsonObject addRedPacketRecord(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject rp = s.object("red_packet");
        String id = c.require("id", "缺少红包活动id");
        if (!id.equals(ApiServer.str(rp, "id")) || ApiServer.intOf(rp, "status") == 0) {
            throw new ApiServer.Refusal(422, "红包活动不存在或已结束");
        }
        String uid = ApiServer.str(c.account, "uid");
        for (JsonObject claim : s.list("red_packet_claims")) {
            if (uid.equals(ApiServer.str(claim, "uid")) && id.equals(ApiServer.str(claim, "red_packet_id"))) {
                return ApiServer.ok("已领取过该红包", new JsonArray());
            }
        }
        JsonObject claim = new JsonObject();
        claim.addProperty("uid", uid);
        claim.addProperty("red_packet_id", id);
        claim.addProperty("created_at", ApiServer.now(ApiServer.SECOND));
        s.insert("red_packet_claims", claim);
        JsonObject a = c.account;
        JsonObject reward = rp.has("reward") && rp.get("reward").isJsonObject() ? rp.getAsJsonObject("reward") : new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> m : reward.entrySet()) {
            a.addProperty(m.getKey(), String.valueOf(ApiServer.intOf(a, m.getKey()) + m.getValue().getAsInt()));
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"vip_post_number", "vip_resume_number", "vip_integral", "resume_number", "integral"}) {
            data.addProperty(key, String.valueOf(ApiServer.intOf(a, key)));
        }
        data.addProperty("viptime", ApiServer.str(a, "viptime"));
        return ApiServer.ok("领取成功", data);
    }

    /** GET /download/<name>: the data's downloads.<name>.size bytes, as an APK. */
    static void serveDownload(ApiServer s, HttpExchange ex, Request req) throws IOException {
        JsonObject spec = s.object("downloads").has(req.path.substring(DOWNLOAD_PREFIX.length()))
                ? s.object("downloads").getAsJsonObject(req.path.substring(DOWNLOAD_PREFIX.length())) : null;
        if (spec == null || !"GET".equals(req.method)) {
            byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(404, body.length);
            ex.getResponseBody().write(body);
            return;
        }
        // The body is a repeating byte pattern of the configured size. It is sent as an APK but is
        // not a valid APK archive.
        byte[] data = new byte[ApiServer.intOf(spec, "size")];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 31 + 7);
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
