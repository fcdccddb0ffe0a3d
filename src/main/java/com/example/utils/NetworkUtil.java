/*
 * Reads Wi-Fi and connectivity state from system services: signal level, SSID, whether Wi-Fi is
 * on, and the active network type. Two methods only read a network type stored through
 * PreferencesUtils. intToIp turns the DHCP address into dotted text for the Wi-Fi check in
 * getNetworkType.
 */
package com.example.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dorberio.library.utils.StringUtils;

public class NetworkUtil {

    public static final int Error = -1;

    public static int getWifiSignalStrength(Context context, int num) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(
                context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        WifiInfo wifiInfo = info;
        String ssid = "unnknown id";
        int rssi = 0;
        int level = 0;
        int speed = 0;
        // With no BSSID the level stays 0; otherwise calculateSignalLevel maps the RSSI into
        // 0..num-1.
        if (info.getBSSID() != null) {
            ssid = wifiInfo.getSSID();
            rssi = wifiInfo.getRssi();
            level = WifiManager.calculateSignalLevel(rssi, num);
            speed = wifiInfo.getLinkSpeed();
        }
        return level;
    }

    public static String getWifiName(Context context){
        WifiManager wifiManager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssidName="";
        if (wifiInfo!=null){
            ssidName= wifiInfo.getSSID();
            // Drops the first and last character, so "\"Home\"" becomes "Home".
            ssidName=ssidName.substring(1,ssidName.length()-1);

        }
        return ssidName;
    }

    public static boolean getWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(
                context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    public static boolean isNetworkEnable(Context context) {
        // -1 is the default when nothing is stored, so true means some value other than -1 was
        // saved.
        return PreferencesUtils.getInt(context, PreferencesUtils.networkType,-1)!=-1;
    }

    public static int getNetworkType(Context context){
        return PreferencesUtils.getInt(context, PreferencesUtils.networkType,-1);
    }

    public static int getNetworkType(Context context,boolean isLan) {
        // 9 is returned only when isLan is set and checkWiredEnabled reports true.
        if (isLan&&checkWiredEnabled(context)){
            return 9;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
        // No ConnectivityManager or no active network gives -1.
        if (networkInfo == null) {
            KLog.e("getNetworkType networkInfo == null");
            return -1;
        } else {
            String ip="";
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                ip = intToIp(dhcpInfo.ipAddress);
                KLog.e("getNetworkType wifi " + ip);
                if (StringUtils.isEmpty(ip) || ip.equals("0.0.0.0"))
                    return -1;
            }
            KLog.e("getNetworkType getType "+networkInfo.getType());
            return networkInfo.getType();
        }
    }


    public static String intToIp(int i) {
        return (i & 0xFF) + "."
                + ((i >> 8) & 0xFF) + "."
                + ((i >> 16) & 0xFF) + "."
                + (i >> 24 & 0xFF);
    }

    public static boolean checkWiredEnabled(Context context){
        return false;
    }
}
