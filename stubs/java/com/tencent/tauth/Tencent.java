/*
 * Plain stand-in for a sign-in service (the QQ Connect SDK's com.tencent.tauth.Tencent), not a
 * rebuild of it. There is no QQ app here, so login opens nothing: the sign-in answer arrives as
 * an activity result for request code REQUEST_LOGIN (11101) whose intent carries the result
 * JSON as the string extra KEY_RESPONSE, e.g.
 * {"ret":0,"openid":"…","access_token":"…","expires_in":"7776000","nickname":"…","figureurl_qq_2":"…"}.
 * onActivityResultData hands that JSON to the listener; a cancelled result calls onCancel.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Tencent {

    public static final int REQUEST_LOGIN = 11101;
    public static final String KEY_RESPONSE = "key_response";

    private static final String TAG = "Tencent";
    private static final Map<String, Tencent> INSTANCES = new HashMap<String, Tencent>();
    private static Tencent lastInstance;
    private static WeakReference<Intent> lastHandled = new WeakReference<Intent>(null);

    private final QQToken token;
    private IUiListener pendingListener;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    /** One instance per app id. */
    public static synchronized Tencent createInstance(String appId, Context context) {
        Tencent tencent = INSTANCES.get(appId);
        if (tencent == null) {
            tencent = new Tencent(appId);
            INSTANCES.put(appId, tencent);
        }
        lastInstance = tencent;
        return tencent;
    }

    /** The stand-in keeps no session: nothing reads the access token, so it is not kept. */
    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }

    /**
     * Starts a sign-in. No QQ app is present, so nothing opens; the listener waits for the
     * activity result of REQUEST_LOGIN, given to onActivityResultData. Returns 0.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        synchronized (Tencent.class) {
            pendingListener = listener;
            lastInstance = this;
        }
        Log.i(TAG, "sign-in requested for app " + token.getAppId() + " (scope " + scope
                + "); waiting for the result of request " + REQUEST_LOGIN);
        return 0;
    }

    /**
     * Hands the sign-in result of a REQUEST_LOGIN activity result to listener (or, when null, to
     * the listener given to login): onComplete with the JSON of KEY_RESPONSE, onCancel for a
     * cancelled result, onError for a missing or malformed answer. False for other request codes.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        IUiListener target = listener;
        Tencent instance;
        synchronized (Tencent.class) {
            instance = lastInstance;
            if (target == null && instance != null) {
                target = instance.pendingListener;
            }
            if (instance != null) {
                instance.pendingListener = null;
            }
            lastHandled = new WeakReference<Intent>(data);
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            if (target != null) {
                target.onCancel();
            }
            return true;
        }
        deliver(data, target, instance);
        return true;
    }

    /**
     * Hands the sign-in result in data to listener, as onActivityResultData does; an intent that
     * onActivityResultData has already handed over is not handed over again.
     */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        Tencent instance;
        synchronized (Tencent.class) {
            if (data != null && lastHandled.get() == data) {
                return true;
            }
            lastHandled = new WeakReference<Intent>(data);
            instance = lastInstance;
        }
        deliver(data, listener, instance);
        return true;
    }

    private static void deliver(Intent data, IUiListener listener, Tencent instance) {
        String raw = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        if (raw == null) {
            // no sign-in result in the intent
            if (listener != null) {
                listener.onError(new UiError());
            }
            return;
        }
        JSONObject response;
        try {
            response = new JSONObject(raw);
        } catch (JSONException e) {
            // malformed sign-in result
            if (listener != null) {
                listener.onError(new UiError());
            }
            return;
        }
        if (response.optInt("ret", 0) != 0) {
            // sign-in refused
            if (listener != null) {
                listener.onError(new UiError());
            }
            return;
        }
        if (instance != null) {
            instance.token.setSignInResult(response);
        }
        if (listener != null) {
            listener.onComplete(response);
        }
    }
}
