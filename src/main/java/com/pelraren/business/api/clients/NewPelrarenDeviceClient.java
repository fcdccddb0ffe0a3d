/*
 * Adapts the device interface onto the platform display, factory, system and sound managers, and
 * onto Android's Wi-Fi, network-interface and TV-input services. Most methods are a single read or
 * write through a manager singleton. The zoom setters fetch the whole ScreenResolution, change one
 * field and write it back, so the other fields keep their current values. getSignalList builds the
 * HDMI source beans whose source and sw values switchToSignalSource later uses to build its
 * intent. The class keeps no instance state, so calls can come in any order.
 */
package com.pelraren.business.api.clients;

import android.content.Context;
import android.content.Intent;
import android.media.tv.TvContract;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelraren.api.PelrarenStripServiceHelper;
import com.pelraren.business.api.beans.SystemGlobalInfo;
import com.pelraren.business.api.enums.EnumProjectionMode;
import com.pelraren.business.api.utils.APILog;
import com.pelraren.business.api.utils.PelrarenDeviceUtils;
import com.pelraren.clients.GimiSoundModeManager;
import com.pelraren.gmpf.api.DisplayManager;
import com.pelraren.gmpf.api.GmFactoryManager;
import com.pelraren.gmpf.api.SystemManager;
import com.pelraren.gmpf.rp.KeyStoneFullCoordinates;
import com.pelraren.gmpf.rp.ScreenResolution;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.StringJoiner;

/**
 * Adapter from IPelrarenDevice onto the platform managers and TvInputManager; most methods read or
 * write one manager value directly.
 */
public class NewPelrarenDeviceClient implements IPelrarenDevice {

    /**
     * packages whose TV inputs are skipped when collecting signal sources
     */
    private static final String[] PHYSICAL_TUNER_BLACKLIST = new String[]{
            "com.google.android.videos",
            "com.google.android.youtube.tv"};

    /**
     * Used only as the flag set of the hdmiPlayer intent on the Android P path; setFlags replaces
     * any flags set before it.
     */
    private static final int FLAG_RECEIVER_FOREGROUND = 0x10000000;

    /**
     * The context argument is unused: the MAC comes from the factory manager, not from the Wi-Fi
     * service that getWeirdnessMac reads.
     */
    @Override
    public String getMacAddress(Context context) {
        return GmFactoryManager.getInstance().getMacAddress();
    }

    /**
     * Reads the MAC of the current Wi-Fi connection through the application context. It returns ""
     * when the service, the connection info or the address is missing, and otherwise returns the
     * address in upper case.
     */
    @Override
    public String getWeirdnessMac(Context mContext) {
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = null;

        if (wifiManager != null) {
            wifiInfo = wifiManager.getConnectionInfo();
        }

        if (wifiInfo == null) {
            return "";
        }

        String macAddress = wifiInfo.getMacAddress();
        if (!TextUtils.isEmpty(macAddress)) {
            return macAddress.toUpperCase();
        }
        return "";
    }

