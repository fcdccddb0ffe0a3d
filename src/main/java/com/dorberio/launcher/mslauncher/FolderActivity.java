/*
 * Shows a four-column grid of app items built from the installed system and user packages, minus a
 * fixed hide list. A focus border follows whichever item gains focus or is dragged while the grid
 * is rearranged. onCreate wires up the views, the listeners and a package broadcast receiver.
 * Package removals are debounced through appHandler, then dropped from the app database, the grid
 * and the liked-apps list. The intent flags read in onCreate only take effect when the window
 * first gains focus. A home-key event on EventBus closes the screen, and onDestroy undoes each
 * registration.
 */
package com.dorberio.launcher.mslauncher;

import android.animation.LayoutTransition;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.example.utils.KLog;
import com.dorberio.launcher.R;
import com.dorberio.launcher.apps.AppDeviceItem;
import com.dorberio.launcher.apps.HeAppLayout;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.commonhelper.AppLikeUtils;
import com.dorberio.launcher.commonhelper.LauncherAppsManger;
import com.dorberio.launcher.db.AppInfoBean;
import com.dorberio.launcher.db.AppsDbUtils;
import com.dorberio.launcher.widgets.FocusBorderView;
import com.dorberio.library.utils.QnDeviceUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FolderActivity extends BaseActivity
        implements ViewTreeObserver.OnGlobalFocusChangeListener, HeAppLayout.OnRearrangeListener, HeAppLayout.OnRearrangeDoneListener {

    private static final String TAG = "FolderActivity";

    private HeAppLayout mAppLayout;
    /**
     * Set from the newfolderstate extra; together with isOutEditFolderState it makes the first
     * focus gain delay the border instead of focusing item 0.
     */
    private boolean isNewFolderState;
    /**
     * When true, Back leaves edit mode and restores each item's click listener instead of closing
     * the screen.
     */
    private boolean isEditFolderState;
    private boolean isRenameState;
    private boolean isOutEditFolderState;
    /**
     * When true, every window focus gain calls changeApplikeStatus on the grid, not only the first
     * one.
     */
    private boolean isAppLikeState;
    private FocusBorderView focusBorderView;
    /**
     * Message codes: PACKAGE_ADDED and PACKAGE_REMOVED are posted to appHandler, LIST_APP_SET_IN
     * is handled by handler.
     */
    public static final int PACKAGE_REMOVED = 10;
    public static final int PACKAGE_ADDED = 11;
    public static final int LIST_APP_SET_IN = 12;
    //隐藏的应用
    private static final String HIDE_PACKAGE_QN_AUTH = "com.dorberio.qnauthapp.func.all";
    /**
     * Entries of the hide list; a package equal to one of them is skipped by initAllApps.
     */
    private static final String HIDE_PACKAGE_CONTROL = "com.pelraren.control";
    private static final String HIDE_PACKAGE_SETTING = "com.android.settings";
    private static final String HIDE_PACKAGE_NEW_SETTING = "com.android.newsettings";
    private static final String HIDE_PACKAGE_WIRELESSSCREEN = "com.pelraren.wirelessscreen";
    private static final String HIDE_PACKAGE_CINEMA = "com.pelraren.gimicinema";
    private static final String HIDE_PACKAGE_FILE_MANGER = "com.pelraren.filemanager";
    private static final String HIDE_PACKAGE_VCONTROL = "com.pelraren.vcontrol";
    private static final String HIDE_PACKAGE_WPS = "cn.wps.moffice_i18n_TV";

    private AppInstallReceiver installReceiver;
    /**
     * Counts window focus gains so that the initial focus placement in onWindowFocusChanged
     * happens only on the first gain.
     */
    private int windowFocusCount = 0;

    /**
     * Finishes the folder when an EventBus event tagged homekeypress arrives; it is delivered on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomeKeyPress(Event.Normal normal) {
        if ("homekeypress".equals(normal.tag)) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folder_activity);
        // Paired with the unregister in onDestroy; without it the home-key event would never reach
        // this activity.
        EventBus.getDefault().register(this);
        registerReceiver();
        // Must run before any mAppLayout or focusBorderView call below, which would otherwise hit
        // a null field.
        findViews();
        mAppLayout.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        mAppLayout.setColumn(4);
        initAllApps();
        mAppLayout.setOnRearrangeListener(this);
        mAppLayout.setOnRearrangeDoneListener(this);
        // These extras are read after the grid is filled, but they are only used later in
        // onWindowFocusChanged, so the order does not matter.
        isNewFolderState = getIntent().getBooleanExtra("newfolderstate", false);
        isOutEditFolderState = getIntent().getBooleanExtra("editfolderstate", false);
        isRenameState = getIntent().getBooleanExtra("renamestate", false);
        isAppLikeState = getIntent().getBooleanExtra("applikestatus", false);
        Log.d(TAG, "onCreate: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
    }

    /**
     * Logs the label and package name of each installed package; nothing is returned or shown.
     */
    public void getAllAppNames() {
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        for (PackageInfo info : packageInfos) {
            String name = info.applicationInfo.loadLabel(getPackageManager()).toString();
            String packageName = info.packageName;
            Log.i(TAG, "应用的名字:" + name);
            Log.i(TAG, "应用的包名字:" + packageName);
            Log.i(TAG, "========================");
        }
    }

    /**
     * Filters both package lists into grid items, system packages first, then user packages, so
     * grid order is system then user.
     */
    private void initAllApps() {
        List<String> systemApps = LauncherAppsManger.getAppInfos(this, true);
        List<String> userApps = LauncherAppsManger.getAppInfos(this, false);
        int userAppsSize = userApps.size();
        int systemAppsSize = systemApps.size();
        // A system package is skipped when it equals a hide entry or shares this launcher's
        // package prefix, unless it is exactly the auth package; for example the auth package is
        // kept although the prefix matches, while the settings package is dropped.
        for (String name : systemApps) {
            Log.d(TAG, "name: " + name);
            // the auth app stays visible although it is under com.dorberio
            if (!name.equals(HIDE_PACKAGE_QN_AUTH)
                    && (name.equals(HIDE_PACKAGE_CONTROL)
                    || name.equals(HIDE_PACKAGE_SETTING)
                    || name.equals(HIDE_PACKAGE_NEW_SETTING)
                    || name.equals(HIDE_PACKAGE_WIRELESSSCREEN)
                    || name.equals(HIDE_PACKAGE_CINEMA)
                    || name.startsWith("com.dorberio")
                    || name.equals(HIDE_PACKAGE_FILE_MANGER)
                    || name.equals(HIDE_PACKAGE_VCONTROL)
                    || name.equals(HIDE_PACKAGE_WPS))
            ) {
                continue;
            }
            AppInfoBean sysItem = new AppInfoBean(name);
            addAppDeviceItem(sysItem);
        }

        // User packages use a shorter test that leaves out the last two hide entries of the system
        // loop, so those two packages are shown if they come as user apps.
        for (String name : userApps) {
            if (!name.equals(HIDE_PACKAGE_QN_AUTH)
                    && (name.equals(HIDE_PACKAGE_CONTROL)
                    || name.equals(HIDE_PACKAGE_SETTING)
                    || name.equals(HIDE_PACKAGE_NEW_SETTING)
                    || name.equals(HIDE_PACKAGE_WIRELESSSCREEN)
                    || name.equals(HIDE_PACKAGE_CINEMA)
                    || name.startsWith("com.dorberio")
                    || name.equals(HIDE_PACKAGE_FILE_MANGER))
            ) {
                continue;
            }
            AppInfoBean sysItem = new AppInfoBean(name);
            addAppDeviceItem(sysItem);
        }
        // The 100 ms delay gives the new children time to be laid out before the border animates
        // onto item 0; the child-count check keeps an empty grid from passing a null view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAppLayout.getChildCount() > 0) {
                    focusBorderView.runTranslateAnimation(mAppLayout.getChildAt(0), 1.23f, 1.16f);
                }

            }
        }, 100);
    }

    private void findViews() {
        mAppLayout = this.findViewById(R.id.folder_activity_layout);
        focusBorderView = findViewById(R.id.borderview);
    }

    /**
     * Installs a new LayoutTransition on each call, replacing any earlier one; when a transition
     * ends on a view that is not an app item, the border is hidden after a delay.
     */
    private void setLayoutTransition() {
        LayoutTransition layoutTransition = new LayoutTransition();
        mAppLayout.setLayoutTransition(layoutTransition);
        layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                if (!(view instanceof AppDeviceItem)) {
                    focusBorderView.changeVisibilityDelay(false);
                }
                KLog.e(view.toString());
            }
        });
    }

    /**
     * Each item is built only from the package name; the bean's other data is not passed on.
     */
    private void addAppDeviceItem(AppInfoBean appInfoBean) {
        AppDeviceItem appDeviceItem = new AppDeviceItem(this);
        appDeviceItem.initData(appInfoBean.getPkgname());
        mAppLayout.addView(appDeviceItem);
    }

    /**
     * Only reinstalls the layout transition, so later child changes animate.
     */
    private void addListAppsOneByOne(int position) {
        setLayoutTransition();
    }

    /**
     * The applike change runs on every focus gain, while the count check limits initial focus to
     * the first gain: new or edit state delays the border by 200 ms, otherwise item 0 is focused
     * if it exists.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (isAppLikeState) {
                mAppLayout.changeApplikeStatus();
            }
            if (windowFocusCount == 0) {
                if (isNewFolderState || isOutEditFolderState) {
                    focusBorderView.delayedMovie(200);
                } else {
                    if (mAppLayout.getChildAt(0) != null) {
                        mAppLayout.getChildAt(0).requestFocus();
                    }
                }
            }
            windowFocusCount++;
        }
    }

    /**
     * addDataScheme is required because package broadcasts carry a package: URI; without it none
     * of the three actions would match.
     */
    private void registerReceiver() {
        installReceiver = new AppInstallReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        registerReceiver(installReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered;
        // the catch lets the rest of teardown run.
        try {
            unregisterReceiver(installReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dropping pending messages keeps a delayed package message from running against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        appHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        Log.d(TAG, "onDestroy: ");
    }

    /**
     * Built during construction on the main thread, so it uses the main looper. Code 0 ends move
     * mode, 3 calls showcaseSelect with 1.0f, LIST_APP_SET_IN reinstalls the transition; any other
     * code does nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mAppLayout.changeMoveStatus(false);
                    break;
                case 3:
                    mAppLayout.showcaseSelect(1.0f);
                    break;
                case LIST_APP_SET_IN:
                    addListAppsOneByOne(msg.arg1);
                    break;
            }
        }
    };


    /**
     * Runs the debounced package messages; only PACKAGE_REMOVED has a case, which clears the
     * package from the app database, the grid (found via findView) and the liked apps. Other
     * codes, PACKAGE_ADDED included, are ignored.
     */
    private Handler appHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            final String pkgName = (String) msg.obj;
            switch (msg.what) {
                case PACKAGE_REMOVED:
                    AppsDbUtils.removeAppinfo(pkgName);
                    removeAItem(mAppLayout.findView(pkgName));
                    AppLikeUtils.removeLikeApp(pkgName);
                    break;
            }
        }

    };


    /**
     * Turns package broadcasts into delayed appHandler messages carrying the package name from the
     * data URI.
     */
    private class AppInstallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {

                // Clearing before posting means only the last broadcast in a 500 ms burst stays
                // pending; for example removed at 0 ms then added at 200 ms leaves just the added
                // message, due at 700 ms.
                appHandler.removeCallbacksAndMessages(null);
                Message m = new Message();
                m.what = PACKAGE_ADDED;
                m.obj = intent.getData().getSchemeSpecificPart();
                appHandler.sendMessageDelayed(m, 500);
            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                appHandler.removeCallbacksAndMessages(null);
                Message m = new Message();
                m.what = PACKAGE_REMOVED;
                m.obj = intent.getData().getSchemeSpecificPart();
                appHandler.sendMessageDelayed(m, 500);

            } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
                // Only clears: during an app update the platform sends removed, added, then
                // replaced, so a replaced arriving within 500 ms cancels the pending removal and
                // the item stays.
                appHandler.removeCallbacksAndMessages(null);
            }

        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Menu presses never reach the views or the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            // the menu key is consumed here
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK && isEditFolderState) {
            isEditFolderState = false;
            // The cast assumes every grid child is an AppDeviceItem as created by
            // addAppDeviceItem.
            for (int i = 0; i < mAppLayout.getChildCount(); i++) {
                AppDeviceItem appDeviceItem = (AppDeviceItem) mAppLayout.getChildAt(i);
                appDeviceItem.resetAppClickListener();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Lets item views hide or show the focus border, with or without animation.
     */
    public void setBorderViewGone(boolean isGone, boolean anim) {
        focusBorderView.changeVisibility(isGone, anim);
    }

    /**
     * If the focused item is removed, focus moves to the next item, or to the previous one when it
     * is last; with 5 items, index 2 moves to 3 and index 4 moves to 3. A single item gives -1,
     * and the null check skips the focus request.
     */
    private void removeAItem(View itemView) {
        if (mAppLayout.getFocusedChild() == itemView) {
            int index = mAppLayout.getIndexOf(itemView);
            if (index == -1) {
                return;
            }
            int newIndex = index != mAppLayout.getChildCount() - 1 ? index + 1 : index - 1;
            // Uses a longer border delay when the device check is true.
            focusBorderView.delayedMovie(QnDeviceUtils.is628NoZ3() ? 2000 : 1000);
            if (mAppLayout.getChildAt(newIndex) != null) {
                mAppLayout.getChildAt(newIndex).requestFocus();
            }
            mAppLayout.removeView(itemView);
        } else {
            mAppLayout.removeView(itemView);
        }

    }


    /**
     * Moves the border onto any view that gains focus inside the grid's tree, with the same scale
     * pair used by every border move.
     */
    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        focusBorderView.runTranslateAnimation(newFocus, 1.23f, 1.16f);
    }

    /**
     * During a drag the border follows the item now at the destination index.
     */
    @Override
    public void onRearrange(int from, int to) {
        focusBorderView.runTranslateAnimation(mAppLayout.getChildAt(to), 1.23f, 1.16f);
    }

    /**
     * A restore removes the layout transition and hides the border; a finished move reinstalls the
     * transition and shows the border.
     */
    @Override
    public void onRearrangeDone(boolean isNeedRestore, int initFrom, int finishTo) {
        if (isNeedRestore) {
            mAppLayout.setLayoutTransition(null);
        } else {
            setLayoutTransition();
        }
        setBorderViewGone(isNeedRestore, true);
    }
}
