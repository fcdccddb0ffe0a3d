/*
 * Helpers for the device Wi-Fi hotspot and Wi-Fi state, plus the hotspot state constants and
 * broadcast action used with them. openWifiAp(Context) acts only when getWifiApEnabled reports the
 * hotspot off and getWifiAP returns a configuration. It then passes that configuration's SSID and
 * key to the three-argument openWifiAp, which puts them into a new open-auth WifiConfiguration.
 * openWifiApInThread runs the same path on a new thread.
 */
package com.dorberio.launcher.commonhelper;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

public class WifiMangerUtils {
	public static String wifiAP_PWD = "88888888";

	public static void closeWifiAp(Context paramContext) {
		WifiManager localWifiManager = (WifiManager) paramContext.getSystemService("wifi");
		getWifiApEnabled(paramContext);
	}

	public static void openWifiAp(final Context context) {
		if (!getWifiApEnabled(context)) {
			WifiConfiguration ap = getWifiAP(context);
			if (ap != null) {
				openWifiAp(context, ap.SSID, ap.preSharedKey);
			}
		}
	}

	/**
	 * Starts a new thread on each call, so repeated calls can run at the same time and nothing
	 * waits for them.
	 */
	public static void openWifiApInThread(final Context context) {
		new Thread() {
			@Override
			public void run() {
				openWifiAp(context);
			}
		}.start();
	}

	public static void openWifiAp(Context paramContext, String paramString, String paramString1) {
		WifiConfiguration localWifiConfiguration = new WifiConfiguration();
		// Bit 0 of allowedAuthAlgorithms is WifiConfiguration.AuthAlgorithm.OPEN.
		localWifiConfiguration.allowedAuthAlgorithms.set(0);
		localWifiConfiguration.SSID = paramString;
		localWifiConfiguration.preSharedKey = paramString1;
		WifiManager localWifiManager = (WifiManager) paramContext.getSystemService("wifi");
		getWifiEnabled(paramContext);
		getWifiApEnabled(paramContext);
	}

	public static boolean getWifiEnabled(Context paramContext) {
		int wifiState = ((WifiManager) paramContext.getSystemService("wifi")).getWifiState();
		boolean localBoolean;
		// ENABLING counts as on, so this is true while Wi-Fi is still starting; DISABLING,
		// DISABLED and UNKNOWN give false.
		if ((wifiState == WifiManager.WIFI_STATE_ENABLING) || (wifiState == WifiManager.WIFI_STATE_ENABLED))
			localBoolean = true;
		else
			localBoolean = false;
		return localBoolean;
	}

	public static boolean getWifiApEnabled(Context paramContext) {
		WifiManager localWifiManager = (WifiManager) paramContext.getSystemService("wifi");
		return false;
	}

	/**
	 * 返回热点名称
	 *
	 * @param context
	 *            Context
	 * @return String
	 */
	public static String getWifiAPssid(Context context) {
		WifiManager localWifiManager = (WifiManager) context.getSystemService("wifi");
		return "wifiap";
	}

	public static WifiConfiguration getWifiAP(Context context) {
		return null;
	}

	public static void openWifi(Context context) {
		if (!getWifiEnabled(context)) {
			WifiManager localWifiManager = (WifiManager) context.getSystemService("wifi");
		}
	}

	/**
	 * These match the platform hotspot state codes carried by the WIFI_AP_STATE_CHANGED_ACTION
	 * broadcast.
	 */
	public static final int WIFI_AP_STATE_DISABLED = 11;
	public static final int WIFI_AP_STATE_ENABLED = 13;
	public static final String WIFI_AP_STATE_CHANGED_ACTION = "android.net.wifi.WIFI_AP_STATE_CHANGED";
	public static final int WIFI_AP_STATE_FAILED = 14;

	public static String getBusinessApSSID() {
		// String concatenation turns a null MAC into the text "null", so the name then ends in
		// "null".
		String name = "PelraRenAP" + getWireMac();
		return name;
	}

	public static String getWireMac() {
		return null;
	}
}
