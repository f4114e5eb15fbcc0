/*
 * Part of the stand-in of the app's HTTP API (see ApiServer): the endpoints of full-time jobs and finding resumes: job create/edit, searchers, resume search, recommended, nearby.
 * Codes are named from the data's "labels"; the resume search matches the resumes' own fields and the data's
 * "resume_pool" profiles (wished areas and categories, experience, census), counting updatetime days from its as_of.
 */
package com.fennoria.ywkjee.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class JobRoutes {

    /** The fields of the full-time job form, as JobCreateActivity sends them on create and update. */
    private static final String[] JOB_FIELDS = {"job_title", "type_id", "industry", "city_id", "address", "department_id",
            "min_wage", "max_wage", "content", "education", "experience", "min_age", "max_age", "sex", "language",
            "contact_way", "welfare", "contacts", "mobile", "phone", "fax", "email"};
    /** The filters of a searcher and of resume/search. */
    private static final String[] FILTERS = {"jobarea", "jobsort", "sex", "education", "age", "work_year", "chkphoto_open",
            "homeaddress", "census", "keyword", "updatetime"};

    private JobRoutes() {
    }

    static void register(ApiServer s) {
        s.route("POST", "company_job/updatetime", true, c -> refreshAll(s, c));          // PositionFragment
        s.route("POST", "company_job/create", true, c -> createJob(s, c));              // JobCreateActivity
        s.route("POST", "company_job/edit", true, c -> ApiServer.ok("ok", jobDetail(s, ownJob(s, c))));
        s.route("POST", "company_job/update", true, c -> updateJob(s, c));
        s.route("POST", "company_job/refresh", true, c -> refreshJob(s, c));
        s.route("POST", "company_job/status", true, c -> jobStatus(s, c));
        s.route("POST", "company_search", true, c -> searchers(s, c));                   // SearcherActivity
        s.route("POST", "company_search/create", true, c -> saveSearcher(s, c, null));  // SearcherCreateActivity
        s.route("POST", "company_search/edit", true, c -> ApiServer.ok("ok", searcherDetail(s, ownSearcher(s, c))));
        s.route("POST", "company_search/update", true, c -> saveSearcher(s, c, ownSearcher(s, c)));
        s.route("POST", "company_search/delete", true, c -> deleteSearcher(s, c));
        s.route("POST", "resume/search", true, c -> resumeSearch(s, c));                 // SearchdetailsActivity
        s.route("POST", "com/commend", true, c -> commend(s, c));                        // RecommendActivity
        s.route("POST", "com/near_resume", true, c -> nearResume(s, c));
    }

    // ================================================================== full-time jobs

    /** POST company_job/updatetime (com_id): every job of the company is refreshed today. */
    private static JsonObject refreshAll(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        String comId = ApiServer.str(c.ownCompany("com_id"), "id");
        for (JsonObject job : s.list("jobs")) {
            if (comId.equals(ApiServer.str(job, "com_id")) && !"4".equals(ApiServer.str(job, "job_status"))) {
                job.addProperty("updatetime", ApiServer.now(ApiServer.DAY));
            }
        }
        return ApiServer.ok("刷新成功", null);
    }

    /** POST company_job/create (com_id + the form): a new job, in audit ("0") until the platform passes it. */
    private static JsonObject createJob(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject company = c.ownCompany("com_id");
        JsonObject job = new JsonObject();
        job.addProperty("com_id", ApiServer.str(company, "id"));
        fillJob(s, c, job);
        setStatus(s, job, "0");
        s.insert("jobs", job);
        JsonObject d = new JsonObject();
        d.addProperty("id", ApiServer.str(job, "id"));
        return ApiServer.ok("发布成功，请等待审核", d);
    }

    /** POST company_job/update (id + the form). */
    private static JsonObject updateJob(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject job = ownJob(s, c);
        fillJob(s, c, job);
        return ApiServer.ok("修改成功", null);
    }

    /** POST company_job/refresh (id, com_id): the job moves to the top of the list. */
    private static JsonObject refreshJob(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject job = ownJob(s, c);
        if (!"1".equals(ApiServer.str(job, "job_status"))) {
            throw new ApiServer.Refusal(422, "只有审核通过的职位可以刷新");
        }
        job.addProperty("updatetime", ApiServer.now(ApiServer.DAY));
        return ApiServer.ok("刷新成功", null);
    }

    /** POST company_job/status (id, job_status): "1" activates a paused job, "2" pauses, "4" closes. */
    private static JsonObject jobStatus(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject job = ownJob(s, c);
        String to = c.require("job_status", "缺少职位状态");
        String from = ApiServer.str(job, "job_status");
        if ("1".equals(to) && !"2".equals(from)) {
            throw new ApiServer.Refusal(422, "只有已暂停的职位可以激活");
        }
        if (!"1".equals(to) && !"2".equals(to) && !"4".equals(to)) {
            throw new ApiServer.Refusal(422, "职位状态错误");
        }
        setStatus(s, job, to);
        return ApiServer.ok("操作成功", null);
    }

    /** The job of the id parameter, when it belongs to the caller's company and is not closed. */
    private static JsonObject ownJob(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject job = s.find("jobs", "id", c.require("id", "缺少职位id"));
        if (job == null || "4".equals(ApiServer.str(job, "job_status"))
                || !ApiServer.str(job, "com_id").equals(ApiServer.str(c.ownCompany(), "id"))) {
            throw new ApiServer.Refusal(404, "职位不存在");
        }
        return job;
    }

    /** Checks the form as the server's rules have it, then stores it with the names of its codes. */
    private static void fillJob(ApiServer s, ApiServer.Call c, JsonObject job) throws ApiServer.Refusal {
        c.require("job_title", "请填写职位名称");
        c.require("type_id", "请选择职位类别");
        c.require("industry", "请选择所属行业");
        c.require("city_id", "请选择工作地区");
        c.require("address", "请填写详细地址");
        String num = c.require("recruiting_num", "请填写招聘人数");
        int min = number(c.require("min_wage", "请填写最低月薪"), "最低月薪");
        int max = number(c.require("max_wage", "请填写最高月薪"), "最高月薪");
        if (min > max) {
            throw new ApiServer.Refusal(422, "最低月薪不能高于最高月薪");
        }
        c.require("content", "请填写职位描述");
        c.require("contacts", "请填写联系人");
        if (c.param("mobile").trim().isEmpty() && c.param("phone").trim().isEmpty()) {
            throw new ApiServer.Refusal(422, "手机、座机至少填写一个联系方式");
        }
        JsonObject department = s.find("departments", "id", c.param("department_id"));
        if (department != null && !ApiServer.str(department, "com_id").equals(ApiServer.str(job, "com_id"))) {
            throw new ApiServer.Refusal(422, "所属部门不存在");
        }
        for (String key : JOB_FIELDS) {
            job.addProperty(key, c.param(key).trim());
        }
        job.addProperty("recruiting_num", number(num, "招聘人数"));
        job.addProperty("is_urgent", "1".equals(c.param("is_urgent")) ? 1 : 0);
        job.addProperty("salary", min + "-" + max + "元/月");
        job.addProperty("type_id_name", s.label("jobsort", c.param("type_id")));
        job.addProperty("industry_name", s.label("industry", c.param("industry")));
        job.addProperty("city_id_name", s.label("area", c.param("city_id")));
        job.addProperty("department_id_name", department == null ? "" : ApiServer.str(department, "name"));
        job.addProperty("education_name", s.label("education", c.param("education")));
        job.addProperty("experience_name", s.label("experience", c.param("experience")));
        job.addProperty("updatetime", ApiServer.now(ApiServer.DAY));
    }

    private static int number(String value, String field) throws ApiServer.Refusal {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiServer.Refusal(422, field + "必须是数字");
        }
    }

    private static void setStatus(ApiServer s, JsonObject job, String status) {
        job.addProperty("job_status", status);
        job.addProperty("job_status_name", s.label("job_status", status));
    }

    /** What company_job/edit answers: the stored form, codes with their names, all strings. */
    private static JsonObject jobDetail(ApiServer s, JsonObject job) {
        JsonObject d = new JsonObject();
        d.addProperty("id", ApiServer.str(job, "id"));
        for (String key : JOB_FIELDS) {
            d.addProperty(key, ApiServer.str(job, key));
        }
        for (String key : new String[]{"type_id_name", "industry_name", "city_id_name", "department_id_name", "recruiting_num",
                "education_name", "experience_name", "is_urgent", "job_status"}) {
            d.addProperty(key, ApiServer.str(job, key));
        }
        return d;
    }

    // ================================================================== searchers

    /** POST company_search?page=N: the company's searchers, newest first. */
    private static JsonObject searchers(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        String comId = ApiServer.str(c.ownCompany(), "id");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject searcher : s.list("searchers")) {
            if (comId.equals(ApiServer.str(searcher, "com_id"))) {
                mine.add(searcher);
            }
        }
        ApiServer.sortDesc(mine, "updated_at");
        JsonArray rows = new JsonArray();
        for (JsonObject searcher : mine) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "search_name", "updated_at"}) {
                row.addProperty(key, ApiServer.str(searcher, key));
            }
            rows.add(row);
        }
        return s.paged(c, rows);
    }

    /** company_search/create (searcher null) and /update: the 11 filters and the name. */
    private static JsonObject saveSearcher(ApiServer s, ApiServer.Call c, JsonObject searcher) throws ApiServer.Refusal {
        String comId = ApiServer.str(c.ownCompany(), "id");
        String name = c.require("search_name", "请输入搜索器名");
        JsonObject target = searcher == null ? new JsonObject() : searcher;
        target.addProperty("com_id", comId);
        target.addProperty("search_name", name);
        for (String key : FILTERS) {
            target.addProperty(key, c.param(key).trim());
        }
        target.addProperty("updated_at", ApiServer.now(ApiServer.SECOND));
        if (searcher == null) {
            s.insert("searchers", target);
            return ApiServer.ok("保存成功", null);
        }
        return ApiServer.ok("修改成功", null);
    }

    private static JsonObject deleteSearcher(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        s.remove("searchers", ownSearcher(s, c));
        return ApiServer.ok("删除成功", null);
    }

    private static JsonObject ownSearcher(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        JsonObject searcher = s.find("searchers", "id", c.require("id", "缺少搜索器id"));
        if (searcher == null || !ApiServer.str(searcher, "com_id").equals(ApiServer.str(c.ownCompany(), "id"))) {
            throw new ApiServer.Refusal(404, "搜索器不存在");
        }
        return searcher;
    }

    /** What company_search/edit answers: scalars as strings, jobarea / jobsort as int arrays, each with its name. */
    private static JsonObject searcherDetail(ApiServer s, JsonObject searcher) {
        JsonObject d = new JsonObject();
        for (String key : FILTERS) {
            d.addProperty(key, ApiServer.str(searcher, key));
        }
        d.addProperty("search_name", ApiServer.str(searcher, "search_name"));
        for (String[] list : new String[][]{{"jobarea", "area"}, {"jobsort", "jobsort"}}) {
            JsonArray codes = new JsonArray();
            StringBuilder names = new StringBuilder();
            for (String code : csv(ApiServer.str(searcher, list[0]))) {
                codes.add(new JsonPrimitive(Integer.parseInt(code)));
                names.append(names.length() == 0 ? "" : ",").append(s.label(list[1], code));
            }
            d.add(list[0], codes);
            d.addProperty(list[0] + "_name", names.toString());
        }
        d.addProperty("education_name", s.label("education", orZero(ApiServer.str(searcher, "education"))));
        d.addProperty("work_year_name", s.label("experience", orZero(ApiServer.str(searcher, "work_year"))));
        d.addProperty("age_name", s.label("age", orZero(ApiServer.str(searcher, "age"))));
        d.addProperty("homeaddress_name", s.label("area", ApiServer.str(searcher, "homeaddress")));
        d.addProperty("census_name", s.label("area", ApiServer.str(searcher, "census")));
        d.addProperty("updatetime_name", s.label("updatetime", ApiServer.str(searcher, "updatetime")));
        return d;
    }

    // ================================================================== finding resumes

    /** POST resume/search?page=N with the filters (each may be ""): matching resumes, latest update first. */
    private static JsonObject resumeSearch(ApiServer s, ApiServer.Call c) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : s.list("resumes")) {
            if (matches(s, c, r)) {
                found.add(r);
            }
        }
        return summaries(s, c, found);
    }

    /** POST com/commend?page=N: resumes wishing for a category of one of the company's passed jobs. */
    private static JsonObject commend(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        String comId = ApiServer.str(c.ownCompany(), "id");
        List<String> groups = new ArrayList<>();
        for (JsonObject job : s.list("jobs")) {
            String type = ApiServer.str(job, "type_id");
            if (comId.equals(ApiServer.str(job, "com_id")) && "1".equals(ApiServer.str(job, "job_status")) && type.length() >= 3) {
                groups.add(type.substring(0, 3));
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : s.list("resumes")) {
            if (within(profile(s, r, "jobsort"), groups)) {
                found.add(r);
            }
        }
        return summaries(s, c, found);
    }

    /** POST com/near_resume?page=N: resumes of people living in the company's city. */
    private static JsonObject nearResume(ApiServer s, ApiServer.Call c) throws ApiServer.Refusal {
        String region = ApiServer.str(c.ownCompany(), "region");
        List<JsonObject> found = new ArrayList<>();
        if (region.length() >= 4) {
            for (JsonObject r : s.list("resumes")) {
                if (ApiServer.str(r, "homeaddress").startsWith(region.substring(0, 4))) {
                    found.add(r);
                }
            }
        }
        return summaries(s, c, found);
    }

    private static JsonObject summaries(ApiServer s, ApiServer.Call c, List<JsonObject> found) {
        ApiServer.sortDesc(found, "time");
        JsonArray rows = new JsonArray();
        for (JsonObject r : found) {
            rows.add(s.resumeSummary(r));
        }
        return s.paged(c, rows);
    }

    private static boolean matches(ApiServer s, ApiServer.Call c, JsonObject r) {
        String keyword = c.param("keyword").trim();
        if (!keyword.isEmpty() && !(ApiServer.str(r, "name").contains(keyword) || ApiServer.str(r, "intentionjobs").contains(keyword)
                || ApiServer.str(r, "self_evaluation").contains(keyword))) {
            return false;
        }
        if (!within(profile(s, r, "jobarea"), prefixes(c.param("jobarea")))
                || !within(profile(s, r, "jobsort"), csv(c.param("jobsort")))
                || !within(csv(ApiServer.str(r, "homeaddress")), prefixes(c.param("homeaddress")))
                || !within(profile(s, r, "census"), prefixes(c.param("census")))) {
            return false;
        }
        String sex = orZero(c.param("sex"));
        if (!"0".equals(sex) && !sex.equals(ApiServer.str(r, "sex"))) {
            return false;
        }
        int education = intParam(c, "education");
        if (education > 0 && ApiServer.intOf(r, "education") < education) {
            return false;
        }
        if (!ageFits(intParam(c, "age"), ApiServer.intOf(r, "age"))
                || !experienceFits(intParam(c, "work_year"), Integer.parseInt(orZero(join(profile(s, r, "work_year")))))) {
            return false;
        }
        if ("1".equals(c.param("chkphoto_open")) && ApiServer.str(r, "avatar").isEmpty()) {
            return false;
        }
        int days = intParam(c, "updatetime");
        String asOf = ApiServer.str(s.object("resume_pool"), "as_of");
        if (days > 0 && !asOf.isEmpty() && !ApiServer.str(r, "time").isEmpty()) {
            LocalDate since = LocalDate.parse(asOf).minusDays(days);
            return !LocalDate.parse(ApiServer.str(r, "time").substring(0, 10)).isBefore(since);
        }
        return true;
    }

    /** Age codes are the upper bound of a band (20: up to 20, 25: 21-25 ... 50: 41-50); 60 is over 50. */
    private static boolean ageFits(int code, int age) {
        if (code <= 0) {
            return true;
        }
        if (code == 60) {
            return age > 50;
        }
        int lower = code <= 20 ? 0 : code == 50 ? 40 : code - 5;
        return age > lower && age <= code;
    }

    /** Experience codes: 9 student, 10 graduate, 10 + N at least N years. */
    private static boolean experienceFits(int code, int resume) {
        if (code <= 0) {
            return true;
        }
        return code <= 10 ? resume == code : resume >= code;
    }

    /** A code of the resume's pool profile, as a list. */
    private static List<String> profile(ApiServer s, JsonObject r, String key) {
        JsonObject profiles = s.object("resume_pool").getAsJsonObject("profiles");
        JsonObject p = profiles == null || !profiles.has(ApiServer.str(r, "id")) ? null
                : profiles.getAsJsonObject(ApiServer.str(r, "id"));
        return csv(ApiServer.str(p, key));
    }

    /** True when there is no filter, or one of the values lies under one of the filter's codes. */
    private static boolean within(List<String> values, List<String> filter) {
        if (filter.isEmpty()) {
            return true;
        }
        for (String v : values) {
            for (String f : filter) {
                if (v.startsWith(f)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Area cids as prefixes: a province (330000) covers its cities and districts, a city (330100) its districts. */
    private static List<String> prefixes(String csv) {
        List<String> out = new ArrayList<>();
        for (String code : csv(csv)) {
            while (code.length() > 2 && code.endsWith("00")) {
                code = code.substring(0, code.length() - 2);
            }
            out.add(code);
        }
        return out;
    }

    private static List<String> csv(String value) {
        List<String> out = new ArrayList<>();
        for (String part : value.split(",")) {
            if (!part.trim().isEmpty() && !"0".equals(part.trim())) {
                out.add(part.trim());
            }
        }
        return out;
    }

    private static String join(List<String> values) {
        return values.isEmpty() ? "" : values.get(0);
    }

    private static int intParam(ApiServer.Call c, String name) {
        try {
            return Integer.parseInt(c.param(name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String orZero(String value) {
        return value.trim().isEmpty() ? "0" : value.trim();
    }
}
