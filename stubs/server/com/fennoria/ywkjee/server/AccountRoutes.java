/*
 * Part of the stand-in of the app's HTTP API (see ApiServer): the endpoints of account jobs: QQ / WeChat log-in, register, company wizard, area codes, password.
 * QQ's and WeChat's own sign-in servers are outside the app: the data's "qq_users" (open id, union id, the access
 * token QQ issued) and "wx_codes" (one-time authorisation codes and the WeChat user each stands for) hold what
 * those servers would answer.
 */
package com.fennoria.ywkjee.server;

import com.google.gson.JsonObject;

import java.util.UUID;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(ApiServer s) {
        s.route("POST", "com/qqlogin", false, c -> qqLogin(s, c));                         // LoginActivity, QQ
        s.route("POST", "wxlogin", false, c -> wxLogin(s, c));                             // WXEntryActivity
        s.route("POST", "com/register", false, c -> register(s, c));                       // RegisterActivity
        s.route("POST", "company_basic/create", true, c -> createCompany(s, c));           // ContactWayActivity (wizard)
        s.route("POST", "company_basic/temptation/edit", true, c -> temptationEdit(c));    // WelfareActivity (manage)
        s.route("POST", "company_basic/temptation/update", true, c -> temptationUpdate(c)); // WelfareActivity
        s.route("POST", "webareacode", false, c -> ApiServer.ok("ok", s.object("local_area").deepCopy())); // Listview2Activity
        s.route("POST", "com/password_reset", true, c -> passwordReset(c));                // ChangepswActivity
    }

    /** POST com/qqlogin (qqopenid, nickname, qq_access_token): done 1 with the bound account, else done 0. */
    private static JsonObject qqLogin(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        String openid = c.require("qqopenid", "缺少qqopenid");
        JsonObject qq = s.find("qq_users", "openid", openid);
        if (qq == null || !ApiServer.str(qq, "access_token").equals(c.param("qq_access_token"))) {
            throw new ApiServer.Refusal(422, "QQ授权已失效，请重新登录");
        }
        return signIn(s, "qq", openid, ApiServer.str(qq, "unionid"));
    }

    /** POST wxlogin (wx_code, type=android_company): the code is used once; done 1 with the bound account, else done 0. */
    private static JsonObject wxLogin(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        String code = c.require("wx_code", "缺少wx_code");
        if (!"android_company".equals(c.param("type"))) {
            throw new ApiServer.Refusal(422, "登录类型错误");
        }
        JsonObject grant = s.find("wx_codes", "code", code);
        if (grant == null) {
            throw new ApiServer.Refusal(422, "微信授权已失效，请重新登录");
        }
        s.remove("wx_codes", grant);
        return signIn(s, "wechat", ApiServer.str(grant, "openid"), ApiServer.str(grant, "unionid"));
    }

    /** The answer of both: done 1 and the user when an account has bound the open id ("qq"/"wechat" + "openid"), else done 0. */
    private static JsonObject signIn(ApiServer s, String kind, String openid, String unionid) {
        JsonObject account = s.find("accounts", kind + "openid", openid);
        JsonObject d = new JsonObject();
        d.addProperty("done", account == null ? 0 : 1);
        d.addProperty(kind + "openid", openid);
        d.addProperty(kind + "unionid", unionid);
        if (account != null) {
            d.add("user", s.userData(account));
        }
        return ApiServer.ok(account == null ? "未绑定账号" : "登录成功", d);
    }

    /** POST com/register (username, password, mobile, optional qq_openid/qq_unionid or wx_openid/wx_unionid): data = the user. */
    private static JsonObject register(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        String username = c.require("username", "账号不能为空");
        String password = c.param("password");
        String mobile = c.require("mobile", "请输入手机号码");
        if (password.length() < 6) {
            throw new ApiServer.Refusal(422, "密码不能小于6位");
        }
        if (s.find("accounts", "username", username) != null) {
            throw new ApiServer.Refusal(422, "该账号已被注册");
        }
        String qqOpenid = c.param("qq_openid");
        String wxOpenid = c.param("wx_openid");
        if (s.find("accounts", "qqopenid", qqOpenid) != null) {
            throw new ApiServer.Refusal(422, "该qq已绑定其他账号");
        }
        if (s.find("accounts", "wechatopenid", wxOpenid) != null) {
            throw new ApiServer.Refusal(422, "该微信已绑定其他账号");
        }
        long uid = 0;
        for (JsonObject a : s.list("accounts")) {
            uid = Math.max(uid, ApiServer.intOf(a, "uid"));
        }
        uid++;
        JsonObject account = s.insert("accounts", new JsonObject());
        account.remove("id"); // accounts are keyed by uid
        account.addProperty("uid", String.valueOf(uid));
        account.addProperty("username", username);
        account.addProperty("password", password);
        account.addProperty("api_token", "tok-" + UUID.randomUUID().toString().replace("-", ""));
        account.addProperty("com_id", "");
        account.addProperty("mobile", mobile);
        account.addProperty("chat_pwd", UUID.randomUUID().toString().replace("-", "").substring(0, 10));
        account.addProperty("qqopenid", qqOpenid);
        account.addProperty("qqunionid", c.param("qq_unionid"));
        account.addProperty("wechatopenid", wxOpenid);
        account.addProperty("wechatunionid", c.param("wx_unionid"));
        return ApiServer.ok("注册成功", s.userData(account));
    }

    /** POST company_basic/create: the wizard's basic information and contact way; links the new company to the caller. */
    private static JsonObject createCompany(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        if (c.company() != null) {
            throw new ApiServer.Refusal(422, "该账号已创建企业");
        }
        JsonObject co = new JsonObject();
        co.addProperty("uid", ApiServer.str(c.account, "uid"));
        co.addProperty("company_name", c.require("company_name", "请输入公司名称"));
        co.addProperty("brands", c.param("brands"));
        co.addProperty("industry", c.require("industry", "请输入所属行业"));
        co.addProperty("comkind", c.require("comkind", "请输入公司性质"));
        co.addProperty("established", c.require("established", "请输入成立年份"));
        co.addProperty("employee_num", c.require("employee_num", "请输入员工数量"));
        co.addProperty("profile", c.require("profile", "请输入公司简介"));
        co.addProperty("contacts", c.require("contacts", "请输入联系人"));
        if (c.param("mobile").trim().isEmpty() && c.param("phone").trim().isEmpty()) {
            throw new ApiServer.Refusal(422, "手机、座机至少填写一个联系方式");
        }
        co.addProperty("region", c.require("region", "请输入地区"));
        co.addProperty("address", c.require("address", "请输入详细地址"));
        for (String key : new String[]{"mobile", "phone", "fax", "email", "qq", "website", "lines", "longitude", "latitude", "coordinate_address"}) {
            co.addProperty(key, c.param(key));
        }
        for (String key : new String[]{"industry", "comkind", "employee_num", "region"}) {
            String code = ApiServer.str(co, key);
            String name = s.label(key, code);
            co.addProperty(key + "_name", name.isEmpty() ? code : name); // the code itself when the labels do not name it
        }
        String established = ApiServer.str(co, "established");
        co.addProperty("established_name", established.matches("\\d{4}-\\d{2}")
                ? established.substring(0, 4) + "年" + established.substring(5) + "月" : established);
        co.addProperty("temptation", "");
        co.addProperty("logo", "");
        co.addProperty("is_rename_audit", true);
        co.addProperty("cert_status", 0);
        s.insert("companies", co);
        c.account.addProperty("com_id", ApiServer.str(co, "id"));
        JsonObject d = new JsonObject();
        d.addProperty("id", ApiServer.str(co, "id"));
        return ApiServer.ok("创建成功", d);
    }

    /** The caller's company; the id must be sent and name it. */
    private static JsonObject ownCompany(ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject company = c.ownCompany("id");
        if (c.param("id").isEmpty()) {
            throw new ApiServer.Refusal(403, "无权操作该企业");
        }
        return company;
    }

    /** POST company_basic/temptation/edit (id): data.temptation, the comma list of the company's benefits. */
    private static JsonObject temptationEdit(ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject d = new JsonObject();
        d.addProperty("temptation", ApiServer.str(ownCompany(c), "temptation"));
        return ApiServer.ok("ok", d);
    }

    /** POST company_basic/temptation/update (id, temptation). */
    private static JsonObject temptationUpdate(ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject company = ownCompany(c);
        company.addProperty("temptation", c.require("temptation", "请先添加公司福利"));
        return ApiServer.ok("保存成功", new JsonObject());
    }

    /** POST com/password_reset (oldpwd, newpwd). */
    private static JsonObject passwordReset(ApiServer.Call c) throws ApiServer.Refusal {
        String oldpwd = c.require("oldpwd", "请输入原密码");
        String newpwd = c.require("newpwd", "请输入新密码");
        if (!oldpwd.equals(ApiServer.str(c.account, "password"))) {
            throw new ApiServer.Refusal(422, "原密码错误");
        }
        if (newpwd.length() < 6) {
            throw new ApiServer.Refusal(422, "密码不能小于6位");
        }
        c.account.addProperty("password", newpwd);
        return ApiServer.ok("修改成功", new JsonObject());
    }
}
