/*
 * Holds process-wide settings: server base addresses picked from a system property, a feature-flag
 * set parsed into PrivateConfig, and fixed answers about the device. The static block runs once
 * when the class is initialized, so TEST, baseUrl and baseUrlOld keep their values until the
 * process restarts. getPrivateConfig fills configMap by calling initConfigMap and takes the "v3"
 * entry. It falls back to MIN_FUNC_CONFIG when that entry is empty and caches the Gson result in
 * privateConfig. The remaining methods return constants or combine two QnDeviceUtils checks.
 */
package com.example.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dorberio.launcher.bean.PrivateConfig;
import com.dorberio.library.utils.QnDeviceUtils;
import com.dorberio.sys.library.QnSystemInfoUtils;

import java.util.HashMap;

public class AppConfig {

    /**
     * Production address, which baseUrl takes unless the test property is set.
     */
    private static final String BASE_URL = "https://api2.service.example";
    public static final String BASE_URL_TEST = "https://api2.service-test.example";

    /**
     * Assigned only in the static block; being final, it cannot change after class initialization.
     */
    public static final boolean TEST;
    /**
     * Chosen in the static block from BASE_URL or BASE_URL_TEST. It is not final, so any code can
     * overwrite it later.
     */
    public static String baseUrl;
    /**
     * Older address pair, which the same TEST flag selects into baseUrlOld.
     */
    private static String BASE_URL_OLD = "http://api.service.example";
    private static String BASE_URL_OLD_TEST = "http://api.t.service.example";
    public static String baseUrlOld;

    /**
     * One Context shared by every caller of this class; setContext replaces it.
     */
    public static Context context;

    /**
     * Flag set cached by getPrivateConfig; it stays null until the first call parses it.
     */
    private static PrivateConfig privateConfig;

    public static void setContext(Context context) {
        AppConfig.context = context;
    }

    // The test environment is switched on by a system property
    static {
        String value = QnSystemInfoUtils.getProp(context, "persist.sys.pelraren.yb.test",
                "false");
        // Only the exact text "true" turns test mode on. equals is case-sensitive, so values such
        // as "TRUE" or "1" leave it off.
        boolean test = "true".equals(value);
        TEST = test;
        // Both address pairs follow the one flag: a property of "true" selects BASE_URL_TEST and
        // BASE_URL_OLD_TEST together, and anything else selects both production addresses.
        baseUrl = test ? BASE_URL_TEST : BASE_URL;
        baseUrlOld = test ? BASE_URL_OLD_TEST : BASE_URL_OLD;
    }

    /**
     * Builds the flag set lazily on first use. Once privateConfig is non-null, later calls return
     * that same object without touching configMap or Gson again.
     */
    public static PrivateConfig getPrivateConfig() {
        if (privateConfig == null) {
            // initConfigMap only puts entries, so calling it again rewrites the same keys with the
            // same text and the contents stay the same.
            initConfigMap();
            // Reads only the "v3" key, whatever getDeviceType returns or whatever build is
            // running.
            String json = configMap.get("v3");
            Log.d("AppConfig", "json config: " + json);
            // Covers a missing or empty entry; the fallback turns every flag off.
            if (TextUtils.isEmpty(json)) {
                json = MIN_FUNC_CONFIG;
            }
            Gson gson = new Gson();
            // Gson matches each JSON key to the PrivateConfig field of the same name. The newline
            // and spaces at the start of each stored text are skipped as whitespace.
            privateConfig = gson.fromJson(json, PrivateConfig.class);
        }
        return privateConfig;
    }

    /**
     * Keyed by a build or device name; each value is a JSON object with the same seven boolean
     * flags. Only initConfigMap writes to it.
     */
    private static HashMap<String, String> configMap = new HashMap<>();

    /**
     * All-false flag set used when the "v3" entry is empty. It is a compile-time constant, so it
     * is available before configMap holds anything.
     */
    private static final String MIN_FUNC_CONFIG =
            "{"
                    + "    \"supportSetWallPaper\":false,\n"
                    + "    \"supportLedControl\":false,\n"
                    + "    \"supportPowerOn\":false,\n"
                    + "    \"supportSetMaxVolume\":false,\n"
                    + "    \"supportSleepTime\":false,\n"
                    + "    \"needCheckBootSource\":false,\n"
                    + "    \"supportSetBootAnimation\":false\n"
                    + "}";

