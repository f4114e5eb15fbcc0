package com.fennoria.ywkjee.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.CircleTransform;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.adapter.MyListViewLanguageAdapter;
import com.fennoria.ywkjee.adapter.MyListViewSkillAdapter;
import com.fennoria.ywkjee.adapter.MyListViewUndergoAdapter;
import com.fennoria.ywkjee.model.ResumePOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Shows one full-time resume loaded by resume_id: the full-time twin of PtResumeActivity. The
 * title buttons invite the candidate to an interview (InvitationActivity) and add the resume to
 * the favourites under one of the company's jobs (PositionActivity, from=collect).
 *
 * Extras, as the nine callers send them: resume_id, send_id (application, interview or favourite
 * id; may be absent), job_id, job_title, from ("NEWS" or "INTERVIEW"), have_nor ("1" when the
 * resume was found by the company itself rather than received; absent from the inbox and the
 * interview list), interview_time and remark (only from the interview list).
 */
public class ResumeActivity extends BaseActivity {

    ScrollView scrollViewResume;
    ImageView imageViewResumeAvatar;
    TextView textViewResumeName;
    TextView textViewResumeBasic;
    TextView textViewResumeMobile;
    TextView textViewResumeEmail;
    TextView textViewResumeIntention;
    TextView textViewResumeWage;
    TextView textViewResumeJobarea;
    LinearLayout linearLayoutResumeUndergo;
    ListView listViewResumeUndergo;
    LinearLayout linearLayoutResumeLanguage;
    ListView listViewResumeLanguage;
    LinearLayout linearLayoutResumeSkill;
    ListView listViewResumeSkill;
    LinearLayout linearLayoutResumeMe;
    TextView textViewResumeMe;
    FrameLayout frameLayoutAnim;

    private String url = "";
    /**
     * All extras default to "", so the comparisons below never see null.
     */
    private String resume_id = "", send_id = "", job_id = "", job_title = "", from = "", have_nor = "",
            interview_time = "", remark = "", api_token = "";
    private ResumePOJO.DataBean data;

