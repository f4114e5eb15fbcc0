/*
 * Plain stand-in for a sign-in service (the QQ Connect SDK's com.tencent.connect.auth.QQToken),
 * not a rebuild of it: the app id and open id of one signed-in user, and the profile fields the
 * sign-in result carried.
 */
package com.tencent.connect.auth;

import org.json.JSONObject;

public class QQToken {

    private final String appId;
    private String openId;
    private JSONObject signInResult;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public synchronized String getOpenId() {
        return openId;
    }

    public synchronized void setOpenId(String openId) {
        this.openId = openId;
    }

    public synchronized JSONObject getSignInResult() {
        return signInResult;
    }

    public synchronized void setSignInResult(JSONObject signInResult) {
        this.signInResult = signInResult;
    }
}
