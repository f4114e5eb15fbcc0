package com.fennoria.ywkjee.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.CheckInput;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.model.UserPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 注册. Opened from LoginActivity, possibly with a QQ or WeChat identity that the new account is
 * bound to. After registering, the user fills in the company data, starting with
 * BasicInformationActivity.
 */
public class RegisterActivity extends BaseActivity {

    @Bind(R.id.textView_register_bind)
    TextView textViewRegisterBind;
    @Bind(R.id.editText_register_username)
    EditText editTextRegisterUsername;
    @Bind(R.id.editText_register_password)
    EditText editTextRegisterPassword;
    @Bind(R.id.editText_register_password2)
    EditText editTextRegisterPassword2;
    @Bind(R.id.editText_register_mobile)
    EditText editTextRegisterMobile;
    @Bind(R.id.button_register_toRegister)
    Button buttonRegisterToRegister;
    @Bind(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    private String url = "";
    private String qqopenID = "";
    private String qqunionid = "";
    private String qqNickName = "";
    private String wx_openid = "";
    private String wx_unionid = "";
    private String wx_nickname = "";
    private SharedPreferences mySharedPreferences;
    private long lastTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        url = "https://www.jobsite.example/api/v1/com/register";
        mySharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            qqopenID = bundle.getString("qqopenID", "");
            qqunionid = bundle.getString("qqunionid", "");
            qqNickName = bundle.getString("qqNickName", "");
            wx_openid = bundle.getString("wx_openid", "");
            wx_unionid = bundle.getString("wx_unionid", "");
            wx_nickname = bundle.getString("wx_nickname", "");
        }
        if (qqopenID == null) {
            qqopenID = "";
        }
        if (wx_openid == null) {
            wx_openid = "";
        }
    }

    private void initView() {
        setBackBtn();
        setTitle("注册");

        frameLayoutAnim.setVisibility(View.GONE);
        // 注册并自动绑定qq/微信
        if (!"".equals(qqopenID)) {
            textViewRegisterBind.setText("注册后将自动绑定qq" + ("".equals(qqNickName) ? "" : ":" + qqNickName));
            textViewRegisterBind.setVisibility(View.VISIBLE);
            buttonRegisterToRegister.setText("注册并绑定qq");
        } else if (!"".equals(wx_openid)) {
            textViewRegisterBind.setText("注册后将自动绑定微信" + ("".equals(wx_nickname) ? "" : ":" + wx_nickname));
            textViewRegisterBind.setVisibility(View.VISIBLE);
            buttonRegisterToRegister.setText("注册并绑定微信");
        } else {
            textViewRegisterBind.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.button_register_toRegister, R.id.frameLayout_anim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_register_toRegister:
                if (System.currentTimeMillis() - lastTime > 2000) {
                    lastTime = System.currentTimeMillis();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editTextRegisterUsername.getWindowToken(), 0);
                    if (checkInput()) {
                        frameLayoutAnim.setVisibility(View.VISIBLE);
                        doPostRegister();
                    }
                }
                break;
            case R.id.frameLayout_anim:
                break;
        }
    }

    private boolean checkInput() {
        String username = editTextRegisterUsername.getText().toString();
        String password = editTextRegisterPassword.getText().toString();
        String password2 = editTextRegisterPassword2.getText().toString();
        String mobile = editTextRegisterMobile.getText().toString();
        if ("".equals(username)) {
            Toast.makeText(this, "账号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(password) || "".equals(password2) || "".equals(mobile)) {
            Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!mobile.matches("^1\\d{10}$")) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        CheckInput check = CheckInput.getInstance();
        return check.judgePassword(password, this) && check.judgeEqualpasw2(password, password2, this);
    }

    /**
     * 注册请求. The reply carries the same user object as com/login.
     */
    private void doPostRegister() {
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer")
                .addParams("username", editTextRegisterUsername.getText().toString())
                .addParams("password", editTextRegisterPassword.getText().toString())
                .addParams("mobile", editTextRegisterMobile.getText().toString());
        if (!"".equals(qqopenID)) {
            builder.addParams("qq_openid", qqopenID)
                    .addParams("qq_unionid", qqunionid == null ? "" : qqunionid);
        } else if (!"".equals(wx_openid)) {
            builder.addParams("wx_openid", wx_openid)
                    .addParams("wx_unionid", wx_unionid == null ? "" : wx_unionid);
        }
        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(RegisterActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(RegisterActivity.this, response)) {
                            UserPOJO user = new Gson().fromJson(response, UserPOJO.class);
                            // A new account: the previous user's data must not be kept.
                            SharedPreferences.Editor editor = mySharedPreferences.edit();
                            editor.clear();
                            editor.putString("api_token", user.getData().getApi_token());
                            editor.putString("user_name", user.getData().getUsername());
                            editor.putString("uid", user.getData().getUid());
                            editor.putString("com_name", user.getData().getCompany_name());
                            editor.putString("contacts", user.getData().getContacts());
                            editor.putString("email", user.getData().getEmail());
                            editor.putString("mobile", user.getData().getMobile());
                            editor.putString("phone", user.getData().getPhone());
                            editor.putString("com_id", "");
                            editor.commit();

                            Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                            if (LoginActivity.instance != null) {
                                LoginActivity.instance.finish();
                            }
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            intent.putExtras(bundle);
                            intent.setClass(RegisterActivity.this, BasicInformationActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }
}
