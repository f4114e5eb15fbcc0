/*
 * Gathers relation changes from a batch of sync events and then applies them to local user and
 * group storage. processSyncResult sorts the events by event id and, per event type, moves user
 * ids between addedIds and removedIds or group ids between pendingAddIds and pendingRemoveIds,
 * merging user info JSON into entries; it also keeps the last event's action. sync reads the sets,
 * entries and action that processSyncResult leaves behind. After a sync error it reloads the whole
 * list for that action; otherwise it loads user names and group info for the gathered ids and
 * writes storage once both loads are done. In both cases it then stores the events.
 */
package cn.jpush.im.android.helpers.sync;

import android.content.ContentValues;

import cn.jpush.im.android.IdGenerator;
import cn.jpush.im.android.protocol.messages.ImProtocol;
import cn.jpush.im.android.database.GroupInfoStorage;
import cn.jpush.im.android.database.SyncEventStorage;
import cn.jpush.im.android.database.UserInfoStorage;
import cn.jpush.im.android.util.CallbackHelper;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.android.util.JsonUtil;
import cn.jpush.im.android.util.UserNameLoader;
import cn.jpush.im.android.tasks.GetBlackListTask;
import cn.jpush.im.android.tasks.GetBlockedGroupsTask;
import cn.jpush.im.android.tasks.GetFriendListTask;
import cn.jpush.im.android.tasks.GetGroupInfoListTask;
import cn.jpush.im.android.tasks.GetGroupInfoListTaskMng.GroupEntity;
import cn.jpush.im.android.tasks.GetNoDisturbListTask;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.jpush.annotations.Expose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public class RelationSync extends BaseSync {
    /**
     * Log texts and ContentValues keys are looked up here by index; entries 15 and 16 are the
     * column keys used for group rows in sync.
     */
    private static final String[] STRINGS;
    private static final String TAG = RelationSync.class.getSimpleName();

    /**
     * User ids, kept in insertion order without duplicates; updateIdSets never leaves one id in
     * both this set and removedIds.
     */
    private final Set<Long> addedIds;
    private final Set<Long> removedIds;
    /**
     * Name and remark per user id, filled by event types 5 and 7 and cleared by type 6; sync
     * writes it to storage only for action 100.
     */
    private final Map<Long, UserInfo2> entries;

    /**
     * Group ids, paired with pendingAddIds the same way addedIds is paired with removedIds.
     */
    private final Set<Long> pendingRemoveIds;
    private final Set<Long> pendingAddIds;
    /**
     * Action of the last processed event, or the one parsed from syncEventId on error; sync only
     * acts on values 100 to 103.
     */
    private int action;

    static {
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        STRINGS = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            STRINGS[i] = decode(encoded[i]);
        }
    }

    // Strings are kept XOR-encoded and decoded once when the class loads.
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The XOR key repeats every five characters, so position i uses key i % 5.
            int k = i % 5;
            chars[i] ^= k == 0 ? 87 : k == 1 ? 85 : k == 2 ? 56 : k == 3 ? 92 : 57;
        }
        // Interning makes equal decoded strings share one instance.
        return new String(chars).intern();
    }

    public RelationSync() {
        addedIds = new LinkedHashSet<Long>();
        removedIds = new LinkedHashSet<Long>();
        entries = new HashMap<Long, UserInfo2>();

        pendingRemoveIds = new LinkedHashSet<Long>();
        pendingAddIds = new LinkedHashSet<Long>();
    }

    @Override
    final void processSyncResult(String syncEventId, List<ImProtocol.EventEntity> msgEntities, int errorCode, boolean isSyncError) {
        // On a sync error only the action is recovered, and the id sets and entries keep their
        // earlier contents.
        if (isSyncError) {
            Logger.debug(TAG, STRINGS[7]);
            if (syncEventId != null) {
                try {
                    // The second piece of the split event id is taken as the action; a non-numeric
                    // piece leaves the previous action in place.
                    action = Integer.parseInt(syncEventId.split("")[1]);
                } catch (NumberFormatException e) {
                    Logger.warn(TAG, STRINGS[2]);
                }
            }
            return;
        }
        // Keying by event id sorts the events in ascending order, and a repeated id keeps only its
        // last entity, so events 9, 4, 9 are handled as 4 and then the second 9.
        TreeMap<Long, ImProtocol.EventEntity> ok = new TreeMap<Long, ImProtocol.EventEntity>();
        for (ImProtocol.EventEntity msg : msgEntities) {
            ok.put(msg.getEventId(), msg);
        }
        for (ImProtocol.EventEntity msg : ok.values()) {
            Logger.debug(TAG, STRINGS[9] + msg.getMessageId() + STRINGS[13] + msg.getEventKey() + STRINGS[8] + msg.getAction() + STRINGS[3]
                    + msg.getEventType() + STRINGS[4] + msg.getInfo().toStringUtf8() + STRINGS[6] + msg.getIds());
            List<Long> ids = msg.getIds();
            // Overwritten on every event, so after the loop it holds the action of the event with
            // the highest id.
            action = msg.getAction();
            switch (msg.getEventType()) {
                // Types 1 and 2 update the user sets, except under action 103, where they update
                // the group sets.
                case 1:
                    updateIdSets(isNotBlockedGroupAction(action), true, ids);
                    break;
                case 2:
                    updateIdSets(isNotBlockedGroupAction(action), false, ids);
                    break;
                // Types 31 and 32 always update the user sets, and 33 and 34 always update the
                // group sets.
                case 31:
                    updateIdSets(true, true, ids);
                    break;
                case 32:
                    updateIdSets(true, false, ids);
                    break;
                case 33:
                    updateIdSets(false, true, ids);
                    break;
                case 34:
                    updateIdSets(false, false, ids);
                    break;
                // Types 35 and 36 only switch the IdGenerator state, to 1 or 0, and change no ids.
                case 35:
                    IdGenerator.setState(1);
                    break;
                case 36:
                    IdGenerator.setState(0);
                    break;
                case 5:
                    updateIdSets(true, true, ids);
                    for (Long id : ids) {
                        // The info is parsed again for each id, so every id gets its own parse of
                        // the same payload.
                        String info = msg.getInfo().toStringUtf8();
                        UserInfo2 userInfo = JsonUtil.fromJson(info, UserInfo2.class);
                        mergeEntry(id, userInfo);
                    }
                    break;
                case 6:
                    updateIdSets(true, false, ids);
                    for (Long id : ids) {
                        // Dropping the entry means a removed user's merged name and remark are not
                        // written later.
                        entries.remove(id);
                    }
                    break;
                case 7:
                    updateIdSets(true, true, ids);
                    String info = msg.getInfo().toStringUtf8();
                    UserInfo2 userInfo = JsonUtil.fromJson(info, UserInfo2.class);
                    // Only the first id in the list receives the parsed info.
                    mergeEntry(ids.get(0), userInfo);
                    break;
            }
        }
        Logger.debug(TAG, STRINGS[11] + errorCode + STRINGS[10] + action + STRINGS[0] + removedIds
                + STRINGS[12] + addedIds + STRINGS[5] + pendingAddIds + STRINGS[1] + pendingRemoveIds + STRINGS[14]);
    }

    // isAdd picks the user id sets, otherwise the group id sets are updated.
    private void updateIdSets(boolean isAdd, boolean persisted, List<Long> idList) {
        if (isAdd) {
            if (persisted) {
                addedIds.removeAll(idList);
                removedIds.addAll(idList);
            } else {
                addedIds.addAll(idList);
                removedIds.removeAll(idList);
            }
        } else {
            if (persisted) {
                pendingRemoveIds.removeAll(idList);
                pendingAddIds.addAll(idList);
            } else {
                pendingRemoveIds.addAll(idList);
                pendingAddIds.removeAll(idList);
            }
        }
    }

    // 100 to 103: friend list, blacklist, no-disturb list and blocked groups
    static boolean isListAction(int action) {
        // Inclusive at both ends, so 99 and 104 are not list actions.
        return 100 <= action && action <= 103;
    }

    /**
     * Lets types 1 and 2 send blocked-group changes to the group id sets.
     */
    private static boolean isNotBlockedGroupAction(int action) {
        return 103 != action;
    }

    @Override
    final void sync(List<ImProtocol.EventEntity> msgEntities, boolean isSyncError, final BasicCallback callback) {
        if (isSyncError) {
            Logger.debug(TAG, STRINGS[17] + action);
            // Each list action reloads its full list; any other action reloads nothing.
            switch (action) {
                case 100:
                    new GetFriendListTask(null, false).execute();
                    break;
                case 101:
                    new GetBlackListTask(null, false).execute();
                    break;
                case 102:
                    new GetNoDisturbListTask(false).execute();
                    break;
                case 103:
                    new GetBlockedGroupsTask(null, false).execute();
                    break;
            }
            // Success is reported right away, without waiting for the reload task.
            CallbackHelper.invoke(callback, 0, STRINGS[18]);
        } else {
            // User ids go in removed first, then added; group ids likewise go in added first, then
            // removed.
            List<Long> ids = new ArrayList<Long>(removedIds);
            ids.addAll(addedIds);
            List<Long> gids = new ArrayList<Long>(pendingAddIds);
            gids.addAll(pendingRemoveIds);
            // The storage update and the callback run once, when the last load is back or the first fails.
            final AtomicInteger pending = new AtomicInteger((ids.isEmpty() ? 0 : 1) + (gids.isEmpty() ? 0 : 1));
            // With nothing to load, the callback fires at once and no storage write happens.
            if (pending.get() == 0) {
                CallbackHelper.invoke(callback, 0, STRINGS[18]);
            }

            if (!ids.isEmpty()) {
                UserNameLoader.load(ids, new UserNameLoader.Callback() {
                    @Override
                    public void gotResult(int errorCode, String errorMessage, List<String> names) {
                        // On error, getAndSet(0) lets only the first failure through and turns
                        // later results away; on success, only the call that brings the count to
                        // zero goes on. With a count of 2, a successful group load drops it to 1
                        // and returns, and a later user success reaches 0 and writes storage; a
                        // first user failure sets it to 0 and reports the error, and a later group
                        // success reaches -1 and returns.
                        if (errorCode != 0 ? pending.getAndSet(0) <= 0 : pending.decrementAndGet() != 0) {
                            return;
                        }
                        if (errorCode == 0) {
                            ContentValues cv = new ContentValues();
                            // Same switch as in the group callback; it runs in whichever load
                            // finishes last.
                            switch (action) {
                                case 100:
                                    UserInfoStorage.getInstance().updateUserInfos(entries);
                                    UserInfoStorage.getInstance().updateFriends(addedIds);
                                    break;
                                case 101:
                                    UserInfoStorage.getInstance().setBlacklisted(removedIds, true);
                                    UserInfoStorage.getInstance().setBlacklisted(addedIds, false);
                                    break;
                                case 102:
                                    UserInfoStorage.getInstance().setNoDisturb(removedIds, true);
                                    UserInfoStorage.getInstance().setNoDisturb(addedIds, false);

                                    // The same ContentValues is reused; the second put replaces
                                    // the value under the same key, so the second update sends 0.
                                    cv.put(STRINGS[16], 1);
                                    GroupInfoStorage.update(pendingAddIds, cv);

                                    cv.put(STRINGS[16], 0);
                                    GroupInfoStorage.update(pendingRemoveIds, cv);
                                    break;
                                case 103:
                                    cv.put(STRINGS[15], 1);
                                    GroupInfoStorage.update(pendingAddIds, cv);

                                    cv.put(STRINGS[15], 0);
                                    GroupInfoStorage.update(pendingRemoveIds, cv);
                                    break;
                            }
                        }
                        CallbackHelper.invoke(callback, errorCode, errorMessage);
                    }
                });
            }

            if (!gids.isEmpty()) {
                // Each group id maps to an entity with a null second argument; the LinkedHashMap
                // keeps the order of gids.
                Map<Long, GroupEntity> groupEntityMap = new LinkedHashMap<Long, GroupEntity>();
                for (long id : gids) {
                    GroupEntity entity = new GroupEntity(id, null);
                    groupEntityMap.put(id, entity);
                }

                new GetGroupInfoListTask(IdGenerator.getUid(), groupEntityMap,
                        new GetGroupInfoListTask.GetGroupInfoInBatchCallback() {
                            @Override
                            public void gotResult(int errorCode, String errorMessage, Map<Long, GroupEntity> resultMap) {
                                // Same counting rule as in the user name callback, sharing the
                                // same counter.
                                if (errorCode != 0 ? pending.getAndSet(0) <= 0 : pending.decrementAndGet() != 0) {
                                    return;
                                }
                                if (errorCode == 0) {
                                    ContentValues cv = new ContentValues();
                                    switch (action) {
                                        case 100:
                                            UserInfoStorage.getInstance().updateUserInfos(entries);
                                            UserInfoStorage.getInstance().updateFriends(addedIds);
                                            break;
                                        case 101:
                                            UserInfoStorage.getInstance().setBlacklisted(removedIds, true);
                                            UserInfoStorage.getInstance().setBlacklisted(addedIds, false);
                                            break;
                                        case 102:
                                            UserInfoStorage.getInstance().setNoDisturb(removedIds, true);
                                            UserInfoStorage.getInstance().setNoDisturb(addedIds, false);

                                            cv.put(STRINGS[16], 1);
                                            GroupInfoStorage.update(pendingAddIds, cv);

                                            cv.put(STRINGS[16], 0);
                                            GroupInfoStorage.update(pendingRemoveIds, cv);
                                            break;
                                        case 103:
                                            cv.put(STRINGS[15], 1);
                                            GroupInfoStorage.update(pendingAddIds, cv);

                                            cv.put(STRINGS[15], 0);
                                            GroupInfoStorage.update(pendingRemoveIds, cv);
                                            break;
                                    }
                                }
                                CallbackHelper.invoke(callback, errorCode, errorMessage);
                            }
                        }, false).execute();
            }
        }
        // Runs on the error path and the normal path alike, right after the loads or reloads are
        // started.
        SyncEventStorage.getInstance().updateEvents(0L, msgEntities);
    }

    /**
     * Fields of the new value that are not null override the stored ones; a first value for an id
     * is stored as it is. For example, stored {a, b} merged with {null, c} gives {a, c}.
     */
    private void mergeEntry(long userID, UserInfo2 value) {
        UserInfo2 oldUser = entries.get(userID);
        if (oldUser != null) {
            if (value.name != null) {
                oldUser.name = value.name;
            }
            if (value.remark != null) {
                oldUser.remark = value.remark;
            }
        } else {
            entries.put(userID, value);
        }
    }

    /**
     * Target type for the event info JSON; only name and remark are carried.
     */
    public class UserInfo2 {
        @Expose public String name;
        @Expose public String remark;
    }
}
