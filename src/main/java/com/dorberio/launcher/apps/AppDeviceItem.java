/*
 * Shows one installed app as a launcher tile: a colored or custom background image, the app icon,
 * its name and a download progress ring. initData loads the app's info through the package
 * helpers, takes its color from the app database and draws the tile. A single click listener
 * decides what a click does from the mode flags, checked in the order move, like, edit, loading. A
 * normal click launches the app, with special handling for three package names, and logs the click
 * as a Umeng event.
 */
package com.dorberio.launcher.apps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberio.control.utils.Constant;
import com.dorberio.launcher.R;
import com.dorberio.launcher.commonhelper.AppLikeUtils;
import com.dorberio.launcher.commonhelper.LauncherAppsManger;
import com.dorberio.launcher.commonhelper.PelrarenSettings;
import com.dorberio.launcher.db.AppInfoBean;
import com.dorberio.launcher.db.AppsDbUtils;
import com.dorberio.launcher.widgets.CircleProgress;
import com.dorberio.launcher.widgets.MediaView;
import com.dorberio.library.utils.AppsManager;
import com.dorberio.library.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class AppDeviceItem extends AppBaseItem {

    private ImageView root;
    private ImageView icon;
    private ImageView tip;
    private TextView name;
    private CircleProgress circleProgress;

    private boolean isMoveStatus = false;
    //是否是已赞界面
    private boolean isApplikeStatus = false;
    //下载中的app透明度
    private float LOADINGALPHA = 0.2f;
    //如果当前应用是正在安装，那此变量为真
    private boolean isLoadingApp = false;

    /**
     * Called only from the like-mode click branch, after a like has been saved.
     */
    private OnAppLikeListener onAppLikeListener;

    public AppDeviceItem(Context context) {
        super(context);
        initView(context);
    }

    public AppDeviceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AppDeviceItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public AppDeviceItem(Context context, String path, String name, String likes) {
        super(context);
        initView(context);
    }

    public AppDeviceItem(Context context, String packageName) {
        super(context);
        initView(context);
        initData(packageName);
    }

    public void setOnAppLikeListener(OnAppLikeListener onAppLikeListener) {
        this.onAppLikeListener = onAppLikeListener;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_app, this, true);
        root = findViewById(R.id.item_deviceapps_background);
        icon = findViewById(R.id.item_deviceapps_icon);
        tip = findViewById(R.id.item_deviceapps_tip);
        name = findViewById(R.id.item_deviceapps_name);
        circleProgress = findViewById(R.id.progressbar);
        setFocusable(true);
        setClickable(true);
        // Attached once here; the listener reads the mode flags at click time, so later mode
        // changes need no new listener.
        resetAppClickListener();
    }

    public AppInfoBean getAppInfoBean() {
        return _infoBean;
    }

    @Override
    public void setAppNameShown(boolean isAppNameShown) {
        name.setVisibility(isAppNameShown ? VISIBLE : INVISIBLE);
    }

    public void setTipVisibility(boolean isVisible) {
        tip.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public boolean isSystemApp() {
        return LauncherAppsManger.isSystemApp(getContext(), _infoBean.getPkgname());
    }

    public boolean isLoadingApp() {
        return isLoadingApp;
    }

    public void setLoadingProgress(int percentage) {
        circleProgress.setProgress(percentage);
    }

    /**
     * Restores full opacity on the background and icon, reloads the tile from the now installed
     * package and hides the progress ring.
     */
    public void loadAppInstallSucess() {
        isLoadingApp = false;
        root.animate().alpha(1).start();
        icon.animate().alpha(1).start();
        initData(_infoBean.getPkgname());
        circleProgress.setVisibility(GONE);
    }

    public void narrowForApplike() {
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) name.getLayoutParams();
        rlp.topMargin = 0;
    }

    @Override
    public void setAlpha(float alpha) {
        // Overridden so that setAlpha on this tile changes only the item_deviceapps_bk child, not
        // the tile as a whole.
        findViewById(R.id.item_deviceapps_bk).setAlpha(alpha);
    }

    /**
     * 如果包名为空或应用不存在，则返回False
     *
     * @param pkgname 包名
     * @return 是否存在
     */
    public boolean initData(String pkgname) {
        if (StringUtils.isEmpty(pkgname)) {
            return false;
        }
        // An app that is not installed but is a system update app still gets a bean holding just
        // its package name, so clicks and refreshAppInfo have a package to use; the method still
        // returns false and draws nothing.
        if (!AppsManager.isPackageInstalled(getContext(), pkgname)) {
            if (LauncherAppsManger.isSystemUpdateApp(getContext(), pkgname)) {
                _infoBean = new AppInfoBean(pkgname);
            }
            return false;
        }
        _infoBean = LauncherAppsManger.getAppInfoWithPackageName(getContext(), pkgname);
        if (_infoBean == null) {
            return false;
        }
        //查询数据库中颜色信息
        AppInfoBean oneAppInfo = AppsDbUtils.getOneAppInfo(pkgname);
        if (oneAppInfo != null) {
            _infoBean.setColor(oneAppInfo.getColor());
        }
        initAppData(_infoBean.getIcon(), _infoBean.getPkgname(), _infoBean.getAppname(), _infoBean.getColor());
        return true;
    }

    private void initAppData(Drawable drawable, String packageName, String title, int color) {
        name.setText(title);
        //优先使用定制图标
        Bitmap pelrarenIcon = LauncherAppsManger.getPelrarenIcon(getContext(), packageName);
        if (null != pelrarenIcon){
            icon.setVisibility(GONE);
            root.setImageBitmap(pelrarenIcon);
        }else {
            root.setImageResource(AppsDbUtils.getBackResByColor(color));
            icon.setImageDrawable(drawable);
        }
    }

    /**
     * 刷新对应App信息
     */
    public void refreshAppInfo() {
        // Does nothing until a bean with a package name exists; otherwise reruns initData, which
        // picks up changes to the icon, name and color.
        if (_infoBean == null || StringUtils.isEmpty(_infoBean.getPkgname())) {
            return;
        }
        initData(_infoBean.getPkgname());
    }

    public View getFocusBackground() {
        return root;
    }

    /**
     * 判断是否省略（应用名称）
     *
     * @return 是否应该采用省略形式 否则采用多行形式
     */
    public boolean getEllipsizeState() {
        Paint p = name.getPaint();
        String text = name.getText().toString();
        float textWidth = p.measureText(text);
        float textViewWidth = getMeasuredWidth();
        // Compares the name's text width with the whole tile's measured width plus 2 pixels of
        // slack. Example: a tile 100 px wide with text 101 px wide gives 102 > 101, so false and
        // multi-line; text 103 px wide gives true, so ellipsized.
        return !(textViewWidth + 2 > textWidth);
    }

    public void setAppnameEllipsizeNone() {
        name.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void showKuangZi(boolean isShowKuangZi) {
        if (isShowKuangZi) {
            findViewById(R.id.item_deviceapps_rootbk).setBackgroundResource(R.drawable.focus_yidong);
        } else {
            findViewById(R.id.item_deviceapps_rootbk).setBackgroundResource(0);
        }
    }

    @Override
    public void onHoverChanged(boolean isHovered) {
        super.onHoverChanged(isHovered);
        name.setSelected(isHovered);
        // In like mode, hovering the pointer over the tile also moves focus to it; selecting the
        // name view lets a marquee name scroll while the tile is hovered or focused.
        if (isHovered && isApplikeStatus) {
            requestFocus();
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        name.setSelected(gainFocus);
    }


    @Override
    public void changeMoveState(boolean isMoveStatus) {
        this.isMoveStatus = isMoveStatus;
        showKuangZi(isMoveStatus);
    }

    @Override
    public void changeApplikeStatus(boolean isApplikeStatus) {
        this.isApplikeStatus = isApplikeStatus;
        setFocusableInTouchMode(isApplikeStatus);
    }

    public void loadAppDownloadFinsh() {
    }

    @Override
    public void resetAppClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Move mode ignores clicks entirely, before any other check.
                if (isMoveStatus) {
                    return;
                }
                if (_infoBean == null) {
                    return;
                }
                String pkgname = _infoBean.getPkgname();
                if (StringUtils.isEmpty(pkgname)) {
                    return;
                }
                //如果是已赞界面，进入点赞流程
                if (isApplikeStatus) {
                    // In like mode a click saves a like through AppLikeUtils and notifies the
                    // listener only if saving reported success; the app is not launched.
                    if (isLoadingApp) {
                        return;
                    }
                    boolean isSaveLikeSuccess = AppLikeUtils.SaveLikeApp(getContext(), pkgname, _infoBean.getAppname());
                    if (isSaveLikeSuccess && onAppLikeListener != null) {
                        onAppLikeListener.onAppLike(AppDeviceItem.this, true);
                    }
                    return;
                }
                // Edit mode is checked after like mode, so a tile in both modes is liked rather
                // than chosen for editing.
                if (isAppEditStatus) {
                    if (onAppEditChooseListener != null) {
                        onAppEditChooseListener.onAppEditChooseListener(AppDeviceItem.this);
                    }
                    return;
                }
                if (isLoadingApp) {
                    return;
                }
                //启动应用
                if (pkgname.equals("com.pelraren.clearmemory")) {
                    PelrarenSettings.CleanMemoryBrocast(getContext());
                } else if (pkgname.equals("com.pelraren.wupingzhushou")) {
                    AppsManager.launchAPP(getContext(), "com.pelraren.vcontrol");
                } else if (pkgname.equals("com.pelraren.tongping")) {
                    //同屏单独处理
                    PelrarenSettings.showVideoTip(getContext(), MediaView.tongpingPath, null, null);
                } else {
                    AppsManager.launchAPP(getContext(), pkgname);
                }
                //发送友盟统计点击数据
                if (_infoBean != null) {
                    sendAppClickToUmeng(getContext(), pkgname, _infoBean.getAppname());
                }
            }

        });
    }

    /**
     * 用于对Appitem  点击事件的外部回调
     */
    public interface OnAppLikeListener {
        void onAppLike(AppDeviceItem appDeviceItem, boolean isLiked);
    }

    //发送应用点击统计
    private void sendAppClickToUmeng(Context context, String pkginfo, String appname) {
        // The event value is the app name and package joined by an arrow, for example Clock and
        // a.b.clock give "Clock->a.b.clock", reported with a numeric value of 0.
        Map<String, String> map2 = new HashMap<>();
        map2.put("appinfo", appname + "->" + pkginfo);
        MobclickAgent.onEventValue(context, Constant.UMENG_APPCLICK, map2, 0);
    }
}
