/*
 * Part of the stand-in of the app's HTTP API (see ApiServer): the endpoints of company profile jobs: basic info, contact, welfare, logo, album, departments, certification, homepage.
 * The caller's company comes from the token; an id / com_id the app sends must be that company's. Codes are
 * labelled from the data's "labels"; uploads are kept in memory and served under /files/.
 */
package com.fennoria.ywkjee.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.fennoria.ywkjee.server.ApiServer.intOf;
import static com.fennoria.ywkjee.server.ApiServer.ok;
import static com.fennoria.ywkjee.server.ApiServer.str;

final class ProfileRoutes {

    private static final String[] BASIC = {"company_name", "brands", "industry", "industry_name", "comkind", "comkind_name",
            "established", "established_name", "employee_num", "employee_num_name", "profile"};
    private static final String[] CONTACT = {"contacts", "mobile", "phone", "fax", "email", "qq", "website", "region",
            "region_name", "address", "lines", "longitude", "latitude", "coordinate_address"};
    private static final String[] DEPARTMENT = {"id", "name", "contacts", "mobile", "phone", "fax", "email"};

    private ProfileRoutes() {
    }

    static void register(ApiServer s) {
        s.route("POST", "company_basic/info/edit", true, c -> infoEdit(c));
        s.route("POST", "company_basic/info/update", true, c -> infoUpdate(s, c));
        s.route("POST", "company_basic/conn/edit", true, c -> copy(c.ownCompany("id"), new JsonObject(), CONTACT));
        s.route("POST", "company_basic/conn/update", true, c -> connUpdate(s, c));
        s.route("POST", "company_basic/logo", true, c -> logo(s, c));
        s.route("POST", "company_basic/company_photo", true, c -> photos(s, c));
        s.route("POST", "company_basic/company_photo/create", true, c -> photoCreate(s, c));
        s.route("POST", "company_basic/company_photo/delete", true, c -> photoDelete(s, c));
        s.route("POST", "company_department", true, c -> departments(s, c));
        s.route("POST", "company_department/create", true, c -> departmentSave(s, c, null));
        s.route("POST", "company_department/edit", true, c -> copy(department(s, c), new JsonObject(), DEPARTMENT));
        s.route("POST", "company_department/update", true, c -> departmentSave(s, c, department(s, c)));
        s.route("POST", "company_department/delete", true, c -> departmentDelete(s, c));
        s.route("POST", "company_basic/cert/edit", true, c -> certEdit(c));
        s.route("POST", "company_basic/cert/update", true, c -> certUpdate(s, c));
        s.route("POST", "company_basic/show", true, c -> show(s, c));
    }

    /** Success envelope whose data holds these keys of from, as strings. */
    private static JsonObject copy(JsonObject from, JsonObject to, String[] keys) {
        for (String key : keys) {
            to.addProperty(key, str(from, key));
        }
        return ok("ok", to);
    }

    /** Whether the name may be edited: true unless a rename is under audit (the app reads a JSON boolean). */
    private static boolean renameAllowed(JsonObject company) {
        JsonElement e = company.get("is_rename_audit");
        return e == null || !e.isJsonPrimitive() || e.getAsBoolean();
    }

    /** POST company_basic/info/edit: the basic fields, codes with their labels, and is_rename_audit. */
    private static JsonObject infoEdit(ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject company = c.ownCompany("id");
        JsonObject env = copy(company, new JsonObject(), BASIC);
        env.getAsJsonObject("data").addProperty("is_rename_audit", renameAllowed(company));
        return env;
    }

    /** POST company_basic/info/update: the basic fields; a new name goes under audit (is_rename_audit false). */
    private static JsonObject infoUpdate(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject company = c.ownCompany("id");
        String name = c.require("company_name", "请输入公司名称");
        String industry = c.require("industry", "请输入所属行业");
        String comkind = c.require("comkind", "请输入公司性质");
        String established = c.require("established", "请输入成立年份");
        String staff = c.require("employee_num", "请输入员工数量");
        String profile = c.require("profile", "请输入公司简介");
        String industryName = s.label("industry", industry);
        String comkindName = s.label("comkind", comkind);
        String staffName = s.label("employee_num", staff);
        if (industryName.isEmpty() || comkindName.isEmpty() || staffName.isEmpty()) {
            throw new ApiServer.Refusal(422, "所属行业、公司性质或员工数量无效");
        }
        if (!established.matches("(19|20)\\d\\d-(0[1-9]|1[0-2])")) {
            throw new ApiServer.Refusal(422, "成立年份格式错误");
        }
        if (!name.equals(str(company, "company_name"))) {
            if (!renameAllowed(company)) {
                throw new ApiServer.Refusal(422, "公司名称审核中，暂不能修改");
            }
            company.addProperty("is_rename_audit", false);
        }
        company.addProperty("company_name", name);
        company.addProperty("brands", c.param("brands").trim());
        company.addProperty("industry", industry);
        company.addProperty("industry_name", industryName);
        company.addProperty("comkind", comkind);
        company.addProperty("comkind_name", comkindName);
        company.addProperty("established", established);
        company.addProperty("established_name", established.substring(0, 4) + "年" + established.substring(5) + "月");
        company.addProperty("employee_num", staff);
        company.addProperty("employee_num_name", staffName);
        company.addProperty("profile", profile);
        return ok("保存成功", null);
    }

