/*
 * Stand-in for the JMessage IM SDK's MessageDirect (cn.jpush.im.android.api.enums): whether a
 * message was sent by the logged-in user or received by them.
 */
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send,
    receive
}
