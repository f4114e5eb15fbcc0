/*
 * Stand-in for the JMessage IM SDK's JMessageClient (cn.jpush.im.android.api): an in-process IM
 * service. Accounts, conversations and text messages are held in memory by LocalImStore, one
 * store for the whole process. Callbacks and events come on the main thread.
 *
 * Result codes given to BasicCallback.gotResult: 0 success; 871001 no application is running;
 * 871002 not logged in; 871003 wrong password; 871005 empty user name or password; 871006 the
 * message is not the logged-in user's own unsent message.
 */
package cn.jpush.im.android.api;


import java.util.List;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.LocalImStore;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    private JMessageClient() {
    }

    public static void login(String userName, String password, BasicCallback callback) {
        LocalImStore.login(userName, password, callback);
    }

    public static void logout() {
        LocalImStore.logout();
    }

    /** The logged-in user, or null. Not called by the app: LaunchTest checks the IM log-in with it. */
    public static UserInfo getMyInfo() {
        return LocalImStore.myInfo();
    }

    /** The logged-in user's conversations, most recent first (empty when logged out). */
    public static List<Conversation> getConversationList() {
        return LocalImStore.conversationList();
    }

    /** The existing single conversation with userName, or null. */
    public static Conversation getSingleConversation(String userName) {
        return LocalImStore.conversationOfCurrent(ConversationType.single, userName, null, false);
    }

    /** The existing single conversation with userName, or null; users are told apart by name only. */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return LocalImStore.conversationOfCurrent(ConversationType.single, userName, appKey, false);
    }

    /** The existing conversation of group groupId, or null (the stand-in creates no groups, so always null). */
    public static Conversation getGroupConversation(long groupId) {
        return LocalImStore.conversationOfCurrent(ConversationType.group, String.valueOf(groupId), null, false);
    }

    /** Sum of the unread counts of the logged-in user's conversations. */
    public static int getAllUnReadMsgCount() {
        return LocalImStore.allUnreadCount();
    }

    /** Sends a message made by Conversation.createSendTextMessage; see Message.setOnSendCompleteCallback. */
    public static void sendMessage(Message message) {
        LocalImStore.send(message);
    }

    /** While a chat screen shows this conversation its incoming messages stay read and raise no notification. */
    public static void enterSingleConversation(String userName) {
        LocalImStore.enter(ConversationType.single, userName);
    }

    public static void enterSingleConversation(String userName, String appKey) {
        LocalImStore.enter(ConversationType.single, userName);
    }

    public static void enterGroupConversation(long groupId) {
        LocalImStore.enter(ConversationType.group, String.valueOf(groupId));
    }

    public static void exitConversation() {
        LocalImStore.exit();
    }

    /**
     * Events (MessageEvent, NotificationClickEvent) are handed to the receiver's public
     * onEvent(X) (on the posting thread) and onEventMainThread(X) (on the main thread) methods
     * whose parameter type accepts them. The receiver is held until unregistered.
     */
    public static void registerEventReceiver(Object receiver) {
        LocalImStore.addReceiver(receiver);
    }

    public static void unregisterEventReceiver(Object receiver) {
        LocalImStore.removeReceiver(receiver);
    }
}
