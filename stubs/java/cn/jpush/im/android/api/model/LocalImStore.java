/*
 * Part of the stand-in for the JMessage IM SDK (not a class of the SDK's surface): the
 * in-process store behind JMessageClient, Conversation and Message. Accounts, (single)
 * conversations and messages live in static memory for the life of the process (one store shared
 * by every user), so two users logging in one after the other in one process can message each
 * other. Messages that reach a user who is not logged in are announced (MessageEvent and a
 * notification) when that user logs in. Results and events are handed over on the main thread.
 */
package cn.jpush.im.android.api.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.api.BasicCallback;

/**
 * All state is static and guarded by LOCK. Login binds the running application and sets the
 * current user. Send copies a message into the recipient's conversation, queueing the copy until
 * that user logs in. Events reach registered receivers through reflective onEvent and
 * onEventMainThread lookup. Unlike the real SDK, no server is involved: accounts, conversations
 * and messages exist only in this process's memory, vanish with it, and reach only users who log
 * in within the same process.
 */
public final class LocalImStore {

    public static final int OK = 0;
    public static final int ERR_NOT_INITIALIZED = 871001;
    public static final int ERR_NOT_LOGGED_IN = 871002;
    public static final int ERR_WRONG_PASSWORD = 871003;
    public static final int ERR_INVALID_ARGUMENT = 871005;
    public static final int ERR_CANNOT_SEND = 871006;

    private static final String TAG = "LocalImStore";
    private static final String CHANNEL_ID = "im_messages";
    private static final String EXTRA_OWNER = "im.owner";
    private static final String EXTRA_KEY = "im.conversation";
    private static final String EXTRA_MESSAGE_ID = "im.message";

    static final Object LOCK = new Object();

    private static final Map<String, String> passwords = new HashMap<String, String>();
    private static final Map<String, Map<String, Conversation>> conversations =
            new HashMap<String, Map<String, Conversation>>();
    private static final Map<String, List<Message>> undelivered = new HashMap<String, List<Message>>();
    private static final List<Object> receivers = new CopyOnWriteArrayList<Object>();

    private static Context appContext;
    private static BroadcastReceiver clickReceiver;
    private static String appKey = "";
    private static String currentUser;
    private static String activeKey;
    private static int nextId = 1;

    private LocalImStore() {
    }

    // ---- set-up ----