    /** POST company_basic/conn/update: contact and location; the region is labelled from its code. */
    private static JsonObject connUpdate(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject company = c.ownCompany("id");
        c.require("contacts", "请输入联系人");
        if (c.param("mobile").trim().isEmpty() && c.param("phone").trim().isEmpty()) {
            throw new ApiServer.Refusal(422, "手机、座机至少填写一个联系方式");
        }
        String regionName = s.label("region", c.require("region", "请输入地区"));
        if (regionName.isEmpty()) {
            throw new ApiServer.Refusal(422, "地区不存在");
        }
        c.require("address", "请输入详细地址");
        for (String key : CONTACT) {
            company.addProperty(key, c.param(key).trim());
        }
        company.addProperty("region_name", regionName);
        return ok("保存成功", null);
    }

    /** The file part of the request kept under /files/ (its upload recorded); the path, or a refusal when none. */
    private static String upload(ApiServer s, ApiServer.Call c, String part, String kind, String missing) throws ApiServer.Refusal {
        Request.Upload file = c.req.file(part);
        if (file == null || file.data.length == 0) {
            throw new ApiServer.Refusal(422, missing);
        }
        boolean png = file.data.length > 4 && file.data[0] == (byte) 0x89 && file.data[1] == 'P';
        JsonObject record = new JsonObject();
        record.addProperty("com_id", str(c.company(), "id"));
        record.addProperty("kind", kind);
        record.addProperty("filename", file.filename);
        s.insert("uploads", record);
        String path = s.storeFile(kind + str(record, "id") + (png ? ".png" : ".jpg"), file.data);
        record.addProperty("file", path);
        return path;
    }

    /** POST company_basic/logo (multipart "file"): the new logo; data.logo is its URL. */
    private static JsonObject logo(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject company = c.ownCompany("id");
        company.addProperty("logo", upload(s, c, "file", "logo", "请选择要上传的图片"));
        JsonObject d = new JsonObject();
        d.addProperty("logo", str(company, "logo"));
        return ok("上传成功", d);
    }

