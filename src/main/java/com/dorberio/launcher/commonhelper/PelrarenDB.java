/*
 * Reads and writes single named columns of a settings content provider, and holds the column-name
 * constants that callers pass in. Reads look only at the first row of the query. Writes call
 * update with no selection, so they change every row. Errors are caught, so callers get the
 * default string or no change rather than an exception.
 */
package com.dorberio.launcher.commonhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class PelrarenDB {
    public static final String ID__U8FANWARN="U8FanWarn";
    public static final String ID_signalsourcepre="SignalSourcePre";
    public static final String ID_launcheredition="BusinessEdition";
    public static final String ID_bootview="bBootOnGuide";
    public static final String ID_WallpaperIndex = "wallpaper_index";

    public static int queryInt(Context context,String columnName){
    return 1;
    }

    public static String queryString(Context context,String columnName){
        // The default is the text "null", not a null reference. It is returned when the provider,
        // the row or the column is missing, because an empty cursor makes getString throw into the
        // catch.
        String value="null";
        Cursor c = null;
        try{

            c = context.getContentResolver().query(Uri.parse("content://mstar.tv.usersetting/gimisetting"), null, null, null, null);
            c.moveToFirst();
            int x =c.getColumnIndex(columnName);
            if(x!=-1){
                value=c.getString(c.getColumnIndex(columnName));
            }
            c.close();
        }catch(Exception e){
            // Closes the cursor on the failure path too, since the close inside the try is skipped
            // once an exception is thrown.
            if(c!=null){
                c.close();
            }
        }
        return value;
    }

    public static void updateSqlString(Context context,String columnName,String v){
        ContentValues values = new ContentValues();
        values.put(columnName,v);
        try{
            // A null where clause applies the new value to every row of the table.
            context.getContentResolver().update(Uri.parse("content://mstar.tv.usersetting/gimisetting"), values,null, null);
        }catch(Exception e){

        }
    }

    public static void updateSqlInt(Context context,String columnName,int v){
        ContentValues values = new ContentValues();
        values.put(columnName,v);
        try{
            context.getContentResolver().update(Uri.parse("content://mstar.tv.usersetting/gimisetting"), values,null, null);
        }catch(Exception e){

        }
    }
}
