/*
 * Plain stand-in for a sign-in service (the QQ Connect SDK's com.tencent.tauth.UiError), not a
 * rebuild of it: why a sign-in or user-info request failed.
 */
package com.tencent.tauth;

public class UiError {

    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "UiError " + errorCode + ": " + errorMessage + (errorDetail == null ? "" : " (" + errorDetail + ")");
    }
}
