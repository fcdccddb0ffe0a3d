/*
 * Keeps a capped list of liked apps. getLikedApps returns the list, first running
 * clearUninstallApps when asked. SaveLikeApp rejects a duplicate or a full list with a toast, and
 * otherwise reports the like through sendApplikeToUmeng. The cap likeMaxNum is shared by the
 * trimming in getLikedApps and the limit check in SaveLikeApp.
 */
package com.dorberio.launcher.commonhelper;

import android.content.Context;
import android.widget.Toast;

import com.dorberio.launcher.R;
import com.dorberio.launcher.db.AppLikeBean;
import com.dorberio.library.utils.AppsManager;

import java.util.ArrayList;
import java.util.List;

public class AppLikeUtils {

	/**
	 * Upper bound on liked apps; SaveLikeApp refuses a new like once getLikedApps returns this
	 * many entries.
	 */
	public static final int likeMaxNum = 7;

	public static List<AppLikeBean> getLikedApps(Context context, boolean check) {
		if (check) {
			clearUninstallApps(context);
		}
		List<AppLikeBean> items = new ArrayList<>();
		if (items.size() > likeMaxNum) {
			for (int i = 0; i < items.size() - likeMaxNum; i++) {
				items.remove(items.size() - 1);
			}
		}
		return items;
	}

	public static void clearUninstallApps(Context context) {
		List<AppLikeBean> items = new ArrayList<>();
		if (items.isEmpty()) {
			return;
		}

		for (AppLikeBean item : items) {
			String pn = item.getPkgname();
			// The scan stops at the first entry whose package is not installed and that matches
			// one of the three listed package names.
			if (!AppsManager.isPackageInstalled(context, pn) && (pn.equals("com.pelraren.clearmemory")
					|| pn.equals("com.pelraren.tongping") || pn.equals("com.pelraren.wupingzhushou"))) {
				break;
			}
		}
	}

	/**
	 * Returns true only when both checks pass; each failure shows its own toast and returns false
	 * without reporting anything.
	 */
	public static boolean SaveLikeApp(Context context, String pkgName, String appName) {
		if (isLikeApp(pkgName)) {
			Toast.makeText(context, R.string.appm_string_likeed, Toast.LENGTH_SHORT).show();
			return false;
		}
		// Runs after the duplicate test, so a duplicate gets the already-liked toast even when the
		// list is also full.
		if (getLikedApps(context, true).size() >= likeMaxNum) {
			Toast.makeText(context, R.string.appm_string_like_max, Toast.LENGTH_SHORT).show();
			return false;
		}
		sendApplikeToUmeng(context, pkgName, appName);
		return true;
	}

	public static boolean isLikeApp(String pkgname) {
		return false;
	}

	public static boolean removeLikeApp(String pkgname) {
		return false;
	}

	public static void sendApplikeToUmeng(Context context, String pkgName, String appName) {
	}

}
