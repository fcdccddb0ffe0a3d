/*
 * Builds a horizontal row of LauncherMetro tiles, one per module in the FaceListInfo that
 * InterfaceManager returns, and opens the matching module when a tile is clicked. launcherMetros
 * and the module list share indices, which onClick relies on. EventBus events re-fetch the data
 * when the network comes back and restyle every tile's text. A global focus listener on the row
 * moves the focus border onto the focused tile and hides it elsewhere. Pressing right on the last
 * tile posts an event instead of moving focus.
 */
package com.dorberio.launcher.mslauncher;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.utils.KLog;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.CoverInfo;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.commonhelper.UmengReportManger;
import com.dorberio.launcher.hotel.BaseFragment;
import com.dorberio.launcher.hotel.presenters.ModelNameSetPresenter;
import com.dorberio.launcher.hotel.utils.InterfaceManager;
import com.dorberio.launcher.metro.view.LauncherMetro;
import com.dorberio.launcher.utils.OldFaceModuleOpenUtil;
import com.dorberio.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewPublicFragment extends BaseFragment implements View.OnClickListener
        , View.OnKeyListener,
        ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * Tiles in the order they were added, so a tile's index matches its module's position in
     * faceInfo.
     */
    private List<LauncherMetro> launcherMetros = new ArrayList<>();
    private LinearLayout rootLayout;
    private FaceListInfo faceInfo;
    private InterfaceManager.IGetUiData iGetUiData = new InterfaceManager.IGetUiData() {

        @Override
        public void getUiDataSuccess(FaceListInfo info) {
            // Each successful load rebuilds from scratch: old views and tiles are dropped before
            // new ones are added, so repeated loads never stack rows.
            faceInfo = null;
            rootLayout.removeAllViews();
            faceInfo = info;
            launcherMetros.clear();
            if (info.getData() != null && info.getData().getModuleList() != null) {
                for (int i = 0; i < info.getData().getModuleList().size(); i++) {
                    // Each module becomes a CoverInfo holding a single entry with its image, image
                    // MD5 and name; the module's file type is passed separately.
                    CoverInfo coverInfo = new CoverInfo();
                    List<CoverInfo.DataEntity> dataList = new ArrayList<>();
                    CoverInfo.DataEntity dataEntity = new CoverInfo.DataEntity();
                    dataEntity.setRec_img(info.getData().getModuleList().get(i).getImage());
                    dataEntity.setRec_img_md5(info.getData().getModuleList().get(i).getMd5());
                    dataEntity.setTitle(info.getData().getModuleList().get(i).getName());
                    dataList.add(dataEntity);
                    coverInfo.setData(dataList);
                    addLauncherMetro(info.getData().getModuleList().get(i).getFileType(), coverInfo);
                }
            }
            //获取焦点
            rootLayout.postDelayed(() -> {
                // After two seconds the row asks for focus, but only when at least one tile was
                // added.
                if (rootLayout.getChildAt(0) != null) {
                    rootLayout.requestFocus();
                    rootLayout.requestFocusFromTouch();
                }
            }, 2000);
        }


        @Override
        public void getUiDataFailure(String msg) {
            // The failure message is shown as a toast unless it is empty.
            showPromote(msg);
        }

    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNetWorkEnable(Event.Normal event) {
        if ("networkenable".equals(event.tag)) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshText(Event.Normal event) {
        if ("refresh_text".equals(event.tag)) {
            Log.d("ModelNamePresenter", "NewPublicFragment received msg");
            ModelNameSetPresenter presenter = new ModelNameSetPresenter();
            int color = presenter.getFace1TextColor(getContext());
            float size = presenter.getFace1TextSize(getContext());
            for (LauncherMetro metro : launcherMetros) {
                metro.refresh(color, size);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment life, from onCreate to onDestroy, not just while the
        // view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the listener added in onCreateView.
        rootLayout.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = new LinearLayout(getActivity());
        // A new LinearLayout lays out horizontally by default, so tiles sit side by side,
        // centered, with 76 px padding on each side and at least the screen's width.
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        rootLayout.setPadding(76, 0, 76, 0);
        rootLayout.setMinimumWidth(ScreenUtils.getScreenWidth(getActivity()));
        getFocusBorder(Color.parseColor("#5cb4d9"));
        rootLayout.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        // The first fetch starts here, before the view is returned.
        initData();
        return rootLayout;
    }

    private void initData() {
        InterfaceManager.getInstance().getUiData(getActivity(), iGetUiData);

    }


    private void addLauncherMetro(String type, CoverInfo coverInfo) {
        LauncherMetro metro = new LauncherMetro(getActivity());
        // Width wraps the tile, height fills the row, and each tile, the first included, gets the
        // launcheritem_space dimension as its left margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.launcheritem_space);
        metro.initData(type, "", coverInfo, false, true);
        metro.setOnClickListener(this);
        metro.setOnKeyListener(this);
        rootLayout.addView(metro, layoutParams);
        launcherMetros.add(metro);
    }

    @Override
    public void onClick(View v) {
        // indexOf finds the tile's position, which picks the module that is reported and then
        // opened.
        int index = launcherMetros.indexOf(v);
        //友盟
        UmengReportManger.getInstance().reportFaceOneUmeng(getActivity(), faceInfo.getData().getModuleList().get(index));
        OldFaceModuleOpenUtil.INSTANCE.openModule(requireContext(), faceInfo.getData().getModuleList().get(index));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only a right-key press on the last tile is consumed, posting "AppsFragment_selectitem";
        // everything else returns false so normal focus movement goes on.
        if (launcherMetros.indexOf(v) == launcherMetros.size() - 1 && event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            EventBus.getDefault().post(new Event.Normal("AppsFragment_selectitem"));
            return true;
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public void showPromote(String promote) {
        // Nothing is shown for an empty message or once the fragment is detached from its
        // activity.
        if (TextUtils.isEmpty(promote) || getActivity() == null) {
            return;
        }
        KLog.d(promote);
        Toast.makeText(getActivity(), promote, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // For a tile, the border goes onto the first child of its first child, with the arguments
        // 1.0f and 20f; the cast requires that first child to be a ViewGroup. Any other focused
        // view hides the border if one exists.
        if (newFocus instanceof LauncherMetro) {
            Log.d("NewPublicFragment", "onCreateView: new focus: " + newFocus);
            ViewGroup childOfRootView = (ViewGroup) newFocus;
            ViewGroup children = (ViewGroup) childOfRootView.getChildAt(0);
            View target = children.getChildAt(0);
            //焦点框
            onMoveFocusBorder(target, 1.0f, 20f);
        } else {
            if (mFocusBorder != null) {
                mFocusBorder.setVisible(false);
            }
        }
    }
}
