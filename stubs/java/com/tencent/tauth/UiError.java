/*
 * Plain stand-in for a sign-in service (the QQ Connect SDK's com.tencent.tauth.UiError), not a
 * rebuild of it: a failed sign-in or user-info request. The app reads nothing from it, so it
 * carries no details.
 */
package com.tencent.tauth;

public class UiError {
}
