/*
 * Part of the stand-in of the app's HTTP API (see ApiServer): the endpoints of part-time jobs, applications, part-time resumes and invitations.
 * Data: part_jobs (the companies' part-time jobs), part_sign_ups (job seekers' applications to them), part_sign_processes
 * (the companies' invitations), and part_resumes; the codes of the part-time forms are named from the data's "labels".
 */
package com.fennoria.ywkjee.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class PartTimeRoutes {

    /** The form fields of part_job/create and part_job/update, stored as sent. */
    private static final String[] JOB_FIELDS = {"title", "type_id", "long_term", "time_start", "time_end", "free_time", "need_num",
            "sex", "education", "salary_price", "salary_unit", "salary_method", "city_id", "address", "coordinate_address",
            "longitude", "latitude", "content", "contacts", "mobile", "phone"};

    private PartTimeRoutes() {
    }

    static void register(ApiServer s) {
        s.route("POST", "part_job", true, c -> jobs(s, c));
        s.route("POST", "part_job/refresh", true, c -> refresh(s, c));
        s.route("POST", "part_job/create", true, c -> create(s, c));
        s.route("POST", "part_job/edit", true, c -> ApiServer.ok("ok", detail(s, ownJob(s, c))));
        s.route("POST", "part_job/update", true, c -> update(s, c));
        s.route("POST", "part_job/status", true, c -> status(s, c));
        s.route("POST", "part_sign_up/receive", true, c -> signUps(s, c));
        s.route("POST", "part_sign_up/update", true, c -> updateSignUp(s, c));
        s.route("POST", "part_sign_process", true, c -> invitations(s, c));
        s.route("POST", "part_sign_process/create", true, c -> invite(s, c));
        s.route("POST", "part_sign_process/update", true, c -> revoke(s, c));
        s.route("POST", "part_resume/search", true, c -> search(s, c));
        s.route("POST", "part_resume/show", true, c -> show(s, c));
    }

    // ================================================================== part-time jobs

    /** POST part_job?page=N (com_id): the company's part-time jobs, last refreshed first; deleted ones (4) hidden. */
    private static JsonObject jobs(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonArray items = new JsonArray();
        for (JsonObject job : companyJobs(s, c)) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "title", "updatetime", "need_num", "salary_price", "job_status"}) {
                row.addProperty(key, ApiServer.str(job, key));
            }
            row.addProperty("salary_unit_name", name(s, "salary_unit", ApiServer.str(job, "salary_unit")));
            row.addProperty("job_status_name", name(s, "part_job_status", ApiServer.str(job, "job_status")));
            items.add(row);
        }
        return s.paged(c, items);
    }

    /** POST part_job/refresh: with id that job, without it every job of com_id; the refresh time becomes now. */
    private static JsonObject refresh(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        List<JsonObject> jobs = c.param("id").isEmpty() ? companyJobs(s, c) : Arrays.asList(ownJob(s, c));
        for (JsonObject job : jobs) {
            job.addProperty("updatetime", ApiServer.now(ApiServer.MINUTE));
        }
        return ApiServer.ok("刷新成功", null);
    }

    /** POST part_job/create: a new job of the caller's company, waiting for the audit (status 0). */
    private static JsonObject create(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject company = c.ownCompany("com_id");
        JsonObject job = new JsonObject();
        job.addProperty("com_id", ApiServer.str(company, "id"));
        fill(s, c, job);
        job.addProperty("job_status", "0");
        job.addProperty("updatetime", ApiServer.now(ApiServer.MINUTE));
        s.insert("part_jobs", job);
        return ApiServer.ok("发布成功，请等待审核", null);
    }

    /** POST part_job/update (id + the form): replaces the job's fields; its status stays. */
    private static JsonObject update(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        fill(s, c, ownJob(s, c));
        return ApiServer.ok("修改成功", null);
    }

    /** POST part_job/status (id, job_status): 2 pauses (shields) a job, 1 activates a paused one, 4 deletes it. */
    private static JsonObject status(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject job = ownJob(s, c);
        String current = ApiServer.str(job, "job_status");
        String next = c.param("job_status");
        if ("1".equals(next) && !"2".equals(current)) {
            throw new ApiServer.Refusal(422, "只有已屏蔽的兼职可以激活");
        } else if ("2".equals(next) && "2".equals(current)) {
            throw new ApiServer.Refusal(422, "该兼职已屏蔽");
        } else if (!"1".equals(next) && !"2".equals(next) && !"4".equals(next)) {
            throw new ApiServer.Refusal(422, "状态错误");
        }
        job.addProperty("job_status", next);
        return ApiServer.ok("4".equals(next) ? "删除成功" : "操作成功", null);
    }

    /** The detail of part_job/edit: every form field and the names of its codes. */
    private static JsonObject detail(ApiServer s, JsonObject job) {
        JsonObject d = new JsonObject();
        for (String key : JOB_FIELDS) {
            d.addProperty(key, ApiServer.str(job, key));
        }
        d.addProperty("type_id_name", name(s, "part_type", ApiServer.str(job, "type_id")));
        d.addProperty("education_name", name(s, "education", ApiServer.str(job, "education")));
        d.addProperty("salary_unit_name", name(s, "salary_unit", ApiServer.str(job, "salary_unit")));
        d.addProperty("salary_method_name", name(s, "salary_method", ApiServer.str(job, "salary_method")));
        d.addProperty("city_id_name", name(s, "city", ApiServer.str(job, "city_id")));
        return d;
    }

    /** Checks the form of create / update and copies it into the job. */
    private static void fill(ApiServer s, ApiServer.Call c, JsonObject job) throws ApiServer.Refusal {
        c.require("title", "请填写兼职名称");
        code(s, c, "type_id", "part_type", "请选择兼职类别");
        LocalDate start = date(c, "time_start", "请选择开始时间");
        LocalDate end = date(c, "time_end", "请选择结束时间");
        if (end.isBefore(start)) {
            throw new ApiServer.Refusal(422, "结束时间不能早于开始时间");
        }
        for (String slot : c.require("free_time", "请选择时间表").split(",")) {
            int code = number(slot, "请选择时间表");
            if (code < 1 || code > 21) {
                throw new ApiServer.Refusal(422, "请选择时间表");
            }
        }
        number(c.require("need_num", "请填写招聘人数"), "招聘人数须为数字");
        try {
            if (Double.parseDouble(c.require("salary_price", "请填写薪资结算价格")) <= 0) {
                throw new ApiServer.Refusal(422, "薪资结算价格须大于0");
            }
        } catch (NumberFormatException e) {
            throw new ApiServer.Refusal(422, "薪资结算价格须为数字");
        }
        if (!Arrays.asList("0", "1").contains(c.param("long_term")) || !Arrays.asList("0", "1", "2").contains(c.param("sex"))) {
            throw new ApiServer.Refusal(422, "参数错误");
        }
        code(s, c, "education", "education", "请选择学历");
        code(s, c, "salary_unit", "salary_unit", "请选择薪资结算单位");
        code(s, c, "salary_method", "salary_method", "请选择薪资结算方式");
        code(s, c, "city_id", "city", "请选择区域");
        c.require("address", "请填写详细地址");
        c.require("content", "请填写兼职内容");
        c.require("contacts", "请填写联系人");
        if (c.param("mobile").trim().isEmpty() && c.param("phone").trim().isEmpty()) {
            throw new ApiServer.Refusal(422, "手机、座机至少填写一个联系方式");
        }
        for (String key : JOB_FIELDS) {
            job.addProperty(key, c.param(key).trim());
        }
    }

    // ================================================================== applications and invitations

    /** POST part_sign_up/receive?page=N: the applications to the company's part-time jobs, newest first. */
    private static JsonObject signUps(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        String comId = ApiServer.str(c.ownCompany("com_id"), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject signUp : s.list("part_sign_ups")) {
            if (comId.equals(ApiServer.str(s.find("part_jobs", "id", ApiServer.str(signUp, "pt_job_id")), "com_id"))) {
                rows.add(signUp);
            }
        }
        return s.paged(c, resumeRows(s, rows, "send_status"));
    }

    /** POST part_sign_up/update (id, status): 1 marks an unread application read, 3 refuses it. */
    private static JsonObject updateSignUp(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject signUp = s.find("part_sign_ups", "id", c.param("id"));
        JsonObject job = signUp == null ? null : s.find("part_jobs", "id", ApiServer.str(signUp, "pt_job_id"));
        if (job == null || !ApiServer.str(job, "com_id").equals(ApiServer.str(c.ownCompany("com_id"), "id"))) {
            throw new ApiServer.Refusal(404, "报名记录不存在");
        }
        String status = c.param("status");
        if ("1".equals(status)) {
            if (ApiServer.intOf(signUp, "send_status") == 0) {
                signUp.addProperty("send_status", 1);
            }
            return ApiServer.ok("ok", null);
        } else if ("3".equals(status)) {
            signUp.addProperty("send_status", 3);
            return ApiServer.ok("已拒绝", null);
        }
        throw new ApiServer.Refusal(422, "状态错误");
    }

    /** POST part_sign_process?page=N: the company's invitations, newest first, revoked ones (4) included. */
    private static JsonObject invitations(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        String comId = ApiServer.str(c.ownCompany("com_id"), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject invitation : s.list("part_sign_processes")) {
            if (comId.equals(ApiServer.str(invitation, "com_id"))) {
                rows.add(invitation);
            }
        }
        return s.paged(c, resumeRows(s, rows, "interview_status"));
    }

    /** POST part_sign_process/create (com_id, personal_uid, pt_resume_id, pt_job_id): invites a resume to a passed job. */
    private static JsonObject invite(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject company = c.ownCompany("com_id");
        String jobId = c.require("pt_job_id", "请先选择邀请的职位");
        JsonObject job = s.find("part_jobs", "id", jobId);
        if (job == null || !ApiServer.str(job, "com_id").equals(ApiServer.str(company, "id"))
                || "4".equals(ApiServer.str(job, "job_status"))) {
            throw new ApiServer.Refusal(404, "职位不存在");
        }
        if (!"1".equals(ApiServer.str(job, "job_status"))) {
            throw new ApiServer.Refusal(422, "该兼职未通过审核或已屏蔽，不能邀请");
        }
        JsonObject resume = s.find("part_resumes", "id", c.param("pt_resume_id"));
        if (resume == null || !ApiServer.str(resume, "uid").equals(c.param("personal_uid"))) {
            throw new ApiServer.Refusal(404, "简历不存在");
        }
        for (JsonObject other : s.list("part_sign_processes")) {
            if (jobId.equals(ApiServer.str(other, "pt_job_id")) && ApiServer.str(resume, "id").equals(ApiServer.str(other, "pt_resume_id"))
                    && ApiServer.intOf(other, "interview_status") != 4) {
                throw new ApiServer.Refusal(422, "已邀请过该简历");
            }
        }
        JsonObject invitation = new JsonObject();
        invitation.addProperty("com_id", ApiServer.str(company, "id"));
        invitation.addProperty("personal_uid", ApiServer.str(resume, "uid"));
        invitation.addProperty("pt_resume_id", ApiServer.str(resume, "id"));
        invitation.addProperty("pt_job_id", jobId);
        invitation.addProperty("interview_status", 0);
        invitation.addProperty("time", ApiServer.now(ApiServer.MINUTE));
        s.insert("part_sign_processes", invitation);
        return ApiServer.ok("邀请成功", null);
    }

    /** POST part_sign_process/update (id, status=4): revokes one of the company's invitations. */
    private static JsonObject revoke(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject invitation = s.find("part_sign_processes", "id", c.param("id"));
        if (invitation == null || !ApiServer.str(invitation, "com_id").equals(ApiServer.str(c.ownCompany("com_id"), "id"))) {
            throw new ApiServer.Refusal(404, "邀请记录不存在");
        }
        if (!"4".equals(c.param("status"))) {
            throw new ApiServer.Refusal(422, "状态错误");
        }
        invitation.addProperty("interview_status", 4);
        return ApiServer.ok("已撤销邀请", null);
    }

    /** Rows of the two lists: the resume's summary, the job {id, title} and the record's status (int). */
    private static JsonArray resumeRows(ApiServer s, List<JsonObject> records, String statusKey) {
        ApiServer.sortDesc(records, "time");
        JsonArray items = new JsonArray();
        for (JsonObject record : records) {
            JsonObject resume = s.find("part_resumes", "id", ApiServer.str(record, "pt_resume_id"));
            JsonObject job = s.find("part_jobs", "id", ApiServer.str(record, "pt_job_id"));
            JsonObject row = new JsonObject();
            row.addProperty("id", ApiServer.str(record, "id"));
            row.addProperty("pt_resume_id", ApiServer.str(record, "pt_resume_id"));
            for (String key : new String[]{"sex", "name", "age", "education_name"}) {
                row.addProperty(key, ApiServer.str(resume, key));
            }
            row.addProperty("time", ApiServer.str(record, "time"));
            JsonObject jobRef = new JsonObject();
            jobRef.addProperty("id", ApiServer.str(job, "id"));
            jobRef.addProperty("title", ApiServer.str(job, "title"));
            row.add("part_time_job", jobRef);
            row.addProperty(statusKey, ApiServer.intOf(record, statusKey));
            items.add(row);
        }
        return items;
    }

    // ================================================================== part-time resumes

    /**
     * POST part_resume/search?page=N (intention, place, education, keyword, free_time): the resumes that match every
     * filter given. "" (and "0" for education and keyword) means any; a place matches its own area and the areas under
     * it; free_time lists slots the seeker must all have free.
     */
    private static JsonObject search(ApiServer s, ApiServer.Call c) {
        String intention = c.param("intention");
        String place = c.param("place").replaceAll("(00)+$", "");
        String education = c.param("education");
        String keyword = c.param("keyword").trim();
        List<String> slots = new ArrayList<>();
        for (String slot : c.param("free_time").split(",")) {
            if (!slot.trim().isEmpty()) {
                slots.add(slot.trim());
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : s.list("part_resumes")) {
            if ((intention.isEmpty() || intention.equals(ApiServer.str(r, "intention")))
                    && ApiServer.str(r, "place").startsWith(place)
                    && (education.isEmpty() || "0".equals(education) || education.equals(ApiServer.str(r, "education")))
                    && (keyword.isEmpty() || "0".equals(keyword) || (ApiServer.str(r, "name") + ApiServer.str(r, "intention_name")
                    + ApiServer.str(r, "place_name") + ApiServer.str(r, "content")).contains(keyword))
                    && Arrays.asList(ApiServer.str(r, "free_time").split(",")).containsAll(slots)) {
                found.add(r);
            }
        }
        ApiServer.sortDesc(found, "time");
        JsonArray items = new JsonArray();
        for (JsonObject r : found) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "sex", "name", "age", "education_name", "address_name", "time", "intention_name"}) {
                row.addProperty(key, ApiServer.str(r, key));
            }
            items.add(row);
        }
        return s.paged(c, items);
    }

    /** POST part_resume/show (id): one part-time resume. */
    private static JsonObject show(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject r = s.find("part_resumes", "id", c.param("id"));
        if (r == null) {
            throw new ApiServer.Refusal(404, "简历不存在");
        }
        JsonObject d = new JsonObject();
        for (String key : new String[]{"id", "uid", "name", "sex", "age", "mobile", "qq", "wechat", "education_name", "school",
                "height", "address_name", "student", "time_start_name", "time_end_name", "free_time", "intention_name",
                "place_name", "content"}) {
            d.addProperty(key, ApiServer.str(r, key));
        }
        return ApiServer.ok("ok", d);
    }

    // ================================================================== helpers

    /** The company's jobs that are not deleted, last refreshed first. */
    private static List<JsonObject> companyJobs(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        String comId = ApiServer.str(c.ownCompany("com_id"), "id");
        List<JsonObject> jobs = new ArrayList<>();
        for (JsonObject job : s.list("part_jobs")) {
            if (comId.equals(ApiServer.str(job, "com_id")) && !"4".equals(ApiServer.str(job, "job_status"))) {
                jobs.add(job);
            }
        }
        ApiServer.sortDesc(jobs, "updatetime");
        return jobs;
    }

    /** The job named by the id parameter, if it is the caller's and not deleted. */
    private static JsonObject ownJob(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject job = s.find("part_jobs", "id", c.param("id"));
        if (job == null || !ApiServer.str(job, "com_id").equals(ApiServer.str(c.ownCompany("com_id"), "id"))
                || "4".equals(ApiServer.str(job, "job_status"))) {
            throw new ApiServer.Refusal(404, "兼职不存在");
        }
        return job;
    }

    /** The name of a code in one of the data's labels tables; "" when unknown. The form's city is a district: a code
     *  of "region", named as "area" names it. */
    private static String name(ApiServer s, String table, String code) {
        if ("city".equals(table)) {
            return s.label("region", code).isEmpty() ? "" : s.label("area", code);
        }
        return s.label(table, code);
    }

    private static void code(ApiServer s, ApiServer.Call c, String param, String table, String message) throws ApiServer.Refusal {
        if (name(s, table, c.require(param, message)).isEmpty()) {
            throw new ApiServer.Refusal(422, message);
        }
    }

    private static LocalDate date(ApiServer.Call c, String param, String message) throws ApiServer.Refusal {
        try {
            return LocalDate.parse(c.require(param, message));
        } catch (DateTimeParseException e) {
            throw new ApiServer.Refusal(422, message);
        }
    }

    private static int number(String value, String message) throws ApiServer.Refusal {
        try {
            int n = Integer.parseInt(value.trim());
            if (n < 0) {
                throw new ApiServer.Refusal(422, message);
            }
            return n;
        } catch (NumberFormatException e) {
            throw new ApiServer.Refusal(422, message);
        }
    }
}