    /**
     * The adapters' own lists; reloadAll clears and refills them from the parsed resume.
     */
    private List<ResumePOJO.DataBean.ResumeWorkexpBean> listUndergo = new ArrayList<>();
    private List<ResumePOJO.DataBean.ResumeLangBean> listLanguage = new ArrayList<>();
    private List<ResumePOJO.DataBean.ResumeSkillBean> listSkill = new ArrayList<>();
    private MyListViewUndergoAdapter undergoAdapter;
    private MyListViewLanguageAdapter languageAdapter;
    private MyListViewSkillAdapter skillAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume);
        scrollViewResume = (ScrollView) findViewById(R.id.scrollView_resume);
        imageViewResumeAvatar = (ImageView) findViewById(R.id.imageView_resume_avatar);
        textViewResumeName = (TextView) findViewById(R.id.textView_resume_name);
        textViewResumeBasic = (TextView) findViewById(R.id.textView_resume_basic);
        textViewResumeMobile = (TextView) findViewById(R.id.textView_resume_mobile);
        textViewResumeEmail = (TextView) findViewById(R.id.textView_resume_email);
        textViewResumeIntention = (TextView) findViewById(R.id.textView_resume_intention);
        textViewResumeWage = (TextView) findViewById(R.id.textView_resume_wage);
        textViewResumeJobarea = (TextView) findViewById(R.id.textView_resume_jobarea);
        linearLayoutResumeUndergo = (LinearLayout) findViewById(R.id.linearLayout_resume_undergo);
        listViewResumeUndergo = (ListView) findViewById(R.id.listView_resume_undergo);
        linearLayoutResumeLanguage = (LinearLayout) findViewById(R.id.linearLayout_resume_language);
        listViewResumeLanguage = (ListView) findViewById(R.id.listView_resume_language);
        linearLayoutResumeSkill = (LinearLayout) findViewById(R.id.linearLayout_resume_skill);
        listViewResumeSkill = (ListView) findViewById(R.id.listView_resume_skill);
        linearLayoutResumeMe = (LinearLayout) findViewById(R.id.linearLayout_resume_me);
        textViewResumeMe = (TextView) findViewById(R.id.textView_resume_me);
        frameLayoutAnim = (FrameLayout) findViewById(R.id.frameLayout_anim);
        // initData must run first: doPost, started from initView, reads url, api_token and
        // resume_id.
        initData();
        initView();
    }

    private void initData() {
        url = "https://www.recruit.example/api/v1/resume/show";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            resume_id = nz(bundle.getString("resume_id", ""));
            send_id = nz(bundle.getString("send_id", ""));
            job_id = nz(bundle.getString("job_id", ""));
            job_title = nz(bundle.getString("job_title", ""));
            from = nz(bundle.getString("from", ""));
            have_nor = nz(bundle.getString("have_nor", ""));
            interview_time = nz(bundle.getString("interview_time", ""));
            remark = nz(bundle.getString("remark", ""));
        }
        SharedPreferences prefs = getSharedPreferences("user", MODE_PRIVATE);
        api_token = prefs.getString("api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("简历详情");
        // Placeholder until FillData picks the avatar.
        Picasso.with(this).load(R.mipmap.avatar_m).transform(new CircleTransform()).into(imageViewResumeAvatar);
        undergoAdapter = new MyListViewUndergoAdapter(this, listUndergo);
        languageAdapter = new MyListViewLanguageAdapter(this, listLanguage);
        skillAdapter = new MyListViewSkillAdapter(this, listSkill);
        listViewResumeUndergo.setAdapter(undergoAdapter);
        listViewResumeLanguage.setAdapter(languageAdapter);
        listViewResumeSkill.setAdapter(skillAdapter);
        // Taps on the loading overlay are swallowed while it shows.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPost();
    }

    /**
     * Loads the resume. send_id goes along only when a caller gave one (application, interview or
     * favourite), so the server can tell how the resume was reached.
     */
    private void doPost() {
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", resume_id);
        if (!"".equals(send_id)) {
            builder.addParams("send_id", send_id);
        }
        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(ResumeActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.i("----->", "" + s);
                        // Hidden before parsing so the overlay goes away even when ParseJson
                        // rejects the reply.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(ResumeActivity.this, s)) {
                            ResumePOJO result = new Gson().fromJson(s, ResumePOJO.class);
                            if (result != null && result.getData() != null) {
                                data = result.getData();
                                FillData();
                            }
                        }
                    }
                });
    }

    /**
     * Copies the loaded resume into the views. Empty parts are left out, and a section without
     * content is hidden.
     */
    private void FillData() {
        setTitle(nz(data.getName()));
        setTitleR("邀请");
        setTitleR2("收藏");

        String sex = "";
        int sexIcon = R.mipmap.avatar_m;
        if ("1".equals(data.getSex())) {
            sex = "男";
        } else if ("2".equals(data.getSex())) {
            sex = "女";
            sexIcon = R.mipmap.avatar_f;
        }
        if (!"".equals(nz(data.getAvatar()))) {
            Picasso.with(this).load(data.getAvatar()).transform(new CircleTransform()).into(imageViewResumeAvatar);
        } else {
            Picasso.with(this).load(sexIcon).transform(new CircleTransform()).into(imageViewResumeAvatar);
        }
        textViewResumeName.setText(nz(data.getName()));

        // Example: age 25, sex "1", 本科, 3年以上, 某区 gives "25岁 | 男 | 本科 | 3年以上 | 某区".
        StringBuilder basic = new StringBuilder();
        if (!"".equals(nz(data.getAge()))) {
            basic.append(data.getAge()).append("岁");
        }
        appendPart(basic, sex);
        appendPart(basic, nz(data.getEducation_name()));
        appendPart(basic, nz(data.getWork_year_name()));
        appendPart(basic, nz(data.getHomeaddress_name()));
        textViewResumeBasic.setText(basic.toString());

        showRow(textViewResumeMobile, "手机: ", data.getMobile());
        showRow(textViewResumeEmail, "邮箱: ", data.getEmail());
        showRow(textViewResumeIntention, "期望职位: ", data.getIntentionjobs());
        showRow(textViewResumeWage, "期望薪资: ", data.getWage_name());
        showRow(textViewResumeJobarea, "期望地区: ", data.getJobarea_name());

        List<ResumePOJO.DataBean.ResumeWorkexpBean> workexp = data.getResume_workexp();
        if (workexp != null && workexp.size() > 0) {
            undergoAdapter.reloadAll(workexp, true);
            linearLayoutResumeUndergo.setVisibility(View.VISIBLE);
        } else {
            linearLayoutResumeUndergo.setVisibility(View.GONE);
        }
        List<ResumePOJO.DataBean.ResumeLangBean> lang = data.getResume_lang();
        if (lang != null && lang.size() > 0) {
            languageAdapter.reloadAll(lang, true);
            linearLayoutResumeLanguage.setVisibility(View.VISIBLE);
        } else {
            linearLayoutResumeLanguage.setVisibility(View.GONE);
        }
        List<ResumePOJO.DataBean.ResumeSkillBean> skill = data.getResume_skill();
        if (skill != null && skill.size() > 0) {
            skillAdapter.reloadAll(skill, true);
            linearLayoutResumeSkill.setVisibility(View.VISIBLE);
        } else {
            linearLayoutResumeSkill.setVisibility(View.GONE);
        }
        if (!"".equals(nz(data.getSelf_evaluation()))) {
            textViewResumeMe.setText(data.getSelf_evaluation());
            linearLayoutResumeMe.setVisibility(View.VISIBLE);
        } else {
            linearLayoutResumeMe.setVisibility(View.GONE);
        }
        scrollViewResume.scrollTo(0, 0);
    }

    /**
     * Invite: InvitationActivity with the loaded resume, the job the resume came with (empty when
     * the company found it itself, so the job is picked there), the previous interview time and
     * remark when opened from the interview list, and contactWay: 0 for a resume the company found
     * itself (have_nor "1"; inviting costs one resume count), 1 for one that reached the company
     * (application, interview, favourite under a job).
     */
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        if (data == null) {
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("resume_id", "".equals(nz(data.getId())) ? resume_id : data.getId());
        bundle.putString("job_id", job_id);
        bundle.putString("job_title", job_title);
        bundle.putString("name", nz(data.getName()));
        if ("INTERVIEW".equals(from)) {
            bundle.putString("interview_time", interview_time);
            bundle.putString("remark", remark);
        } else {
            bundle.putString("interview_time", "");
            bundle.putString("remark", "");
        }
        bundle.putInt("contactWay", "1".equals(have_nor) ? 0 : 1);
        intent.putExtras(bundle);
        intent.setClass(this, InvitationActivity.class);
        startActivity(intent);
    }

    /**
     * Favourite: PositionActivity lists the company's jobs and, with from=collect, stores the
     * resume under the tapped job.
     */
    @Override
    public void onR2BtnClick() {
        super.onR2BtnClick();
        if (data == null) {
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("resume_id", "".equals(nz(data.getId())) ? resume_id : data.getId());
        bundle.putString("from", "collect");
        intent.putExtras(bundle);
        intent.setClass(this, PositionActivity.class);
        startActivity(intent);
    }

    private static void appendPart(StringBuilder sb, String part) {
        if ("".equals(part)) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(" | ");
        }
        sb.append(part);
    }

    /**
     * An empty value hides the row instead of showing a bare label.
     */
    private static void showRow(TextView view, String label, String value) {
        if ("".equals(nz(value))) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(label + value);
            view.setVisibility(View.VISIBLE);
        }
    }

    private static String nz(String value) {
        return value == null ? "" : value;
    }
}
