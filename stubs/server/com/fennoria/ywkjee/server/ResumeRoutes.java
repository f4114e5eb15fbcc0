/*
 * Part of the stand-in of the app's HTTP API (see ApiServer): the endpoints of resumes received, interviews, favourites, visitors, history, purchases.
 *
 * State (data.json): applications (resume_receive), interviews, favorites, job_visits, company_visits, resume_browses
 * (written by resume/show) and resume_purchases (written when an invitation spends a resume count).
 */
package com.fennoria.ywkjee.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.fennoria.ywkjee.server.ApiServer.intOf;
import static com.fennoria.ywkjee.server.ApiServer.ok;
import static com.fennoria.ywkjee.server.ApiServer.str;

final class ResumeRoutes {

    private ResumeRoutes() {
    }

    static void register(final ApiServer s) {
        // Received applications: NewsFragment's row marks an unread one as viewed (status 1).
        s.route("POST", "resume_send/update", true, c -> {
            JsonObject app = ownApplication(s, c, c.require("id", "缺少投递记录id"));
            String status = c.require("status", "缺少投递状态");
            if (!status.matches("[1-4]")) {
                throw new ApiServer.Refusal(422, "投递状态错误");
            }
            app.addProperty("send_status", Integer.parseInt(status));
            return ok("操作成功", new JsonArray());
        });

        // ResumeActivity: the whole resume; each view is kept in the company's browsing history.
        s.route("POST", "resume/show", true, c -> {
            JsonObject resume = resume(s, c.require("id", "缺少简历id"));
            JsonObject company = c.ownCompany();
            JsonObject seen = null;
            for (JsonObject b : s.list("resume_browses")) {
                if (str(b, "com_id").equals(str(company, "id")) && str(b, "resume_id").equals(str(resume, "id"))) {
                    seen = b;
                }
            }
            if (seen == null) {
                seen = s.insert("resume_browses", row(company, resume));
            }
            seen.addProperty("time", ApiServer.now(ApiServer.MINUTE));
            JsonObject data = resume.deepCopy();
            for (String list : new String[]{"resume_workexp", "resume_lang", "resume_skill"}) {
                if (!data.has(list) || !data.get(list).isJsonArray()) {
                    data.add(list, new JsonArray());
                }
            }
            return ok("ok", data);
        });

        // InvitationActivity: an interview for one of the company's jobs. Contact the company has no right to yet
        // (no application, invitation or purchase) costs one resume count: the VIP ones first while VIP lasts.
        s.route("POST", "interview/create", true, c -> {
            JsonObject resume = resume(s, c.require("resume_id", "缺少简历id"));
            JsonObject job = ownJob(s, c, c.require("job_id", "请选择面试岗位"));
            String time = c.require("interview_time", "请输入面试时间");
            JsonObject company = c.ownCompany();
            JsonObject account = c.account;
            JsonObject interview = null;
            for (JsonObject i : s.list("interviews")) {
                if (mine(company, i) && str(i, "resume_id").equals(str(resume, "id")) && str(i, "job_id").equals(str(job, "id"))) {
                    interview = i;
                }
            }
            if (!hasContact(s, company, str(resume, "id"))) {
                boolean vip = str(account, "viptime").compareTo(ApiServer.now(ApiServer.SECOND)) > 0;
                if (vip && intOf(account, "vip_resume_number") > 0) {
                    account.addProperty("vip_resume_number", String.valueOf(intOf(account, "vip_resume_number") - 1));
                } else if (intOf(account, "resume_number") > 0) {
                    account.addProperty("resume_number", String.valueOf(intOf(account, "resume_number") - 1));
                } else {
                    throw new ApiServer.Refusal(422, "简历数不足，请充值或开通VIP");
                }
                s.insert("resume_purchases", row(company, resume));
            }
            if (interview == null) {
                interview = row(company, resume);
                interview.addProperty("job_id", str(job, "id"));
                s.insert("interviews", interview);
            }
            interview.addProperty("interview_time", time);
            interview.addProperty("remark", c.param("remark"));
            interview.addProperty("interview_status", 0);
            for (JsonObject app : applications(s, company)) {
                if (str(app, "resume_id").equals(str(resume, "id"))) {
                    app.addProperty("send_status", 2);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("vip_resume_number", str(account, "vip_resume_number"));
            data.addProperty("resume_number", str(account, "resume_number"));
            return ok("邀请成功", data);
        });

        // HasInvitedActivity: the company's invitations, newest first.
        s.route("POST", "interview", true, c -> {
            JsonArray items = new JsonArray();
            for (JsonObject i : newest(s, "interviews", c.ownCompany())) {
                JsonObject item = summary(s, i);
                item.addProperty("id", str(i, "id"));
                item.add("company_job", s.jobRef(s.find("jobs", "id", str(i, "job_id"))));
                item.addProperty("interview_status", intOf(i, "interview_status"));
                item.addProperty("interview_time", str(i, "interview_time"));
                item.addProperty("remark", str(i, "remark"));
                items.add(item);
            }
            return s.paged(c, items);
        });

        // PositionActivity (from=collect): keeps the resume under one of the company's jobs.
        s.route("POST", "resume_favorite/create", true, c -> {
            JsonObject resume = resume(s, c.require("resume_id", "缺少简历id"));
            JsonObject job = ownJob(s, c, c.require("job_id", "请选择职位"));
            JsonObject company = c.ownCompany();
            for (JsonObject f : s.list("favorites")) {
                if (mine(company, f) && str(f, "resume_id").equals(str(resume, "id")) && str(f, "job_id").equals(str(job, "id"))) {
                    throw new ApiServer.Refusal(422, "该简历已收藏在此职位下");
                }
            }
            JsonObject favorite = row(company, resume);
            favorite.addProperty("job_id", str(job, "id"));
            s.insert("favorites", favorite);
            return ok("收藏成功", new JsonArray());
        });

        // CollectActivity: the favourites (id = favourite id, used to delete), newest first.
        s.route("POST", "resume_favorite", true, c -> {
            JsonArray items = new JsonArray();
            for (JsonObject f : newest(s, "favorites", c.ownCompany())) {
                JsonObject item = summary(s, f);
                item.addProperty("id", str(f, "id"));
                items.add(item);
            }
            return s.paged(c, items);
        });

        s.route("POST", "resume_favorite/delete", true, c -> {
            String id = c.require("id", "缺少收藏id");
            JsonObject favorite = s.find("favorites", "id", id);
            if (favorite == null || !mine(c.ownCompany(), favorite)) {
                throw new ApiServer.Refusal(404, "收藏不存在");
            }
            s.remove("favorites", favorite);
            return ok("删除成功", new JsonArray());
        });

        // VisitorPostFragment: job seekers who viewed the company's jobs, with the job.
        s.route("POST", "com/browse/job", true, c -> {
            JsonObject company = c.ownCompany();
            List<JsonObject> visits = new ArrayList<>();
            for (JsonObject v : s.list("job_visits")) {
                JsonObject job = s.find("jobs", "id", str(v, "job_id"));
                if (job != null && str(job, "com_id").equals(str(company, "id"))) {
                    visits.add(v);
                }
            }
            ApiServer.sortDesc(visits, "time");
            JsonArray items = new JsonArray();
            for (JsonObject v : visits) {
                JsonObject item = summary(s, v);
                item.add("company_job", s.jobRef(s.find("jobs", "id", str(v, "job_id"))));
                items.add(item);
            }
            return s.paged(c, items);
        });

        // VisitorComFragment, BrowseActivity, BuyActivity: resume rows of one collection.
        s.route("POST", "com/browse/company", true, c -> summaries(s, c, "company_visits"));
        s.route("POST", "com/browse/resume", true, c -> summaries(s, c, "resume_browses"));
        s.route("POST", "com/buy_resume", true, c -> summaries(s, c, "resume_purchases"));
    }

    // ------------------------------------------------------------------ helpers

    private static boolean mine(JsonObject company, JsonObject row) {
        return str(row, "com_id").equals(str(company, "id"));
    }

    private static JsonObject resume(ApiServer s, String id) throws ApiServer.Refusal {
        JsonObject resume = s.find("resumes", "id", id);
        if (resume == null) {
            throw new ApiServer.Refusal(404, "简历不存在");
        }
        return resume;
    }

    private static JsonObject ownJob(ApiServer s, ApiServer.Call c, String id) throws ApiServer.Refusal {
        JsonObject job = s.find("jobs", "id", id);
        if (job == null || !str(job, "com_id").equals(str(c.ownCompany(), "id")) || "4".equals(str(job, "job_status"))) {
            throw new ApiServer.Refusal(404, "职位不存在");
        }
        return job;
    }

    private static List<JsonObject> applications(ApiServer s, JsonObject company) {
        List<JsonObject> apps = new ArrayList<>();
        for (JsonObject app : s.list("applications")) {
            JsonObject job = s.find("jobs", "id", str(app, "job_id"));
            if (job != null && str(job, "com_id").equals(str(company, "id"))) {
                apps.add(app);
            }
        }
        return apps;
    }

    private static JsonObject ownApplication(ApiServer s, ApiServer.Call c, String id) throws ApiServer.Refusal {
        for (JsonObject app : applications(s, c.ownCompany())) {
            if (str(app, "id").equals(id)) {
                return app;
            }
        }
        throw new ApiServer.Refusal(404, "投递记录不存在");
    }

    /** Whether the resume reached the company (an application), was invited or bought before. */
    private static boolean hasContact(ApiServer s, JsonObject company, String resumeId) {
        for (JsonObject app : applications(s, company)) {
            if (str(app, "resume_id").equals(resumeId)) {
                return true;
            }
        }
        for (String collection : new String[]{"interviews", "resume_purchases"}) {
            for (JsonObject row : s.list(collection)) {
                if (mine(company, row) && str(row, "resume_id").equals(resumeId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A new row of a company's collection: com_id, resume_id, time. */
    private static JsonObject row(JsonObject company, JsonObject resume) {
        JsonObject row = new JsonObject();
        row.addProperty("com_id", str(company, "id"));
        row.addProperty("resume_id", str(resume, "id"));
        row.addProperty("time", ApiServer.now(ApiServer.MINUTE));
        return row;
    }

    private static List<JsonObject> newest(ApiServer s, String collection, JsonObject company) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : s.list(collection)) {
            if (mine(company, row)) {
                rows.add(row);
            }
        }
        ApiServer.sortDesc(rows, "time");
        return rows;
    }

    /** The resume summary of a row with resume_id, the row's time in place of the resume's. */
    private static JsonObject summary(ApiServer s, JsonObject row) {
        JsonObject resume = s.find("resumes", "id", str(row, "resume_id"));
        JsonObject item = s.resumeSummary(resume == null ? new JsonObject() : resume);
        item.addProperty("resume_id", str(row, "resume_id"));
        item.addProperty("time", str(row, "time"));
        return item;
    }

    private static JsonObject summaries(ApiServer s, ApiServer.Call c, String collection) throws ApiServer.Refusal {
        JsonArray items = new JsonArray();
        for (JsonObject row : newest(s, collection, c.ownCompany())) {
            items.add(summary(s, row));
        }
        return s.paged(c, items);
    }
}
