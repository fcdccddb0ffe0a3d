/*
 * Lists installed applications in a single-column TV list and hands the picked app's label and
 * package name back to the caller through setResult, then closes. onCreate builds the focus border
 * first, then wires the views, then loads the list. A toggle label flips isShowSystemApp and
 * reloads, so the same list view shows either a filtered set of non-system packages or the full
 * list from AppsManager. Focus changes anywhere in the view tree move the white border onto the
 * newly focused view, and after every reload the first row is focused 100 ms later.
 */
package com.dorberio.control.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;
import com.dorberio.launcher.adapter.AppAdapter;
import com.dorberio.launcher.general.GridLayoutManger;
import com.dorberio.launcher.general.widgets.focusborder.AbsFocusBorder;
import com.dorberio.launcher.general.widgets.focusborder.FocusBorder;
import com.dorberio.launcher.utils.OnItemListener;
import com.dorberio.library.beans.AppInfo;
import com.dorberio.library.utils.AppsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GetAppInfoActivity extends BaseActivity {
    private TvRecyclerView rvApp;
    protected FocusBorder mFocusBorder;

    /**
     * Backing list shared by the adapter and the click handler; a click position indexes into it,
     * so it must be the very list last given to AppAdapter, and it is replaced on each reload.
     */
    private List<AppInfo> appInfoList;

    /**
     * False selects the filtered package scan in getAppInfoList, true selects
     * AppsManager.getAllApk; only the toggle label changes it.
     */
    private boolean isShowSystemApp = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_info);
        // The border must exist before any focus change arrives, since onMoveFocusBorder silently
        // does nothing while mFocusBorder is null.
        getFocusBorder();
        initView();
        initData();
    }

    private void initView(){
        // A global focus listener on the view tree observer fires for focus moves between any
        // views in the tree, not only inside the list.
        findViewById(R.id.ll_container).getViewTreeObserver().addOnGlobalFocusChangeListener(onGlobalFocusChangeListener);

        rvApp = findViewById(R.id.tv_recycler_view);
        rvApp.setSelectedItemAtCentered(true);
        // A span count of 1 gives one item per row, so the grid behaves as a plain vertical list.
        GridLayoutManger mGridLayoutManger = new GridLayoutManger(GetAppInfoActivity.this, 1);
        // vertical orientation
        mGridLayoutManger.setOrientation(1);
        rvApp.setLayoutManager(mGridLayoutManger);

        final TextView tvShowSystemApp = findViewById(R.id.tv_show_system_app);
        // The branch is chosen by comparing the label's current text with a fixed string, not by
        // reading the flag, so label and flag are changed together before the list is rebuilt.
        tvShowSystemApp.setOnClickListener(view -> {

            if (tvShowSystemApp.getText().toString().equals("显示系统应用")) {
                tvShowSystemApp.setText("不显示系统应用");
                isShowSystemApp = true;
            } else {
                tvShowSystemApp.setText("显示系统应用");
                isShowSystemApp = false;
            }
            initData();

        });

    }

    private ViewTreeObserver.OnGlobalFocusChangeListener onGlobalFocusChangeListener =
            (oldFocus, newFocus) -> {
                Log.d("bin.zhao", "onGlobalFocusChanged: " + newFocus);
                onMoveFocusBorder(newFocus, 1.0f, 10f);
            };


    /**
     * Called with scale 1.0 and radius 10 from the focus listener, so the border follows the view
     * without enlarging it.
     */
    protected void onMoveFocusBorder(View focusView, float scale, float roundRadius) {


        if (mFocusBorder != null) {
            mFocusBorder.onFocus(focusView, FocusBorder.OptionsFactory.get(scale, scale, roundRadius));
        }
    }

    private void initData(){
        // Passing null skips the exclusion step in showApp, so the shown list is exactly what
        // getAppInfoList returns.
        showApp(null);
    }

    public void getFocusBorder() {
        mFocusBorder = new FocusBorder.Builder()
                .asColor()
                .borderColor(Color.WHITE)
                .borderWidth(TypedValue.COMPLEX_UNIT_DIP, 3f)
                .shadowColor(Color.parseColor("#0f4176"))
                .shadowWidth(TypedValue.COMPLEX_UNIT_DIP, 10f)
                .animDuration(300)
                .noBreathing()
                .animMode(AbsFocusBorder.Mode.SEQUENTIALLY)
                .padding(5)
                .build(this);
    }


    /**
     * systemApps is an optional list of package names to drop from the list; null keeps
     * everything.
     */
    private void showApp(List<String> systemApps) {


        appInfoList = getAppInfoList();

        if (null != systemApps) {

            // Walking backwards keeps unvisited indices valid after a removal: with three items,
            // removing index 2 leaves indices 0 and 1 unchanged for the next checks.
            for (int i = appInfoList.size() - 1; i >= 0; i--) {
                if (systemApps.contains(appInfoList.get(i).getPkgName())) {
                    appInfoList.remove(i);
                }
            }
        }

        // Each call creates a fresh adapter and item listener, replacing the ones from the
        // previous load.
        AppAdapter appAdapter = new AppAdapter(this, appInfoList);
        rvApp.setAdapter(appAdapter);
        rvApp.setOnItemListener(new OnItemListener() {
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                AppInfo info = appInfoList.get(position);
                Intent intent = new Intent();
                intent.putExtra("app_name", info.getAppLabel());
                intent.putExtra("pkg_name", info.getPkgName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The delay gives the list time to lay out its rows; if there are still no children after
        // 100 ms (empty list or layout not finished), nothing is focused.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rvApp.getChildCount() > 0) {
                    rvApp.getChildAt(0).requestFocus();
                }
            }
        }, 100);
    }

    private List<AppInfo> getAppInfoList() {
        return getAppInfoList(this);
    }

    /**
     * In the filtered mode a package is kept when its FLAG_SYSTEM bit is clear and its name is not
     * in the datarmoveapps array; one hard-coded package name is kept even when it is a system app
     * or listed for removal.
     */
    public List<AppInfo> getAppInfoList(Context context) {
        if (!isShowSystemApp) {
            PackageManager packageManager = context.getPackageManager();
            List<AppInfo> appInfoList = new ArrayList<>();
            List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
            List<String> dataRemoveApps = getDataRemoveApps(context);

            for (PackageInfo packageInfo : packageInfoList) {
                // A zero result of the bitwise AND means the FLAG_SYSTEM bit is not set in the
                // application flags.
                if (((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) && !dataRemoveApps.contains(packageInfo.packageName)) {
                    appInfoList.add(packageInfo2PInfo(packageInfo));
                } else if (packageInfo.packageName.equals("com.ipanel.join.live.suma.sx")) {
                    appInfoList.add(packageInfo2PInfo(packageInfo));
                }

            }
            return appInfoList;
        } else {
            return AppsManager.getAllApk(context);
        }

    }


    /**
     * Copies the systemshowapps resource array into a new ArrayList, so the caller can add or
     * remove entries without touching the array.
     */
    public List<String> getSystemApps(Context context) {
        List<String> systemApps = new ArrayList<>();
        String[] systemAppsList = context.getResources().getStringArray(R.array.systemshowapps);
        systemApps.addAll(Arrays.asList(systemAppsList));
        return systemApps;
    }

    /**
     * Builds the exclusion list for the filtered scan from the datarmoveapps resource array, as a
     * mutable copy.
     */
    public List<String> getDataRemoveApps(Context context) {
        List<String> dataRemoveApps = new ArrayList<>();
        String[] dataRemovesList = context.getResources().getStringArray(R.array.datarmoveapps);
        dataRemoveApps.addAll(Arrays.asList(dataRemovesList));

        return dataRemoveApps;
    }

    /**
     * Label and icon are loaded through this activity's PackageManager, not through the context
     * passed to getAppInfoList; version name and code are copied as stored in the PackageInfo.
     */
    private AppInfo packageInfo2PInfo(PackageInfo packageInfo) {
        String appLabel = packageInfo.applicationInfo.loadLabel(getPackageManager()).toString();
        Drawable appIcon = packageInfo.applicationInfo.loadIcon(getPackageManager());
        String pkgName = packageInfo.packageName;
        String versionName = packageInfo.versionName;
        int versionCode = packageInfo.versionCode;
        AppInfo appInfo = new AppInfo();
        appInfo.setAppLabel(appLabel);
        appInfo.setPkgName(pkgName);
        appInfo.setVersionName(versionName);
        appInfo.setVersionCode(versionCode);
        appInfo.setAppIcon(appIcon);
        return appInfo;
    }
}
