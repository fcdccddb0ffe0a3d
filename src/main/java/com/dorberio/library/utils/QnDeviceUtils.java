/*
 * Identifies which hardware model the app runs on from the Android build product name, the device
 * name and a few system properties. getBuildProductName is the shared source for nearly every
 * check: it reads Build.PRODUCT and, for two ambiguous products, appends a suffix taken from a
 * system property so that variants sharing one product string become distinct. The boolean isXxx
 * checks compare that name to the constants below. getPlatformName, getType and getDeviceType turn
 * it into a display name or a type code. getDevice looks it up in an '@'/'#' table stored in the
 * app's manifest meta-data.
 */
package com.dorberio.library.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Holds no state: every check calls getBuildProductName again, so results are never cached and the
 * H1Pro and M3S products trigger a reflective property lookup on each call.
 */
public class QnDeviceUtils {
    /**
     * Constants hold exact product strings compared with equals; DEVICE_M6 and DEVICE_M6S match
     * only the suffixed names built in getBuildProductName, never a raw Build.PRODUCT value.
     */
    private static final String DEVICE_3LCD = "aosp_guava_3LCD";
    private static final String DEVICE_CX7 = "mt5862_bga_1g";
    private static final String DEVICE_H1 = "aosp_guava";
    private static final String DEVICE_H1_PRO = "aosp_guava_H1Pro";
    private static final String DEVICE_H3 = "Product_ys";
    public static final String DEVICE_JAZZ_COLOR = "jazz_color_pcb_version";
    private static final String DEVICE_M3S = "aosp_synsepalum_YN";
    private static final String DEVICE_M6 = "aosp_guava_H1Pro_H2i";
    private static final String DEVICE_M6S = "aosp_synsepalum_YN_Y";
    private static final String DEVICE_M8 = "Product_m8";
    private static final String DEVICE_M8S = "Product_m8s";
    private static final String DEVICE_MH1 = "Product_mh1";
    private static final String DEVICE_MH2 = "Product_MH2";
    private static final String DEVICE_MH6 = "Product_mh6";
    private static final String DEVICE_MO3 = "Product_mo3";
    private static final String DEVICE_MOVIN01X = "Product_mh02";
    private static final String DEVICE_MX2 = "Product_z6bx";
    private static final String DEVICE_MX2Y = "Product_mx3";
    private static final String DEVICE_MX2_NEW = "Product_lr06";
    private static final String DEVICE_Q = "aosp_bennet_qqx";
    private static final String DEVICE_RSPRO2 = "Product_fm01";
    private static final String DEVICE_Z4XP = "full_mstarnapoli_z4xp";
    private static final String DEVICE_Z5 = "aosp_synsepalum";

    /**
     * Same string as DEVICE_H1; a Java switch rejects duplicate case labels, so only this constant
     * appears in getPlatformName.
     */
    private static final String PRODUCT_928 = "aosp_guava";

    private static final String PRODUCT_Z3MP = "full_mango";
    private static final String PRODUCT_Z3S = "full_mstarnapoli";
    /**
     * Compared against Build.DEVICE in isZ4Air, not against the product name.
     */
    private static final String DRODUCT_Z4AIR = "z4air";

    private static final String PRODUCE_Z4AIR_MANGO = "full_z4air";

    private static final String PRODUCT_Z4H = "full_mstarnapoli_z4h";
    private static final String PRODUCT_Z4X = "full_mstarnapoli_z4x";
    private static final String PRODUCT_Z4XP = "full_mstarnapoli_z4xp";
    private static final String PRODUCT_Z4XP_EN = "full_mstarnapoli_z4xp_en";
    private static final String PRODUCT_Z4X_EN = "full_mstarnapoli_z4x_en";
    private static final String PRODUCT_Z4X_JF_OEM = "full_mstarnapoli_hjj";
    private static final String PRODUCT_Z4AIR_MANGO_EN = "full_z4air_en";

    private static final String PRODUCT_Z4AIR_BUSINESS = "full_z4air_business";
    private static final String PROUDUCT_Z4AIR_BUSINESS_EN = "full_z4air_business_en";

    private static final String DEVICE_Z4X_CHINATAXNET = "full_mstarnapoli_z4x_chinataxnet";

    /**
     * @return 平台名称, 未识别的型号返回 product 名称
     */

