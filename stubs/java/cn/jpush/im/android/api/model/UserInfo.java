/*
 * Stand-in for the JMessage IM SDK's UserInfo (cn.jpush.im.android.api.model): an IM account as
 * seen by the app (the logged-in user, or the sender of a message).
 */
package cn.jpush.im.android.api.model;

public class UserInfo {

    private final String userName;
    private final String appKey;

    public UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }
}
