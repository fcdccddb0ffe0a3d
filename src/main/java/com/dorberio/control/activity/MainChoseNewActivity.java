/*
 * Shows the control menu as a grid of faces supplied by ControlDataPresenter and routes each click
 * by the item's control tag to a method that opens another screen. The isHotelOrFootBath extra
 * from the launching intent decides whether tag 2 fetches SettingInfo and opens NewUiActivity or
 * opens CinemaUiActivity directly. Several entries first check the StoreUtil agent type and only
 * show a toast when it is 0. initData fetches the presenter, the data list and the adapter, shifts
 * the list sideways so the faces sit centered, and reveals it after 300 ms. Holding the up key
 * long enough opens CustomVerificationActivity.
 */
package com.dorberio.control.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.SpacingItemDecoration;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.control.adapter.ControlFaceAdapter;
import com.dorberio.control.bean.ControlData;
import com.dorberio.control.bean.SettingInfo;
import com.dorberio.control.presenter.ControlDataPresenter;
import com.dorberio.control.utils.ControlCacheManager;
import com.dorberio.launcher.R;
import com.dorberio.launcher.general.widgets.focusborder.AbsFocusBorder;
import com.dorberio.launcher.general.widgets.focusborder.FocusBorder;
import com.dorberio.launcher.presenter.facecontrol.IStartActivityBasePresenter;
import com.dorberio.launcher.utils.StoreUtil;
import com.dorberio.library.utils.AppsManager;
import com.dorberio.library.utils.ScreenUtils;

import java.util.List;

public class MainChoseNewActivity extends BaseActivity {

    /**
     * Gap between items in dp; converted to pixels before it is used for both row and column
     * spacing.
     */
    private static final int ITEM_SPACE = 4;
    /**
     * Set in initData from ControlDataPresenter; startScreen's fallback, movieMode and
     * aboutResource use it, so those paths need initData to have run.
     */
    private IStartActivityBasePresenter startActivityBasePresenter;
    /**
     * Comes from the launching intent with a default of false, so without the extra tag 2 takes
     * the cinema branch.
     */
    private boolean isHotelOrFootBath = false;

