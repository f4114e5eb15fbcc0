/*
 * Plain stand-in for a sign-in service (the QQ Connect SDK's com.tencent.tauth.IUiListener), not
 * a rebuild of it: the listener of a sign-in or user-info request.
 */
package com.tencent.tauth;

public interface IUiListener {

    /** response is an org.json.JSONObject. */
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
