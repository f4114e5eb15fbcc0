/*
 * Lets a user change a password. The right title button validates three inputs and, if they pass,
 * POSTs oldpwd and newpwd with the stored api_token as a bearer header. onCreate binds views
 * before initData and initView because initView styles the bound icon TextViews. The screen closes
 * only when ParseJson.parse accepts the server's response; on a network error it shows a toast and
 * stays open for another try.
 */
package com.fennoria.ywkjee.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.CheckInput;
import com.fennoria.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 修改密码
 */
public class ChangepswActivity extends BaseActivity {


    TextView iconChangePswOldPsw;
    EditText editTextChangePswOldPsw;
    TextView iconChangePswNewPsw;
    EditText editTextChangePswNewPsw;
    TextView iconChangePswNewPsw2;
    EditText editTextChangePswNewPsw2;
    private String api_token = "", url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepsw);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        url = "https://www.recruit.example/api/v1/com/password_reset";
        SharedPreferences sp = getSharedPreferences("user",
                Activity.MODE_PRIVATE);
        api_token = sp.getString("api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("修改密码");
        setTitleR("保存");
        // The asset font is loaded once and shared by all three icon TextViews; a missing asset
        // throws here as the screen starts.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        iconChangePswNewPsw.setTypeface(typeface);
        iconChangePswOldPsw.setTypeface(typeface);
        iconChangePswNewPsw2.setTypeface(typeface);
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        CheckInput check = CheckInput.getInstance();
        // The empty-field check runs first, so CheckInput is consulted only once all three fields
        // have text.
        if ("".equals(editTextChangePswOldPsw.getText().toString()) || "".equals(editTextChangePswNewPsw.getText().toString()) || "".equals(editTextChangePswNewPsw2.getText().toString())) {
            Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show();
        } else {
            // The checks short-circuit left to right, so only the first failing one runs. The
            // confirmation field takes part in the checks but is never sent.
            if (check.judgePassword(editTextChangePswOldPsw.getText().toString(), ChangepswActivity.this)
                    && check.judgePassword(editTextChangePswNewPsw.getText().toString(), ChangepswActivity.this)
                    && check.judgeEqualpasw2(editTextChangePswNewPsw.getText().toString(), editTextChangePswNewPsw2.getText().toString(), ChangepswActivity.this)) {
                sureToChangePsw();
            }
        }
    }

    private void sureToChangePsw() {
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("oldpwd", editTextChangePswOldPsw.getText().toString())
                .addParams("newpwd", editTextChangePswNewPsw.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ChangepswActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // A rejected response leaves the form filled in so it can be corrected and
                        // saved again.
                        if (ParseJson.parse(ChangepswActivity.this, response)) {
                            finish();
                        }
                    }
                });
    }


}
