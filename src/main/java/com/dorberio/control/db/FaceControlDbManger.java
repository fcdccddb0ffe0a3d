/*
 * Reads and writes setting values keyed by an integer type in the table DbHelper creates. Both
 * methods open a fresh DbHelper and close the database before returning, so no connection is held
 * between calls. update replaces the value of an existing row of that type or else inserts one, so
 * rows written through it stay one per type. getData returns the stored value or the caller's
 * fallback.
 */
package com.dorberio.control.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.dorberio.control.model.ControlSetting;

public class FaceControlDbManger {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile FaceControlDbManger faceControlDbManger;


    public static FaceControlDbManger getInstance() {
        if (faceControlDbManger == null) {
            synchronized (FaceControlDbManger.class) {
                if (faceControlDbManger == null) {
                    faceControlDbManger = new FaceControlDbManger();
                }
            }
        }
        return faceControlDbManger;
    }


    public void update(Context context, int type, String value) {
        DbHelper dbHelper = new DbHelper(context);
        final SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        if (sqLiteDatabase == null) {
            return;
        }
        int id = -1;
        Cursor cursor = sqLiteDatabase.query(DbHelper.TABLE_NAME, null, "type=?", new String[]{String.valueOf(type)}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int len = cursor.getCount();
            // The loop overwrites id on each row, so when several rows share the type, the last
            // one read is the one updated.
            for (int i = 0; i < len; i++) {
                cursor.moveToPosition(i);
                id = cursor.getInt(cursor.getColumnIndex(ControlSetting._ID));
            }
            cursor.close();
        }

        // Covers the empty result, where moveToFirst failed and the block above did not close the
        // cursor.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Log.d("FaceControl", "type: " + type + "==value:" + value + "  id: " + id);
        // id stays -1 when no row has this type, which leads to an insert instead of an update.
        if (id != -1) {
            ContentValues values = new ContentValues();
            values.put(ControlSetting.TYPE, type);
            values.put(ControlSetting.VALUE, value);
            int res = sqLiteDatabase.update(DbHelper.TABLE_NAME, values, "id=?", new String[]{String.valueOf(id)});
            Log.d("FaceControl", "update res: " + res);
        } else {
            ContentValues values = new ContentValues();
            values.put(ControlSetting.TYPE, type);
            values.put(ControlSetting.VALUE, value);
            sqLiteDatabase.insert(DbHelper.TABLE_NAME, null, values);
        }
        sqLiteDatabase.close();
    }

    public String getData(Context mContext, int name_control_enable, String failvalue) {
        DbHelper dbHelper = new DbHelper(mContext);
        final SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        if (sqLiteDatabase == null) {
            return failvalue;
        }
        Cursor cursor = sqLiteDatabase.query(DbHelper.TABLE_NAME, null, "type=?", new String[]{String.valueOf(name_control_enable)}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int len = cursor.getCount();
            for (int i = 0; i < len; i++) {
                cursor.moveToPosition(i);
                String v = cursor.getString(cursor.getColumnIndex(ControlSetting.VALUE));
                sqLiteDatabase.close();
                // A null or empty stored value also yields failvalue, so callers cannot tell it
                // apart from a missing row.
                if (TextUtils.isEmpty(v)) {
                    cursor.close();
                    return failvalue;
                }
                cursor.close();
                return v;
            }
        }

        Log.d("FaceControlDbManger", "getData end: ");
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        sqLiteDatabase.close();
        return failvalue;
    }
}
