/*
 * Builds a screen of cinema modules, fetched through CinemaPresenter and delivered back through
 * the cinemaView callback. The first three modules become hand-built ImageViews in a top row, with
 * the first one wider, and any remaining modules go to a four-column RecyclerView fed by
 * CinemaTechnologyAdapter. Both rows share one FocusBorderView and one ScaleAnimationUtil to
 * highlight the focused item, and clicks in either row go to presenter.startModule. mContext is
 * assigned in onAttach and is used during onCreateView, so attach must come first. The fragment is
 * registered on EventBus from onCreate until onDestroy.
 */
package com.dorberio.launcher.cinema;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.utils.KLog;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.cinema.adpter.CinemaTechnologyAdapter;
import com.dorberio.launcher.cinema.contracts.CinemaContacts;
import com.dorberio.launcher.cinema.presenters.CinemaPresenter;
import com.dorberio.launcher.general.widgets.focusborder.FocusBorder;
import com.dorberio.launcher.hotel.BaseFragment;
import com.dorberio.launcher.utils.ScaleAnimationUtil;
import com.dorberio.launcher.widgets.FocusBorderView;
import com.dorberio.launcher.widgets.MovieItemDecoration;
import com.dorberio.library.utils.ScreenUtils;
import com.dorberio.netlib.imageload.ImageLoadUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CinemaTechnologyFragment extends BaseFragment {
    private RecyclerView rvFace;
    private Context mContext;
    private FocusBorderView focusBorderView;
    private FocusBorder mFocusBorder;
    private LinearLayout llTopContainer;
    private ScaleAnimationUtil scaleAnimationUtil;
    private CinemaPresenter presenter;
    private CinemaTechnologyAdapter cinemaTechnologyAdapter;

    /**
     * The presenter reports results here: loadData fills both rows and loadFont re-renders the
     * bottom grid with a new typeface.
     */
    private CinemaContacts.View cinemaView = new CinemaContacts.View() {

        @Override
        public void loadData(FaceListInfo faceListInfo) {
            // A missing response or missing data block leaves both rows as they were.
            if (faceListInfo == null || faceListInfo.getData() == null) {
                return;
            }
            List<FaceListInfo.DataBean.ModuleListBean> moduleList = faceListInfo.getData().getModuleList();
            if (moduleList != null && moduleList.size() > 0) {
                Log.d("Technology", "module size: " + moduleList.size());
                // With three or fewer modules everything goes into the top row and no adapter is
                // created.
                if (moduleList.size() <= 3) {
                    showTopView(moduleList);
                } else {
                    // subList returns views over the original list; for example, with 5 modules
                    // the top gets indices 0 to 2 and the bottom gets indices 3 and 4.
                    List<FaceListInfo.DataBean.ModuleListBean> topList = moduleList.subList(0, 3);
                    showTopView(topList);
                    List<FaceListInfo.DataBean.ModuleListBean> bottomList = moduleList.subList(3, moduleList.size());
                    showBottomView(bottomList);
                }

            }

        }

        @Override
        public void loadFont(String typeface) {
            // The adapter exists only after showBottomView has run, so a font update that arrives
            // earlier, or with three or fewer modules, is ignored.
            if (cinemaTechnologyAdapter != null) {
                cinemaTechnologyAdapter.updateTypeface(typeface);
                cinemaTechnologyAdapter.notifyDataSetChanged();
            }
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNetWorkEnable(Event.Normal normalEvent) {
        if ("networkenable".equals(normalEvent.tag)) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshText(Event.Normal normalEvent) {
        if ("refresh_text".equals(normalEvent.tag)) {
            Log.d("ModelNamePresenter", "received msg");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the @Subscribe methods receive events on the
        // main thread for the whole fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        KLog.d("repeat", "onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_cinema_technology, null, false);

        initView(rootView);

        // Views are looked up before the presenter is created, so rvFace and llTopContainer exist
        // when cinemaView is called back.
        initData();
        return rootView;
    }

    private void initView(View rootView) {
        getFocusBorder(-1);
        focusBorderView = rootView.findViewById(R.id.focus_border_view);
        rvFace = rootView.findViewById(R.id.rv_face);

        llTopContainer = rootView.findViewById(R.id.ll_top_container);
        // The span count of 4 must match the first argument passed to MovieItemDecoration so the
        // spacing lines up with the columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rvFace.setLayoutManager(gridLayoutManager);
        rvFace.addItemDecoration(new MovieItemDecoration(4, getResources().getDimensionPixelSize(R.dimen.cinema_technology_item_space), getResources().getDimensionPixelSize(R.dimen.cinema_technology_item_space), getResources().getDimensionPixelSize(R.dimen.cinema_technology_item_space), getResources().getDimensionPixelSize(R.dimen.cinema_technology_item_space)));

        // mFocusBorder is shown only while the newly focused view is a FrameLayout; focus on
        // anything else, including the top-row ImageViews, hides it.
        rootView.getViewTreeObserver().addOnGlobalFocusChangeListener((oldFocus, newFocus) -> {
            if (newFocus instanceof FrameLayout) {
                if (mFocusBorder != null)
                    mFocusBorder.setVisible(true);
            } else {
                if (mFocusBorder != null) mFocusBorder.setVisible(false);
            }

        });


    }

    private void initData() {
        presenter = new CinemaPresenter(cinemaView);
        presenter.load(mContext);

        scaleAnimationUtil = new ScaleAnimationUtil();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The border starts hidden on every resume until focus lands on a FrameLayout again.
        if (mFocusBorder != null) {
            mFocusBorder.setVisible(false);
        }

    }

    /**
     * 显示顶部栏控件
     *
     * @param moduleList
     */
    private void showTopView(List<FaceListInfo.DataBean.ModuleListBean> moduleList) {
        // Clearing first means a repeated loadData rebuilds the row instead of appending
        // duplicates.
        if (llTopContainer.getChildCount() > 0) {
            llTopContainer.removeAllViews();
        }

        //总宽度
        int totalWidth = ScreenUtils.getScreenWidth(mContext) - getResources().getDimensionPixelSize(R.dimen.cinema_technology_margin) * 2 - getResources().getDimensionPixelSize(R.dimen.cinema_technology_item_space) * 2;
        //第一个imageview的宽度
        int widthFirstItem = (totalWidth / 17) * 7;
        //另外两个imageview的宽度
        int widthOtherItem = (totalWidth - widthFirstItem) / 2;
        // All three items share one height taken from the narrower width, for example 506 × 0.87 =
        // 440.
        int height = (int) (widthOtherItem * 0.87);

        for (int i = 0; i < moduleList.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setClickable(true);
            imageView.setFocusable(true);
            imageView.setFocusableInTouchMode(true);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i == 0) {
                layoutParams.width = widthFirstItem;
            } else {
                layoutParams.width = widthOtherItem;
            }
            // The gap is added only to the left of the second and later items, matching the two
            // gaps subtracted from totalWidth.
            layoutParams.leftMargin = i == 0 ? 0 : getResources().getDimensionPixelSize(R.dimen.cinema_technology_item_space);
            layoutParams.height = height;
            imageView.setLayoutParams(layoutParams);
            // The bean is captured in a final local so each click listener opens its own module.
            final FaceListInfo.DataBean.ModuleListBean moduleListBean = moduleList.get(i);
            ImageLoadUtil.getInstance().loadImage(mContext, moduleListBean.getImage(), imageView);
            imageView.setOnClickListener((View view) -> {
                doOnclick(moduleListBean);
            });


            imageView.setOnFocusChangeListener((View view, boolean hasFocus) -> {
                if (hasFocus) {
                    // Raising translationZ draws the scaled-up view above its neighbours; it is
                    // reset to 0 when focus is lost.
                    ViewCompat.setTranslationZ(view, 1f);
                    float translateY;
                    // The wider first item uses a smaller first factor for the border animation
                    // than the other two items.
                    if (llTopContainer.indexOfChild(view) == 0) {
                        translateY = 1.26f;
                    } else {
                        translateY = 1.33f;
                    }
                    focusBorderView.setVisibility(View.VISIBLE);
                    focusBorderView.runTranslateAnimation(view, translateY, 1.38f);
                    scaleAnimationUtil.showOnFocusAnimation(view, 1.1f);
                } else {

                    ViewCompat.setTranslationZ(view, 0f);
                    scaleAnimationUtil.showLoseFocusAnimation(view, 1.1f);
                    focusBorderView.setVisibility(View.INVISIBLE);
                }
            });

            llTopContainer.addView(imageView);
        }

        if (llTopContainer.getChildCount() > 0) {

            // One second after the row is built, the first top item requests focus so the screen
            // starts with a selection.
            llTopContainer.postDelayed(() -> {
                View firstView = llTopContainer.getChildAt(0);
                firstView.requestFocus();
            }, 1000);
        }


    }

    /**
     * 显示底部栏控件
     *
     * @param moduleList
     */
    private void showBottomView(List<FaceListInfo.DataBean.ModuleListBean> moduleList) {
        // Each call creates a new adapter and replaces the previous one on rvFace.
        cinemaTechnologyAdapter = new CinemaTechnologyAdapter(mContext, moduleList);
        rvFace.setAdapter(cinemaTechnologyAdapter);
        cinemaTechnologyAdapter.setOnItemClickListener((int index) -> {
            // The index is relative to the bottom list, so index 0 is the fourth module overall.
            doOnclick(moduleList.get(index));
        });
        cinemaTechnologyAdapter.setOnFocusChangeListener((View view, boolean hasFocus) -> {
            if (hasFocus) {
                focusBorderView.setVisibility(View.VISIBLE);

                // Grid items use larger border factors than the top-row items.
                focusBorderView.runTranslateAnimation(view, 1.38f, 1.48f);
                scaleAnimationUtil.showOnFocusAnimation(view, 1.1f);
            } else {

                focusBorderView.setVisibility(View.INVISIBLE);
                scaleAnimationUtil.showLoseFocusAnimation(view, 1.1f);
            }
        });

    }

    private void doOnclick(FaceListInfo.DataBean.ModuleListBean model) {
        presenter.startModule(model, focusBorderView);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This Context is used by initView, initData and showTopView, which all run after attach.
        mContext = activity;

    }
}
