/*
 * Stores and reads chat messages in database tables whose name the caller passes in.
 * toContentValues maps an InternalMessage to row columns, and buildMessage maps a row back. Most
 * public methods first call tableExists, which runs a raw query built from STRINGS[0] plus the
 * table name and counts any returned row as proof that the table exists. When the table is missing
 * they log and return null, false, 0 or the caller's list unchanged. Saves look up an existing row
 * by server message id before inserting. Asynchronous updates go through hasTableAsync and
 * updateWhenExists, and reads that meet an unreadable content type rewrite the stored row in the
 * background.
 */
package cn.jpush.im.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.IdGenerator;
import cn.jpush.im.android.a.d;
import cn.jpush.im.android.a.e;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.internal.InternalMessage;
import cn.jpush.im.android.util.CommonUtils;
import cn.jpush.im.android.util.JsonUtil;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.android.util.MessageFactory;
import cn.jpush.im.android.util.SqlUtils;

import com.google.gson.jpush.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MessageDao {
    /**
     * Every column name, SQL fragment and log text below is taken from this table by a fixed
     * index, so inserting or reordering an entry changes what each method reads or writes.
     */
    private static final String[] STRINGS = decode(new String[]{
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", ""
    }, new int[]{115, 23, 33, 79, 90});

    // The string tables are stored with every character XORed by the key, cycling through it.
    static String[] decode(String[] encoded, int[] key) {
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            char[] chars = encoded[i].toCharArray();
            for (int j = 0; j < chars.length; j++) {
                // The key index wraps, so with a five-entry key the character at position 7 uses
                // key[2].
                chars[j] = (char) (chars[j] ^ key[j % key.length]);
            }
            // intern() lets equal decoded strings share one instance.
            decoded[i] = new String(chars).intern();
        }
        return decoded;
    }

    /**
     * Returns the local row id for a server message id, or 0 when no row matches or no cursor
     * comes back; saveMessage and saveMessages treat 0 as "not found". Only the first matching row
     * is read.
     */
    public static int queryLocalId(long serverId, String tableName) {
        String[] _fields = new String[1 + 0];
        _fields[0] = STRINGS[1];
        // Fetches only the column in STRINGS[1], filtered on the column in STRINGS[2] being equal
        // to serverId.
        Cursor cursor = DatabaseHelper.query(tableName, _fields, SqlUtils.buildSelection(new String[]{STRINGS[2]}), new String[]{String.valueOf(serverId)}, null, null);
        int localId = 0;

        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToNext();
            localId = cursor.getInt(cursor.getColumnIndex(STRINGS[1]));
        } else if (cursor == null) {
            return localId;
        }

        // Reached both after a row was read and when the result was empty, so the cursor is closed
        // in both cases.
        cursor.close();
        return localId;
    }

    /**
     * Runs the whole batch inside one DatabaseHelper transaction; each message gets its id either
     * from an existing row matching its server id or from a new insert.
     */
    public static e<Void> saveMessages(final long userId, final Collection<InternalMessage> messages, final String tableName) {
        return DatabaseHelper.doInTransaction(new DatabaseHelper.Transaction() {
            private final String[] strings = decode(new String[]{"", "", ""}, new int[]{41, 99, 27, 72, 77});

            @Override
            public e<Void> execInTransaction(e<Void> voidtask) {
                if (MessageDao.tableExists(tableName)) {
                    // When userId differs from IdGenerator.getUid(), an error is logged and no
                    // message in the batch is written.
                    if(userId != IdGenerator.getUid()){
                        Logger.e(strings[0], strings[2]);
                        return null;
                    }

                    for (InternalMessage message : messages) {
                        ContentValues cv = toContentValues(message);
                        // A server id of 0 skips the lookup and always inserts. A nonzero id that
                        // already has a row reuses that row's id and leaves the row's values
                        // untouched.
                        int localId = 0 != message.getServerMessageId() ? queryLocalId(message.getServerMessageId(), tableName) : 0;
                        long _id = localId;

                        if (localId == 0) {
                            _id = DatabaseHelper.insert(tableName, cv);
                        }
                        // The long row id is cast to int to fit the message's id.
                        message.setId((int) _id);
                    }
                } else {
                    Logger.d(strings[0], strings[1]);
                }
                return null;
            }

        });
    }

    private static e<Boolean> updateWhenExists(final String tableName, final int id, final ContentValues values) {
        // Checks for the table asynchronously, then updates the row whose column strings[2] equals
        // id; a missing table is logged and yields e.a(false).
        return hasTableAsync(tableName).d(new d() {
            private final String[] strings = decode(new String[]{"", "", ""}, new int[]{115, 31, 48, 29, 15});

            @Override
            public Object then(e task) throws Exception {
                if ((Boolean) task.c()) {
                    return DatabaseHelper.updateAsync(tableName, values, SqlUtils.buildSelection(new String[]{strings[2]}), new String[]{String.valueOf(id)});
                } else {
                    Logger.d(strings[0], strings[1]);
                    return e.a(false);
                }
            }
        });
    }

    /**
     * Rewrites only the content JSON of the row with this local id; the content type column is
     * kept, unlike updateContentWithType.
     */
    public static e<Boolean> updateContentAsync(final String tableName, final int id, MessageContent content) {
        ContentValues cv = new ContentValues();
        cv.put(STRINGS[14], content.toJson());
        return updateWhenExists(tableName, id, cv);
    }

    public static e<Boolean> updateStatusAsync(final String tableName, final int id, MessageStatus status) {
        ContentValues cv = new ContentValues();
        // Status is stored by enum name, which buildMessage reads back with MessageStatus.valueOf.
        cv.put(STRINGS[9], status.toString());
        return updateWhenExists(tableName, id, cv);
    }

    /**
     * Loads one message by local id and attaches the given target and conversation type. Only the
     * first row of the result is used, and null comes back when the table or the row is missing.
     */
    public static InternalMessage loadMessageById(int id, Object data, ConversationType type, String tableName) {
        if (tableExists(tableName)) {
            Cursor cursor;
            cursor = DatabaseHelper.query(tableName, null, SqlUtils.buildSelection(new String[]{STRINGS[1]}), new String[]{String.valueOf(id)}, STRINGS[4], null);
            return loadFirstMessage(cursor, tableName, data, type);
        } else {
            Logger.d(STRINGS[5], STRINGS[3]);
            return null;
        }
    }

    /**
     * Same as loadMessageById, but matches on the server id column in STRINGS[2].
     */
    public static InternalMessage loadMessageByServerId(long serverId, Object data, ConversationType type, String tableName) {
        if (tableExists(tableName)) {
            Cursor cursor;
            cursor = DatabaseHelper.query(tableName, null, SqlUtils.buildSelection(new String[]{STRINGS[2]}), new String[]{String.valueOf(serverId)}, STRINGS[4], null);
            return loadFirstMessage(cursor, tableName, data, type);
        } else {
            Logger.d(STRINGS[5], STRINGS[3]);
            return null;
        }

    }

    /**
     * Builds a message from the first row, if there is one. The cursor is closed on every path
     * that has one; if building throws, the cursor is closed before the throwable is rethrown.
     */
    private static InternalMessage loadFirstMessage(Cursor cursor, String tableName, Object data, ConversationType type) {
        InternalMessage message = null;

        if ((cursor != null) && (cursor.getCount() > 0)) {
            try {
                if (cursor.moveToFirst()) {
                    message = buildMessageWithContext(tableName, cursor, data, type);
                }
            } catch (Throwable t) {
                cursor.close();
                throw t;
            }
        } else if (cursor == null) {
            return message;
        }

        cursor.close();
        return message;
    }

    /**
     * Returns the message built from the first row of a query that uses STRINGS[29], so which
     * message counts as the latest depends on that clause.
     */
    public static InternalMessage loadLatestMessage(Object data, ConversationType type, String tableName) {
        if (tableExists(tableName)) {
            Cursor cursor = DatabaseHelper.query(tableName, null, null, null, STRINGS[29], "");
            return findFirstMessage(cursor, tableName, data, type);
        } else {
            Logger.d(STRINGS[5], STRINGS[30]);
            return null;
        }
    }

    /**
     * Turns the cursor's current row into a message, so callers must position the cursor first.
     * The local id, server id, create time and raw content type are read before the method chooses
     * how to build the message.
     */
    private static InternalMessage buildMessage(String tableName, Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        // get content type from db value;
        String contentTypeStr = cursor.getString(cursor.getColumnIndex(STRINGS[16]));
        long createTime = cursor.getLong(cursor.getColumnIndex(STRINGS[11]));
        long serverMessageId = cursor.getLong(cursor.getColumnIndex(STRINGS[2]));
        int _id = cursor.getInt(cursor.getColumnIndex(STRINGS[1]));

        ContentType contentType;
        try {
            contentType = ContentType.valueOf(contentTypeStr);
        } catch (IllegalArgumentException e) {
            // a stored type this version does not know is read as unknown
            contentType = ContentType.unknown;
        }

        InternalMessage message;
        // For an unknown type, MessageFactory.createMessage rebuilds the message from the stored
        // target, direction, time and server id instead of parsing the stored content JSON. The
        // null check below covers a null result.
        if (contentType == ContentType.unknown) {
            Logger.w(STRINGS[5], STRINGS[8]);
            String target = cursor.getString(cursor.getColumnIndex(STRINGS[10]));

            String msgDirect = cursor.getString(cursor.getColumnIndex(STRINGS[6]));
            MessageDirect messageDirection = MessageDirect.valueOf(msgDirect);
            message = MessageFactory.createMessage(target, messageDirection, createTime, serverMessageId, null, false);
        } else {
            message = new InternalMessage();
            String content = cursor.getString(cursor.getColumnIndex(STRINGS[14]));
            message.setContent(MessageContent.fromJson(content, contentType));
            message.setContentType(contentType);
            message.setContentTypeString(contentTypeStr);
            message.setCreateTime(createTime);
            message.setServerMessageId(Long.valueOf(serverMessageId));
        }

        /**
         * common part begin;
         */
        if (message != null) {
            // init() is called before the stored fields below are copied in.
            message.init();
            message.setId(_id);
            message.setFromName(cursor.getString(cursor.getColumnIndex(STRINGS[18])));
            message.setFromID(cursor.getString(cursor.getColumnIndex(STRINGS[13])));

            String msgDirect = cursor.getString(cursor.getColumnIndex(STRINGS[6]));
            MessageDirect messageDirection = MessageDirect.valueOf(msgDirect);
            message.setDirect(messageDirection);

            String statusStr = cursor.getString(cursor.getColumnIndex(STRINGS[9]));
            MessageStatus status = MessageStatus.valueOf(statusStr);
            message.setStatus(status);

            message.setFlag(Integer.valueOf(cursor.getInt(cursor.getColumnIndex(STRINGS[15]))));

            // The id list is stored as a JSON array of longs, matching the JsonUtil.toJson call in
            // toContentValues.
            List<Long> idList = JsonUtil.fromJson(cursor.getString(cursor.getColumnIndex(STRINGS[7])),
                    new TypeToken<List<Long>>() {});
            message.setIdList(idList);

            String fromAppKey = cursor.getString(cursor.getColumnIndex(STRINGS[12]));
            // A row saved with no app key takes the current one from JCoreInterface. When the
            // switch named by STRINGS[17] is on, UpdateAppKeyCallback also writes that key into
            // the row in the background, so later reads find it stored.
            if (TextUtils.isEmpty(fromAppKey)) {
                message.setFromAppKey(JCoreInterface.getAppKey());
                final int id = message.getId();

                if (CommonUtils.isEnabled(STRINGS[17])) {
                    final ContentValues values = new ContentValues();
                    values.put(STRINGS[12], JCoreInterface.getAppKey());
                    hasTableAsync(tableName).d(new UpdateAppKeyCallback(tableName, values, id));
                } else {
                    e.a(false);
                }


            } else {
                message.setFromAppKey(fromAppKey);
            }
            // When the stored type could not be read but the factory produced a message of a known
            // type, the type column and the content JSON are both rewritten in the background, so
            // the next read takes the normal path. Neither result is awaited.
            if (contentType == ContentType.unknown && message.getContentType() != ContentType.unknown) {
                //更新unknown的数据
                final int id = message.getId();
                ContentType finalContentType = message.getContentType();
                ContentValues values = new ContentValues();
                values.put(STRINGS[16], finalContentType.toString());

                updateWhenExists(tableName, id, values);
                updateContentAsync(tableName, message.getId(), message.getContent());

            }

        } // common part end;

        return message;
    }


    /**
     * Adds the caller's target object and conversation type to the built message, since neither is
     * stored in the row.
     */
    private static InternalMessage buildMessageWithContext(String tableName, Cursor cursor, Object data, ConversationType type) {

        InternalMessage message = buildMessage(tableName, cursor);
        if (message == null) {
            return null;
        }
        message.setTarget(data);
        message.setTargetType(type);
        return message;
    }

    /**
     * Deletes the row with this local id; returns false when the table is missing, otherwise the
     * result of DatabaseHelper.delete.
     */
    public static Boolean deleteMessageById(int id, String tableName) {
        if (tableExists(tableName)) {
            return DatabaseHelper.delete(tableName, SqlUtils.buildSelection(new String[]{STRINGS[1]}), new String[]{String.valueOf(id)});
        } else {
            Logger.d(STRINGS[5], STRINGS[32]);
            return false;
        }

    }

    /**
     * Deletes every row but keeps the table; returns false when the table is missing.
     */
    public static Boolean deleteConversation(String tableName) {
        boolean deleted = false;
        if (tableExists(tableName)) {

            deleted = DatabaseHelper.delete(tableName, null, null);
        } else {
            Logger.d(STRINGS[5], STRINGS[28]);
        }
        return deleted;
    }

    /**
     * Same lookup-then-insert as saveMessages, but for a single message, outside a transaction and
     * without the user check. Returns the local id, or 0 when the table is missing.
     */
    public static Long saveMessage(InternalMessage message, String tableName) {
        ContentValues cv = toContentValues(message);

        long _id = 0;
        if (tableExists(tableName)) {

            if (0 != message.getServerMessageId()) {
                int localId = queryLocalId(message.getServerMessageId(), tableName);
                if (localId != 0) {
                    _id = localId;
                }
            }

            if (_id == 0) {
                _id = DatabaseHelper.insert(tableName, cv);
            }
            message.setId((int) _id);
        } else {
            Logger.d(STRINGS[5], STRINGS[27]);
        }
        return _id;
    }


    /**
     * Appends one message per row to the caller's list and returns that same list. The cast to T
     * is unchecked, so T must be a type that InternalMessage satisfies.
     */
    private static <T extends Message> List<T> fillMessageList(Cursor cursor, List<T> messageList,
            String tableName, Object data, ConversationType type) {
        if (cursor != null && cursor.getCount() > 0) {
            try {
                // Called on a cursor that has not been moved yet, moveToNext starts at the first
                // row.
                while (cursor.moveToNext()) {
                    messageList.add((T) buildMessageWithContext(tableName, cursor, data, type));
                }
            } catch (Throwable t) {
                cursor.close();
                throw t;
            }
        } else if (cursor == null) {
            return messageList;
        }

        cursor.close();

        return messageList;
    }

    /**
     * Loads every row of the table into the given list; entries already in the list stay in front
     * of the new ones.
     */
    public static <T extends Message> List<T> loadMessages(ArrayList<T> messageList, Object data,
            ConversationType type, String tableName) {
        if (tableExists(tableName)) {

            Cursor cursor = DatabaseHelper.query(tableName, null, null, null, STRINGS[4], null);
            return fillMessageList(cursor, messageList, tableName, data, type);
        } else {
            Logger.d(STRINGS[5], STRINGS[26]);
            return messageList;
        }
    }

    /**
     * Builds raw SQL by appending the table name, then limit as text, then position, then offset,
     * each after a fixed fragment from STRINGS.
     */
    public static <T extends Message> List<T> loadMessagesRange(ArrayList<T> messageList,
            String limit, int offset, int position, Object data, ConversationType type,
            String tableName) {
        if (tableExists(tableName)) {
            String[] args = null;
            StringBuilder sb = new StringBuilder(STRINGS[21]);
            sb.append(tableName).append(STRINGS[24]).append(limit).append(STRINGS[25]).append(position)
              .append(STRINGS[22]).append(offset);
            String sql = sb.toString();
            Cursor cursor = DatabaseHelper.rawQuery(sql, args);
            return fillMessageList(cursor, messageList, tableName, data, type);
        } else {
            Logger.d(STRINGS[5], STRINGS[23]);
            return messageList;
        }

    }

    /**
     * Synchronous update of one row's create time, through updateById.
     */
    public static boolean updateCreateTime(String tableName, int id, long createTime) {
        ContentValues cv = new ContentValues();
        cv.put(STRINGS[11], createTime);


        return updateById(tableName, id, cv);
    }

    public static boolean updateServerId(String tableName, int id, Long serverId) {
        ContentValues cv = new ContentValues();
        // A null serverId is stored as SQL NULL by ContentValues.put.
        cv.put(STRINGS[2], serverId);

        return updateById(tableName, id, cv);

    }

    /**
     * Flattens a message into column values. Of the target only targetId is stored. Direction,
     * status and content type are stored by enum name so that buildMessage can read them back with
     * valueOf.
     */
    private static ContentValues toContentValues(InternalMessage message) {
        ContentValues cv = new ContentValues();
        cv.put(STRINGS[18], message.getFromName());
        cv.put(STRINGS[13], message.getFromID());
        cv.put(STRINGS[6], message.getDirect().toString());
        cv.put(STRINGS[7], JsonUtil.toJson(message.getIdList()));
        if (ContentType.custom == message.getContentType()) {
            cv.put(STRINGS[14], ((CustomContent) message.getContent()).toJson());
        } else {
            cv.put(STRINGS[14], message.getContent().toJson());
        }
        cv.put(STRINGS[16], message.getContentType().toString());
        cv.put(STRINGS[9], message.getStatus().toString());
        cv.put(STRINGS[11], message.getCreateTime());
        cv.put(STRINGS[12], message.getFromAppKey());
        cv.put(STRINGS[2], message.getServerMessageId());
        cv.put(STRINGS[10], message.targetId);
        // The flag is stored as an int, matching the getInt read in buildMessage.
        cv.put(STRINGS[15], (int) message.getFlag());


        return cv;
    }

    /**
     * Handles the cursor the same way as loadFirstMessage: reads the first row and closes the
     * cursor on every path that has one.
     */
    private static InternalMessage findFirstMessage(Cursor cursor, String tableName, Object data, ConversationType type) {

        InternalMessage message = null;
        if ((cursor != null) && (cursor.getCount() > 0)) {
            try {
                if (cursor.moveToFirst()) {
                    message = buildMessageWithContext(tableName, cursor, data, type);
                }
            } catch (Throwable t) {
                cursor.close();
                throw t;
            }
        } else if (cursor == null) {
            return message;
        }

        cursor.close();
        return message;
    }

    /**
     * Synchronous update of the row matching this local id; returns false when the table is
     * missing, otherwise the result of DatabaseHelper.update.
     */
    private static Boolean updateById(String tableName, int id, ContentValues values) {
        if (tableExists(tableName)) {
            return DatabaseHelper.update(tableName, values, SqlUtils.buildSelection(new String[]{STRINGS[1]}), new String[]{String.valueOf(id)});
        } else {
            Logger.d(STRINGS[5], STRINGS[31]);
            return false;
        }

    }

    public static void clearMessages(String tableName) {
        if (tableExists(tableName)) {
            // Runs STRINGS[19] followed by the table name as one statement; when the table is
            // missing it only logs.
            DatabaseHelper.execSQL(STRINGS[19] + tableName);
        } else {
            Logger.d(STRINGS[5], STRINGS[20]);
        }
    }

    /**
     * True only when the cursor has at least one row. Any non-null cursor is closed here, so
     * callers must not use it afterwards.
     */
    private static boolean hasRecords(Cursor cursor) {
        Boolean result = false;

        if ((cursor != null) && (cursor.getCount() > 0)) {
            result = true;
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }

        return result;
    }

    /**
     * Writes the content JSON and its type together, so buildMessage parses the JSON with the
     * matching type.
     */
    public static boolean updateContentWithType(String tableName, int id, MessageContent content) {
        ContentValues cv = new ContentValues();
        cv.put(STRINGS[14], content.toJson());
        cv.put(STRINGS[16], String.valueOf(content.getContentType()));
        return updateById(tableName, id, cv);
    }

    public static boolean updateStatus(String tableName, int id, MessageStatus status) {
        ContentValues cv = new ContentValues();
        cv.put(STRINGS[9], status.toString());

        return updateById(tableName, id, cv);
    }

    /**
     * Any returned row means the table exists; a null cursor or an empty result means it does not.
     */
    public static Boolean tableExists(String tableName) {

        return hasRecords(DatabaseHelper.rawQuery(STRINGS[0] + tableName
                + "", null));
    }

    /**
     * Same check as tableExists, but the query runs through rawQueryAsync and the cursor is read
     * and closed in the continuation.
     */
    private static e<Boolean> hasTableAsync(String tableName) {
        return DatabaseHelper.rawQueryAsync(STRINGS[0]
                + tableName + "", null).c(new d() {
            @Override
            public Object then(e task) throws Exception {
                return hasRecords((Cursor) task.c());
            }
        });
    }


}
