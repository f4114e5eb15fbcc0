/*
 * Stand-in for the JMessage IM SDK's Conversation (cn.jpush.im.android.api.model): a single
 * conversation of one user, kept in the in-process IM store (LocalImStore). The stand-in creates
 * no group conversations.
 */
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;

public class Conversation {

    final String owner;
    final String key;
    private final ConversationType type;
    private final String targetId;
    private final String targetAppKey;
    private final long createTime;
    final List<Message> messages = new ArrayList<Message>();
    int unread;

    Conversation(String owner, ConversationType type, String targetId, String targetAppKey) {
        this.owner = owner;
        this.type = type;
        this.targetId = targetId;
        this.targetAppKey = targetAppKey;
        this.key = keyOf(type, targetId);
        this.createTime = System.currentTimeMillis();
    }

    static String keyOf(ConversationType type, String targetId) {
        return type.name() + ":" + targetId;
    }

    /**
     * The logged-in user's single conversation with userName, created when it does not exist yet.
     * Null when nobody is logged in or the name is empty.
     */
    public static Conversation createSingleConversation(String userName) {
        return LocalImStore.conversationOfCurrent(ConversationType.single, userName, null, true);
    }

    /** As createSingleConversation(String); appKey is recorded as the target's app key. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return LocalImStore.conversationOfCurrent(ConversationType.single, userName, appKey, true);
    }

    public ConversationType getType() {
        return type;
    }

    /** The other user's name. */
    public String getTargetId() {
        return targetId;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    /** The other user's name. */
    public String getTitle() {
        return targetId;
    }

    /** The newest message, or null when there is none. */
    public Message getLatestMessage() {
        synchronized (LocalImStore.LOCK) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /** Time of the newest message, or of the conversation's creation when it has none. */
    public long getLastMsgDate() {
        Message latest = getLatestMessage();
        return latest == null ? createTime : latest.getCreateTime();
    }

    public int getUnReadMsgCnt() {
        synchronized (LocalImStore.LOCK) {
            return unread;
        }
    }

    public boolean resetUnreadCount() {
        synchronized (LocalImStore.LOCK) {
            unread = 0;
        }
        LocalImStore.cancelNotification(this);
        return true;
    }

    /** Every message, oldest first. */
    public List<Message> getAllMessage() {
        synchronized (LocalImStore.LOCK) {
            return new ArrayList<Message>(messages);
        }
    }

    /**
     * A new text message from the conversation's owner, stored in the conversation with status
     * created; JMessageClient.sendMessage sends it.
     */
    public Message createSendTextMessage(String text) {
        UserInfo me = new UserInfo(owner, LocalImStore.appKey());
        Message message;
        synchronized (LocalImStore.LOCK) {
            message = new Message(LocalImStore.nextMessageId(), this, me, MessageDirect.send,
                    MessageStatus.created, new TextContent(text), System.currentTimeMillis());
            messages.add(message);
        }
        return message;
    }
}
