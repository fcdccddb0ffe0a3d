/*
 * Opens the SQLite file that stores control settings as rows of type and value, which
 * FaceControlDbManger reads and writes.
 */
package com.dorberio.control.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {


    /**
     * Raising this makes onUpgrade drop and recreate the table, discarding every stored setting.
     */
    private static final int VERSION_CODE = 1;
    private static final String DB_NAME = "pelraren_hotel_control.db";
    static final String TABLE_NAME = "hotel_control";

    DbHelper(Context context) {
        super(context, DB_NAME, null, VERSION_CODE);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // Column names match the constants in ControlSetting, which FaceControlDbManger uses to
        // read and write rows.
        String sqlPkg = "create table " + TABLE_NAME + "(" +
                "id integer primary key autoincrement, " +
                "package_name text, " +
                "type integer, " +
                "value text)";
        sqLiteDatabase.execSQL(sqlPkg);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            String sql = "drop table if exists " + TABLE_NAME;
            sqLiteDatabase.execSQL(sql);
            onCreate(sqLiteDatabase);

        }
    }
}
