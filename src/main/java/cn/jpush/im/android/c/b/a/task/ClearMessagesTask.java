/*
 * Task for packet type 9 that clears one conversation's stored messages. buildPacket wraps msgId
 * in a ClearMessagesBody. On result 0, handleResponse rewrites that conversation's row in
 * ConversationStorage inside a background task. Afterwards FailureContinuation reports the
 * server's result code and message to the callback and removes the pending entry, so the callback
 * receives code 0 on success too. handleError reports 871300 with the message it is given.
 */
package cn.jpush.im.android.c.b.a.task;

import android.content.ContentValues;

import cn.jpush.im.android.IdGenerator;
import cn.jpush.im.android.async.BackgroundTask;
import cn.jpush.im.android.network.protocol.group.ClearMessagesBody;
import cn.jpush.im.android.storage.ConversationStorage;
import cn.jpush.im.android.utils.CollectionUtils;
import cn.jpush.im.android.util.Logger;

import com.google.gson.jpush.annotations.Expose;

import java.util.List;
import java.util.concurrent.Callable;

public final class ClearMessagesTask extends BaseTask {

    /**
     * Conversation whose rows are queried and updated; the constructor fills it from its first
     * argument.
     */
    @Expose
    long msgId;

    private static final String ERROR_MESSAGE;

    // Obfuscated string, XOR-decoded with a repeating five-value key.
    static {
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int k = i % 5;
            chars[i] = (char) (chars[i] ^ (k == 0 ? 78 : k == 1 ? 1 : k == 2 ? 6 : k == 3 ? 57 : 63));
            i++;
        } while (i < chars.length);
        ERROR_MESSAGE = (new String(chars)).intern();
    }

    /**
     * Arguments map crosswise: the first goes to msgId, the second to chatId (the pending-task
     * key), and the third to targetId.
     */
    public ClearMessagesTask(long chatId, long cid, long tid) {
        code = 9;
        this.chatId = cid;
        targetId = tid;
        msgId = chatId;
    }

    @Override
    final ProtocolPacket buildPacket(long requestId, String version) {
        // requestId is the targetId supplied by createRequest, and the version string from
        // createRequest is stored as the packet text.
        ClearMessagesBody request = ClearMessagesBody.newBuilder().setMsgId(msgId).build();
        return new ProtocolPacket(
                    9,
                    requestId,
                    version,
                    request);
    }

    @Override
    public final void execute() {
        // No packet is built here; the task ends at once with code 871201, and its pending entry
        // is removed.
        this.reportError(871201, ERROR_MESSAGE);
    }

    @Override
    public final void handleResponse(final ProtocolPacket packet) {
        // Code and message are read on the calling thread so the continuation can report them
        // after the storage work.
        final int result = packet.message.getCode();
        final String errorMessage = packet.message.getMessage().toStringUtf8();
        BackgroundTask task = BackgroundTask.run(new Callable() {
            private static final String[] STRINGS;

            // Obfuscated strings, XOR-decoded with a repeating five-value key.
            static {
                String[] encoded = {"", "", "", "", "", ""};
                String[] decoded = new String[encoded.length];
                for (int n = 0; n < encoded.length; n++) {
                    char[] chars = encoded[n].toCharArray();
                    int i = 0;
                    do {
                        int k = i % 5;
                        chars[i] = (char) (chars[i] ^ (k == 0 ? 37 : k == 1 ? 74 : k == 2 ? 19 : k == 3 ? 50 : 24));
                        i++;
                    } while (i < chars.length);
                    decoded[n] = (new String(chars)).intern();
                }
                STRINGS = decoded;
            }

            @Override
            public final Object call() throws Exception {
                if (result == 0) {
                    List<Long> ids = ConversationStorage.queryIds(msgId);
                    // A null id list skips every update; the result is still reported by the
                    // continuation.
                    if (ids != null) {
                        long newId = IdGenerator.currentId();
                        ContentValues initialValues = new ContentValues();
                        initialValues.put(STRINGS[5], 0);
                        initialValues.put(STRINGS[1], 0);
                        ConversationStorage.update(msgId, initialValues);

                        // Long.valueOf selects List.remove(Object), removing the element equal to
                        // the current id; for example, ids [5, 7, 9] with current id 7 become [5,
                        // 9].
                        ids.remove(Long.valueOf(newId));

                        initialValues = new ContentValues();
                        // With an empty list this column is left untouched, while the joined value
                        // below is still written; with [5, 9] it stores 5.
                        if (ids.size() > 0) {
                            initialValues.put(STRINGS[3], ids.get(0));
                        }

                        initialValues.put(STRINGS[2], CollectionUtils.join(ids));
                        ConversationStorage.update(msgId, initialValues);
                    }
                } else {
                    Logger.debug(STRINGS[4], STRINGS[0] + result);
                }
                return null;
            }
        });

        // The continuation runs on the executor the callback asked for and is attached whatever
        // the result code was.
        task.continueWith(new FailureContinuation(this, result, errorMessage), this.getExecutor());
    }

    @Override
    public final void handleError(String message) {
        this.reportError(871300, message);
    }
}