    /**
     * Walks every interface and each of its addresses in enumeration order and returns the first
     * address that is neither loopback nor link-local, which can be IPv4 or IPv6 depending on that
     * order. It returns null when nothing matches or the enumeration throws SocketException.
     */
    @Override
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkinterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkinterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * On API 28 and above this makes two passes: the loop sorts inputs into child inputs with a
     * parent id and HDMI source beans, and the later loop copies each child's label onto its
     * parent's bean as cecName. Below API 28 the list is parsed from stored configuration instead.
     */
    @Override
    public List<SystemGlobalInfo.SignalBean> getSignalList(Context context) {
        List<SystemGlobalInfo.SignalBean> signalBeanAllList = new ArrayList<>();
        List<SystemGlobalInfo.SignalBean> signalBeanSourceList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 28) {
            TvInputManager tm = (TvInputManager) context.getSystemService(Context.TV_INPUT_SERVICE);
            if (tm != null) {
                List<TvInputInfo> tvInputInfoList = tm.getTvInputList();
                // A null input list returns the still-empty source list at once.
                if (tvInputInfoList == null)
                    return signalBeanSourceList;
                TvInputInfo info = null;
                // The index i is kept because it supplies the fallback sw number when an input has
                // no id.
                for (int i = 0; i < tvInputInfoList.size(); i++) {
                    SystemGlobalInfo.SignalBean signalBean = new SystemGlobalInfo.SignalBean();
                    info = tvInputInfoList.get(i);
                    if (info == null)
                        continue;
                    CharSequence label = info.loadLabel(context);
                    APILog.i("input:" + info + " getParentId:" + info.getParentId() + " label:" + label);
                    String parentId = info.getParentId();

                    // 先处理有父输入的非物理tuner
                    if (!TextUtils.isEmpty(parentId)) {
                        // A child keeps only its parent id and label, so it never becomes a
                        // selectable source itself; it is used only to name its parent.
                        signalBean.setParentId(parentId);
                        signalBean.setCecName(label.toString());
                        signalBeanAllList.add(signalBean);
                        continue;
                    }

                    //自己作为物理tuner
                    if (info.getServiceInfo() != null) {
                        // Inputs from the listed packages are dropped. Other service-backed inputs
                        // survive only when both the service class name and the label contain
                        // "HDMI", ignoring case. Inputs without service info skip this check and
                        // reach the label test below.
                        List<String> blacklist = Arrays.asList(PHYSICAL_TUNER_BLACKLIST);
                        if (blacklist.contains(info.getServiceInfo().packageName)) {
                            continue;
                        }
                        String serviceName = info.getServiceInfo().name;
                        if (!TextUtils.isEmpty(serviceName) && serviceName.toUpperCase().contains("HDMI")) {
                            if (TextUtils.isEmpty(label) || !label.toString().toUpperCase().contains("HDMI"))
                                continue;
                        } else {
                            continue;
                        }
                    }

                    if (!TextUtils.isEmpty(label) && label.toString().toUpperCase().contains("HDMI")) {
                        String sourceId = info.getId();
                        signalBean.setName(label.toString());
                        signalBean.setSource(sourceId);
                        // The sw number is the last character of the input id: an id ending in
                        // "HW3" gives "HDMI3". The list position plus one is used only when the id
                        // is empty, so the input at index 1 would give "HDMI2".
                        String sourceToMStar = "" + (i + 1);
                        if (!TextUtils.isEmpty(sourceId)) {
                            int length = sourceId.length();
                            sourceToMStar = sourceId.substring(length - 1, length);
                        }
                        signalBean.setSw("HDMI" + sourceToMStar);
                        signalBeanSourceList.add(signalBean);
                    }
                }
            }
            // The order comes from SignalBean's own compareTo. The sorted result is logged entry
            // by entry for diagnosis.
            if (signalBeanSourceList.size() > 1) {
                Collections.sort(signalBeanSourceList, new Comparator<SystemGlobalInfo.SignalBean>() {
                    @Override
                    public int compare(SystemGlobalInfo.SignalBean o1, SystemGlobalInfo.SignalBean o2) {
                        return o1.compareTo(o2);
                    }
                });
                for (SystemGlobalInfo.SignalBean s : signalBeanSourceList) {
                    APILog.i("COMPARATOR signal source:" + s);
                }
            }
            // The parent's source id is matched against the child's parent id. When several
            // children share one parent, the last child in input order sets the cecName. A parent
            // that was filtered out receives nothing.
            for (SystemGlobalInfo.SignalBean s : signalBeanAllList) {
                String parentId = s.getParentId();
                if (!TextUtils.isEmpty(parentId)) {
                    for (SystemGlobalInfo.SignalBean g : signalBeanSourceList) {
                        if (parentId.equals(g.getSource())) {
                            g.setCecName(s.getCecName());
                        }
                    }
                }
            }
            signalBeanAllList.clear();
            return signalBeanSourceList;
        } else {
            // The fallback reads user config entry 4 as JSON through Gson. No HDMI filtering or
            // sorting applies on this path, so the stored list is returned as is.
            String signal = PelrarenStripServiceHelper.INSTANCE.getUserConfig(context, 4);
            Gson gson = new Gson();
            SystemGlobalInfo systemGlobalInfo = gson.fromJson(signal, SystemGlobalInfo.class);
            return systemGlobalInfo.getSignal();
        }
    }

    /**
     * Both branches default an empty sw to "HDMI1" and end by starting an activity from the given
     * context.
     */
    @Override
    public void switchToSignalSource(Context context, SystemGlobalInfo.SignalBean signalBean) {
        String source = signalBean.getSource();
        String sw = signalBean.getSw();
        Intent sourceIntent;
        // The Android P path encodes the source as the channels URI for that input id. When the
        // bean has no source, the URI for an empty input id set just before it is kept.
        if (PelrarenDeviceUtils.isAndroidP()) {
            sourceIntent = new Intent("com.pelraren.action.hdmiPlayer");
            sourceIntent.setFlags(FLAG_RECEIVER_FOREGROUND);
            sourceIntent.setData(TvContract.buildChannelsUriForInput(""));
            if (!TextUtils.isEmpty(source)) {
                sourceIntent.setData(TvContract.buildChannelsUriForInput(source));
                APILog.i("switchToSignalSource sw is" + source);
            }
            sourceIntent.putExtra("sw", TextUtils.isEmpty(sw) ? "HDMI1" : sw);
        } else {
            // Older platforms first broadcast the change-source intent, then start the settings
            // activity with the same sw and the raw source id. The activity carries
            // no_change_source=true and runs as a new task, so the context does not have to be an
            // activity.
            Intent intent = new Intent("pelraren.launcher.changesource");
            intent.putExtra("launcher_start_source",
                    TextUtils.isEmpty(sw) ? "HDMI1" : sw);
            context.sendBroadcast(intent);
            sourceIntent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
            sourceIntent.putExtra("launcher_start_source",
                    TextUtils.isEmpty(sw) ? "HDMI1" : sw);
            sourceIntent.putExtra("launcher_input_source", source);
            sourceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sourceIntent.putExtra("task_tag", "input_source_changed");
            sourceIntent.putExtra("no_change_source", true);
        }
        context.startActivity(sourceIntent);
    }

    @Override
    public String getMachineId() {
        return GmFactoryManager.getInstance().getSerialNumber();
    }

    @Override
    public boolean getDLPState() {
        return DisplayManager.getInstance().getScreenOnOff();
    }

    @Override
    public void setDLPState(boolean state) {
        DisplayManager.getInstance().setScreenOnOff(state);
    }

    @Override
    public void setProjectionMode(EnumProjectionMode mode) {
        // The enum ordinal is sent as the mode byte, so the enum's declaration order must match
        // the manager's numbering. getProjectionMode indexes values() with the stored byte, so a
        // stored value outside the enum's range throws ArrayIndexOutOfBoundsException.
        DisplayManager.getInstance().setProjectorPutMode((byte) mode.ordinal());
    }

    @Override
    public EnumProjectionMode getProjectionMode() {
        return EnumProjectionMode.values()[DisplayManager.getInstance().getProjectorPutMode()];
    }

    @Override
    public void setDirectBoot(boolean directBoot) {
        // Power-on mode 1 means direct boot; isDirectBoot treats only 1 as true and any other
        // stored value as false.
        GmFactoryManager.getInstance().setPowerOnMode(directBoot ? (byte) 1 : (byte) 0);
    }

    @Override
    public boolean isDirectBoot() {
        return GmFactoryManager.getInstance().getPowerOnMode() == 1;
    }

    @Override
    public void startAudioMode() {
        GimiSoundModeManager.getInstance().setCurrentSoundMode(3);
    }

    @Override
    public void setZoomValue(int value) {
        // The current resolution is read first, so the write-back changes only the center field.
        ScreenResolution resolution = new ScreenResolution();
        DisplayManager.getInstance().getScreenResolution(resolution);
        // The int is narrowed to a byte: 200 is stored as -56, and getZoomValue then returns -56
        // because the byte is sign-extended.
        resolution.center = (byte) value;
        DisplayManager.getInstance().setScreenResolution(resolution);
    }

    @Override
    public void setVerticalZoomValue(int value) {
        ScreenResolution resolution = new ScreenResolution();
        DisplayManager.getInstance().getScreenResolution(resolution);
        // The same narrowing to a signed byte applies to the vertical value.
        resolution.verticality = (byte) value;
        DisplayManager.getInstance().setScreenResolution(resolution);
    }

    @Override
    public void setHorizontalZoomValue(int value) {
        ScreenResolution resolution = new ScreenResolution();
        DisplayManager.getInstance().getScreenResolution(resolution);
        // The same narrowing to a signed byte applies to the horizontal value.
        resolution.horizontal = (byte) value;
        DisplayManager.getInstance().setScreenResolution(resolution);
    }

    @Override
    public int getZoomValue() {
        ScreenResolution resolution = new ScreenResolution();
        DisplayManager.getInstance().getScreenResolution(resolution);
        return (int) resolution.center;
    }

    @Override
    public int getVerticalZoomValue() {
        ScreenResolution resolution = new ScreenResolution();
        DisplayManager.getInstance().getScreenResolution(resolution);
        return (int) resolution.verticality;
    }

    @Override
    public int getHorizontalZoomValue() {
        ScreenResolution resolution = new ScreenResolution();
        DisplayManager.getInstance().getScreenResolution(resolution);
        return (int) resolution.horizontal;
    }

    @Override
    public void setBootWizard(boolean isShow) {
        SystemManager.getInstance().setBootWizard(isShow);
    }

    @Override
    public boolean getBootWizard() {
        return SystemManager.getInstance().getBootWizard();
    }

    @Override
    public String getCorrectKeyStone() {
        // Produces eight comma-separated numbers, row by row, with x before y for each corner. For
        // example, corners (0,0) (100,0) (0,50) (100,50) give "0,0,100,0,0,50,100,50". The loops
        // assume a coordinates array of at least 2 by 2.
        KeyStoneFullCoordinates correctFull = new KeyStoneFullCoordinates();
        DisplayManager.getInstance().getCorrectKeystone(correctFull);
        StringJoiner stringJoiner = new StringJoiner(",");
        for (int v = 0; v < 2; v++) {
            for (int h = 0; h < 2; h++) {
                stringJoiner.add(String.valueOf(correctFull.coordinates[v][h].x));
                stringJoiner.add(String.valueOf(correctFull.coordinates[v][h].y));
            }
        }
        return stringJoiner.toString();
    }

    @Override
    public boolean setHDMIAutoSwitch(boolean autoSwitch) {
        // Returns the system manager's own success flag unchanged.
        return SystemManager.getInstance().setHdmiAutoSwitch(autoSwitch);
    }

    @Override
    public boolean getHDMIAutoSwitch() {
        return SystemManager.getInstance().getHdmiAutoSwitch();
    }
}
