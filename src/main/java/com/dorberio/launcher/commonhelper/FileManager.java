/*
 * Works with an external file manager app. It counts documents through that app's content provider
 * and opens its screens by intent action. Every call catches its exceptions, so a missing provider
 * or activity gives a count of 0 or no screen instead of a crash.
 */
package com.dorberio.launcher.commonhelper;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

public class FileManager {

	public static final String OFFICE_URI = "content://com.pelraren.filemanager.contentProvider/documentsource";

	public static int querySourceSize(Context context, String ext) {
		int count = 0;
		try {
			Cursor c = context
					.getContentResolver()
					.query(Uri.parse(OFFICE_URI), null, "filePath like ? or filePath like ?",
							new String[] { "%" + ext, "%" + ext + "x" }, null, null);
			if (c != null) {
				count = c.getCount();
				c.close();
			}
		} catch (Exception e) {
		}

		return count;
	}

	public static void startOffice(Context context, int type) {
		Intent intent = new Intent("com.pelraren.filemanager.OfficialDetailActivity");
		intent.putExtra("TYPE", type);
		// NEW_TASK lets a non-activity context start the screen; CLEAR_TASK and NO_HISTORY keep it
		// out of any back stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		try {
			context.startActivity(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * Package-private; unlike the other calls, it logs the stack trace when the activity can't be
	 * started.
	 */
	static void openFilemanager(Context context, String disk, String path) {
		Intent intent = new Intent("com.pelraren.filemanager.UsbDetailActivity");
		intent.putExtra("NAME", disk);
		intent.putExtra("PATH", path);
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