    public static String getPlatformName() {
        // Works on the already-rewritten product name, so a board reporting aosp_guava_H1Pro with
        // property H2i arrives as aosp_guava_H1Pro_H2i and maps to "M6"; the name is never null,
        // so the string switch cannot throw.
        String buildProductName = getBuildProductName();
        String name = buildProductName;
        switch (buildProductName) {
            case DEVICE_RSPRO2:
                name = "releasePelrarenNew";
                break;
            case DEVICE_Z5:
                name = "M2S";
                break;
            case DEVICE_M8:
                name = "M8";
                break;
            case DEVICE_MOVIN01X:
                name = "movin 01x  商用";
                break;
            case DEVICE_M3S:
                name = "M3S";
                break;
            case DEVICE_M6S:
                name = "M6S";
                break;
            case DEVICE_Q:
                name = "MX1";
                break;
            case DEVICE_MX2_NEW:
                name = "MX2智控版";
                break;
            case DEVICE_MX2:
                name = "MX2";
                break;
            case PRODUCT_Z4X:
                name = "M2";
                break;
            case PRODUCT_928:
                name = "M3-1";
                break;
            case DEVICE_H1_PRO:
                name = "M3";
                break;
            case DEVICE_H3:
                name = "MH3";
                break;
            case DEVICE_MH1:
                name = "MH1";
                break;
            case DEVICE_M6:
                name = "M6";
                break;
            case DEVICE_MX2Y:
                name = "MX3";
                break;
            case DEVICE_CX7:
                // This model's display name comes from a system property, with "XZL_LCD" passed as
                // the fallback.
                name = PropertyUtil.getProperty("zysys.device_mode", "XZL_LCD");
                break;
            case DEVICE_3LCD:
                name = "M4";
                break;
        }
        // Unmatched products fall through with name still equal to the product, e.g. "full_z4air"
        // is returned unchanged.
        return name;
    }

    public static String getDevice(Context context) {
        // Reads the device_config meta-data entry, defaulting to an empty string so an absent
        // entry skips parsing and the method returns null.
        String config = MetaDataUtil.getAppMetaDataString(context, "device_config", "");
        String device = null;
        final String buildProductName = getBuildProductName();
        Log.d("QnDeviceUtils", "getDevice: " + config);
        if (!TextUtils.isEmpty(config)) {
            final String[] split = config.split("@");
            if (split.length > 0) {
                // The product part before '#' must equal the product name, so an entry for
                // aosp_guava_H1Pro does not match aosp_guava.
                for (String s : split) {
                    // 条目以 @ 分隔, 匹配当前 product 的条目取 # 后的第二段
                    if (!TextUtils.isEmpty(s) && s.startsWith(buildProductName + "#")) {
                        // Only the second '#' segment is used: for product "Product_m8" and config
                        // "Product_mx3#A@Product_m8#B#C", the loop skips the first entry and
                        // returns "B".
                        String[] split1 = s.split("#");
                        device = split1[1];
                        Log.d("QnDeviceUtils", "getDevice: " + device);
                        break;
                    }
                }
            }
        }
        return device;
    }

    /**
     * Defaults to "918"; the synsepalum test runs last, so a name containing both substrings would
     * end as "838". Example: "aosp_synsepalum_YN_Y" gives "838", "aosp_guava_3LCD" gives "928".
     */
    public static String getType() {
        String type = "918";
        if (getBuildProductName().contains("guava")) {
            type = "928";
        }
        if (getBuildProductName().contains("aosp_synsepalum"))
            type = "838";
        return type;
    }

    /**
     * Central lookup for almost every check; an empty Build.PRODUCT becomes the literal "null", so
     * callers can call equals or contains on the result without a null check.
     */
    public static String getBuildProductName() {
        String product = Build.PRODUCT;
        if (TextUtils.isEmpty(product))
            product = "null";
        /**
         * M6(H2i) 与 M3 的 product 均为 aosp_guava_H1Pro,
         * 通过 prop 中的 pelraren.product.name 区分
         */
        if (DEVICE_H1_PRO.equals(product)) {
            // Example: product aosp_guava_H1Pro with property H2i becomes aosp_guava_H1Pro_H2i
            // (DEVICE_M6); any other property value leaves it as M3.
            String productName = getSystemProp("pelraren.product.name");
            if ("H2i".equals(productName))
                product += "_" + productName;
        }
        if (DEVICE_M3S.equals(product)) {
            // 区分 M3S 与 M6S
            String productName = getSystemProp("pelraren.product.name");
            // Either property value turns aosp_synsepalum_YN into aosp_synsepalum_YN_Y
            // (DEVICE_M6S); the two checks cannot both fire because the first rewrite never yields
            // DEVICE_M3S.
            if ("synsepalum_Y".equals(productName) || "synsepalum_H2P".equals(productName))
                product += "_Y";
        }
        return product;
    }

