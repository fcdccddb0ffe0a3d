package com.dorberio.library.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dorberio.library.beans.DeviceConfig;

import java.util.ArrayList;

/**
 * Meta-data 获取工具类
 */
public class MetaDataUtil {
	/**
	 * 获取AndroidManifest.xml文件中Meta-data中的数据
	 * @param context 
	 * @param key 标记名称
	 * @return 对应的值
	 */
	public static String getAppMetaDataString(Context context,String key,String def){
		String data=def;
		try {
			// Without GET_META_DATA the metaData bundle is not filled in.
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// metaData is null when the application declares no meta-data, and def is kept
			// then. A manifest value that looks numeric is stored as a
			// number, so getString returns def for it.
			if (appInfo.metaData != null) data = appInfo.metaData.getString(key,def);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return data;
	}
	
	/**
	 * 获取AndroidManifest.xml文件中Meta-data中的数据
	 * @param context 
	 * @param key 标记名称
	 * @return 对应的值
	 */
	public static ArrayList<DeviceConfig> getAppMetaDataList(Context context,String key,String def){
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// Returns null when the key is absent or holds a different type.
			return appInfo.metaData.getParcelableArrayList(key);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * 获取AndroidManifest.xml文件中Meta-data中的数据
	 * @param context 
	 * @param key 标记名称
	 * @return 对应的值
	 */
	public static ArrayList<String> getAppMetaDataListString(Context context,String key,String def){
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// Returns null when the key is absent or is not a string list.
			return appInfo.metaData.getStringArrayList(key);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * 获取AndroidManifest.xml文件中Meta-data中的数据
	 * @param context 
	 * @param key 标记名称
	 * @return 对应的值
	 */
	public static boolean getAppMetaDataBoolean(Context context,String key,boolean def){
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// Only a manifest value of true or false is stored as a boolean. Any other type yields
			// def.
			return appInfo.metaData.getBoolean(key,def);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return def;
	}

}