    /**
     * Package-private, so other classes in this package can fill the map too. Each put replaces
     * any earlier value for its key, so repeated calls leave the same contents.
     */
    static void initConfigMap() {
        // The debug, release and releaseH1sPE entries turn all seven flags on.
        configMap.put("debug",
                "\n{"
                        + "    \"supportSetWallPaper\":true,\n"
                        + "    \"supportLedControl\":true,\n"
                        + "    \"supportPowerOn\":true,\n"
                        + "    \"supportSetMaxVolume\":true,\n"
                        + "    \"supportSleepTime\":true,\n"
                        + "    \"needCheckBootSource\":true,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");

        configMap.put("release",
                "\n{"
                        + "    \"supportSetWallPaper\":true,\n"
                        + "    \"supportLedControl\":true,\n"
                        + "    \"supportPowerOn\":true,\n"
                        + "    \"supportSetMaxVolume\":true,\n"
                        + "    \"supportSleepTime\":true,\n"
                        + "    \"needCheckBootSource\":true,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");

        configMap.put("releaseH1sPE",
                "\n{"
                        + "    \"supportSetWallPaper\":true,\n"
                        + "    \"supportLedControl\":true,\n"
                        + "    \"supportPowerOn\":true,\n"
                        + "    \"supportSetMaxVolume\":true,\n"
                        + "    \"supportSleepTime\":true,\n"
                        + "    \"needCheckBootSource\":true,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");

        // Only LED control and sleep time are on here; every other flag is off.
        configMap.put("releasePelrarenNew",
                "\n{"
                        + "    \"supportSetWallPaper\":false,\n"
                        + "    \"supportLedControl\":true,\n"
                        + "    \"supportPowerOn\":false,\n"
                        + "    \"supportSetMaxVolume\":false,\n"
                        + "    \"supportSleepTime\":true,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":false\n"
                        + "}");

        // Same as the release set except that needCheckBootSource is false.
        configMap.put("odmOld",
                "\n{"
                        + "    \"supportSetWallPaper\":true,\n"
                        + "    \"supportLedControl\":true,\n"
                        + "    \"supportPowerOn\":true,\n"
                        + "    \"supportSetMaxVolume\":true,\n"
                        + "    \"supportSleepTime\":true,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");
        // Like odmOld, but the wallpaper setting is also off.
        configMap.put("oem",
                "\n{"
                        + "    \"supportSetWallPaper\":false,\n"
                        + "    \"supportLedControl\":true,\n"
                        + "    \"supportPowerOn\":true,\n"
                        + "    \"supportSetMaxVolume\":true,\n"
                        + "    \"supportSleepTime\":true,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");
        // The entry getPrivateConfig reads. Its seven values match oem and v4: wallpaper and
        // boot-source check are off, and the other five are on.
        configMap.put("v3",
                "\n{"
                        + "    \"supportSetWallPaper\":false,\n"
                        + "    \"supportLedControl\":true,\n"
                        + "    \"supportPowerOn\":true,\n"
                        + "    \"supportSetMaxVolume\":true,\n"
                        + "    \"supportSleepTime\":true,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");
        configMap.put("v4",
                "\n{"
                        + "    \"supportSetWallPaper\":false,\n"
                        + "    \"supportLedControl\":true,\n"
                        + "    \"supportPowerOn\":true,\n"
                        + "    \"supportSetMaxVolume\":true,\n"
                        + "    \"supportSleepTime\":true,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");
        // All seven flags on, the same as debug and release.
        configMap.put("odmNew",
                "\n{"
                        + "    \"supportSetWallPaper\":true,\n"
                        + "    \"supportLedControl\":true,\n"
                        + "    \"supportPowerOn\":true,\n"
                        + "    \"supportSetMaxVolume\":true,\n"
                        + "    \"supportSleepTime\":true,\n"
                        + "    \"needCheckBootSource\":true,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");
        // Power-on, max volume, boot-source check and boot animation are on; wallpaper, LED
        // control and sleep time are off.
        configMap.put("tcl",
                "\n{"
                        + "    \"supportSetWallPaper\":false,\n"
                        + "    \"supportLedControl\":false,\n"
                        + "    \"supportPowerOn\":true,\n"
                        + "    \"supportSetMaxVolume\":true,\n"
                        + "    \"supportSleepTime\":false,\n"
                        + "    \"needCheckBootSource\":true,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");
        // Only the wallpaper setting is on here. The next two entries after the one that follows
        // repeat this set.
        configMap.put("chuangwei",
                "\n{"
                        + "    \"supportSetWallPaper\":true,\n"
                        + "    \"supportLedControl\":false,\n"
                        + "    \"supportPowerOn\":false,\n"
                        + "    \"supportSetMaxVolume\":false,\n"
                        + "    \"supportSleepTime\":false,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":false\n"
                        + "}");
        // Power-on, max volume and boot animation are on and the rest are off. Several later
        // entries repeat this set exactly.
        configMap.put("feilipu",
                "\n{"
                        + "    \"supportSetWallPaper\":false,\n"
                        + "    \"supportLedControl\":false,\n"
                        + "    \"supportPowerOn\":true,\n"
                        + "    \"supportSetMaxVolume\":true,\n"
                        + "    \"supportSleepTime\":false,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");
        // Holds the same values as odmOld.
        configMap.put("hxc",
                "\n{"
                        + "    \"supportSetWallPaper\":true,\n"
                        + "    \"supportLedControl\":true,\n"
                        + "    \"supportPowerOn\":true,\n"
                        + "    \"supportSetMaxVolume\":true,\n"
                        + "    \"supportSleepTime\":true,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");
        // Only the wallpaper setting is on, the same as the entry below it.
        configMap.put("himedia",
                "\n{"
                        + "    \"supportSetWallPaper\":true,\n"
                        + "    \"supportLedControl\":false,\n"
                        + "    \"supportPowerOn\":false,\n"
                        + "    \"supportSetMaxVolume\":false,\n"
                        + "    \"supportSleepTime\":false,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":false\n"
                        + "}");
        configMap.put("himedia3",
                "\n{"
                        + "    \"supportSetWallPaper\":true,\n"
                        + "    \"supportLedControl\":false,\n"
                        + "    \"supportPowerOn\":false,\n"
                        + "    \"supportSetMaxVolume\":false,\n"
                        + "    \"supportSleepTime\":false,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":false\n"
                        + "}");
        // Wallpaper and boot animation are the only flags on.
        configMap.put("hisi",
                "\n{"
                        + "    \"supportSetWallPaper\":true,\n"
                        + "    \"supportLedControl\":false,\n"
                        + "    \"supportPowerOn\":false,\n"
                        + "    \"supportSetMaxVolume\":false,\n"
                        + "    \"supportSleepTime\":false,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");
        // Every flag is off, the same values as MIN_FUNC_CONFIG.
        configMap.put("mc200",
                "\n{"
                        + "    \"supportSetWallPaper\":false,\n"
                        + "    \"supportLedControl\":false,\n"
                        + "    \"supportPowerOn\":false,\n"
                        + "    \"supportSetMaxVolume\":false,\n"
                        + "    \"supportSleepTime\":false,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":false\n"
                        + "}");
        // Max volume and boot animation are off; the other five flags are on.
        configMap.put("releasePelraren",
                "\n{"
                        + "    \"supportSetWallPaper\":true,\n"
                        + "    \"supportLedControl\":true,\n"
                        + "    \"supportPowerOn\":true,\n"
                        + "    \"supportSetMaxVolume\":false,\n"
                        + "    \"supportSleepTime\":true,\n"
                        + "    \"needCheckBootSource\":true,\n"
                        + "    \"supportSetBootAnimation\":false\n"
                        + "}");
        // Every flag is off here as well.
        configMap.put("skyworthB20",
                "\n{"
                        + "    \"supportSetWallPaper\":false,\n"
                        + "    \"supportLedControl\":false,\n"
                        + "    \"supportPowerOn\":false,\n"
                        + "    \"supportSetMaxVolume\":false,\n"
                        + "    \"supportSleepTime\":false,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":false\n"
                        + "}");
        // Power-on, max volume, boot-source check and boot animation are on; the other three are
        // off.
        configMap.put("skyworthBC20",
                "\n{"
                        + "    \"supportSetWallPaper\":false,\n"
                        + "    \"supportLedControl\":false,\n"
                        + "    \"supportPowerOn\":true,\n"
                        + "    \"supportSetMaxVolume\":true,\n"
                        + "    \"supportSleepTime\":false,\n"
                        + "    \"needCheckBootSource\":true,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");
        // The same set as feilipu: power-on, max volume and boot animation.
        configMap.put("skyworthnewB20",
                "\n{"
                        + "    \"supportSetWallPaper\":false,\n"
                        + "    \"supportLedControl\":false,\n"
                        + "    \"supportPowerOn\":true,\n"
                        + "    \"supportSetMaxVolume\":true,\n"
                        + "    \"supportSleepTime\":false,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");
        // Max volume and boot animation are the only flags on, the same as hisense68u.
        configMap.put("hisense",
                "\n{"
                        + "    \"supportSetWallPaper\":false,\n"
                        + "    \"supportLedControl\":false,\n"
                        + "    \"supportPowerOn\":false,\n"
                        + "    \"supportSetMaxVolume\":true,\n"
                        + "    \"supportSleepTime\":false,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");
        // This entry and the next match the feilipu set.
        configMap.put("hisense100t1",
                "\n{"
                        + "    \"supportSetWallPaper\":false,\n"
                        + "    \"supportLedControl\":false,\n"
                        + "    \"supportPowerOn\":true,\n"
                        + "    \"supportSetMaxVolume\":true,\n"
                        + "    \"supportSleepTime\":false,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");
        configMap.put("hisenseh55e",
                "\n{"
                        + "    \"supportSetWallPaper\":false,\n"
                        + "    \"supportLedControl\":false,\n"
                        + "    \"supportPowerOn\":true,\n"
                        + "    \"supportSetMaxVolume\":true,\n"
                        + "    \"supportSleepTime\":false,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");
        configMap.put("hisense68u",
                "\n{"
                        + "    \"supportSetWallPaper\":false,\n"
                        + "    \"supportLedControl\":false,\n"
                        + "    \"supportPowerOn\":false,\n"
                        + "    \"supportSetMaxVolume\":true,\n"
                        + "    \"supportSleepTime\":false,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");
        // Matches the feilipu set, as does lcdv3.
        configMap.put("lcdv1",
                "\n{"
                        + "    \"supportSetWallPaper\":false,\n"
                        + "    \"supportLedControl\":false,\n"
                        + "    \"supportPowerOn\":true,\n"
                        + "    \"supportSetMaxVolume\":true,\n"
                        + "    \"supportSleepTime\":false,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");

        // Unlike lcdv1 and lcdv3, max volume is off here, leaving only power-on and boot
        // animation.
        configMap.put("lcdv2",
                "\n{"
                        + "    \"supportSetWallPaper\":false,\n"
                        + "    \"supportLedControl\":false,\n"
                        + "    \"supportPowerOn\":true,\n"
                        + "    \"supportSetMaxVolume\":false,\n"
                        + "    \"supportSleepTime\":false,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");

        configMap.put("lcdv3",
                "\n{"
                        + "    \"supportSetWallPaper\":false,\n"
                        + "    \"supportLedControl\":false,\n"
                        + "    \"supportPowerOn\":true,\n"
                        + "    \"supportSetMaxVolume\":true,\n"
                        + "    \"supportSleepTime\":false,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");
        // Same values as lcdv1 and lcdv3.
        configMap.put("feilipu_huf6916_t3",
                "\n{"
                        + "    \"supportSetWallPaper\":false,\n"
                        + "    \"supportLedControl\":false,\n"
                        + "    \"supportPowerOn\":true,\n"
                        + "    \"supportSetMaxVolume\":true,\n"
                        + "    \"supportSleepTime\":false,\n"
                        + "    \"needCheckBootSource\":false,\n"
                        + "    \"supportSetBootAnimation\":true\n"
                        + "}");

    }

