/*
 * Shows the packages returned by two LauncherAppsManger lists as tiles in a HeAppLayout grid, and
 * keeps a FocusBorderView highlight on the focused tile. onCreate builds and sizes the grid and
 * then reads mode flags from the launching intent. Those flags then govern long-press, the back
 * and menu keys, and which view takes focus first. Package broadcasts are delayed through
 * appHandler before a tile is removed, and a long press opens an AppManagePop that is handed the
 * main handler. Global focus changes, rearranges and layout transitions all move or hide the
 * border view so it stays on the focused tile.
 */
package com.dorberio.launcher.family;

import android.animation.LayoutTransition;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.example.utils.KLog;
import com.dorberio.launcher.R;
import com.dorberio.launcher.apps.AppDeviceItem;
import com.dorberio.launcher.apps.AppManagePop;
import com.dorberio.launcher.apps.HeAppLayout;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.commonhelper.AppLikeUtils;
import com.dorberio.launcher.commonhelper.LauncherAppsManger;
import com.dorberio.launcher.commonhelper.PelrarenDevice;
import com.dorberio.launcher.db.AppInfoBean;
import com.dorberio.launcher.db.AppsDbUtils;
import com.dorberio.launcher.mslauncher.BaseActivity;
import com.dorberio.launcher.widgets.FocusBorderView;
import com.dorberio.library.utils.QnDeviceUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyFolderActivity extends BaseActivity implements ViewTreeObserver.OnGlobalFocusChangeListener, View.OnLongClickListener, AppDeviceItem.OnAppLikeListener, HeAppLayout.OnRearrangeListener, HeAppLayout.OnRearrangeDoneListener, HeAppLayout.OnApplikeStateListener {
    private static final String HIDE_PACKAGE_CONTROL = "com.pelraren.control";
    private static final String HIDE_PACKAGE_VCONTROL = "com.pelraren.vcontrol";
    private static final String HIDE_PACKAGE_NEW_SETTING = "com.android.newsettings";
    private static final String HIDE_PACKAGE_SETTING = "com.android.settings";
    private static final String HIDE_PACKAGE_QN_AUTH = "com.dorberio.qnauthapp.func.all";
    private static final String HIDE_PACKAGE_CINEMA = "com.pelraren.gimicinema";
    private static final String HIDE_PACKAGE_FILE_MANGER = "com.pelraren.filemanager";
    private static final String HIDE_PACKAGE_WPS = "cn.wps.moffice_i18n_TV";

    private static final String HIDE_PACKAGE_WIRELESSSCREEN = "com.pelraren.wirelessscreen";

    private AppInstallReceiver installReceiver;
    private HeAppLayout mAppLayout;
    private FocusBorderView focusBorderView;
    private int windowFocusCount = 0;
    private AppInfoBean longPressAppInfo;
    private boolean isNewFolderState;
    private boolean isOutEditFolderState;
    private boolean isEditFolderState;
    private boolean isRenameState;
    private boolean isAppLikeState;

    /**
     * Matches the case in handler that calls addListAppsOneByOne with the message's arg1.
     */
    public static final int LIST_APP_SET_IN = 12;
    /**
     * Used as the message code in appHandler for package removal.
     */
    public static final int PACKAGE_REMOVED = 10;
    public static final int PACKAGE_ADDED = 11;

    /**
     * Handles messages by code: 0 ends the layout's move state, 3 restores showcaseSelect to full
     * (undoing the 0.2 set when the popup opens), and 2 saves the long-pressed app as liked. This
     * handler is passed to AppManagePop in onLongClick, and onDestroy clears its queue.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mAppLayout.changeMoveStatus(false);
                    break;
                case 12:
                    addListAppsOneByOne(msg.arg1);
                    break;
                case 3:
                    mAppLayout.showcaseSelect(1f);
                    break;
                case 2:
                    // Case 2 relies on longPressAppInfo having been set by onLongClick; the save
                    // and toast are skipped when the app is already marked liked (1).
                    if (longPressAppInfo.getLike() != 1) {
                        if (AppLikeUtils.SaveLikeApp(FamilyFolderActivity.this,
                                longPressAppInfo.getPkgname(),
                                longPressAppInfo.getAppname())) {
                            Toast.makeText(FamilyFolderActivity.this, R.string.appm_string_like_success, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomeKeyPress(Event.Normal event) {
        // Any other tag on a normal event is ignored.
        if ("homekeypress".equals(event.tag)) finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folder_activity);
        EventBus.getDefault().register(this);
        registerReceiver();
        findViews();
        // Registers the global focus listener before the tiles are added, so the border also
        // follows the focus changes that occur while the grid is filled.
        mAppLayout.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        // This column count is replaced inside initAllApps, which picks a count from the number of
        // apps.
        mAppLayout.setColumn(3);
        initAllApps();
        mAppLayout.setOnRearrangeListener(this);
        mAppLayout.setOnRearrangeDoneListener(this);
        mAppLayout.setOnApplikeListener(this);

        // The mode flags are read only after initAllApps, so they do not affect how the grid is
        // built; they are checked later in onWindowFocusChanged, dispatchKeyEvent and onLongClick.
        isNewFolderState = getIntent().getBooleanExtra("newfolderstate", false);
        isOutEditFolderState = getIntent().getBooleanExtra("editfolderstate", false);
        isRenameState = getIntent().getBooleanExtra("renamestate", false);
        isAppLikeState = getIntent().getBooleanExtra("applikestatus", false);

    }

    /**
     * Lists each installed package's label and package name in the log, using the flag value 8192
     * on getInstalledPackages.
     */
    public void getAllAppNames() {
        for (PackageInfo packageInfo : getPackageManager().getInstalledPackages(8192)) {
            String appname = packageInfo.applicationInfo.loadLabel(getPackageManager()).toString();
            String packagname = packageInfo.packageName;
            Log.i("FolderActivity","应用的名字:"+appname);
            Log.i("FolderActivity","应用的包名字:"+packagname);
            Log.i("FolderActivity","========================");
        }
    }


    /**
     * Fills the grid with the first list followed by the second, so the on-screen order is list
     * items, then listother items.
     */
    private void initAllApps() {
        List<String> list = LauncherAppsManger.getAppInfos(this, true);
        List<String> listother = LauncherAppsManger.getAppInfos(this, false);

        // The count minus 4 picks the column count. For example, 10 + 8 - 4 = 14 is under 16, so 4
        // columns; 22 is under 24, so 6 columns; 24 or more gives 7.
        int size = list.size() + listother.size() -4 ;
        if (size < 16) {
            mAppLayout.setColumn(4);
        } else if (size < 2 * 10) {
            mAppLayout.setColumn(5);
        } else if (size < 2 * 12) {
            mAppLayout.setColumn(6);
        } else if (size < 2 * 14) {
            mAppLayout.setColumn(7);
        } else {
            mAppLayout.setColumn(7);
        }

        for (String pkgName : list) {
            addAppDeviceItem(new AppInfoBean(pkgName));
        }

        for (String pkgName : listother) {
            addAppDeviceItem(new AppInfoBean(pkgName));
        }

        //highlight the first item
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                int childCount = mAppLayout.getChildCount();
                if (childCount> 0) {
                    focusBorderView.runTranslateAnimation(mAppLayout.getChildAt(0), 1.23f, 1.16f);
                }
            }
        },100);

    }

    private void findViews() {
        mAppLayout = (HeAppLayout) findViewById(R.id.folder_activity_layout);
        focusBorderView = (FocusBorderView) findViewById(R.id.borderview);
    }

    /**
     * Builds a fresh LayoutTransition each time it is called; when a transition ends on a view
     * that is not an AppDeviceItem, the border view is hidden after a delay.
     */
    private void setLayoutTransition() {
        LayoutTransition transition = new LayoutTransition();
        transition.addTransitionListener(new LayoutTransition.TransitionListener() {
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
        mAppLayout.setLayoutTransition(transition);
    }

    /**
     * Each tile reports long presses and like changes back to this activity.
     */
    private void addAppDeviceItem(AppInfoBean bean) {
        AppDeviceItem item = new AppDeviceItem(this);
        item.initData(bean.getPkgname());
        item.setOnLongClickListener(this);
        item.setOnAppLikeListener(this);
        mAppLayout.addView(item);
    }

    private void addListAppsOneByOne(int deleteCount) {
        setLayoutTransition();
    }
    /**
     * The like-mode toggle runs on every gain of window focus. Choosing the first focus runs only
     * on the first gain, tracked by windowFocusCount. In new-folder or outside-edit mode, the
     * border is moved with a delay instead of focus going to the first tile.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (isAppLikeState) mAppLayout.changeApplikeStatus();
            if (windowFocusCount == 0) {
                if (isNewFolderState || isOutEditFolderState) {
                    focusBorderView.delayedMovie(200);
                } else {
                    if (mAppLayout.getChildAt(0) != null)
                        mAppLayout.getChildAt(0).requestFocus();
                }
            }
            windowFocusCount++;
        }
    }

    /**
     * The "package" data scheme is required for these broadcasts to match, because the package
     * name is carried in the intent data.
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
        // unregisterReceiver throws if the receiver is not registered, so the failure is only
        // logged and the rest of the cleanup still runs.
        try {
            unregisterReceiver(installReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pending delayed messages are dropped so they cannot reach the layout after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        appHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Menu key presses are always consumed on key down. Back in edit-folder mode leaves that
        // mode, resets every tile's click listener and is consumed. Any other back press goes to
        // the default handling, which can finish the activity.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            if (!isAppLikeState && !isNewFolderState && !isEditFolderState
                    && !isRenameState && !isOutEditFolderState && !mAppLayout.isMoveing) {
            }
            return true;
        }
        else if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isEditFolderState) {
                isEditFolderState = false;
                for (int i = 0; i < mAppLayout.getChildCount(); i++) {
                    // The cast holds because addAppDeviceItem adds only AppDeviceItem children to
                    // this layout.
                    AppDeviceItem appDeviceItem = (AppDeviceItem) mAppLayout.getChildAt(i);
                    appDeviceItem.resetAppClickListener();
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void setBorderViewGone(boolean gone, boolean anim) {
        focusBorderView.changeVisibility(gone, anim);
    }

    /**
     * When the tile being removed has focus, focus first moves to the next tile, or to the
     * previous one if it was last. For example, removing index 2 of 5 focuses index 3, while
     * removing index 4 focuses index 3. A lone tile yields index -1, for which getChildAt returns
     * null, so no tile is focused.
     */
    private void removeAItem(View v) {
        if (mAppLayout.getFocusedChild() == v) {
            int index = mAppLayout.getIndexOf(v);
            if (index == -1) {
                return;
            }
            if (index != mAppLayout.getChildCount() - 1) {
                index += 1;
            } else {
                index -= 1;
            }

            // The border move is delayed, for 2000 ms when QnDeviceUtils.is628NoZ3() is true and
            // 1000 ms otherwise.
            focusBorderView.delayedMovie(QnDeviceUtils.is628NoZ3() ? 2000 : 1000);
            if (mAppLayout.getChildAt(index) != null)
                mAppLayout.getChildAt(index).requestFocus();
            mAppLayout.removeView(v);
        } else {
            mAppLayout.removeView(v);
        }
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // The border follows every focus change in the window, using the same scale factors as the
        // first-tile and rearrange animations.
        focusBorderView.runTranslateAnimation(newFocus, 1.23f, 1.16f);
    }

    private class AppInstallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.intent.action.PACKAGE_ADDED".equals(action)) {
                // Added and replaced broadcasts cancel any pending one; a removal cancels only a
                // pending add, so every removal within 500 ms is handled.
                appHandler.removeCallbacksAndMessages(null);
                Message message = new Message();
                message.what = PACKAGE_ADDED;
                // The scheme-specific part of a package: URI is the bare package name.
                message.obj = intent.getData().getSchemeSpecificPart();
                appHandler.sendMessageDelayed(message, 500);
            } else if ("android.intent.action.PACKAGE_REMOVED".equals(action)) {
                appHandler.removeMessages(PACKAGE_ADDED);
                Message message = new Message();
                message.what = PACKAGE_REMOVED;
                message.obj = intent.getData().getSchemeSpecificPart();
                appHandler.sendMessageDelayed(message, 500);
            } else if ("android.intent.action.PACKAGE_REPLACED".equals(action)) {
                appHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Acts only on PACKAGE_REMOVED: the database row is deleted first, then the tile is removed
     * from the grid, then the like mark is cleared.
     */
    private Handler appHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String pkg = (String) msg.obj;
            if (msg.what == PACKAGE_REMOVED) {
                AppsDbUtils.removeAppinfo(pkg);
                removeAItem(mAppLayout.findView(pkg));
                AppLikeUtils.removeLikeApp(pkg);
            }
        }

    };

    /**
     * Always consumes the long press. It does nothing more in like mode, on a custom device, or in
     * any folder mode. In touch mode it only posts message 1, and only for non-system apps;
     * otherwise it dims the grid and opens the management popup.
     */
    @Override
    public boolean onLongClick(View v) {
        if (mAppLayout.getApplikeState()) return true;

        if (PelrarenDevice.isCustomDevice(this)) {
            return true;
        }

        if (isNewFolderState || isOutEditFolderState || isEditFolderState) {
            return true;
        }

        AppDeviceItem item = (AppDeviceItem) v;
        longPressAppInfo = item.getAppInfoBean();

        // in touch mode no popup is shown
        if (v.isInTouchMode()) {
            if (!item.isSystemApp()) handler.sendEmptyMessage(1);
            return true;
        }

        mAppLayout.showcaseSelect(0.2f);

        // The like flag is refreshed from storage before the popup opens, so that handler case 2
        // and changeLikeState see the current state.
        longPressAppInfo.setLike(AppLikeUtils.isLikeApp(longPressAppInfo.getPkgname()) ? 1 : 0);
        AppManagePop appManagePop = new AppManagePop(FamilyFolderActivity.this, item, true, this.handler);
        // The move option is hidden when the grid holds only one tile.
        if (mAppLayout.getChildCount() == 1) appManagePop.setMoveLayoutGone(true);
        appManagePop.changeLikeState(item._infoBean.getLike() == 1 ? false : true);
        // Centres the popup horizontally over the tile. For example, a popup 400 wide over a tile
        // 200 wide gives (400 - 200) >> 1 = 100, so an x offset of -100; the y offset of -230
        // shifts the popup up from the tile's lower edge.
        int wi = -Math.round((appManagePop.getMeasuredWidth() - item.getMeasuredWidth()) >> 1);
        appManagePop.showAsDropDown(item, wi, -230);
        return true;
    }

    @Override
    public void onAppLike(AppDeviceItem item, boolean isLike) {
        if (isLike) {
            // Removing the focus listener from a newly liked tile keeps that item from reacting to
            // further focus changes.
            item.setOnFocusChangeListener(null);
            Toast.makeText(this, R.string.appm_string_like_success, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRearrange(int oldIndex, int newIndex) {
        // During a drag the border follows the tile to its new index.
        focusBorderView.runTranslateAnimation(mAppLayout.getChildAt(newIndex), 1.23f, 1.16f);
    }

    @Override
    public void onRearrangeDone(boolean res, int oldIndex, int newIndex) {
        // A successful rearrange turns layout animation off and hides the border with animation;
        // otherwise a new transition is set and the border is shown again.
        if (res) {
            mAppLayout.setLayoutTransition(null);
        } else {
            setLayoutTransition();
        }
        setBorderViewGone(res, true);

    }

    @Override
    public void onApplikeState(boolean status) {

        // An activity started in like mode closes once the layout leaves like mode.
        if (isAppLikeState && !status) {
            finish();
        }
    }
}
