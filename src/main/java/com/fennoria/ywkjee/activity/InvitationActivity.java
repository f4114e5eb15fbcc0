/*
 * Lets the user send an interview invitation for a resume, showing the candidate name, the chosen
 * job, an interview time and an optional remark, then posting them to a server. Starting values
 * come from the launching Intent's extras. The job and remark are changed in PositionActivity and
 * EditActivity, whose answers return through onActivityResult under the POST and REMARK request
 * codes, while the time comes from a TimePickerView. The title bar's right button opens a confirm
 * dialog, and its confirm item shows the loading overlay and sends the request. The fields
 * resume_id, job_id, interview_time and api_token are shared state: these steps fill them in and
 * the request reads them.
 */
package com.fennoria.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.TimePickerView;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.CalendarUtils;
import com.fennoria.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitationActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {
    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell the
     * remark editor's answer from the job picker's.
     */
    private static final int REMARK = 1, POST = 2;
    TextView textViewInvitationTitle;
    TextView textViewInterviewPost;//面试岗位
    RelativeLayout relativeLayoutInterviewPost;
    TextView textViewInterviewTime;//面试时间
    RelativeLayout relativeLayoutInterviewTime;
    TextView textViewInterviewRemark;//面试备注
    RelativeLayout relativeLayoutInterviewRemark;

    FrameLayout frameLayoutAnim;

    private TimePickerView pvTime;
    private String url = "";
    private String resume_id = "";
    private String job_id = "";
    private String job_title = "";
    private String name = "";
    private String api_token = "";
    /**
     * Machine-format time from CalendarUtils.date2string, sent to the server; the time view shows
     * the date2stringHW form of the same Date, and the code always writes the two together.
     */
    private String interview_time = "";//面试时间
    private String remark = "";
    /**
     * Selects the confirmation wording in onRBtnClick; it stays 0 when the extra is absent, and
     * that value's message warns of a resume-count deduction.
     */
    private int contactWay = 0;

    private InputMethodManager imm;
    private AlertView mAlertView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        // Binding must come after setContentView and before initData, which writes into the bound
        // TextViews.
        ButterKnife.bind(this);
        initTimePicker();
        initInputMethod();
        initView();
        initData();
    }

    private void initInputMethod() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar months start at 0, so month 1 is February: if now falls in year Y, the range
        // ends on 1 February of year Y+10 at the current time of day.
        endDate.set(startDate.get(Calendar.YEAR) + 10, 1, 1);

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Display text and interview_time are both derived from the one selected Date, so
                // they stay in step.
                textViewInterviewTime.setText(CalendarUtils.date2stringHW(date));
                interview_time = CalendarUtils.date2string(date);
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setRangDate(startDate, endDate)
                .setTitleText("面试时间")
                .build();
    }

    private void initView() {
        setBackBtn();
        setTitle("面试邀请");
        setTitleR("发送邀请");
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras every field keeps its empty default: the title shows empty brackets, the
        // post row shows its prompt, and a default time is generated below.
        if (bundle != null) {
            resume_id = bundle.getString("resume_id", "");
            job_id = bundle.getString("job_id", "");
            job_title = bundle.getString("job_title", "");
            name = bundle.getString("name", "");
            interview_time = bundle.getString("interview_time", "");
            remark = bundle.getString("remark", "");
            contactWay = bundle.getInt("contactWay", 0);
        }

        textViewInvitationTitle.setText("邀请[" + name + "]参加面试");

        if (!"".equals(job_title)) {
            textViewInterviewPost.setText(job_title);
        } else {
            textViewInterviewPost.setText("请选择面试岗位");
        }

        Log.i("====>", interview_time);
        if (!"".equals(interview_time)) {
            // If string2date cannot parse the passed time, the stack trace is printed, the time
            // view keeps its existing text and interview_time keeps the unparsed string.
            try {
                textViewInterviewTime.setText(CalendarUtils.date2stringHW(CalendarUtils.string2date(interview_time)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Default time is tomorrow at 10:00:00.000 local time; for example, opening the screen
            // at 15:42 gives 10:00 on the following day, and the view and interview_time come from
            // that one Date.
            GregorianCalendar gc = new GregorianCalendar();
            gc.add(GregorianCalendar.DAY_OF_MONTH, 1);
            gc.set(Calendar.HOUR_OF_DAY, 10);
            gc.set(Calendar.MINUTE, 0);
            gc.set(Calendar.SECOND, 0);
            gc.set(Calendar.MILLISECOND, 0);
            Date date = gc.getTime();
            textViewInterviewTime.setText(CalendarUtils.date2stringHW(date));
            interview_time = CalendarUtils.date2string(date);
        }

        if (!"".equals(remark)) {
            textViewInterviewRemark.setText(remark);
        }

        // The bearer token for the request is read once here; if none was saved it is an empty
        // string.
        SharedPreferences pref = getSharedPreferences("user", MODE_PRIVATE);
        api_token = pref.getString("api_token", "");

    }


    /**
     * Only the three row layouts are routed here, and each is told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout_interview_post:
                Intent intentJob = new Intent();
                Bundle bundlePost = new Bundle();
                bundlePost.putString("resume_id", resume_id);
                bundlePost.putString("from", "invitation");
                intentJob.putExtras(bundlePost);
                intentJob.setClass(this, PositionActivity.class);
                startActivityForResult(intentJob, POST);
                break;
            case R.id.relativeLayout_interview_time:
                // The picker is reset to the current moment on each open, not to the time already
                // chosen.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.relativeLayout_interview_remark:
                Intent intentRemark = new Intent(this, EditActivity.class);
                Bundle bundleRemark = new Bundle();
                bundleRemark.putString("num", "200");
                bundleRemark.putString("title", "备注");
                // The editor gets its character limit and title as strings; the remark prompt text
                // is passed as empty content so the editor does not open with the hint in it.
                if ("请输入备注".equals(textViewInterviewRemark.getText().toString())) {
                    bundleRemark.putString("content", "");
                } else {
                    bundleRemark.putString("content", textViewInterviewRemark.getText().toString());
                }
                intentRemark.putExtras(bundleRemark);
                startActivityForResult(intentRemark, REMARK);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//点击确定传入的值
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only whether a result Intent came back decides if anything is
        // updated, so a screen that returns no Intent leaves all values as they were.
        if (data != null) {
            if (requestCode == REMARK) {
                String re = data.getExtras().getString("content");
                // An empty remark puts the prompt text back, which both the editor launch and
                // doPostSendInvitation treat as meaning no remark.
                if ("".equals(re)) {
                    textViewInterviewRemark.setText("请输入备注");
                } else {
                    textViewInterviewRemark.setText(re);
                }

            } else if (requestCode == POST) {
                Bundle bundle = data.getExtras();
                // The job picker returns the title under content and the id under job_id; missing
                // keys give empty strings, which still replace the shown post and job_id.
                String post_title = bundle.getString("content", "");
                String post_id = bundle.getString("job_id", "");
                textViewInterviewPost.setText(post_title);
                job_id = post_id;
            }
        }
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        //判断面试时间是否做出选择
        if ("请输入面试时间".equals(textViewInterviewTime.getText().toString())) {
            Toast.makeText(this, "请输入面试时间", Toast.LENGTH_SHORT).show();
            return;
        } else {
            String alert = "";
            // A contactWay other than 0 or 1 leaves the dialog message empty.
            if (contactWay == 0) {
                alert = "邀请将扣除1份简历数,确认是否邀请";
            } else if (contactWay == 1) {
                alert = "确认是否邀请";
            }
            // This activity is both the item listener and the dismiss listener; being cancelable
            // lets the user close the dialog without sending.
            mAlertView = new AlertView("提示", alert, "取消", new String[]{"确定"}, null, InvitationActivity.this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
            mAlertView.show();
        }
    }

    /**
     * 发送面试邀请
     */
    private void doPostSendInvitation() {
        url = "https://jobs.example/api/v1/interview/create";
        String new_remark = "";
        // The prompt text is mapped back to an empty remark, so the hint is never sent as remark
        // content.
        if (!"请输入备注".equals(textViewInterviewRemark.getText().toString())) {
            new_remark = textViewInterviewRemark.getText().toString();
        } else {
            new_remark = "";
        }
        Log.i("++++++", resume_id + "--" + job_id + "--" + interview_time + "--" + new_remark);
        // Form POST with the token as a Bearer Authorization header; both callbacks hide the
        // loading overlay that onItemClick showed before this call.
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("resume_id", resume_id)
                .addParams("job_id", job_id)
                .addParams("interview_time", interview_time)
                .addParams("remark", new_remark)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(InvitationActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        // Only a response that ParseJson.parse accepts is read further: the new
                        // resume counts from data are stored in the user preferences and the
                        // screen closes. A JSONException leaves the screen open, with the overlay
                        // already hidden.
                        if (ParseJson.parse(InvitationActivity.this, response)) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                JSONObject data = jsonObject.optJSONObject("data");
                                SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                                editor.putString("resumeNum", data.optString("vip_resume_number"));
                                editor.putString("resumeNum_noVip", data.optString("resume_number"));
                                editor.commit();
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public void onItemClick(Object o, int position) {
        // The identity check ignores any other dialog; position 0 is the only entry in the button
        // array given to the AlertView, so only that confirm button sends the invitation.
        if (o == mAlertView) {
            if (position == 0) {
                //确定
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPostSendInvitation();
            }
        }
    }

    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Click target for the overlay frame; it does nothing, so taps on the visible overlay start
     * nothing.
     */
    public void onViewClicked() {
    }
}
