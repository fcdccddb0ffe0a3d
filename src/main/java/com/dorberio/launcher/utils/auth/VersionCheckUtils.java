/*
 * Cross-checks a fixed set of apps through system properties. On a device whose name starts with
 * "M", checkCodeAuto writes a code derived from the running app's package name and version into
 * that app's property, then after ten seconds runs checkCode. checkCode looks at every other
 * listed package that is installed at or above its minimum version. If that package's property
 * differs from the code computed for it, the package is uninstalled silently and an analytics
 * event is logged. PKG_L, PRP_L and PKG_MIN_L are parallel lists filled by the constructor, so an
 * instance must be created before either check runs.
 */
package com.dorberio.launcher.utils.auth;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.dorberio.library.utils.QnDeviceUtils;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

public class VersionCheckUtils
{
    private static final String startModeProperty1 = "persist.sys.startmode1";
    private static final String startModeProperty2 = "persist.sys.startmode2";
    private static final String startModeProperty3 = "persist.sys.startmode3";
    private static final String startModeProperty4 = "persist.sys.startmode4";
    private static final String startModeProperty5 = "persist.sys.startmode5";
    private static final String startModeProperty6 = "persist.sys.startmode6";
    private static final String startModeProperty7 = "persist.sys.startmode7";
    private static final String startModeProperty8 = "persist.sys.startmode8";

    private static final String pelrarenLauncherPackage = "com.pelraren.launcher";
    private static final String dorberioLauncherPackage = "com.dorberio.launcher";
    private static final String qnAuthAppPackage = "com.dorberio.qnauthapp.func.all";
    private static final String gimiCinemaPackage = "com.pelraren.gimicinema";
    private static final String onlineCinemaPackage = "com.ott.dorberio.onlinecinema";
    private static final String onlineCinemaPremierePackage = "com.ott.dorberio.onlinecinema.premiere";
    private static final String vlcPlayerPackage = "com.dorberio.vlc.player";
    private static final String dorberioLauncherAltPackage = "com.dorberio.launcher";

    /**
     * Same index in all three lists refers to one app: its package name, the property holding its
     * code, and the minimum version code it must have before it is checked.
     */
    private static final ArrayList<String> PKG_L = new ArrayList<>();
    private static final ArrayList<String> PRP_L = new ArrayList<>();
    private static final ArrayList<Integer> PKG_MIN_L = new ArrayList<>();

    /**
     * Only the first three packages and properties are put in the lists, and every new instance
     * appends again; indexOf still returns the first match.
     */
    public VersionCheckUtils()
    {
        PKG_L.add(pelrarenLauncherPackage);
        PKG_L.add(dorberioLauncherPackage);
        PKG_L.add(qnAuthAppPackage);

        PRP_L.add(startModeProperty1);
        PRP_L.add(startModeProperty2);
        PRP_L.add(startModeProperty3);

        PKG_MIN_L.add(89);
        PKG_MIN_L.add(89);
        PKG_MIN_L.add(60);
    }

    // hash
    private String toUserPwd(String srcString, int versionCode){
        if(srcString == null){
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA");
            byte[] byteData = digest.digest(srcString.getBytes());
            StringBuilder stringBuffer = new StringBuilder();
            for (int i = 0; i < byteData.length; i++) {
                // The inner loop writes the high nibble first and then the low nibble. Values 0 to
                // 9 become '0' to '9', and 10 to 15 become 'a' to 'f'. Example: byte 0x3c gives
                // "3" and then "c".
                int val = (byteData[i] >>> 4) & 0xf;
                for(int j = 0; j <= 1; j++){
                    val += (val >= 0 && val <= 9) ? '0' : ('a' - 10);
                    char c = (char)val;
                    stringBuffer.append(c);
                    val = byteData[i] & 0xf;
                }
            }

            srcString = stringBuffer.toString();
            int remain = versionCode % 6;
            // A SHA-1 digest is 20 bytes, so leeCode receives 40 hex characters here.
            String pwd = leeCode(srcString, versionCode);
            return pwd;
        } catch (Throwable e) {
        }
        // Any failure, including a missing algorithm, returns null instead of a code.
        return null;
    }

