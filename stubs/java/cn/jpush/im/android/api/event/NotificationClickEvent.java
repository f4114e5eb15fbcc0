/*
 * Stand-in for the JMessage IM SDK's NotificationClickEvent (cn.jpush.im.android.api.event):
 * posted to the registered event receivers when the user taps the notification of an
 * incoming message.
 */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class NotificationClickEvent {

    private final Message message;

    public NotificationClickEvent(Message message) {
        this.message = message;
    }

    /** The message whose notification was tapped. */
    public Message getMessage() {
        return message;
    }
}
