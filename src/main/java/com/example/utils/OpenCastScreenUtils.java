package com.example.utils;

import android.content.Context;
import android.widget.Toast;

import com.dorberio.library.utils.AppsManager;

public class OpenCastScreenUtils {

    public static void startCastScreen(Context context) {
            // The pelraren caster is used only when the config flag is false and its package is
            // installed. In every other case the hpplay package is launched, without checking that
            // it is installed.
            if (!AppConfig.getPrivateConfig().isSupportPelrarenCastScreen() && AppsManager.isPackageInstalled(context, "com.pelraren.wirelessscreen")) {
                openGimiCastScreen(context);
            } else {
                openLeboCaseScreen(context);
            }

    }

    public static void startUpdatePage(Context context){
        // If the package is missing, a toast is shown instead of launching.
        if (AppsManager.isPackageInstalled(context, "com.dorberio.qnauthapp.func.all")){
            AppsManager.launchAPP(context, "com.dorberio.qnauthapp.func.all");
        }else {
            Toast.makeText(context, "请安装小讯助手", Toast.LENGTH_SHORT).show();
        }
    }
    public static void openGimiCastScreen(Context context) {
        AppsManager.launchAPP(context, "com.pelraren.wirelessscreen");
    }

    public static void openLeboCaseScreen(Context context) {
        AppsManager.launchAPP(context, "com.hpplay.happyplay.aw");
    }

}