    // sha1
    private String sha1(String srcString, int versionCode)
    {
        // A fixed suffix is appended before hashing, so V2 codes differ from V1 codes for the same
        // package.
        srcString = srcString + "lyz";
        MessageDigest messageDigest = null;
        try
        {
            messageDigest = MessageDigest.getInstance("SHA1");
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        messageDigest.update(srcString.getBytes());
        byte[] res = messageDigest.digest();

        int      l   = res.length;
        char[]   out = new char[l * 2];

        for (int i = 0, j = 0; i < l; i++)
        {
            byte b = res[i];
            final char[] DIGITS_LOWER = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
            out[j++] = DIGITS_LOWER[(0xF0 & b) >>> 4];
            out[j++] = DIGITS_LOWER[0x0F & b];
        }

        String ret = new String(out);

        String pwd = leeCode(ret, versionCode);
        return pwd;
    }

    // 按 versionCode % 6 + 3 的间隔取字符
    private String leeCode(String str, int versionCode){
        StringBuffer buffer = new StringBuffer(10);
        // Keeps every character at an index that is a multiple of versionCode % 6 + 3. Example:
        // versionCode 89 gives step 8, and 40 hex characters keep indices 0, 8, 16, 24 and 32,
        // which is five characters; versionCode 0 gives step 3 and fourteen characters.
        int remain = versionCode % 6 + 3;
        for (int i = 0; i < str.length(); i++) {
            if(i % remain == 0){
                buffer.append(str.charAt(i));
            }
        }
        return buffer.toString();
    }


    // 算法
    private String getCode(String PKG, int versionCode)
    {
        // This is the scheme checkCode compares against, so it must match what checkCodeAuto
        // writes through getCodeV1.
        return getCodeV1(PKG, versionCode);
    }

    private String getCodeV1(String PKG, int versionCode)
    {
        return toUserPwd(PKG, versionCode) ;
    }

    private String getCodeV2(String PKG, int versionCode){
        return sha1(PKG, versionCode);
    }


    public void checkCodeAuto(Context context){
        String device = QnDeviceUtils.getDevice(context);
        // A null device name, or one that does not start with "M", skips both the write and the
        // delayed check.
        if (device == null || !device.startsWith("M")){
            return;
        }
        Log.d("LauncherApplication", "onCreate1111: ");

        String pkg = context.getPackageName();
        int versionCode = (int) getAppVersionCode(context);
        String currCode = getCodeV1(pkg, versionCode);

        // The running package must be in PKG_L; otherwise indexOf returns -1 and get(-1) throws.
        setProperty(PRP_L.get(PKG_L.indexOf(pkg)), currCode);

        // The no-argument Handler uses the calling thread's Looper, so this method must be called
        // on a thread that has one.
        new Handler().postDelayed(() -> {
            checkCode(context);
        }, 10000);
    }

    public void checkCode(Context context)
    {
        Log.d("LauncherApplication", "onCreate222: ");
        String myPkg = context.getPackageName();
        int myVersionCode = (int) getAppVersionCode(context, myPkg);

        // Others are checked only when this app's own version is strictly above its minimum.
        if (myVersionCode > PKG_MIN_L.get(PKG_L.indexOf(myPkg)))
        {
            for (int i=0; i<PKG_L.size(); i++)
            {
                String tmpPkg = PKG_L.get(i);
                if (!myPkg.equals(tmpPkg))
                {
                    // A package that is not installed reports version 0, which is below every
                    // listed minimum, so it is skipped.
                    int tmpVersionCode = (int) getAppVersionCode(context, tmpPkg);

                    if (PKG_MIN_L.get(i) <= tmpVersionCode) {
                        // A missing property reads as "", which never equals a non-empty computed
                        // code, so that package is uninstalled.
                        String currCode = getProperty(PRP_L.get(PKG_L.indexOf(tmpPkg)), "");
                        String tarCode = getCode(tmpPkg, tmpVersionCode);
                        if (!currCode.equals(tarCode)) {
                            QnSystemInfoUtils.silentUninstall(context, tmpPkg, new QnSystemInfoUtils.InstallResultCallback() {
                                @Override
                                public void success() {
                                    Log.d("jon.doe", "qnlauncher uninstall success: " + tmpPkg);

                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("do_uninstall_pid", QnSystemInfoUtils.getPid());
                                    map.put("do_uninstall_name", tmpPkg);
                                    // The analytics event records this device's id and the removed
                                    // package; a failed uninstall is ignored.
                                    MobclickAgent.onEvent(context, "do_uninstall", map);
                                }

                                @Override
                                public void failure() {

                                }
                            });
                        }
                    }
                }
            }
        }
    }

    private String getProperty(String key, String defaultValue)
    {
        String value = defaultValue;
        try
        {
            // SystemProperties is reached by reflection; get is static, so the receiver passed to
            // invoke is ignored. On any error the default value is returned.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            value = (String) (get.invoke(c, key, defaultValue));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return value;
    }

    private void setProperty(String key, String value)
    {
        try
        {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method set = c.getMethod("set", String.class, String.class);
            set.invoke(c, key, value);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    private long getAppVersionCode(Context context)
    {
        long appVersionCode = 0;
        try
        {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is used, otherwise the int versionCode; callers
            // cast the result to int.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                appVersionCode = packageInfo.getLongVersionCode();
            else
                appVersionCode = packageInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Log.e("", e.getMessage());
        }
        return appVersionCode;
    }

    private long getAppVersionCode(Context context, String pkg)
    {
        long appVersionCode = 0;
        try
        {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(pkg, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                appVersionCode = packageInfo.getLongVersionCode();
            else
                appVersionCode = packageInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // A missing package is logged and returns 0.
            Log.e("", e.getMessage());
        }
        return appVersionCode;
    }

    public static void main(String[] args)
    {
        VersionCheckUtils s = new VersionCheckUtils();
        String pkg = dorberioLauncherPackage;

        // Prints the V1 and V2 codes of one package for version codes 0 to 999.
        for (int i=0; i<1000; i++) {
            System.out.println(s.getCodeV1(pkg, i));
            System.out.println(s.getCodeV2(pkg, i));
            System.out.println("-------------------------");
        }
    }

}