    /**
     * The app never initialises the SDK itself (that was its missing Application class's work): the store
     * binds itself to the running application on first use. False when there is none.
     */
    private static boolean bindApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Context) {
                init((Context) app);
            }
        } catch (ReflectiveOperationException | LinkageError e) {
            // no Android runtime: keep what is bound
        }
        return appContext != null;
    }

    /**
     * Binds the store to the application. A different application than the one bound before
     * stands for a new process: the store starts empty again.
     */
    private static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            if (appContext == app) {
                return;
            }
            if (appContext != null) {
                try {
                    appContext.unregisterReceiver(clickReceiver);
                } catch (RuntimeException ignored) {
                    // the old application is gone
                }
                passwords.clear();
                conversations.clear();
                undelivered.clear();
                receivers.clear();
                currentUser = null;
                activeKey = null;
            }
            appContext = app;
            appKey = readAppKey(app);
            clickReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    Message message = findMessage(intent.getStringExtra(EXTRA_OWNER),
                            intent.getStringExtra(EXTRA_KEY), intent.getIntExtra(EXTRA_MESSAGE_ID, -1));
                    if (message != null) {
                        postEvent(new NotificationClickEvent(message));
                    }
                }
            };
            IntentFilter filter = new IntentFilter(clickAction(app));
            if (Build.VERSION.SDK_INT >= 33) {
                app.registerReceiver(clickReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                app.registerReceiver(clickReceiver, filter);
            }
        }
    }

    /** The manifest's JPUSH_APPKEY meta-data, or the package name when there is none. */
    private static String readAppKey(Context app) {
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.get("JPUSH_APPKEY") != null) {
                return String.valueOf(meta.get("JPUSH_APPKEY"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // fall through
        }
        return app.getPackageName();
    }

    private static String clickAction(Context app) {
        return app.getPackageName() + ".im.NOTIFICATION_CLICKED";
    }

    public static String appKey() {
        synchronized (LOCK) {
            return appKey;
        }
    }

    /** Caller holds LOCK. */
    static int nextMessageId() {
        return nextId++;
    }

    // ---- accounts ----

    /**
     * Logs userName in, logging out whoever was logged in. The app's own server registers IM
     * accounts out of reach of this store, so a name the store has not seen is taken as
     * registered with this password; a known name needs its password.
     */
    public static void login(String userName, String password, BasicCallback callback) {
        int code;
        final List<Message> pending = new ArrayList<Message>();
        synchronized (LOCK) {
            if (!bindApplication()) {
                code = ERR_NOT_INITIALIZED;
            } else if (isEmpty(userName) || isEmpty(password)) {
                code = ERR_INVALID_ARGUMENT;
            } else if (passwords.containsKey(userName) && !passwords.get(userName).equals(password)) {
                code = ERR_WRONG_PASSWORD;
            } else {
                // The real SDK refuses to log in a name that was never registered. This stub
                // instead accepts any new name and keeps its password, so later logins under that
                // name must repeat it.
                if (!passwords.containsKey(userName)) {
                    passwords.put(userName, password);
                }
                if (currentUser != null && !currentUser.equals(userName)) {
                    logoutLocked();
                }
                currentUser = userName;
                List<Message> waiting = undelivered.remove(userName);
                if (waiting != null) {
                    pending.addAll(waiting);
                }
                code = OK;
            }
        }
        reply(callback, code);
        if (!pending.isEmpty()) {
            // Messages that waited for this user are posted one at a time as ordinary
            // MessageEvents on login. The real SDK hands messages received while offline over in
            // batches as an OfflineMessageEvent instead.
            onMain(new Runnable() {
                @Override
                public void run() {
                    for (Message message : pending) {
                        announce(message);
                    }
                }
            });
        }
    }

    public static void logout() {
        synchronized (LOCK) {
            logoutLocked();
        }
    }

    private static void logoutLocked() {
        if (currentUser == null) {
            return;
        }
        Map<String, Conversation> mine = conversations.get(currentUser);
        if (mine != null) {
            for (Conversation conversation : mine.values()) {
                cancelNotification(conversation);
            }
        }
        currentUser = null;
        activeKey = null;
    }

    public static UserInfo myInfo() {
        synchronized (LOCK) {
            bindApplication();
            return currentUser == null ? null : new UserInfo(currentUser, appKey);
        }
    }

    // ---- conversations ----

    /**
     * The logged-in user's conversation with target; created when create is true and it does not
     * exist (only single conversations are created). Null when nobody is logged in, the target is
     * empty, or it does not exist and create is false.
     */
    public static Conversation conversationOfCurrent(ConversationType type, String target, String targetAppKey,
                                                     boolean create) {
        synchronized (LOCK) {
            if (currentUser == null || isEmpty(target)) {
                return null;
            }
            if (!create) {
                Map<String, Conversation> mine = conversations.get(currentUser);
                return mine == null ? null : mine.get(Conversation.keyOf(type, target));
            }
            return conversationOf(currentUser, type, target, targetAppKey);
        }
    }

    /** Caller holds LOCK. */
    private static Conversation conversationOf(String owner, ConversationType type, String target,
                                               String targetAppKey) {
        Map<String, Conversation> mine = conversations.get(owner);
        if (mine == null) {
            mine = new LinkedHashMap<String, Conversation>();
            conversations.put(owner, mine);
        }
        String key = Conversation.keyOf(type, target);
        Conversation conversation = mine.get(key);
        if (conversation == null) {
            conversation = new Conversation(owner, type, target,
                    isEmpty(targetAppKey) ? appKey : targetAppKey);
            mine.put(key, conversation);
        }
        return conversation;
    }

    /** The logged-in user's conversations, the most recently active first; empty when logged out. */
    public static List<Conversation> conversationList() {
        List<Conversation> list = new ArrayList<Conversation>();
        synchronized (LOCK) {
            Map<String, Conversation> mine = currentUser == null ? null : conversations.get(currentUser);
            if (mine != null) {
                list.addAll(mine.values());
            }
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                long da = a.getLastMsgDate();
                long db = b.getLastMsgDate();
                return da == db ? 0 : (da > db ? -1 : 1);
            }
        });
        return list;
    }

    public static int allUnreadCount() {
        int total = 0;
        synchronized (LOCK) {
            Map<String, Conversation> mine = currentUser == null ? null : conversations.get(currentUser);
            if (mine != null) {
                for (Conversation conversation : mine.values()) {
                    total += conversation.unread;
                }
            }
        }
        return total;
    }

    /** Incoming messages of this conversation neither count as unread nor raise a notification. */
    public static void enter(ConversationType type, String target) {
        Conversation conversation = null;
        synchronized (LOCK) {
            if (currentUser != null && !isEmpty(target)) {
                activeKey = Conversation.keyOf(type, target);
                Map<String, Conversation> mine = conversations.get(currentUser);
                conversation = mine == null ? null : mine.get(activeKey);
            }
        }
        if (conversation != null) {
            cancelNotification(conversation);
        }
    }

    public static void exit() {
        synchronized (LOCK) {
            activeKey = null;
        }
    }

    // ---- messages ----

    /**
     * Sends a message the logged-in user created: stores a received copy in the recipient's
     * conversation, then on the main thread marks it sent, calls its send-complete callback and
     * announces the copy when it reached the logged-in user.
     */
    public static void send(final Message message) {
        final BasicCallback callback = message.sendCallback;
        final List<Message> live = new ArrayList<Message>();
        final int code;
        synchronized (LOCK) {
            Conversation from = message.conversation;
            if (!bindApplication()) {
                code = ERR_NOT_INITIALIZED;
            } else if (currentUser == null) {
                code = ERR_NOT_LOGGED_IN;
            } else if (!currentUser.equals(from.owner) || message.getDirect() != MessageDirect.send
                    || (message.status != MessageStatus.created && message.status != MessageStatus.send_fail)) {
                code = ERR_CANNOT_SEND;
            } else {
                message.status = MessageStatus.send_going;
                String recipient = from.getTargetId();
                // The copy always lands in a single conversation owned by the target name,
                // whatever type the sender's conversation has. A message in a group conversation
                // is therefore delivered to one user named like the group, not spread to group
                // members as the real SDK does.
                Conversation to = conversationOf(recipient, ConversationType.single, from.owner, appKey);
                Message copy = new Message(nextMessageId(), to, message.getFromUser(), MessageDirect.receive,
                        MessageStatus.receive_success, message.getContent(), message.getCreateTime());
                to.messages.add(copy);
                boolean liveHere = recipient.equals(currentUser);
                if (!(liveHere && to.key.equals(activeKey))) {
                    to.unread++;
                }
                if (liveHere) {
                    live.add(copy);
                } else {
                    List<Message> waiting = undelivered.get(recipient);
                    if (waiting == null) {
                        waiting = new ArrayList<Message>();
                        undelivered.put(recipient, waiting);
                    }
                    waiting.add(copy);
                }
                code = OK;
            }
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                if (code == OK) {
                    message.status = MessageStatus.send_success;
                } else if (message.status == MessageStatus.created) {
                    message.status = MessageStatus.send_fail;
                }
                if (callback != null) {
                    callback.gotResult(code, describe(code));
                }
                for (Message copy : live) {
                    announce(copy);
                }
            }
        });
    }

    /** Main thread: a MessageEvent, and a notification unless its conversation is open. */
    private static void announce(Message message) {
        boolean notify;
        synchronized (LOCK) {
            if (!message.conversation.owner.equals(currentUser)) {
                return;
            }
            notify = !message.conversation.key.equals(activeKey);
        }
        postEvent(new MessageEvent(message));
        if (notify) {
            showNotification(message);
        }
    }

    private static Message findMessage(String owner, String key, int id) {
        synchronized (LOCK) {
            Map<String, Conversation> mine = owner == null ? null : conversations.get(owner);
            Conversation conversation = mine == null || key == null ? null : mine.get(key);
            if (conversation != null) {
                for (Message message : conversation.messages) {
                    if (message.getId() == id) {
                        return message;
                    }
                }
            }
            return null;
        }
    }

    // ---- notifications ----

    private static void showNotification(Message message) {
        Context app;
        synchronized (LOCK) {
            app = appContext;
        }
        if (app == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Conversation conversation = message.conversation;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(app, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(app);
        }
        Intent click = new Intent(clickAction(app));
        click.setPackage(app.getPackageName());
        click.putExtra(EXTRA_OWNER, conversation.owner);
        click.putExtra(EXTRA_KEY, conversation.key);
        click.putExtra(EXTRA_MESSAGE_ID, message.getId());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pending = PendingIntent.getBroadcast(app, message.getId(), click, flags);
        int icon = app.getApplicationInfo().icon;
        String text = message.getContent() instanceof TextContent
                ? ((TextContent) message.getContent()).getText() : "";
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(conversation.getTitle())
                .setContentText(text)
                .setWhen(message.getCreateTime())
                .setAutoCancel(true)
                .setContentIntent(pending);
        manager.notify(conversation.owner, conversation.key.hashCode(), builder.build());
    }

    static void cancelNotification(Conversation conversation) {
        Context app;
        synchronized (LOCK) {
            app = appContext;
        }
        if (app == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(conversation.owner, conversation.key.hashCode());
        }
    }

    // ---- event receivers ----

    public static void addReceiver(Object receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void removeReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /**
     * Hands the event to every public onEvent(X) / onEventMainThread(X) of the registered
     * receivers whose parameter type accepts it: onEvent on the posting thread, onEventMainThread
     * on the main thread.
     */
    static void postEvent(final Object event) {
        for (final Object receiver : receivers) {
            for (final Method method : receiver.getClass().getMethods()) {
                String name = method.getName();
                boolean plain = name.equals("onEvent");
                if (!plain && !name.equals("onEventMainThread")) {
                    continue;
                }
                Class<?>[] parameters = method.getParameterTypes();
                if (parameters.length != 1 || !parameters[0].isInstance(event)) {
                    continue;
                }
                if (plain || Looper.myLooper() == Looper.getMainLooper()) {
                    invoke(receiver, method, event);
                } else {
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            invoke(receiver, method, event);
                        }
                    });
                }
            }
        }
    }

    private static void invoke(Object receiver, Method method, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(receiver, event);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot call " + method, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            Log.e(TAG, method + " failed", cause);
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
        }
    }

    // ---- helpers ----

    private static void reply(final BasicCallback callback, final int code) {
        if (callback == null) {
            return;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, describe(code));
            }
        });
    }

    static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static String describe(int code) {
        switch (code) {
            case OK:
                return "Success";
            case ERR_NOT_INITIALIZED:
                return "IM not initialized: no application is running";
            case ERR_NOT_LOGGED_IN:
                return "not logged in";
            case ERR_WRONG_PASSWORD:
                return "wrong password";
            case ERR_INVALID_ARGUMENT:
                return "invalid argument";
            case ERR_CANNOT_SEND:
                return "message cannot be sent";
            default:
                return "error " + code;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
