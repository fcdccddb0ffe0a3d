/*
 * Reads two network facts: the hardware address of a named interface as colon-separated uppercase
 * hex, and whether the active network is connected. Each static method reports a missing value as
 * "" or false.
 */
package com.dorberio.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * 网络信息工具类
 */
public class NetworkUtils {

	/**
	 * 获取mac地址
	 * @param Device : 网络接口名，如 wlan0, ppp0
	 * @return : mac地址
	 */
	public static String getMacAddr(String Device) {
		String str = "";
		String macSerial = "";
		try {
			NetworkInterface getNetworkInterface = NetworkInterface
					.getByName(Device);
			if (getNetworkInterface == null) {
				return macSerial;
			}
			byte[] mac = getNetworkInterface.getHardwareAddress();
			if (mac == null) {
				return macSerial;
			}
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < mac.length; i++) {
				// Masking with 0xFF stops negative bytes from sign-extending, and a single hex
				// digit is padded because 0 + str concatenates "0"; bytes 0x0A and 0xFF become
				// "0a:ff", then "0A:FF".
				str = Integer.toHexString(mac[i] & 0xFF);
				buf.append((i == 0) ? "" : ":");
				buf.append(str.length() == 1 ? 0 + str : str);
			}
			// 转换成大写
			macSerial = buf.toString().toUpperCase();
		} catch (SocketException ex) {
			ex.printStackTrace();
		}
		return macSerial;
	}
	

	/**
	 * 检查网络是否可用
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			// 获取当前活动网络的信息
			NetworkInfo netWorkInfo = connectivityManager.getActiveNetworkInfo();
			// True only when an active network exists, reports connected and is in state
			// CONNECTED; a missing ConnectivityManager also gives false.
			if (netWorkInfo != null && netWorkInfo.isConnected()) {
				// 判断当前网络是否已经连接
				if (netWorkInfo.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}
}