    /**
     * Same empty-to-"null" rule as the product name, applied to Build.DEVICE; only isZ4Air uses
     * it.
     */
    public static String getBuildDeviceName() {
        String device = Build.DEVICE;
        if (TextUtils.isEmpty(device))
            device = "null";
        return device;
    }

    public static String getSystemProp(String key) {
        try {
            // SystemProperties is reached through reflection because it is not part of the public
            // SDK.
            Class<?> spclz = Class.forName("android.os.SystemProperties");
            Method method = spclz.getMethod("get", String.class);
            // The getter is static, so the receiver passed to invoke is ignored; the one argument
            // is the property key.
            String ps = (String) method.invoke(spclz, key);
            return ps;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Every caught reflective failure ends here, and an empty result matches none of the
        // literal values callers compare it with.
        return "";
    }

    public static boolean isMultiLanguageModel() {
        // Suffix test on the rewritten name, e.g. "full_z4air_business_en" and
        // "full_mstarnapoli_z4xp_en" both count.
        return getBuildProductName().endsWith("_en");
    }

    /**
     * Business models are the two z4air business products plus both Z4XP products, with and
     * without the _en suffix.
     */
    public static boolean isBusinessDevice() {
        return PRODUCT_Z4AIR_BUSINESS.equals(getBuildProductName())
                || PROUDUCT_Z4AIR_BUSINESS_EN.equals(getBuildProductName())
                || getBuildProductName().equals(PRODUCT_Z4XP)
                || getBuildProductName().equals(PRODUCT_Z4XP_EN);
    }

    public static boolean isOldDevice() {
        // Old devices are exactly Z3MP and Z3S, both matched by exact product name.
        return isZ3MP() || isZ3S();
    }

    public static boolean isZ4X() {
        return getBuildProductName().equals(PRODUCT_Z4X)
                || getBuildProductName().equals(PRODUCT_Z4X_EN);
    }

    public static boolean isM2S() {
        return getBuildProductName().equals(DEVICE_Z5);
    }

    public static boolean isMX2New() {
        return getBuildProductName().equals(DEVICE_MX2_NEW);
    }

    public static boolean isM8() {
        return getBuildProductName().equals(DEVICE_M8);
    }

    public static boolean isM8S() {
        return getBuildProductName().equals(DEVICE_M8S);
    }

    public static boolean isMX2Y() {
        return getBuildProductName().equals(DEVICE_MX2Y);
    }

    public static boolean isMH6() {
        return getBuildProductName().equals(DEVICE_MH6);
    }

    public static boolean isMH2() {
        return getBuildProductName().equals(DEVICE_MH2);
    }

    public static boolean isMO3() {
        return getBuildProductName().equals(DEVICE_MO3);
    }

    public static boolean isMH3() {
        return getBuildProductName().equals(DEVICE_H3);
    }

    public static boolean isMovin01x() {
        return getBuildProductName().equals(DEVICE_MOVIN01X);
    }

    public static boolean isMX3() {
        return getBuildProductName().equals(DEVICE_MX2Y);
    }

    public static boolean isCX7() {
        return getBuildProductName().equals(DEVICE_CX7);
    }

    public static boolean isZ4XPEN() {
        return getBuildProductName().equals(PRODUCT_Z4XP_EN);
    }

    public static boolean isZ4XEN() {
        return getBuildProductName().equals(PRODUCT_Z4X_EN);
    }

    public static boolean isZ4XJFOEM() {
        return getBuildProductName().equals(PRODUCT_Z4X_JF_OEM);
    }

    public static boolean isZ4AirMango() {
        return PRODUCE_Z4AIR_MANGO.equals(getBuildProductName())
                || PRODUCT_Z4AIR_MANGO_EN.equals(getBuildProductName());
    }

    /**
     * Unlike its neighbours this reads Build.DEVICE, so it can be true whatever the product name
     * is.
     */
    public static boolean isZ4Air() {
        return DRODUCT_Z4AIR.equals(getBuildDeviceName());
    }

    public static boolean isZ4XChinataxnet() {
        return getBuildProductName().equals(DEVICE_Z4X_CHINATAXNET);
    }

    /**
     * Combines a device-name check (Z4Air) with a product-name check (Z3MP).
     */
    public static boolean is628Device() {
        return isZ4Air() || isZ3MP();
    }

    /**
     * The "918" group is tested first; anything else yields "928", either from is928 or from the
     * default, so e.g. "full_mstarnapoli_z4xp_en" gives "918" and "Product_m8" gives "928".
     */
    public static String getDeviceType() {
        String type = "928";

        if (isZ3S() || isZ4X() || isZ4XP() || is628Device())
            return "918";

        if (is928())
            return "928";

        return type;
    }

    public static boolean isZ4AirEnMango() {
        return PRODUCT_Z4AIR_MANGO_EN.equals(getBuildProductName());
    }

    public static boolean isBusinessEnDevice() {
        return PROUDUCT_Z4AIR_BUSINESS_EN.equals(getBuildProductName());
    }

    public static boolean isZ3S() {
        return PRODUCT_Z3S.equals(getBuildProductName());
    }

    public static boolean isZ3MP() {
        return PRODUCT_Z3MP.equals(getBuildProductName());
    }

    public static boolean isZ4H() {
        return PRODUCT_Z4H.equals(getBuildProductName());
    }

    public static boolean isZ4XP() {
        return getBuildProductName().equals(PRODUCT_Z4XP) || getBuildProductName().equals(PRODUCT_Z4XP_EN);
    }

    /**
     * Exact matches only, so the rewritten M6 and M6S names are not counted here even though
     * getType gives them "928" and "838".
     */
    public static boolean is928() {
        return PRODUCT_928.equals(getBuildProductName())
                || DEVICE_H1_PRO.equals(getBuildProductName())
                || DEVICE_M3S.equals(getBuildProductName());
    }

    /**
     * Decided by the ro.board.platform property rather than the product name.
     */
    public static boolean is848() {
        return "m7221".equals(getSystemProp("ro.board.platform"));
    }

    public static boolean isM31() {
        return getBuildProductName().equals(PRODUCT_928);
    }

    public static boolean isM2() {
        return getBuildProductName().equals(PRODUCT_Z4X);
    }

    public static boolean isM3() {
        return getBuildProductName().equals(DEVICE_H1_PRO);
    }

    public static boolean isMX1() {
        return getBuildProductName().equals(DEVICE_Q);
    }

    public static boolean isMX2() {
        return getBuildProductName().equals(DEVICE_MX2);
    }

    public static boolean isRsPro2() {
        return getBuildProductName().equals(DEVICE_RSPRO2);
    }

    public static boolean isMH1() {
        return getBuildProductName().equals(DEVICE_MH1);
    }

    public static boolean isM6() {
        return getBuildProductName().equals(DEVICE_M6);
    }

    public static boolean isM3S() {
        return getBuildProductName().equals(DEVICE_M3S);
    }

    public static boolean isM6S() {
        return getBuildProductName().equals(DEVICE_M6S);
    }

    public static boolean isM4() {
        return getBuildProductName().equals(DEVICE_3LCD);
    }

    /**
     * Substring test, so every guava product, including M3, M4, M6 and the rewritten H2i name,
     * counts.
     */
    public static boolean isC928() {
        return getBuildProductName().contains("guava");
    }

    /**
     * Substring match, so suffixed variants also count, unlike the exact comparison in the next
     * method.
     */
    public static boolean isTclA362() {
        return getBuildProductName().contains("p32a6");
    }

    public static boolean isTcl() {
        return "p32a6".equals(getBuildProductName()) || "aosp_bennet".equals(getBuildProductName());
    }

    /**
     * Two exact product names; any other board variant returns false.
     */
    public static boolean isChuangwei() {
        return "Sky_V551_64bit_E388A_2layer".equals(getBuildProductName()) || "Sky_V551_64bit_E388G_2layer".equals(getBuildProductName());
    }

    /**
     * Substring test on the product name, so "full_z4air", "full_z4air_en" and both business
     * products match, while isZ4Air reads the device name instead.
     */
    public static boolean is628NoZ3(){
        return getBuildProductName().contains("z4air");
    }
}