    private static List<JsonObject> photosOf(ApiServer s, JsonObject company) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.list("company_photos")) {
            if (str(p, "com_id").equals(str(company, "id"))) {
                out.add(p);
            }
        }
        return out;
    }

    /** POST company_basic/company_photo: the company's photos {id, file}, all at once. */
    private static JsonObject photos(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonArray items = new JsonArray();
        for (JsonObject p : photosOf(s, c.ownCompany("com_id"))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", str(p, "id"));
            row.addProperty("file", str(p, "file"));
            items.add(row);
        }
        return ok("ok", items);
    }

    /** POST company_basic/company_photo/create (multipart "file"). */
    private static JsonObject photoCreate(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject company = c.ownCompany("com_id");
        String path = upload(s, c, "file", "photo", "请选择要上传的图片");
        JsonObject photo = new JsonObject();
        photo.addProperty("com_id", str(company, "id"));
        photo.addProperty("file", path);
        s.insert("company_photos", photo);
        return ok("上传成功", photo.deepCopy());
    }

    /** POST company_basic/company_photo/delete: ids, one id or a comma list, each a photo of the company. */
    private static JsonObject photoDelete(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject company = c.ownCompany("com_id");
        List<JsonObject> gone = new ArrayList<>();
        for (String id : c.require("ids", "请选择要删除的照片").split(",")) {
            JsonObject photo = s.find("company_photos", "id", id.trim());
            if (photo == null || !str(photo, "com_id").equals(str(company, "id"))) {
                throw new ApiServer.Refusal(422, "照片不存在");
            }
            gone.add(photo);
        }
        for (JsonObject photo : gone) {
            s.remove("company_photos", photo);
        }
        return ok("删除成功", null);
    }

    /** POST company_department?page=N: the company's departments, in the order they were made. */
    private static JsonObject departments(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject company = c.ownCompany("com_id");
        JsonArray items = new JsonArray();
        for (JsonObject d : s.list("departments")) {
            if (str(d, "com_id").equals(str(company, "id"))) {
                JsonObject row = new JsonObject();
                for (String key : DEPARTMENT) {
                    row.addProperty(key, str(d, key));
                }
                items.add(row);
            }
        }
        return s.paged(c, items);
    }

    /** The department named by id, when it is the caller's company's. */
    private static JsonObject department(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject company = c.ownCompany("com_id");
        JsonObject d = s.find("departments", "id", c.require("id", "缺少部门id"));
        if (d == null || !str(d, "com_id").equals(str(company, "id"))) {
            throw new ApiServer.Refusal(422, "部门不存在");
        }
        return d;
    }

    /** POST company_department/create (d null) or /update: name, contacts and a mobile or phone are required. */
    private static JsonObject departmentSave(ApiServer s, ApiServer.Call c, JsonObject d) throws ApiServer.Refusal {
        JsonObject company = c.ownCompany("com_id");
        c.require("name", "请输入部门名称");
        c.require("contacts", "请输入联系人");
        if (c.param("mobile").trim().isEmpty() && c.param("phone").trim().isEmpty()) {
            throw new ApiServer.Refusal(422, "手机、座机至少填写一个联系方式");
        }
        JsonObject row = d == null ? new JsonObject() : d;
        row.addProperty("com_id", str(company, "id"));
        for (String key : DEPARTMENT) {
            if (!key.equals("id")) {
                row.addProperty(key, c.param(key).trim());
            }
        }
        if (d == null) {
            s.insert("departments", row);
        }
        return ok(d == null ? "添加成功" : "保存成功", row.deepCopy());
    }

    private static JsonObject departmentDelete(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        s.remove("departments", department(s, c));
        return ok("删除成功", null);
    }

    /** POST company_basic/cert/edit: cert_status (0 未认证, 1 已认证, 2 审核不通过, 3 审核中) and the licence. */
    private static JsonObject certEdit(ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject company = c.ownCompany("com_id");
        JsonObject d = new JsonObject();
        d.addProperty("cert_status", intOf(company, "cert_status"));
        d.addProperty("license", str(company, "license"));
        return ok("ok", d);
    }

    /** POST company_basic/cert/update (multipart "license"): the licence goes to audit (3); only an audit certifies. */
    private static JsonObject certUpdate(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject company = c.ownCompany("com_id");
        int status = intOf(company, "cert_status");
        if (status == 1) {
            throw new ApiServer.Refusal(422, "贵公司已通过企业认证");
        }
        if (status == 3) {
            throw new ApiServer.Refusal(422, "营业执照审核中，请耐心等待");
        }
        company.addProperty("license", upload(s, c, "license", "license", "请上传营业执照"));
        company.addProperty("cert_status", 3);
        return certEdit(c);
    }

    /** POST company_basic/show (id): a company's page with its published jobs (job_status 1), newest update first. */
    private static JsonObject show(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject company = s.find("companies", "id", c.require("id", "缺少企业id"));
        if (company == null) {
            throw new ApiServer.Refusal(422, "企业不存在");
        }
        JsonObject d = new JsonObject();
        for (String key : new String[]{"logo", "temptation", "company_name", "industry_name", "comkind_name",
                "employee_num_name", "established_name", "profile", "contacts", "mobile", "phone", "email", "qq",
                "region_name", "address", "lines"}) {
            d.addProperty(key, str(company, key));
        }
        List<JsonObject> jobs = new ArrayList<>();
        for (JsonObject job : s.list("jobs")) {
            if (str(job, "com_id").equals(str(company, "id")) && "1".equals(str(job, "job_status"))) {
                jobs.add(job);
            }
        }
        ApiServer.sortDesc(jobs, "updatetime");
        JsonArray rows = new JsonArray();
        for (JsonObject job : jobs) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "job_title", "salary", "updatetime"}) {
                row.addProperty(key, str(job, key));
            }
            row.addProperty("recruiting_num", intOf(job, "recruiting_num"));
            rows.add(row);
        }
        d.add("company_job", rows);
        return ok("ok", d);
    }
}
