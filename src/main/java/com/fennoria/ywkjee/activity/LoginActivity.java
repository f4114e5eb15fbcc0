/*
 * Runs the company login screen, with account-and-password login, QQ login and WeChat login, each
 * posting to the job site's API. A successful reply is written to the private "user"
 * SharedPreferences, then the app opens BasicInformationActivity when com_id is empty and
 * MainActivity otherwise. onCreate binds views before initAlert, initData and initView, because
 * initData already writes into the username field and may show a sheet. QQ runs through qqLogin,
 * the Tencent result in onActivityResult, a profile request and doPostQqLogin. A WeChat result
 * arrives as a wx_response extra that initData parses. When a social account has no linked
 * account, an action sheet offers binding or registering, and the collected ids are sent with the
 * next password login or passed to RegisterActivity.
 */
package com.fennoria.ywkjee.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.wang.avi.AVLoadingIndicatorView;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.CheckUpdate;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.model.User2POJO;
import com.fennoria.ywkjee.model.UserPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements OnItemClickListener {

    /**
     * Assigned by LoginActivity$$ViewBinder during ButterKnife.bind; package-private so the binder
     * in the same package can write them.
     */
    TextView textViewTitle;
    EditText editTextLoginUsername;
    EditText editTextLoginPassword;
    Button buttonLoginToLogin;
    Button buttonLoginToRegister;
    /**
     * Declared as TextView: the QQ and WeChat icons are glyphs drawn with the icon font that
     * initView sets.
     */
    TextView imageViewLoginQq;
    TextView imageViewLoginWeChat;
    AVLoadingIndicatorView loadAnim;
    RelativeLayout relativeLayoutLoadAnim;
    TextView textViewUsernameClear;
    TextView textViewPasswordClear;
    RelativeLayout relativeLayoutLoginForget;

    // qq登录的参数
    public static String mAppid = "YOUR_QQ_APP_ID";// 官方获取的APPID
    /**
     * Public static so other classes can reach the QQ client; initData replaces it on every
     * onCreate.
     */
    public static Tencent mTencent;// qq工具类
    /**
     * Kept in a field because onActivityResult must hand Tencent's result handlers the same
     * listener that qqLogin passed to mTencent.login.
     */
    private IUiListener loginListener; // qq注册监听接口

    // 微信登录的appid
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    /**
     * Created and registered on each WeChat icon tap in onViewClicked; null until the first tap.
     */
    public static IWXAPI mWxApi;

    //绑定提示
    private AlertView alertView_bind_wx;
    /**
     * Both sheets name this activity as their listener; onItemClick tells them apart by reference.
     */
    private AlertView alertView_bind;

    /**
     * The "user" preferences hold the session saved after a successful login and the username
     * shown on the next start.
     */
    private SharedPreferences mySharedPreferences;
    private Activity mContext;
    public static LoginActivity instance; // 在login里面获取Activity对象
    /**
     * Username read from preferences at start. The login callbacks compare it with the username
     * field to decide whether to wipe data stored for a different account.
     */
    private String lastUsername = "";
    private String qqNickName = "";//qq昵称
    private String qqIconUrl = "";//qqiconUrl
    private String qqaccessToken = ""; // qq登录的请求码
    /**
     * Empty until QQ login completes; after that it is posted with every password login.
     */
    private String qqopenID = ""; // qq登录的openID
    private String qqunionid = "";
    /**
     * Filled only from a WeChat reply whose done value is 0; otherwise empty strings are posted.
     */
    private String wx_openid = "";
    private String wx_unionid = "";
    private String wx_nickname = "";
    private String wx_response = "";
    private String loginout_username = "";
    /**
     * JPush device id, posted as device_token by doPostLogin.
     */
    private String registrationID = "";
    private int loginStatus = 0;
    /**
     * Time of the last accepted login or register tap. Example: a tap at 10000 ms stores 10000; a
     * tap at 11500 ms gives 1500, which is not above 2000, so it is ignored; a tap at 12001 ms
     * passes.
     */
    private long lastTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this); //  注意  ButterKnife  一定要在  ContentView 后面

        mContext = LoginActivity.this;
        instance = this;

        // initData writes into editTextLoginUsername and may show alertView_bind_wx, so view
        // binding and initAlert must come first. initView follows initData because it reads
        // loginout_username and lastUsername to decide the clear icon's visibility.
        initAlert();
        initData();
        initView();
        initToolBar();

    }

    private void initAlert() {
        //qq登录绑定提示
        alertView_bind = new AlertView("该qq从未绑定已有账号", null, "取消", null, new String[]{"现在去绑定已有账号", "现在去注册(自动绑定)"}, this, AlertView.Style.ActionSheet, this);
        alertView_bind_wx = new AlertView("该微信从未绑定已有账号", null, "取消", null, new String[]{"现在去绑定已有账号", "现在去注册(自动绑定)"}, this, AlertView.Style.ActionSheet, this);
    }

    /**
     * Loads the saved username, then handles extras from the launching intent. A logout username
     * replaces the shown one and is saved. A WeChat server reply becomes either a bind prompt or a
     * finished login. check_update 1 starts an update check.
     */
    private void initData() {
        // Must run before any QQ action, since qqLogin and onActivityResult use this static
        // client.
        mTencent = Tencent.createInstance(mAppid, this);
        mySharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
        // The empty default leaves the field blank on a first start, and the clear icon then stays
        // as the layout defines it.
        lastUsername = mySharedPreferences.getString("user_name", "");
        editTextLoginUsername.setText(lastUsername);

        registrationID = JPushInterface.getRegistrationID(this);
        Log.e("registrationID===>", registrationID);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int check_update = bundle.getInt("check_update", 0);
            wx_response = bundle.getString("wx_response", "");
            loginout_username = bundle.getString("lastUsername", "");

            // The logout username becomes the stored user_name, but lastUsername keeps the earlier
            // value. The comparison in the login callbacks still sees the switch, because the
            // field now differs from lastUsername.
            if (!"".equals(loginout_username)) {
                editTextLoginUsername.setText(loginout_username);
                SharedPreferences.Editor editor = mySharedPreferences.edit();
                editor.putString("user_name", loginout_username);
                editor.commit();
            }
            // wx_response holds the server's JSON. data.done 0 means the WeChat account is not
            // linked and shows the bind sheet; 1 means it is linked, and the whole reply is parsed
            // as User2POJO. Any other value does nothing.
            if (!"".equals(wx_response)) {
                try {
                    JSONObject jsonObject = new JSONObject(wx_response);
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    int responseID = dataObject.optInt("done");
                    if (responseID == 0) {
                        wx_openid = dataObject.optString("wechatopenid");
                        wx_unionid = dataObject.optString("wechatunionid");
                        alertView_bind_wx.show();
                    } else if (responseID == 1) {
                        // Clears every stored preference when the shown username differs from the
                        // one read at start, so the previous account's values do not survive;
                        // loginChoose then writes the new session.
                        if (!lastUsername.equals(editTextLoginUsername.getText().toString())) {
                            SharedPreferences.Editor editor = mySharedPreferences.edit();
                            editor.clear();
                            editor.commit();
                        }
                        User2POJO user = new Gson().fromJson(wx_response, User2POJO.class);
                        loginChoose(user);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (check_update == 1) {
                Log.e("VersionService===>", "check_update:" + check_update);
                new CheckUpdate(this, getWindowManager());
            }
        }
    }

    private void initToolBar() {
        // Installs the layout's toolbar as the action bar, showing neither the up arrow nor the
        // built-in title.
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

    }

    /**
     * Switches the icon views to the bundled icon font so their text renders as glyphs, and keeps
     * each clear icon visible only while its field has text.
     */
    private void initView() {
        textViewTitle.setText("登录");

        Typeface typeface;
        typeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        imageViewLoginQq.setTypeface(typeface);
        imageViewLoginWeChat.setTypeface(typeface);
        textViewUsernameClear.setTypeface(typeface);
        textViewPasswordClear.setTypeface(typeface);

        // The watchers below fire only on later edits, because initData called setText before they
        // were attached, so the initial username state is set here.
        if (!"".equals(loginout_username) || !"".equals(lastUsername)) {
            textViewUsernameClear.setVisibility(View.VISIBLE);
        }
        editTextLoginUsername.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 编辑框的内容正在发生改变时的回调方法 >>用户输入了文字
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * 编辑框的内容改变以后,用户没有继续输入时 的回调方法
             */
            @Override
            public void afterTextChanged(Editable s) {
                // Tapping textViewUsernameClear empties the field, which reaches this with length
                // 0 and hides the icon again.
                if (s.length() > 0) {
                    textViewUsernameClear.setVisibility(View.VISIBLE);
                } else {
                    textViewUsernameClear.setVisibility(View.GONE);
                }
            }
        });
        editTextLoginPassword.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 编辑框的内容正在发生改变时的回调方法 >>用户输入了文字
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * 编辑框的内容改变以后,用户没有继续输入时 的回调方法
             */
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    textViewPasswordClear.setVisibility(View.VISIBLE);
                } else {
                    textViewPasswordClear.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Single click handler for every view wired in LoginActivity$$ViewBinder, dispatched on view
     * id. The intent created up front is only used by the register and forgot-password branches.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.button_login_toLogin:
                Log.i("---->", "hello");
                // lastTime is shared with the register branch, so an accepted login tap also
                // blocks a register tap for two seconds, and the other way round.
                if (System.currentTimeMillis() - lastTime > 2000) {
                    lastTime = System.currentTimeMillis();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before validation, so it closes even when a toast
                    // then rejects the input.
                    imm.hideSoftInputFromWindow(editTextLoginUsername.getWindowToken(), 0);
                    if (editTextLoginUsername.getText().toString().equals("")) {
                        Toast.makeText(LoginActivity.this, "账号不能为空", Toast.LENGTH_SHORT).show();
                    } else if (editTextLoginPassword.getText().toString().equals("") || editTextLoginPassword.getText().toString().length() < 6) {
                        Toast.makeText(LoginActivity.this, "密码不能小于6位", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.e("===qqopenID===", qqopenID);
                        // The overlay stays up until one of doPostLogin's two callbacks hides it.
                        relativeLayoutLoadAnim.setVisibility(View.VISIBLE);
                        doPostLogin();
                    }
                }
                break;
            case R.id.button_login_toRegister:
                if (System.currentTimeMillis() - lastTime > 2000) {
                    lastTime = System.currentTimeMillis();
                    // Hands over whatever QQ and WeChat ids were collected, which are empty
                    // strings if none were, so RegisterActivity receives them for sign-up.
                    Bundle bundle = new Bundle();
                    bundle.putString("qqopenID", qqopenID);
                    bundle.putString("qqunionid", qqunionid);
                    bundle.putString("qqNickName", qqNickName);
                    bundle.putString("wx_openid", wx_openid);
                    bundle.putString("wx_unionid", wx_unionid);
                    bundle.putString("wx_nickname", wx_nickname);
                    intent.putExtras(bundle);
                    intent.setClass(LoginActivity.this, RegisterActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.imageView_login_qq: //qq登录
                qqLogin();
                break;
            case R.id.imageView_login_weChat: //微信登录
                // The API object is recreated and registered on every tap, before checking that
                // WeChat is installed and supports at least the SDK's minimum API level.
                mWxApi = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID, true);
                mWxApi.registerApp(WEIXIN_APP_ID);
                Log.e("==mWxApi==>", "" + mWxApi);
                if (!mWxApi.isWXAppInstalled()) {
                    Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else if (mWxApi.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT) {
                    Toast.makeText(this, "请先更新微信应用", Toast.LENGTH_SHORT).show();
                } else {
                    final SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks for profile scope; state is a fixed marker sent along
                    // with the request.
                    req.scope = "snsapi_userinfo";
                    req.state = "ywkjee_wx_login";
                    mWxApi.sendReq(req);
                }
                break;
            case R.id.textView_username_clear:
                // Emptying the text fires the watcher from initView, which hides this icon.
                editTextLoginUsername.setText("");
                break;
            case R.id.textView_password_clear:
                editTextLoginPassword.setText("");
                break;
            case R.id.relativeLayout_login_forget:
                // Opens the site's password-recovery page inside WebActivity through the jump_url
                // extra.
                intent.setClass(this, WebActivity.class);
                intent.putExtra("jump_url", "https://www.jobsite.example/mobile/company/find_password");
                startActivity(intent);
                break;
        }
    }

    private void qqLogin() {
        // The listener only stores credentials. The result reaches it through onActivityResult,
        // which also drives the profile request and server login; cancel and error leave the
        // screen unchanged.
        loginListener = new IUiListener() {

            @Override
            public void onCancel() {

            }

            @Override
            public void onComplete(Object response) {
                JSONObject jsonObject = (JSONObject) response;
                try {
                    // All three keys are read before anything is assigned, so if getString throws
                    // for a missing key, the earlier token and open id stay untouched.
                    String accessToken = jsonObject.getString("access_token");
                    String expiresIn = jsonObject.getString("expires_in");
                    String openId = jsonObject.getString("openid");
                    qqaccessToken = accessToken;
                    qqopenID = openId;
                    // mTencent needs the token and open id before onActivityResult builds UserInfo
                    // from getQQToken.
                    mTencent.setAccessToken(accessToken, expiresIn);
                    mTencent.setOpenId(openId);
                    Log.e("=====>", expiresIn + ":::" + openId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError e) {

            }
        };
        mTencent.login(this, "all", loginListener);
    }


    // qq登录请求
    private void doPostQqLogin() {
        // Posts the QQ open id, nickname and token. With done 0, the returned ids are stored and
        // the QQ bind sheet appears. With done 1, the session is saved and the screen changes
        // according to com_id.
        OkHttpUtils
                .post()
                .url("https://www.jobsite.example/api/v1/com/qqlogin")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer")
                .addParams("qqopenid", qqopenID)
                .addParams("nickname", qqNickName)
                .addParams("qq_access_token", qqaccessToken)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Hides the overlay that onActivityResult showed before starting this
                        // request.
                        relativeLayoutLoadAnim.setVisibility(View.GONE);
                        Toast.makeText(LoginActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        relativeLayoutLoadAnim.setVisibility(View.GONE);

                        // ParseJson.parse decides whether the reply counts as successful; when it
                        // returns false, this callback does nothing more.
                        if (ParseJson.parse(LoginActivity.this, response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject dataObject = jsonObject.optJSONObject("data");
                                int responseID = dataObject.optInt("done");
                                Log.i("----->", "" + responseID);
                                if (responseID == 0) {
                                    qqopenID = dataObject.optString("qqopenid");
                                    qqunionid = dataObject.optString("qqunionid");
                                    alertView_bind.show();
                                } else if (responseID == 1) {
                                    Log.i("----->", "" + responseID);
                                    // Wipes all stored preferences when the field holds a
                                    // different username from the one read at start, before the
                                    // new session is written.
                                    if (!lastUsername.equals(editTextLoginUsername.getText().toString())) {
                                        Log.i("++++++", "last==" + lastUsername + "====new===" + editTextLoginUsername.getText().toString());
                                        SharedPreferences.Editor editor = mySharedPreferences.edit();
                                        editor.clear();
                                        editor.commit();
                                    }
                                    User2POJO user = new Gson().fromJson(response, User2POJO.class);
                                    Intent intent = new Intent();
                                    // An empty com_id saves only the account and contact fields
                                    // and opens BasicInformationActivity. Any other value saves
                                    // the full company, quota and chat set and opens MainActivity.
                                    // A null com_id is not equal to "" and takes the MainActivity
                                    // branch.
                                    if ("".equals(user.getData().getUser().getCom_id())) {
                                        SharedPreferences.Editor editor = mySharedPreferences.edit();
                                        editor.putString("api_token", user.getData().getUser().getApi_token());
                                        editor.putString("user_name", user.getData().getUser().getUsername());
                                        editor.putString("uid", user.getData().getUser().getUid());
                                        editor.putString("com_name", user.getData().getUser().getCompany_name());
                                        editor.putString("contacts", user.getData().getUser().getContacts());
                                        editor.putString("email", user.getData().getUser().getEmail());
                                        editor.putString("mobile", user.getData().getUser().getMobile());
                                        editor.putString("phone", user.getData().getUser().getPhone());
                                        editor.putString("com_id", "");
                                        editor.commit();

                                        Bundle bundle = new Bundle();
                                        intent.putExtras(bundle);
                                        intent.setClass(LoginActivity.this, BasicInformationActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Log.i("----->", "" + responseID);
                                        SharedPreferences.Editor editor = mySharedPreferences.edit();
                                        editor.putString("api_token", user.getData().getUser().getApi_token());
                                        editor.putString("logo", user.getData().getUser().getLogo());
                                        editor.putString("com_id", user.getData().getUser().getCom_id());
                                        editor.putString("cert_status", user.getData().getUser().getCert_status());
                                        editor.putString("com_name", user.getData().getUser().getCompany_name());
                                        editor.putString("user_name", user.getData().getUser().getUsername());
                                        editor.putString("uid", user.getData().getUser().getUid());
                                        editor.putString("resumeNum", user.getData().getUser().getVip_resume_number());
                                        editor.putString("resumeNum_noVip", user.getData().getUser().getResume_number());
                                        editor.putString("positionNum", user.getData().getUser().getVip_post_number());
                                        editor.putString("creditsNum", user.getData().getUser().getVip_integral());
                                        editor.putString("creditsNum_noVip", user.getData().getUser().getIntegral());
                                        editor.putString("vip_time", user.getData().getUser().getViptime());
                                        editor.putString("com_id", user.getData().getUser().getCom_id());
                                        editor.putString("com_eid", user.getData().getUser().getCom_eid());
                                        editor.putString("chat_pwd", user.getData().getUser().getChat_pwd());
                                        editor.commit();

                                        intent.setClass(LoginActivity.this, MainActivity.class);
                                        // NEW_TASK with CLEAR_TASK removes this and every other
                                        // activity of the task, so Back from MainActivity does not
                                        // return to login.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11101: QQ登录的请求码
        if (requestCode == 11101) {
            if (resultCode == RESULT_OK) {
                Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
                Tencent.handleResultData(data, loginListener);
                // Builds the profile request from the token and open id that loginListener stored
                // on mTencent.
                UserInfo info = new UserInfo(this, mTencent.getQQToken());
                info.getUserInfo(new IUiListener() {

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onComplete(Object response) {
                        try {
                            JSONObject jsonObject = (JSONObject) response;
                            String nickName = jsonObject.getString("nickname");
                            // Both keys are read before assignment, so a missing nickname or icon
                            // key throws and skips the server login with the overlay still hidden.
                            String iconUrl = jsonObject.getString("figureurl_qq_2");

                            qqNickName = nickName;
                            qqIconUrl = iconUrl;
                            relativeLayoutLoadAnim.setVisibility(View.VISIBLE);
                            doPostQqLogin();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(UiError e) {

                    }
                });
            }
        }
    }

    // 登录请求
    private void doPostLogin() {
        Log.i("---->", "https://www.jobsite.example/api/v1/com/login" + "");

        // Sends the username and password together with any QQ or WeChat ids gathered earlier and
        // the JPush device id. The bind choice in onItemClick only relabels the buttons, so these
        // fields carry the ids into this request.
        OkHttpUtils
                .post()
                .url("https://www.jobsite.example/api/v1/com/login")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer")
                .addParams("username", editTextLoginUsername.getText().toString())
                .addParams("password", editTextLoginPassword.getText().toString())
                .addParams("qqopenid", qqopenID)
                .addParams("qqunionid", qqunionid)
                .addParams("wechatopenid", wx_openid)
                .addParams("wechatunionid", wx_unionid)
                .addParams("device_token", registrationID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        relativeLayoutLoadAnim.setVisibility(View.GONE);
                        Toast.makeText(LoginActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Runs on both outcomes before ParseJson is consulted, so the overlay
                        // never stays after a reply.
                        relativeLayoutLoadAnim.setVisibility(View.GONE);

                        if (ParseJson.parse(LoginActivity.this, response)) {
                            // Clears every stored preference when another account is logging in,
                            // so the branches below start from empty data.
                            if (!lastUsername.equals(editTextLoginUsername.getText().toString())) {
                                Log.i("++++++", "last==" + lastUsername + "====new===" + editTextLoginUsername.getText().toString());
                                SharedPreferences.Editor editor = mySharedPreferences.edit();
                                editor.clear();
                                editor.commit();
                            }
                            // Password login reads the user fields directly from data as UserPOJO,
                            // while social logins read them from data.user through User2POJO.
                            UserPOJO user = new Gson().fromJson(response, UserPOJO.class);
                            Log.e("=====>", user.getData().getResume_number() + "," + user.getData().getIntegral());
                            Intent intent = new Intent();
                            // The same routing rule applies as in doPostQqLogin: an empty com_id
                            // opens BasicInformationActivity with partial data, any other value
                            // (null included) opens MainActivity with the full set.
                            if ("".equals(user.getData().getCom_id())) {
                                SharedPreferences.Editor editor = mySharedPreferences.edit();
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

                                Bundle bundle = new Bundle();
                                intent.putExtras(bundle);
                                intent.setClass(LoginActivity.this, BasicInformationActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                SharedPreferences.Editor editor = mySharedPreferences.edit();
                                editor.putString("api_token", user.getData().getApi_token());
                                editor.putString("logo", user.getData().getLogo());
                                editor.putString("com_id", user.getData().getCom_id());
                                editor.putString("cert_status", user.getData().getCert_status());
                                editor.putString("com_name", user.getData().getCompany_name());
                                editor.putString("user_name", user.getData().getUsername());
                                editor.putString("uid", user.getData().getUid());
                                editor.putString("resumeNum", user.getData().getVip_resume_number());
                                editor.putString("resumeNum_noVip", user.getData().getResume_number());
                                editor.putString("positionNum", user.getData().getVip_post_number());
                                editor.putString("creditsNum", user.getData().getVip_integral());
                                editor.putString("creditsNum_noVip", user.getData().getIntegral());
                                editor.putString("vip_time", user.getData().getViptime());
                                editor.putString("com_id", user.getData().getCom_id());
                                editor.putString("com_eid", user.getData().getCom_eid());
                                editor.putString("chat_pwd", user.getData().getChat_pwd());
                                editor.commit();

                                intent.setClass(LoginActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }

                        }
                    }
                });
    }
//注册环信
    private void doPostRegisterHx(String name, String token) {
        // The token goes into the Authorization header as a bearer credential; no form fields are
        // posted, and success shows a toast only.
        OkHttpUtils
                .post()
                .url("https://www.jobsite.example/api/v1/com/register_huanxin")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Toast.makeText(LoginActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        if (ParseJson.parse(LoginActivity.this, response)) {
                            Toast.makeText(LoginActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points at this activity, so a newer
        // LoginActivity that already replaced it keeps its reference.
        if (instance == this) {
            instance = null;
        }
        if (null != loadAnim) {
            loadAnim = null;
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (alertView_bind == o) {
            // Binding here only relabels the buttons; qqopenID and qqunionid stay set, so the next
            // password login posts them.
            if (position == 0) { //现在去绑定已有账号
                loginStatus = 1;
                buttonLoginToLogin.setText("登录并绑定qq");
                buttonLoginToRegister.setText("注册并绑定qq");
            } else if (position == 1) { //去注册
                loginStatus = 1;
                buttonLoginToLogin.setText("登录并绑定qq");
                buttonLoginToRegister.setText("注册并绑定qq");

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("qqopenID", qqopenID);
                bundle.putString("qqunionid", qqunionid);
                bundle.putString("qqNickName", qqNickName);
                intent.putExtras(bundle);
                intent.setClass(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        } else if (alertView_bind_wx == o) {
            if (position == 0) { //现在去绑定已有账号
                loginStatus = 2;
                buttonLoginToLogin.setText("登录并绑定微信");
                buttonLoginToRegister.setText("注册并绑定微信");

            } else if (position == 1) { //去注册
                loginStatus = 2;
                buttonLoginToLogin.setText("登录并绑定微信");
                buttonLoginToRegister.setText("注册并绑定微信");

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("wx_openid", wx_openid);
                bundle.putString("wx_unionid", wx_unionid);
                bundle.putString("wx_nickname", wx_nickname);
                intent.putExtras(bundle);
                intent.setClass(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Stores the session and routes by com_id exactly like the success path of doPostQqLogin, for
     * a WeChat reply that arrived already linked. initData clears stale preferences first when the
     * account changed.
     */
    private void loginChoose(User2POJO user) {
        Intent intent = new Intent();
        // An empty com_id leads to BasicInformationActivity with partial data saved. Any other
        // value, null included, saves the full set and opens MainActivity with the task cleared.
        if ("".equals(user.getData().getUser().getCom_id())) {
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            editor.putString("api_token", user.getData().getUser().getApi_token());
            editor.putString("user_name", user.getData().getUser().getUsername());
            editor.putString("uid", user.getData().getUser().getUid());
            editor.putString("com_name", user.getData().getUser().getCompany_name());
            editor.putString("contacts", user.getData().getUser().getContacts());
            editor.putString("email", user.getData().getUser().getEmail());
            editor.putString("mobile", user.getData().getUser().getMobile());
            editor.putString("phone", user.getData().getUser().getPhone());
            editor.putString("com_id", "");
            editor.commit();

            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            intent.setClass(LoginActivity.this, BasicInformationActivity.class);
            startActivity(intent);
            finish();
        } else {
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            editor.putString("api_token", user.getData().getUser().getApi_token());
            editor.putString("logo", user.getData().getUser().getLogo());
            editor.putString("com_id", user.getData().getUser().getCom_id());
            editor.putString("cert_status", user.getData().getUser().getCert_status());
            editor.putString("com_name", user.getData().getUser().getCompany_name());
            editor.putString("user_name", user.getData().getUser().getUsername());
            editor.putString("uid", user.getData().getUser().getUid());
            editor.putString("resumeNum", user.getData().getUser().getVip_resume_number());
            editor.putString("resumeNum_noVip", user.getData().getUser().getResume_number());
            editor.putString("positionNum", user.getData().getUser().getVip_post_number());
            editor.putString("creditsNum", user.getData().getUser().getVip_integral());
            editor.putString("creditsNum_noVip", user.getData().getUser().getIntegral());
            editor.putString("vip_time", user.getData().getUser().getViptime());
            editor.putString("com_id", user.getData().getUser().getCom_id());
            editor.putString("com_eid", user.getData().getUser().getCom_eid());
            editor.putString("chat_pwd", user.getData().getUser().getChat_pwd());
            editor.commit();

            intent.setClass(LoginActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

}
