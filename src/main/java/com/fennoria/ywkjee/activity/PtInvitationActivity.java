/*
 * Sends a part-time interview invitation for one resume. The screen shows the candidate name from
 * the intent, lets the user choose a job in PtJobActivity, then posts the invitation after a
 * confirm dialog. initView builds the dialog and title button, and initData then fills the text
 * from the intent extras and reads the token and company id from the 'user' preferences. job_id is
 * shared by the extras, the picker result and the right title button, which refuses to continue
 * while it is empty. On a successful post the screen stores a 'postRefresh' flag and closes.
 */
package com.fennoria.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 类描述：面试邀请
 */
public class PtInvitationActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {

    /**
     * Request code for the job picker, checked again in onActivityResult.
     */
    private final static int POST = 1;

    TextView textViewInvitationTitle;
    RelativeLayout relativeLayoutInvitationTitle;
    TextView textViewInterviewPost;
    RelativeLayout relativeLayoutInterviewPost;
    FrameLayout frameLayoutAnim;

    private AlertView mAlertView;
    /**
     * Filled in initData; job_id is replaced by the picker result.
     */
    private String api_token, com_id, resume_id, job_id, name, uid, job_title;
    private String urlCreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_invitation);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setBackBtn();
        setTitle("面试邀请");
        setTitleR("发送邀请");
        // The dialog reports its button presses to this activity through onItemClick, and
        // setCancelable(true) lets it be dismissed without choosing.
        mAlertView = new AlertView("提示", "确认是否邀请", "取消", new String[]{"确定"}, null, PtInvitationActivity.this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        // 拦截加载层的点击
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initData() {
        urlCreate = "https://www.hiring.example/api/v1/part_sign_process/create";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            resume_id = bundle.getString("resume_id", "");
            job_id = bundle.getString("job_id", "");
            job_title = bundle.getString("job_title", "");
            name = bundle.getString("name", "");
            uid = bundle.getString("uid", "");
        }
        // Runs after ButterKnife.bind in onCreate, so the text views are already set.
        textViewInvitationTitle.setText("邀请[" + name + "]参加面试");
        // A job title passed by the caller is shown as chosen; otherwise the row prompts the user
        // to pick one.
        if (!"".equals(job_title)) {
            textViewInterviewPost.setText(job_title);
        } else {
            textViewInterviewPost.setText("请选择面试岗位");
        }
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
    }

    public void onViewClicked() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // '1' tells the job picker it was opened for an interview invitation.
        bundle.putString("from", "1");//1:面试邀请
        intent.putExtras(bundle);
        //继续执行下一个Activity
        intent.setClass(PtInvitationActivity.this, PtJobActivity.class);

        startActivityForResult(intent, POST);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the data intent is checked, not resultCode; a returned job replaces both the shown
        // title and the job_id sent with the invitation.
        if (data != null) {
            switch (requestCode) {
                case POST: {
                    Bundle bundle = data.getExtras();
                    String content = bundle.getString("job_title", "");
                    String job_id = bundle.getString("job_id", "");
                    textViewInterviewPost.setText(content);
                    this.job_id = job_id;
                }
                break;
            }
        }
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        // The confirm dialog opens only once a job id is set, whether from the extras or the
        // picker.
        if (!"".equals(job_id)) {
            mAlertView.show();
        } else {
            Toast.makeText(PtInvitationActivity.this, "请先选择邀请的职位", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (o == mAlertView) {
            // position 0 is treated as the confirm choice; other positions do nothing here.
            if (position == 0) {
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPostSendInvitation();
            }
        }
    }

    /**
     * Posts the company, the candidate uid, the resume and the chosen job; the loading layer shown
     * by onItemClick is hidden in both callbacks.
     */
    private void doPostSendInvitation() {
        OkHttpUtils.post()
                .url(urlCreate)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("com_id", com_id)
                .addParams("personal_uid", uid)
                .addParams("pt_resume_id", resume_id)
                .addParams("pt_job_id", job_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PtInvitationActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(PtInvitationActivity.this, response)) {
                            SharedPreferences sharedPreferences = getSharedPreferences(
                                    "user", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // commit writes the 'postRefresh' flag synchronously, so it is stored
                            // before finish closes the screen.
                            editor.putString("postRefresh", "1");
                            editor.commit();
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onDismiss(Object o) {

    }
}
