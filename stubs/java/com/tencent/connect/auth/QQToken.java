/*
 * Plain stand-in for a sign-in service (the QQ Connect SDK's com.tencent.connect.auth.QQToken),
 * not a rebuild of it: the app id, access token and open id of one signed-in user, and the
 * profile fields the sign-in result carried.
 */
package com.tencent.connect.auth;

import org.json.JSONObject;

public class QQToken {

    private final String appId;
    private String accessToken;
    private String openId;
    private long expireTimeMillis;
    private JSONObject signInResult;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public synchronized String getAccessToken() {
        return accessToken;
    }

    /** expiresIn: seconds from now, as text. */
    public synchronized void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        long seconds = 0;
        try {
            seconds = Long.parseLong(expiresIn == null ? "0" : expiresIn.trim());
        } catch (NumberFormatException ignored) {
            // keeps 0: already expired
        }
        this.expireTimeMillis = System.currentTimeMillis() + seconds * 1000L;
    }

    public synchronized String getOpenId() {
        return openId;
    }

    public synchronized void setOpenId(String openId) {
        this.openId = openId;
    }

    /** True while an access token is set and has not expired. */
    public synchronized boolean isSessionValid() {
        return accessToken != null && accessToken.length() > 0 && System.currentTimeMillis() < expireTimeMillis;
    }

    public synchronized JSONObject getSignInResult() {
        return signInResult;
    }

    public synchronized void setSignInResult(JSONObject signInResult) {
        this.signInResult = signInResult;
    }
}
