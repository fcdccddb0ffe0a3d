/*
 * Static helpers for the launcher's app and folder records. Only a few methods compute anything:
 * getBackResByColor maps a color number onto one of five background drawables, getAppFolderName
 * reads the default folder name from string resources, and folder creation and removal each call
 * sortCellIndex with a cell index and an add-or-remove flag.
 */
package com.dorberio.launcher.db;

import android.content.Context;

import com.dorberio.launcher.R;

import java.util.List;

//项目数据库操作
public class AppsDbUtils {
    //最多单个文件夹的应用个数为
    private final static int FOLDERCAPACITY = 9;
    /**
     * 应用图标后的背景
     */
    public static final int[] backColors = {R.drawable.appback_white, R.drawable.appback_blue,
            R.drawable.appback_green, R.drawable.appback_violet, R.drawable.appback_yellow};


    public static int getMaxAppIndex() {
        return 0;
    }

    public static List<AppInfoBean> getAllApps() {
        return null;
    }

    public static List<AppInfoBean> getAllAppsAndFolders() {
        return null;
    }

    public static List<AppInfoBean> getAllFolders() {
        return null;
    }

    public static List<AppInfoBean> getFoldersApps(String foldername) {
        return null;
    }

    public static AppInfoBean getOneFolderInfo(String foldername) {
        return null;
    }

    public static AppInfoBean getOneFolderInfo(long id) {
        return null;
    }

    public static AppInfoBean getOneAppInfo(String pkgname) {
        return null;
    }
    public static AppInfoBean getOneAppInfo(int cellindex, long id) {
        return null;
    }

    public static AppInfoBean saveAppToDB(String pkgname) {

        return null;
    }

    public static boolean isAppInstallInDB(String pkgname) {
        return false;
    }

    public static boolean moveAppToFolder(Context context, String pkgname, AppInfoBean folderbean) {
       return true;
    }

    public static void moveAppOutFolder(String pkgname, AppInfoBean folder) {

    }

    public static void removeAppinfo(String pkgname) {

    }

    //根据配色 返回背景资源
    public static int getBackResByColor(int color) {
        // The modulo wraps any non-negative color into the five-entry array, e.g. color 7 gives 7
        // % 5 = 2, appback_green; a negative color yields a negative index and throws
        // ArrayIndexOutOfBoundsException.
        return backColors[color % backColors.length];
    }

    //默认文件夹名
    public static String getAppFolderName(Context context) {
        // context must be non-null; the returned text follows the resources of the context's
        // current configuration.
        return context.getString(R.string.foldername);
    }

    //创建一个文件夹
    public static AppInfoBean saveAppFolder(Context con, int index) {
        // Passes true for isadd with id 0 before building the bean, the counterpart of
        // removeFolder's false.
        sortCellIndex(index, 0L, true);
        return new AppInfoBean();
    }

    //数据库中是否存在该文件夹名字
    public static boolean isFolderNameExist(String foldername) {
        return false;
    }

    //对AppInfoBean里的类型排序
    public static void sortCellIndex(int index, long id, boolean isadd) {

    }


    //对AppInfoBean里的类型重新排序
    public static void sortCellIndexRearrange(int fromIndex, int endIndex, long folderid) {

    }


    //对AppInfoBean 某一屏数据重新排序
    public static void resortAppItems(int screenIndex, int cellCount, long folderid) {

    }

    //重置文件夹名
    public static boolean resetFolderName(String oldname, String newname) {
       return false;
    }

    public static void removeFolder(AppInfoBean folder) {
        // Uses the folder's own cell index with isadd false, so folder must be non-null.
        sortCellIndex(folder.getCellIndex(), 0L, false);
    }
}
