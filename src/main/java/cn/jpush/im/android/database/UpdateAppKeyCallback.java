/*
 * Continuation that buildMessage attaches to hasTableAsync to write the current app key into a row
 * saved without one. When the preceding check yields true, it starts an asynchronous update of the
 * row whose column STRINGS[0] equals id; otherwise it logs and returns e.a(false).
 */
package cn.jpush.im.android.database;

import android.content.ContentValues;

import cn.jpush.im.android.a.d;
import cn.jpush.im.android.a.e;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.android.util.SqlUtils;

final class UpdateAppKeyCallback implements d {
    private static final String[] STRINGS = MessageDao.decode(new String[]{"", "", ""},
            new int[]{64, 92, 118, 25, 94});

    final String tableName;
    final ContentValues values;
    final int id;

    UpdateAppKeyCallback(String tableName, ContentValues values, int id) {
        this.tableName = tableName;
        this.values = values;
        this.id = id;
    }

    @Override
    public Object then(e task) throws Exception {
        if ((Boolean) task.c()) {
            return DatabaseHelper.updateAsync(tableName, values, SqlUtils.buildSelection(new String[]{STRINGS[0]}), new String[]{String.valueOf(id)});
        } else {
            Logger.d(STRINGS[2], STRINGS[1]);
            return e.a(false);
        }
    }

}