    /**
     * 核心 RecyclerView
     */
    private TvRecyclerView mTvRecyclerView;
    protected FocusBorder mFocusBorder;
    /**
     * 控制 Face 数据集
     */
    private List<ControlData> controlDataList;
    /**
     * Tags 1 to 6 map to workMode, the boot option pair, movieMode, startScreen, aboutResource and
     * AboutActivity; any other tag is ignored. The position indexes controlDataList, which is the
     * same list passed to the adapter.
     */
    private SimpleOnItemListener onItemListener = new SimpleOnItemListener() {
        @Override
        public void onItemClick(TvRecyclerView parent, View itemView, int position) {
            switch (controlDataList.get(position).getControlTag()) {
                case 1:
                    workMode();
                    break;
                case 2:
                    if (isHotelOrFootBath) {
                        bootOption();
                    } else {
                        bootOptionCinema();
                    }
                    break;
                case 3:
                    movieMode();
                    break;
                case 4:
                    startScreen();
                    break;
                case 5:
                    aboutResource();
                    break;
                case 6:
                    startActivity(new Intent(MainChoseNewActivity.this, AboutActivity.class));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
            // Selection, not focus, drives the border here, with no scaling and a 15 px corner
            // radius.
            onMoveFocusBorder(itemView, 1.0f, 15f);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_control_main_public);
        // The border is built before initData attaches the item listener, so the first selection
        // already finds it.
        getFocusBorder();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        isHotelOrFootBath = intent.getBooleanExtra("isHotelOrFootBath", false);

        mTvRecyclerView = findViewById(R.id.tv_recycler_view);
        // 添加Item 间距
        int itemspace = ScreenUtils.dipToPx(this, ITEM_SPACE);
        // 设置 RecyclerView 行、列间距
        mTvRecyclerView.addItemDecoration(new SpacingItemDecoration(itemspace, itemspace));

        ControlDataPresenter controlDataPresenter = new ControlDataPresenter();
        startActivityBasePresenter = controlDataPresenter.getStartActivityPresenter();
        controlDataList = controlDataPresenter.getControlDataList(this);
        int sw = ScreenUtils.getScreenWidth(this);
        // The left margin centers a row made of two width_1 faces, two width_2 faces and two
        // dividers. For example, a 1920 px screen with widths 400, 300 and 20 gives (1920 - 800 -
        // 600 - 40) / 2 = 240; integer division drops any odd pixel.
        int left = (sw - getResources().getDimensionPixelSize(R.dimen.control_face_width_1) * 2 - getResources().getDimensionPixelSize(R.dimen.control_face_width_2) * 2 - getResources().getDimensionPixelSize(R.dimen.control_face_width_divider) * 2) / 2;
        Log.d("MainChoseNew", "left 2:: " + left);
        // Height is fixed from a dimension and the list is centered vertically, so these params
        // assume the list sits inside a FrameLayout.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.control_face_height_content));
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.leftMargin = left;
        mTvRecyclerView.setLayoutParams(lp);
        ControlFaceAdapter controlFaceAdapter = new ControlFaceAdapter(this, mTvRecyclerView);
        controlFaceAdapter.setDatas(controlDataList);
        mTvRecyclerView.setAdapter(controlFaceAdapter);
        mTvRecyclerView.setOnItemListener(onItemListener);

        // The list is made visible 300 ms after its margins, adapter and listener have all been
        // set.
        new Handler().postDelayed(() -> mTvRecyclerView.setVisibility(View.VISIBLE), 300);
    }

    /**
     * 环境管理
     */
    public void workMode() {
        StoreUtil.Companion storeUtil = StoreUtil.Companion;
        // Any agent type other than 0 lets the user through to WorkModeActivity.
        if (storeUtil.getAgentType(this) == 0) { //未认证
            Toast.makeText(this, R.string.toast_verify_error, Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(this, WorkModeActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 应用管理
     */
    public void startScreen() {
        // The presenter's apps manager is used only when launching the named activity in another
        // package returns false.
        if (!AppsManager.launchActivity(this, "com.dorberio.qnauthapp.func.all", "com.dorberio.qnauthapp.activity.AppUninstallActivity")) {
            startActivityBasePresenter.startAppsManger(this);
        }
    }

    /**
     * 设置播放内容
     */
    public void bootOption() {

        StoreUtil.Companion storeUtil = StoreUtil.Companion;
        if (storeUtil.getAgentType(this) == 0) { //未认证
            Toast.makeText(this, R.string.toast_verify_error, Toast.LENGTH_LONG).show();
        } else {
            // Navigation happens only in the success callback, which passes the SettingInfo as a
            // serializable extra that NewUiActivity reads back; on failure the returned message is
            // shown as a toast and nothing opens.
            ControlCacheManager.IGetSettingInfo iGetSettingInfo = new ControlCacheManager.IGetSettingInfo() {
                @Override
                public void getSettingInfoSuccess(SettingInfo obj) {
                    Intent intent = new Intent(MainChoseNewActivity.this, NewUiActivity.class);
                    intent.putExtra("SettingInfo", obj);
                    startActivity(intent);
                }

                @Override
                public void getSettingInfoFailure(String e) {
                    Toast.makeText(MainChoseNewActivity.this, e, Toast.LENGTH_LONG).show();
                }
            };
            ControlCacheManager.getSettingInfo(this, iGetSettingInfo);

        }
    }

    /**
     * 设置播放内容 (影院模式)
     */
    public void bootOptionCinema() {

        StoreUtil.Companion storeUtil = StoreUtil.Companion;
        if (storeUtil.getAgentType(this) == 0) { //未认证
            Toast.makeText(this, R.string.toast_verify_error, Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(MainChoseNewActivity.this, CinemaUiActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 设置
     */
    public void movieMode() {
        // Although named movieMode, this opens the settings screen through the presenter.
        startActivityBasePresenter.startSettings(this);
    }

    /**
     * 关于终端
     */
    public void aboutResource() {
        startActivityBasePresenter.startSourceManger(this);
    }

    protected void onMoveFocusBorder(View focusView, float scale, float roundRadius) {
        if (mFocusBorder != null) {
            mFocusBorder.onFocus(focusView, FocusBorder.OptionsFactory.get(scale, scale, roundRadius));
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The check matches only when the repeat count is exactly 60, so holding the up key fires
        // it once, when the 60th auto-repeat arrives. The event is still passed to super, so
        // normal key handling continues. A failed start is caught and printed instead of crashing.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && event.getRepeatCount() == 60) {
            Intent intent = new Intent(MainChoseNewActivity.this, CustomVerificationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Same border style as the app picker: white 3 dp border, 10 dp shadow, 300 ms sequential
     * animation, no breathing.
     */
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
}
