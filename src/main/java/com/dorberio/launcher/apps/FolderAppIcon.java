/*
 * Builds one small icon cell for a folder from a package name. A bitmap from
 * LauncherAppsManger.getPelrarenIcon, when present, fills the background image and hides the
 * foreground icon; otherwise the background comes from the stored app color and the foreground
 * from the installed app's icon.
 */
package com.dorberio.launcher.apps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorberio.launcher.R;
import com.dorberio.launcher.commonhelper.LauncherAppsManger;
import com.dorberio.launcher.db.AppInfoBean;
import com.dorberio.launcher.db.AppsDbUtils;
import com.dorberio.library.utils.StringUtils;

public class FolderAppIcon extends LinearLayout{

    private ImageView root;
    private ImageView icon;

    /**
     * Inflates nothing, so root and icon stay null; only the two-argument constructor prepares the
     * views initData uses.
     */
    public FolderAppIcon(Context context) {
        super(context);
    }

    public FolderAppIcon(Context context, String pkgName) {
        super(context);
        initView(context);
        initData(pkgName);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.item_folderapp, this);
        root = findViewById(R.id.item_deviceapps_background);
        icon = findViewById(R.id.item_deviceapps_icon);
    }

    public void initData(String pkgName) {
        // An empty package name leaves the inflated layout as it is.
        if (StringUtils.isEmpty(pkgName)) {
            return;
        }
        Bitmap bitmap = LauncherAppsManger.getPelrarenIcon(getContext(), pkgName);
        if (bitmap != null) {
            icon.setVisibility(GONE);
            root.setImageBitmap(bitmap);
        } else {
            AppInfoBean oneAppInfo = AppsDbUtils.getOneAppInfo(pkgName);
            int backgroud = AppsDbUtils.getBackResByColor(oneAppInfo.getColor());
            root.setImageResource(backgroud);
            AppInfoBean appInfo = LauncherAppsManger.getAppInfoWithPackageName(getContext(), pkgName);
            // A package no longer installed has its stored record removed and keeps only the
            // colored background.
            if (appInfo == null) {
                AppsDbUtils.removeAppinfo(pkgName);
                return;
            }
            Drawable iconImage = appInfo.getIcon();
            icon.setImageDrawable(iconImage);
        }
    }
}
