/*
 * Stand-in for the JMessage IM SDK's MessageEvent (cn.jpush.im.android.api.event): posted to the
 * registered event receivers for each message the logged-in user receives.
 */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {

    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    /** The received message (direct receive). */
    public Message getMessage() {
        return message;
    }
}
