/*
 * Turns a conversation-sync response from the server into local conversations and queued
 * message-content requests. doSync merges every stored response by conversation key into one
 * ConversationEntry per key, tells the base task how many entries to expect, then starts each
 * entry. An entry resolves or creates the matching single or group conversation, records its
 * message ids, and hands the ids to GetChatMsgTaskMng, whose callback reports completion through
 * the shared entry callback. The user id captured by the base task is checked again at each stage,
 * so work started for one account stops if the current account changes.
 */
package cn.jpush.im.android.helpers.conversation;

import android.text.TextUtils;

import cn.jpush.im.android.AppContextHolder;
import cn.jpush.im.android.IdGenerator;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.helpers.SyncStateHelper;
import cn.jpush.im.android.model.InternalConversation;
import cn.jpush.im.android.network.proto.SyncProtos.ConversationMessages;
import cn.jpush.im.android.network.proto.SyncProtos.MessageEntry;
import cn.jpush.im.android.network.proto.SyncProtos.SyncConversationResponse;
import cn.jpush.im.android.c.b.a.task.ProtocolPacket;
import cn.jpush.im.android.storage.ConversationManager;
import cn.jpush.im.android.util.AccountHelper;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.android.util.UserIdHelper;
import cn.jpush.im.android.tasks.GetChatMsgTaskMng;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConversationSyncTask extends BaseSyncTask {

    /**
     * Log tag in slot 0 and log messages in slots 1 and 2, filled once by the static block below.
     */
    private static final String[] STRINGS;
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static ConversationSyncTask instance;
    /**
     * Entries keyed by conversation key; LinkedHashMap keeps the order in which keys first appear
     * in the responses, so entries start in that order. Cleared at the start of every doSync and
     * on reset.
     */
    private Map<String, ConversationEntry> conversations = new LinkedHashMap();

    private ConversationSyncTask() {
        // All message-content requests from this task go through the shared GetChatMsgTaskMng
        // instance.
        super(GetChatMsgTaskMng.getInstance());
    }

    // Decodes the string table.
    static {
        // Fills the three slots one per pass: each pass XORs every character with one of five key
        // values chosen by position modulo five, then the state picks the slot (-1 fills 0, 0
        // fills 1, 1 fills 2 and ends the loop).
        String[] table = new String[3];
        String encoded = "";
        int state = -1;
        int index = 0;
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length;
            int count = length = chars.length;
            int pos = 0;
            int decoding;
            if (count <= 1) {
                decoding = 1;
            } else {
                decoding = 0;
            }
            while (true) {
                if (decoding != 0) {
                    int keyPos = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyIndex = keyPos % 5;
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 43 : 39 : 95 : 116 : 120));
                        keyPos++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyPos;
                    decoding = 0;
                    continue;
                }
                if (length <= pos) {
                    String decoded = new String(chars).intern();
                    if (state != 0) {
                        if (state == 1) {
                            table[index] = decoded;
                            break outer;
                        }
                        table[index] = decoded;
                        encoded = "";
                        state = 0;
                        index = 1;
                    } else {
                        table[index] = decoded;
                        encoded = "";
                        state = 1;
                        index = 2;
                    }
                    break;
                }
                decoding = 1;
            }
        }
        STRINGS = table;
    }

    /**
     * Creates the instance on first call under the class lock, so concurrent callers all get the
     * same object.
     */
    public static synchronized ConversationSyncTask getInstance() {
        ConversationSyncTask conversationSyncTask;
        synchronized (ConversationSyncTask.class) {
            if (instance == null) {
                instance = new ConversationSyncTask();
            }
            conversationSyncTask = instance;
        }
        return conversationSyncTask;
    }

    @Override
    protected final int getCount(ProtocolPacket packet) {
        // Total count the server reports for this response; the base task uses it to judge whether
        // more pages are due.
        return ((SyncConversationResponse) packet.getBody()).getCount();
    }

    @Override
    protected final int getConversationCount() {
        return this.conversations.size();
    }

    @Override
    protected final long getSyncId(ProtocolPacket packet) {
        SyncConversationResponse conversationResponse = (SyncConversationResponse) packet.getBody();
        // A zero sync id leaves the previous value in place. For example, responses carrying 5 and
        // then 0 leave lastSyncId at 5.
        if (0 != conversationResponse.getSyncId()) {
            this.lastSyncId = conversationResponse.getSyncId();
        }
        return this.lastSyncId;
    }

    @Override
    protected final int getBatchSize(ProtocolPacket packet) {
        // Returns 0 when the response has no batch, so an empty page counts as zero conversations
        // instead of failing.
        SyncConversationResponse conversationResponse = (SyncConversationResponse) packet.getBody();
        if (conversationResponse.getBatch() == null) {
            return 0;
        }
        return conversationResponse.getBatch().getSize();
    }

    @Override
    protected final void applySyncId(long syncId) {
        // Nothing is stored if the logged-in user changed after this sync began, so one account's
        // sync id is never written under another's.
        if (this.userId != IdGenerator.getCurrentUid()) {
            Logger.warn(STRINGS[0], STRINGS[2]);
            return;
        }
        Logger.info(STRINGS[0], STRINGS[1] + syncId);
        // The id is stored both through IdGenerator for the current uid and through
        // SyncStateHelper for the current account.
        IdGenerator.saveSyncId(IdGenerator.getCurrentUid(), syncId);
        SyncStateHelper.persistSyncId(AppContextHolder.appContext, syncId, AccountHelper.getCurrentAccount());
    }

    @Override
    protected final void doSync(BasicCallback callback) {
        // The base class runs first; the stored responses read below come from this.responses.
        super.doSync(callback);
        // Clears cached requests, the finished counter and old entries so results from an earlier
        // round cannot be counted in this one.
        this.taskManager.clearCache();
        this.finishedCount.set(0);
        this.conversations.clear();
        for (Iterator iterator = this.responses.values().iterator(); iterator.hasNext();) {
            SyncConversationResponse conversationResponse = (SyncConversationResponse) iterator.next();
            // Same rule as getSyncId: the last nonzero sync id across all responses wins.
            if (0 != conversationResponse.getSyncId()) {
                this.lastSyncId = conversationResponse.getSyncId();
            }
            for (ConversationMessages conversationEntity : conversationResponse.getBatch().getConversationsList()) {
                String conversationId = conversationEntity.getConversationKey().toStringUtf8();
                List<MessageEntry> messages = conversationEntity.getMessagesList();
                List<MessageEntry> pendingMessages = conversationEntity.getPendingMessagesList();
                // A key seen in several responses merges into one entry, so each conversation
                // syncs once with all of its messages.
                ConversationEntry conversationEntry = (ConversationEntry) this.conversations.get(conversationId);
                if (conversationEntry != null) {
                    conversationEntry.addMessages(messages);
                    conversationEntry.addPendingMessages(pendingMessages);
                } else {
                    this.conversations.put(conversationId, new ConversationEntry(conversationId, messages, pendingMessages, this.entryCallback));
                }
            }
        }
        // The total is set before any entry starts, so every onEntryFinished is counted against
        // the right number even if an entry finishes at once.
        setEntryCount(this.conversations.size());
        for (ConversationEntry conversationEntry2 : this.conversations.values()) {
            conversationEntry2.startSync();
        }
    }

    @Override
    public final void reset() {
        // Also drops the entries so a later round starts with no leftover conversations.
        super.reset();
        this.conversations.clear();
    }

    /**
     * Per-conversation work unit: it gathers confirmed and pending message entries for one key,
     * then startSync finds or creates the local conversation and syncConversation queues the
     * message ids or finishes the entry.
     */
    private final class ConversationEntry extends BaseSyncEntry {
        /**
         * Log tag in slot 1 and message fragments in the other slots, filled by the static block
         * below.
         */
        private static final String[] STRINGS;
        /**
         * Both lists are mutable copies so later batches for the same key can be appended.
         */
        private List<MessageEntry> messages;
        private List<MessageEntry> pendingMessages;

        // Decodes the string table.
        static {
            // Fills eleven slots in order, one per pass, with the same positional XOR scheme as
            // the outer class but a different key set; state -1 fills slot 0, states 0 to 8 fill
            // slots 1 to 9, and state 9 fills slot 10 and ends the loop.
            String[] table = new String[11];
            String encoded = "";
            int state = -1;
            int index = 0;
            outer: while (true) {
                char[] chars = encoded.toCharArray();
                int length;
                int count = length = chars.length;
                int pos = 0;
                int decoding;
                if (count <= 1) {
                    decoding = 1;
                } else {
                    decoding = 0;
                }
                while (true) {
                    if (decoding != 0) {
                        int keyPos = pos;
                        while (true) {
                            char ch = chars[pos];
                            int keyIndex = keyPos % 5;
                            chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 50 : 104 : 123 : 61 : 125));
                            keyPos++;
                            if (length != 0) {
                                break;
                            }
                            pos = length;
                        }
                        pos = keyPos;
                        decoding = 0;
                        continue;
                    }
                    if (length <= pos) {
                        String decoded = new String(chars).intern();
                        switch (state) {
                            case 0:
                                table[index] = decoded;
                                encoded = "";
                                state = 1;
                                index = 2;
                                break;
                            case 1:
                                table[index] = decoded;
                                encoded = "";
                                state = 2;
                                index = 3;
                                break;
                            case 2:
                                table[index] = decoded;
                                encoded = "";
                                state = 3;
                                index = 4;
                                break;
                            case 3:
                                table[index] = decoded;
                                encoded = "";
                                state = 4;
                                index = 5;
                                break;
                            case 4:
                                table[index] = decoded;
                                encoded = "";
                                state = 5;
                                index = 6;
                                break;
                            case 5:
                                table[index] = decoded;
                                encoded = "";
                                state = 6;
                                index = 7;
                                break;
                            case 6:
                                table[index] = decoded;
                                encoded = "";
                                state = 7;
                                index = 8;
                                break;
                            case 7:
                                table[index] = decoded;
                                encoded = "";
                                state = 8;
                                index = 9;
                                break;
                            case 8:
                                table[index] = decoded;
                                index = 10;
                                encoded = "";
                                state = 9;
                                break;
                            case 9:
                                table[index] = decoded;
                                break outer;
                            default:
                                table[index] = decoded;
                                encoded = "";
                                state = 0;
                                index = 1;
                                break;
                        }
                        break;
                    }
                    decoding = 1;
                }
            }
            STRINGS = table;
        }

        @Override
        protected final void startSync() {
            long uid = IdGenerator.getCurrentUid();
            // No logged-in user (uid 0) or a different user than the one that began the sync ends
            // the entry at once with 871300.
            if (0 == uid || ConversationSyncTask.this.userId != uid) {
                this.callback.onEntryFinished(871300);
                return;
            }
            Long targetId;
            // The number of parts picks the case: more than one part is a single chat, exactly one
            // is a group; parts must parse as longs or Long.parseLong throws
            // NumberFormatException.
            String[] ids = this.conversationKey.split("");
            if (ids.length > 1) {
                targetId = Long.valueOf(0);
                // The target is the last part that differs from the current uid; for parts 100 and
                // 200 with uid 100 it is 200.
                for (String id : ids) {
                    if (Long.parseLong(id) != uid) {
                        targetId = Long.valueOf(Long.parseLong(id));
                    }
                }
                // Every part equal to the current uid leaves targetId at 0, so the chat is treated
                // as one with the current user.
                if (0 == targetId.longValue()) {
                    targetId = Long.valueOf(uid);
                }
                // An effectively final copy so the anonymous callback can read the target id.
                final Long resolvedTargetId = targetId;
                UserIdHelper.queryUserNames(targetId.longValue(), new UserIdHelper.UserNamesCallback(false) {
                    @Override
                    public final void gotResult(int status, String username, List<String> usernames) {
                        // Status 898002, no usernames, or an empty first name ends the entry with
                        // -100 and creates no conversation.
                        if (status == 898002 || usernames.isEmpty() || TextUtils.isEmpty((CharSequence) usernames.get(0))) {
                            ConversationEntry.this.callback.onEntryFinished(-100);
                        } else if (status == 0 && !usernames.isEmpty()) {
                            username = (String) usernames.get(0);
                            // The app key comes from the numeric target id, and together with the
                            // username it selects the local single conversation.
                            String appKey = UserIdHelper.getAppKey(resolvedTargetId);
                            InternalConversation conversation = ConversationManager.getInstance().getSingleConversation(username, appKey);
                            boolean exist = true;
                            if (conversation == null) {
                                // A missing conversation is created and marked as not existing, so
                                // syncConversation can delete it again if no messages arrive.
                                conversation = ConversationManager.getInstance().createConversation(ConversationType.single, username, appKey, null, 0L);
                                exist = false;
                            }
                            ConversationEntry.this.syncConversation(ConversationEntry.this.conversationKey, conversation, exist);
                        }
                    }
                });
            } else if (ids.length == 1) {
                // Group case: the single part is the numeric group id, and a group created here
                // gets an empty app key.
                targetId = Long.valueOf(Long.parseLong(ids[0]));
                boolean exist = true;
                InternalConversation conversation = ConversationManager.getInstance().getGroupConversation(targetId.longValue());
                if (conversation == null) {
                    conversation = ConversationManager.getInstance().createConversation(ConversationType.group, ids[0], "", null, 0L);
                    exist = false;
                }
                syncConversation(this.conversationKey, conversation, exist);
            }
        }

        /**
         * The key is passed to the base entry along with the shared callback. Copying the lists
         * into ArrayLists allows the addAll calls in addMessages and addPendingMessages, since
         * protobuf list getters return unmodifiable lists.
         */
        ConversationEntry(String uid, List<MessageEntry> messages, List<MessageEntry> pendingMessages, BaseSyncTask.EntryCallback syncCallback) {
            super(uid, syncCallback);
            this.messages = new ArrayList(messages);
            this.pendingMessages = new ArrayList(pendingMessages);
        }

        void addMessages(List<MessageEntry> messages) {
            // Null lists are ignored so merging a missing batch part is a no-op.
            if (messages != null) {
                this.messages.addAll(messages);
            }
        }

        void addPendingMessages(List<MessageEntry> msgs) {
            if (msgs != null) {
                this.pendingMessages.addAll(msgs);
            }
        }

        /**
         * Takes the conversation key, the local conversation and whether it already existed. Every
         * path ends with one onEntryFinished call, either here or from the request callback.
         */
        private void syncConversation(String uid, InternalConversation conv, boolean needDelete) {
            Logger.info(STRINGS[1], STRINGS[0] + uid + STRINGS[7] + this.messages.size() + STRINGS[9] + this.pendingMessages.size());
            // Checked again because startSync may reach here through the asynchronous username
            // lookup, after the account could have changed.
            if (ConversationSyncTask.this.userId != IdGenerator.getCurrentUid()) {
                Logger.warn(STRINGS[1], STRINGS[10]);
                this.callback.onEntryFinished(871300);
                return;
            }
            List<Long> msgIds = new ArrayList();
            List<Long> pendingIds = new ArrayList();
            if (this.messages != null) {
                for (MessageEntry message : this.messages) {
                    // Only ids are kept; the flag is logged and not used further.
                    long serverMessageId = message.getMsgId();
                    Logger.debug(STRINGS[1], STRINGS[6] + serverMessageId + STRINGS[2] + message.getFlag());
                    msgIds.add(Long.valueOf(serverMessageId));
                }
            }
            if (this.pendingMessages != null) {
                for (MessageEntry pendingMessage : this.pendingMessages) {
                    long originMessageId = pendingMessage.getMsgId();
                    Logger.debug(STRINGS[1], STRINGS[3] + originMessageId + STRINGS[8] + pendingMessage.getFlag());
                    pendingIds.add(Long.valueOf(originMessageId));
                }
            }
            // Both confirmed and pending ids are recorded on the conversation before deciding
            // whether to fetch content.
            conv.updateMsgIds(msgIds);
            conv.updateMsgIds(pendingIds);
            // needDelete is true when the conversation already existed locally
            if (msgIds.isEmpty() && pendingIds.isEmpty() && !needDelete) {
                // No ids and a conversation created by this entry: it is deleted through
                // JMessageClient, so a sync with no messages leaves no empty conversation behind.
                if (conv.getType() == ConversationType.single) {
                    JMessageClient.deleteSingleConversation(conv.getTargetId(), conv.getTargetAppKey());
                } else {
                    JMessageClient.deleteGroupConversation(Long.parseLong(conv.getTargetId()));
                }
                Logger.debug(STRINGS[1], STRINGS[4]);
                this.callback.onEntryFinished(-100);
            } else if (msgIds.isEmpty() && pendingIds.isEmpty()) {
                Logger.debug(STRINGS[1], STRINGS[5]);
                this.callback.onEntryFinished(-100);
            } else {
                // Takes the current task sequence so the request is tied to this sync round.
                int syncTaskId = ConversationSyncTask.this.taskSequence.get();
                // Passes the user id, sequence and key so the manager can match the reply to this
                // conversation; both id lists go with the request.
                ConversationSyncTask.this.taskManager.prepareToRequest(ConversationSyncTask.this.userId, syncTaskId, uid, new GetChatMsgTaskMng.GetMessageContentCallback() {
                    private static final String[] STRINGS;

                    // Decodes the string table.
                    static {
                        // Fills three slots with the same positional XOR scheme and its own key
                        // set; states -1, 0 and 1 fill slots 0, 1 and 2, and state 1 ends the
                        // loop.
                        String[] table = new String[3];
                        String encoded = "";
                        int state = -1;
                        int index = 0;
                        outer: while (true) {
                            char[] chars = encoded.toCharArray();
                            int length;
                            int count = length = chars.length;
                            int pos = 0;
                            int decoding;
                            if (count <= 1) {
                                decoding = 1;
                            } else {
                                decoding = 0;
                            }
                            while (true) {
                                if (decoding != 0) {
                                    int keyPos = pos;
                                    while (true) {
                                        char ch = chars[pos];
                                        int keyIndex = keyPos % 5;
                                        chars[pos] = (char) (ch
                                                ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 28 : 87 : 7 : 19 : 98));
                                        keyPos++;
                                        if (length != 0) {
                                            break;
                                        }
                                        pos = length;
                                    }
                                    pos = keyPos;
                                    decoding = 0;
                                    continue;
                                }
                                if (length <= pos) {
                                    String decoded = new String(chars).intern();
                                    if (state != 0) {
                                        if (state == 1) {
                                            table[index] = decoded;
                                            break outer;
                                        }
                                        table[index] = decoded;
                                        encoded = "";
                                        state = 0;
                                        index = 1;
                                    } else {
                                        table[index] = decoded;
                                        encoded = "";
                                        state = 1;
                                        index = 2;
                                    }
                                    break;
                                }
                                decoding = 1;
                            }
                        }
                        STRINGS = table;
                    }

                    @Override
                    public final void gotResult(int status, String desc, GetChatMsgTaskMng.ConvEntity convEntity) {
                        // Slot 2 is the log tag and slots 0 and 1 are message fragments around the
                        // status and entity.
                        Logger.debug(STRINGS[2], STRINGS[0] + status + STRINGS[1] + convEntity);
                        // The status from the content fetch is passed on unchanged as this entry's
                        // result.
                        ConversationEntry.this.callback.onEntryFinished(status);
                    }
                }, msgIds, pendingIds);
            }
        }
    }
}
