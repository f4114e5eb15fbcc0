/*
 * Stand-in for the JMessage IM SDK's Message (cn.jpush.im.android.api.model): one message of a
 * conversation as held by the in-process IM store (LocalImStore). A sent message and each of its
 * received copies are separate Message objects, one per owner's conversation.
 */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

public class Message {

    private final int id;
    final Conversation conversation;
    private final UserInfo fromUser;
    private final MessageDirect direct;
    private final MessageContent content;
    private final long createTime;
    volatile MessageStatus status;
    volatile BasicCallback sendCallback;

    Message(int id, Conversation conversation, UserInfo fromUser, MessageDirect direct,
            MessageStatus status, MessageContent content, long createTime) {
        this.id = id;
        this.conversation = conversation;
        this.fromUser = fromUser;
        this.direct = direct;
        this.status = status;
        this.content = content;
        this.createTime = createTime;
    }

    /** Unique within the process. */
    public int getId() {
        return id;
    }

    /** A TextContent for every message of this stand-in. */
    public MessageContent getContent() {
        return content;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    /** send when the owner of the conversation wrote it, receive otherwise. */
    public MessageDirect getDirect() {
        return direct;
    }

    /** The target of the conversation holding the message: the other user's name. */
    public String getTargetID() {
        return conversation.getTargetId();
    }

    public ConversationType getTargetType() {
        return conversation.getType();
    }

    /** The app key of the sender. */
    public String getFromAppKey() {
        return fromUser.getAppKey();
    }

    /** Milliseconds since the epoch. */
    public long getCreateTime() {
        return createTime;
    }

    /** Called on the main thread once JMessageClient.sendMessage has completed. */
    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.sendCallback = callback;
    }
}
