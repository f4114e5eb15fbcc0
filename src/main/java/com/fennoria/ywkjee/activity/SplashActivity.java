/*
 * Splash screen that waits one second on a background thread, then routes the user to the main
 * screen or to login based on saved credentials. onCreate reads api_token, com_id and uid from the
 * "user" preferences and puts a check_update flag into the shared intent. doThread then sleeps and
 * posts a message to mHandler, which was created on the main thread, and the handler starts the
 * chosen activity with that intent. When the main screen is chosen, it also sends a chat
 * registration request, and on success it logs the user into JMessage.
 */
package com.fennoria.ywkjee.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SplashActivity extends AppCompatActivity {
    //更新版本
    private static final int CHECK_UPDATE = 1;
    private static final int SWITCH_MAINACTIVITY = 1000;
    private static final int SWITCH_GUIDACTIVITY = 1001;
    private static final int SWITCH_LOGINACTIVITY = 1002;
    private SharedPreferences sharedPreferences;
    private boolean mFirst = false;
    /**
     * One intent is reused for every route, so the check_update extra added in onCreate reaches
     * whichever activity is started.
     */
    private Intent mIntent = new Intent();
    private String api_token,com_id,uid;
    /**
     * Prefix for the chat user name; for example, uid "42" becomes "company_42".
     */
    private String company_="company_";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
        uid = sharedPreferences.getString("uid", "");
        Log.i("----->", "uid:" + uid);

        Bundle bundle = new Bundle();
        bundle.putInt("check_update", CHECK_UPDATE);
        mIntent.putExtras(bundle);
        doThread();
    }

    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SWITCH_MAINACTIVITY:
                    // A token and uid alone are not enough. An empty com_id sends the user to
                    // login instead, and then no chat registration is made.
                    if(!"".equals(com_id)){
                        mIntent.setClass(SplashActivity.this, MainActivity.class);
                        // The request is asynchronous; the splash starts the next screen and
                        // finishes without waiting for its result.
                        doPostRegisterIM(uid, api_token);
                    }else {
                        mIntent.setClass(SplashActivity.this, LoginActivity.class);
                    }
                    startActivity(mIntent);
                    finish();
                    break;
                case SWITCH_LOGINACTIVITY:
                    mIntent.setClass(SplashActivity.this, LoginActivity.class);
                    startActivity(mIntent);
                    SplashActivity.this.finish();
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Posts the uid with type "1" and a bearer token. When ParseJson.parse accepts the response,
     * it logs into chat as "company_" plus uid, using the saved chat_pwd, which is empty if none
     * was stored. Network errors only show a failure toast.
     */
    private void doPostRegisterIM(final String uid, String api_token) {
        OkHttpUtils
                .post()
                .url("https://api.recruit.example/api/v1/register_chat")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id",uid)
                .addParams("type","1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(SplashActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->",""+response);
                        if (ParseJson.parse(SplashActivity.this, response)) {
                            JMessageClient.login(company_+uid, sharedPreferences.getString("chat_pwd", ""), new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    // The login result code and message are only logged; no
                                    // navigation depends on them.
                                    Log.i("==i=s==>","i:"+i+",s:"+s);
                                }
                            });
                        }
                    }
                });
    }


    private void doThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Keeps the splash visible for about one second before a route is chosen.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The checks run in order: the guide flag first, then the main screen when both
                // token and uid are non-empty, else login. A delay of 0 posts the message to the
                // main thread at once.
                if (mFirst) {
                    mHandler.sendEmptyMessageDelayed(SWITCH_GUIDACTIVITY, 0);//引导页
                } else if (!"".equals(api_token)&&!"".equals(uid)) {
                    mHandler.sendEmptyMessageDelayed(SWITCH_MAINACTIVITY, 0);//首页
                } else {
                    mHandler.sendEmptyMessageDelayed(SWITCH_LOGINACTIVITY, 0);//登录页
                }
                finish();
            }
        }).start();
    }


}
