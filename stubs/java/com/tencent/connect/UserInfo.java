/*
 * Plain stand-in for a sign-in service (the QQ Connect SDK's com.tencent.connect.UserInfo), not
 * a rebuild of it. There is no sign-in server here: the profile of the signed-in user is the one
 * the sign-in result carried (see Tencent.onActivityResultData), handed to the listener on the
 * main thread.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    /** Profile fields copied from the sign-in result. */
    private static final String[] PROFILE_FIELDS = {
            "nickname", "gender", "figureurl", "figureurl_1", "figureurl_2", "figureurl_qq_1", "figureurl_qq_2"
    };

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * onComplete gets {"ret":0, "nickname":…, "figureurl_qq_2":…, …}; onError when nobody is
     * signed in or the sign-in result carried no nickname.
     */
    public void getUserInfo(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        final Object result;
        JSONObject signIn = token == null ? null : token.getSignInResult();
        String openId = token == null ? null : token.getOpenId();
        if (openId == null || openId.length() == 0) {
            result = new UiError(); // not signed in: no open id on the token
        } else if (signIn == null || !signIn.has("nickname")) {
            result = new UiError(); // the sign-in result carried no nickname
        } else {
            JSONObject profile = new JSONObject();
            try {
                profile.put("ret", 0);
                profile.put("msg", "");
                for (String field : PROFILE_FIELDS) {
                    if (signIn.has(field)) {
                        profile.put(field, signIn.get(field));
                    }
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            result = profile;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result instanceof UiError) {
                    listener.onError((UiError) result);
                } else {
                    listener.onComplete(result);
                }
            }
        });
    }
}
