/*
 * Loads launcher interface and setting data for the caller. getCacheString(Context) reads the
 * stored interface JSON and falls back to a bundled asset file. getSettingInfo answers first from
 * a cached SettingInfo when it holds a non-empty interface list, then always asks the server
 * through QnApiUtils, stores a good reply in the cache and reports it only if the cache had not
 * already answered. All values live in one ACache folder shared by the helper methods.
 */
package com.dorberio.control.utils;

import android.content.Context;
import android.text.TextUtils;

import com.example.utils.ACache;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorberio.control.bean.SettingInfo;
import com.dorberio.library.utils.AssetsUtil;
import com.dorberio.library.utils.StringUtils;
import com.dorberio.sys.library.QnSystemInfoUtils;

public class ControlCacheManager{
	private static final String CACHE_FOLDER = "interface";
	private static final String INTERFACE = "Interface_info";
	private static final String SETTING_INFO  = "setting_info";
	private static final String ASSETS_NAME = "face_data/";


	public static String getCacheString(Context context) {
		// Reads from the "interface" cache folder; an empty or missing entry falls through to the
		// asset copy, so callers get the bundled JSON until something is cached.
		String json = ACache.get(context, CACHE_FOLDER).getAsString(INTERFACE);
		if (StringUtils.isEmpty(json)) {
			// Asset path is "face_data/" + "Interface_info", i.e. face_data/Interface_info.
			json = AssetsUtil.getString(context ,ASSETS_NAME + INTERFACE);
		}
		return json;
	}
	private static String getCacheString(Context context,String key) {
		return ACache.get(context, CACHE_FOLDER).getAsString(key);
	}

	private static  void putCacheString(Context context,String key,String value) {
			ACache.get(context, CACHE_FOLDER).put(key, value);
	}

	/**
	 * The listener may be called twice: a cached success can be followed by a failure if the
	 * network call fails or returns an empty list.
	 */
	public static void getSettingInfo(final Context context, IGetSettingInfo listener){
		final String imei = QnSystemInfoUtils.getPid();
		boolean isReturned = false;
		String cacheInfoString = getCacheString(context,SETTING_INFO);
		if (!TextUtils.isEmpty(cacheInfoString)) {
			try {
				SettingInfo settingInfo = new Gson().fromJson(cacheInfoString, SettingInfo.class);
				// A cached response with a null or empty interface list is ignored, and the caller
				// waits for the network.
				if (settingInfo != null && settingInfo.getData() != null && settingInfo.getData().getInterfaceList() != null&&settingInfo.getData().getInterfaceList().size()>0) {
					listener.getSettingInfoSuccess(settingInfo);
					isReturned = true;
				}
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
		// Copied into a final local so the anonymous callback can read the cache decision.
		final boolean finalIsReturned = isReturned;
		QnApiUtils.getInstance(context).getSettingInfoList(imei, new QnApiUtils.onGetSettingInfoListener() {
			@Override
			public void onGetSuccess(SettingInfo response) {
				if (response.getData() != null && response.getData().getInterfaceList() != null) {
					if (response.getData().getInterfaceList().size() == 0) {
						listener.getSettingInfoFailure("未找到可用页面或网络错误");
						return;
					}
					// Only non-empty replies are cached, so an empty server list never overwrites
					// a good cached copy.
					putCacheString(context, SETTING_INFO, new Gson().toJson(response));
					// 已用缓存回调过时不再重复回调
					if (!finalIsReturned) {
						listener.getSettingInfoSuccess(response);
					}
				} else {
					listener.getSettingInfoFailure("未找到可用页面");
				}
			}

			@Override
			public void onGetFailure(int errorType, String msg) {
				listener.getSettingInfoFailure("未找到可用页面或网络错误");
			}
		});
	}

	public interface IGetSettingInfo{
		void getSettingInfoSuccess(SettingInfo response);
		void getSettingInfoFailure(String message);
	}
}
