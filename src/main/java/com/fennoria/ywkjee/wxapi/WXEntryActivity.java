/*
 * Receives WeChat SDK callbacks in a short-lived activity: onCreate and onNewIntent pass the
 * launching intent to the IWXAPI, which calls back onReq or onResp. A successful login response
 * sends its auth code to the server's wxlogin endpoint, and if ParseJson accepts the reply,
 * LoginActivity starts in a cleared task with the raw reply as an extra. A successful share, when
 * a shareId is stored, posts a red-packet record, saves the returned quota and VIP fields through
 * SPUtils, and shows a summary dialog on DiscoverFragment's activity. Every onResp branch calls
 * finish and then shows a toast.
 */
package com.fennoria.ywkjee.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.CalendarUtils;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.Util.SPUtils;
import com.fennoria.ywkjee.activity.LoginActivity;
import com.fennoria.ywkjee.activity.SearchActivity;
import com.fennoria.ywkjee.fragment.DiscoverFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static String TAG = "WXEntryActivity";
    //微信回调类型：登录授权
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    //微信回调类型：分享
    private static final int RETURN_MSG_TYPE_SHARE = 2;
    public static BaseResp mResp;

    private IWXAPI api;
    private String rawCookies = "";
    private String api_token = "";
    private String vip_post_number;
    /**
     * These are filled from the data object of the red-packet response and read by
     * showAddWindowCenter; they stay null until that response arrives.
     */
    private String vip_resume_number;
    private String vip_integral;

    private String resume_number;
    private String integral;

    private String viptime;
    private String shareId = "";

    private String urlAdd = "";
    public static boolean hasNewAuth = false;

    /**
     * This is set to this activity in onCreate and is used as the launch context for
     * SearchActivity.
     */
    private Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate<-----------------------------");
        // The true argument asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // handleIntent calls back onReq or onResp on this handler when the intent carries an SDK
        // message.
        api.handleIntent(getIntent(), this);
        SharedPreferences mRem = getSharedPreferences("user", MODE_PRIVATE);
        api_token = mRem.getString("api_token","");
        shareId = mRem.getString("shareId","");
        mContext = this;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Running a new intent through handleIntent as well means a callback sent to an instance
        // that is already running still gets dispatched.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.i(TAG, "onReq<------------------------------");
        // Requests from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {

        String result = "";

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Type 1 is an auth reply, which is why the cast to SendAuth.Resp holds; type 2 is
                // a share reply.
                if(baseResp.getType() == RETURN_MSG_TYPE_LOGIN){
                    String code = ((SendAuth.Resp)baseResp).code;
                    doGetUnionid(code);
                    result = "授权成功";
                }else if(baseResp.getType() == RETURN_MSG_TYPE_SHARE){
                    // The record is posted only when a shareId is stored. The preference default
                    // "" makes a missing key skip the post.
                    if(!"".equals(SPUtils.get(this,"shareId",""))){
                        doPostAdd();
                    }
                    result = "分享成功";
                }

                // finish runs before any network reply arrives; the request callbacks still run
                // later against this instance.
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "操作取消";
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "操作被拒绝";
                finish();
                break;
            default:
                result = "操作失败";
                finish();
                break;
        }

        // With ERR_OK and a type other than 1 or 2, result stays "" and the toast is blank.
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    private void doPostAdd() {
        urlAdd = "https://jobs.example/api/v1/com/add_com_red_packet_record";
        // The token and id are read from SPUtils when the request is built; the id is cast to
        // String, so the stored value must be a String.
        OkHttpUtils.post()
                .url(urlAdd)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer "+ SPUtils.get(this,"api_token", ""))
                .addParams("id", (String) SPUtils.get(this,"shareId", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("----->", "" + e);
                        // On a network error the activity just closes, with no message to the
                        // user.
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("--doPostAdd--->", "" + response);
                        // The body is parsed further whatever ParseJson returns; only a present
                        // data object updates the stored counts and opens the dialog.
                        ParseJson.parse(WXEntryActivity.this, response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optJSONObject("data") != null) {

                                JSONObject jsonObject = object.optJSONObject("data");
                                // optString returns "" for a missing key and the text "null" for a
                                // JSON null, which is why showAddWindowCenter tests for both.
                                vip_post_number = jsonObject.optString("vip_post_number");
                                vip_resume_number = jsonObject.optString("vip_resume_number");
                                vip_integral = jsonObject.optString("vip_integral");

                                resume_number = jsonObject.optString("resume_number");
                                integral = jsonObject.optString("integral");

                                viptime = jsonObject.optString("viptime");
                                SPUtils.put(WXEntryActivity.this, "positionNum", vip_post_number);
                                SPUtils.put(WXEntryActivity.this, "resumeNum", vip_resume_number);
                                SPUtils.put(WXEntryActivity.this, "creditsNum", vip_integral);
                                SPUtils.put(WXEntryActivity.this, "resumeNum_noVip", resume_number);
                                SPUtils.put(WXEntryActivity.this, "creditsNum_noVip", integral);
                                SPUtils.put(WXEntryActivity.this, "vip_time", viptime);
                                showAddWindowCenter();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * It is kept as a field so the two click listeners can dismiss the dialog.
     */
    private AlertDialog shareBuilder;

    private void showAddWindowCenter() {
        // The dialog is built on DiscoverFragment.mContext rather than this activity, so it stays
        // on screen after finish() at the end of this method. That static field must point to a
        // live activity when this runs.
        shareBuilder = new AlertDialog.Builder(DiscoverFragment.mContext,R.style.CustomAlertDialogBackground).create();
        final Window window = shareBuilder.getWindow();
        // show() comes first because AlertDialog installs its own content when shown; calling
        // setContentView afterwards replaces it with the custom layout.
        shareBuilder.show();
        window.setContentView(R.layout.alertdialog_share3);
        //为获取屏幕宽、高
        Display display = DiscoverFragment.mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // getWidth gives the full display width in pixels, so the dialog spans the screen.
        p.width = display.getWidth();   //宽度设置为屏幕
        window.setAttributes(p);
        window.setGravity(Gravity.CENTER);
        ImageView imageViewHBGone = (ImageView) window.findViewById(R.id.imageView_hb_gone);
        TextView textViewResumeNum = (TextView) window.findViewById(R.id.textView_resume_num);
        TextView textViewPostNum = (TextView) window.findViewById(R.id.textView_post_num);
        TextView textViewCreditsNum = (TextView) window.findViewById(R.id.textView_credits_num);
        TextView textViewExpireTime = (TextView) window.findViewById(R.id.textView_expire_time);
        ImageView imageViewToSearch = (ImageView) window.findViewById(R.id.imageView_toSearch);
        Date curDate = new Date();

        // "null" covers a JSON null from the server and "" covers a missing key; both mean no VIP.
        if ("null".equals(viptime) || "".equals(viptime)) {
            //非VIP会员
            textViewResumeNum.setText(resume_number);
            textViewPostNum.setText(vip_post_number);
            textViewCreditsNum.setText(integral);
            textViewExpireTime.setText("您暂时还不是VIP会员");

        } else {
            try {
                // If parsing throws ParseException, the text views keep their layout defaults, but
                // the listeners are still attached and finish still runs.
                Date expiredDate = CalendarUtils.string2date2(viptime);
                // While the VIP has not expired, the resume and credit counts add VIP and regular
                // amounts. For example, vip_resume_number "5" and resume_number "3" show 8.
                if (curDate.getTime() < expiredDate.getTime()) {
                    textViewResumeNum.setText(Integer.parseInt(vip_resume_number)+Integer.parseInt(resume_number)+"");
                    textViewPostNum.setText(vip_post_number);
                    textViewCreditsNum.setText(Integer.parseInt(vip_integral)+Integer.parseInt(integral)+"");
                    textViewExpireTime.setText(CalendarUtils.getTime4(expiredDate));
                } else {
                    textViewResumeNum.setText(resume_number);
                    textViewPostNum.setText(vip_post_number);
                    textViewCreditsNum.setText(integral);
                    //vip已到期
                    textViewExpireTime.setText("您的VIP会员已过期");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        imageViewHBGone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareBuilder.dismiss();
            }
        });
        imageViewToSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareBuilder.dismiss();
                Intent intent = new Intent(mContext, SearchActivity.class);
                startActivity(intent);
            }
        });
        // The activity closes right after the dialog is set up, and the dialog stays attached to
        // DiscoverFragment's activity.
        finish();
    }

    private void doGetUnionid(String code) {

        // This is sent with the bare Bearer scheme and no token; the one-time code from the auth
        // response and a fixed client type identify the request.
        OkHttpUtils.post()
                .url("https://jobs.example/api/v1/wxlogin")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer")
                .addParams("wx_code", code)
                .addParams("type", "android_company")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An error only shows a toast, since onResp has already called finish.
                        Toast.makeText(WXEntryActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("--doGetUnionid--->", "" + response);
                        // The whole body is passed to LoginActivity only when ParseJson accepts
                        // the reply; otherwise nothing navigates.
                        if (ParseJson.parse(WXEntryActivity.this, response)) {
                            Intent mIntent = new Intent();
                            Bundle mBundle = new Bundle();
                            mBundle.putString("wx_response", response);
                            mIntent.putExtras(mBundle);
                            mIntent.setClass(WXEntryActivity.this, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK clears the target task, so
                            // LoginActivity becomes its only activity.
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(mIntent);
                            WXEntryActivity.this.finish();
                        }
                    }
                });

    }

    /**
     * Calls the public userinfo endpoint with the given access token and openid, then opens
     * LoginActivity carrying the openid, the unionid and the returned nickname.
     */
    private void getUserMesg(String access_token, final String openid, final String unionid){
        String url =  "https://api.weixin.qq.com/sns/userinfo?access_token="+access_token+"&openid="+openid;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        Log.i("----->",""+e);
                    }
                    @Override
                    public void onResponse(String response, int id)
                    {
                        Log.i("----->",""+response);
                        //解析json
                        try {
                            JSONObject mainObject = new JSONObject(response);
                            // With the "" fallback, a missing nickname is passed on as an empty
                            // string.
                            String nickname = mainObject.optString("nickname","");
                            Intent mIntent = new Intent();
                            Bundle mBundle = new Bundle();
                            mBundle.putString("wx_openid", openid);
                            mBundle.putString("wx_unionid", unionid);
                            mBundle.putString("wx_nickname", nickname);
                            mIntent.putExtras(mBundle);
                            mIntent.setClass(WXEntryActivity.this, LoginActivity.class);
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(mIntent);
                            WXEntryActivity.this.finish();

                        } catch (JSONException e) {
                            // A malformed body is only logged, and no navigation happens.
                            e.printStackTrace();
                        }
                    }
                });

    }
}
