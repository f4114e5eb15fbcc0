/*
 * Stand-in for the JMessage IM SDK's MessageStatus (cn.jpush.im.android.api.enums).
 */
package cn.jpush.im.android.api.enums;

public enum MessageStatus {
    /** Created with Conversation.createSendTextMessage, not sent yet. */
    created,
    /** Handed to JMessageClient.sendMessage, completion pending. */
    send_going,
    send_success,
    send_fail,
    /** A message the logged-in user received. */
    receive_success
}
