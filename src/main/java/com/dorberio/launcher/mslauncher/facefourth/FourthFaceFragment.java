/*
 * Shows the fourth face's modules as a single horizontally scrolling row of tiles. onAttach stores
 * the context that onCreateView and the presenter need. onCreateView sets up the
 * RecyclerViewScale, then initData registers on EventBus and creates a FourthFragmentPresenter
 * wired to the anonymous fragmentView callbacks. Those callbacks hold the theme, build the
 * adapter, and broadcast the theme's font color as a "refresh_color" event for the title bars. A
 * "networkenable" event refetches the page, and a tile click starts the matching module.
 */
package com.dorberio.launcher.mslauncher.facefourth;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.utils.KLog;
import com.example.utils.SnackBarUtil;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.contract.FourthFragmentPrsenterContract;
import com.dorberio.launcher.hotel.BaseFragment;
import com.dorberio.launcher.utils.GradientDrawableUtil;
import com.dorberio.launcher.widgets.GridLayoutManger;
import com.dorberio.launcher.widgets.RecyclerViewScale;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FourthFaceFragment extends BaseFragment {

    private static final String TAG = "FourthFaceFragment";
    private TextView tvPrompt;
    private RecyclerViewScale tvRecyclerView;
    private FourthFragmentPresenter fourthFragmentPresenter;
    private List<FaceListInfo.DataBean.ModuleListBean> moduleListBeans;
    private Context context;
    private FaceListInfo.DataBean.Theme theme;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fourth, container, false);
        initView(view);
        initData();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Hides the inherited focus border whenever the page comes back.
        if (mFocusBorder != null) {
            mFocusBorder.setVisible(false);
        }
        //友盟页面统计开始
        MobclickAgent.onPageStart(this.getClass().getName());

    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟页面统计结束
        MobclickAgent.onPageEnd(this.getClass().getName());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in initData.
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // The check is needed because onCreateView, and with it initData, can run again for the
        // same instance while the registration made earlier is still active until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // fragmentView is a field initializer, so it already exists here. The context comes from
        // onAttach.
        fourthFragmentPresenter = new FourthFragmentPresenter(context, fragmentView);
        fourthFragmentPresenter.initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNetWorkEnable(Event.Normal normal) {
        // Posted by FifthFaceTitleFragment's network icon once a connection is made.
        if ("networkenable".equals(normal.tag)) {
            if (fourthFragmentPresenter != null) {
                fourthFragmentPresenter.getFourthPageData();
            }
        }
    }

    private void initView(View view) {
        tvPrompt = view.findViewById(R.id.tv_prompt);
        tvRecyclerView = view.findViewById(R.id.tv_recycler_view);
        ViewGroup.LayoutParams layoutParams = tvRecyclerView.getLayoutParams();
        tvRecyclerView.setFocusable(true);
        tvRecyclerView.setFocusableInTouchMode(true);
        // Keeps up to 6 off-screen tiles bound so that horizontal scrolling does not rebind them.
        tvRecyclerView.setItemViewCacheSize(6);

        // Overrides the layout's height with the dimension resource. The change only takes effect
        // through setLayoutParams below.
        layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.face_fourth_recycler_view_height);

        // A span count of 1 yields a single row of tiles.
        GridLayoutManger layoutManager = new GridLayoutManger(context, 1);
        // horizontal
        layoutManager.setOrientation(0);
        KLog.d("width and height:" + layoutParams.width + "," + layoutParams.height);
        tvRecyclerView.setLayoutManager(layoutManager);
        tvRecyclerView.setLayoutParams(layoutParams);
        // The bottom strip fades between fully transparent black and black with alpha 0x66, which
        // is about 40 percent.
        view.findViewById(R.id.view_bottom).setBackground(GradientDrawableUtil.getGradientDrawable(0x00000000, 0x66000000));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private FourthFragmentPrsenterContract.View fragmentView = new FourthFragmentPrsenterContract.View() {

        @Override
        public void showInfo(String info) {
            // Null or empty messages produce no snackbar.
            if (!TextUtils.isEmpty(info)) {
                SnackBarUtil.showSnackBar(info, tvPrompt);
            }
        }

        @Override
        public void showBottomPrompt(SpannableString bottomPrompt) {
            tvPrompt.setText(bottomPrompt);
        }

        @Override
        public void showModuleList(List<FaceListInfo.DataBean.ModuleListBean> moduleListBeans) {
            Log.d(TAG, "showModuleList: " + moduleListBeans.size());
            // Stored so that onItemClickListener can map a clicked position back to its module.
            FourthFaceFragment.this.moduleListBeans = moduleListBeans;
            try {
                FourthFunctionAdapter moduleAdapter = new FourthFunctionAdapter(context, moduleListBeans);
                // Depends on showTheme having stored a theme. If theme is still null, the
                // exception is caught below, logged, and no new adapter is set.
                moduleAdapter.setThemeColor(theme.getDefaultTheme().getDefaultActiveTextColor(),
                        theme.getDefaultTheme().getDefaultTextColor(),
                        theme.getDefaultTheme().getActiveModuleColor()
                        ,theme.getDefaultTheme().getActiveModuleBottomColor()
                        ,theme.getDefaultTheme().getModuleColor());

                tvRecyclerView.setAdapter(moduleAdapter);
                moduleAdapter.setOnClickListener(onItemClickListener);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "showModuleList: exception: " + e);
            }

            // Focus is requested 2000 ms later whether or not the adapter was set, so the row
            // receives remote-control focus once it has had time to lay out.
            tvRecyclerView.postDelayed(() -> {
                tvRecyclerView.requestFocus();
                tvRecyclerView.requestFocusFromTouch();
            }, 2000);
        }

        @Override
        public void showTheme(FaceListInfo.DataBean.Theme theme) {
            FourthFaceFragment.this.theme = theme;
            // Posts on the calling thread's looper after 1000 ms. Both title fragments subscribe
            // to "refresh_color" and recolor their clock and date.
            new Handler().postDelayed(() -> {
                Event.Normal normal = new Event.Normal("refresh_color");
                normal.setColor(theme.getDefaultTheme().getFontColor());
                EventBus.getDefault().post(normal);
            }, 1000);


        }
    };
    /**
     * The position indexes the list most recently passed to showModuleList.
     */
    private FourthFunctionAdapter.OnClickListener onItemClickListener = position -> {
        FaceListInfo.DataBean.ModuleListBean moduleListBean = moduleListBeans.get(position);
        fourthFragmentPresenter.startFourthPageModule(context, moduleListBean, tvPrompt);
    };
}