    /**
     * Numeric device codes from 1 to 17. No method in this class maps a code to a configMap key.
     */
    public static final int DEVICE_TYPE_GIMI_OLD = 1;
    public static final int DEVICE_TYPE_GIMI_NEW = 2;
    public static final int DEVICE_TYPE_TCL = 3;
    public static final int DEVICE_TYPE_CHUANGWEI = 4;
    public static final int DEVICE_TYPE_HIMEDIA = 5;
    public static final int DEVICE_TYPE_COMMON = 6;
    public static final int DEVICE_TYPE_HXC = 7;
    public static final int DEVICE_TYPE_HISI = 8;
    public static final int DEVICE_TYPE_GIMI_OEM = 9;
    public static final int DEVICE_TYPE_GIMI_V3 = 10;
    public static final int DEVICE_TYPE_HISENSE = 11;
    public static final int DEVICE_TYPE_MC200 = 12;
    public static final int DEVICE_TYPE_FEILIPU = 13;
    public static final int DEVICE_TYPE_LCD_V1 = 14;
    public static final int DEVICE_TYPE_LCD_V2 = 15;
    public static final int DEVICE_TYPE_LCD_V3 = 16;
    public static final int DEVICE_TYPE_GIMI_V4 = 17;


    /**
     * Kept as the text "3", so callers compare strings, not ints.
     */
    public static final String DEFAULT_START_VALUE = "3";

    /**
     * Returns the code 10 on every device; the value is fixed and not detected.
     */
    public static int getDeviceType() {
        return DEVICE_TYPE_GIMI_V3;
    }

    /**
     * Returns a fixed false whatever the hardware.
     */
    public static boolean isOdmNewApi() {
        return false;
    }

    /**
     * True when either QnDeviceUtils check is true. Java's short-circuit means the second check is
     * skipped once the first returns true.
     */
    public static boolean isVideoSoftwareDecoder() {
        return QnDeviceUtils.isM2S() || QnDeviceUtils.isTclA362();
    }

    /**
     * Fixed false, like isOdmNewApi and needInitContext.
     */
    public static boolean isSpecialSetBootVideo() {
        return false;
    }


    public static boolean needInitContext() {
        return false;
    }
}
