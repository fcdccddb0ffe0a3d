/*
 * Drives a TV launcher home page with a grid of module tiles in a TvRecyclerView and a bottom row
 * of navigation buttons. The view tree is built once in onCreateView, which sizes the grid, wires
 * the listeners and asks the presenter to load. The contract callbacks loadData and initNavUi then
 * fill the grid and the nav bar. EventBus refresh events reload through the same presenter. Grid
 * clicks index faceList by adapter position, so the list given to the adapter and faceList must
 * stay in the same order.
 */
package com.dorberio.launcher.zyu;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.example.utils.ACache;
import com.example.utils.KLog;
import com.example.utils.OpenCastScreenUtils;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.SpacingItemDecoration;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.commonhelper.UmengReportManger;
import com.dorberio.launcher.general.widgets.MyButton;
import com.dorberio.launcher.hotel.BaseFragment;
import com.dorberio.launcher.hotel.presenters.ModelNameSetPresenter;
import com.dorberio.launcher.mslauncher.SuggestionActivity;
import com.dorberio.launcher.utils.FaceChildModuleOpenUtil;
import com.dorberio.launcher.utils.OldFaceModuleOpenUtil;
import com.dorberio.launcher.zyu.adpter.ZyuAdapter;
import com.dorberio.launcher.zyu.beans.ItemBean;
import com.dorberio.launcher.zyu.beans.NavItemData;
import com.dorberio.launcher.zyu.contracts.NewZyuContacts;
import com.dorberio.launcher.zyu.presenters.NewZyuPresenter;
import com.dorberio.library.utils.AppsManager;
import com.dorberio.library.utils.QnDeviceUtils;
import com.dorberio.library.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewZyuFragment extends BaseFragment implements NewZyuContacts.View {
    /**
     * Counts the delayed focus retries made in loadData; retries stop once it reaches 5, and it is
     * only ever incremented here, so later loads share the same budget.
     */
    int                   getFocusCount = 0;
    private LinearLayout        bottom;
    private ImageView           more;
    private Context             mContext;
    /**
     * Starts as an empty object so the field is non-null before the first load; loadData replaces
     * it together with the adapter data.
     */
    private FaceListInfo        faceList = new FaceListInfo();
    private ZyuAdapter          adapter;
    private NewZyuContacts.Presenter presenter;
    private TvRecyclerView      mTvRecyclerView;
    private View                rootLayout;
    private static final int ITEM_SPACE = 8;

    /**
     * Delivered on the main thread. Only the tags "networkenable" and "refresh_text" trigger a
     * reload; empty and other tags are ignored, and the null checks skip events that arrive before
     * onCreateView has made the presenter or after the fragment has detached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.Normal event) {
        if (TextUtils.isEmpty(event.tag)) {
            return;
        }
        switch (event.tag) {
            case "networkenable":
            case "refresh_text":
                if (presenter != null && getActivity() != null) {
                    presenter.load(getActivity());
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events still arrive while only the view is
        // destroyed.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Log.d("NewZyuFragment", "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume, using the class name as the page name.
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached across onCreateView calls; a reused view must first leave its old
        // parent, because a View can have only one parent and adding it again would throw
        // IllegalStateException.
        if (rootLayout != null) {
            final ViewGroup viewGroup = (ViewGroup) rootLayout.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootLayout);
            }
        } else {
            mContext = getActivity();
            presenter = new NewZyuPresenter(this);
            rootLayout = new LinearLayout(getActivity());
            rootLayout = inflater.inflate(R.layout.f_new_hotel, container, false);
            mTvRecyclerView = rootLayout.findViewById(R.id.tv_recycler_view);
            mTvRecyclerView.setFocusable(true);
            mTvRecyclerView.setFocusableInTouchMode(true);
            bottom = rootLayout.findViewById(R.id.bottom);
            more = rootLayout.findViewById(R.id.more);
            // Converting to MarginLayoutParams allows the negative top margin below, which pulls
            // the 30×30 px indicator up by 50 px.
            ViewGroup.LayoutParams lp = more.getLayoutParams();
             ViewGroup.MarginLayoutParams marginParams;
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                marginParams = (ViewGroup.MarginLayoutParams) lp;
            } else {
                marginParams = new ViewGroup.MarginLayoutParams(lp);
            }
            marginParams.height = 30;
            marginParams.width = 30;
            marginParams.setMargins(0,-50,0,0);
            more.setLayoutParams(marginParams);

            ViewGroup.LayoutParams childLayPams = mTvRecyclerView.getLayoutParams();
            // Worked example: with a 1920 px screen and 120 px padding, the width is 1800 and the
            // height is 838 (0.466), or 784 on M4 devices (0.436).
            childLayPams.width = ScreenUtils.getScreenWidth(mContext) - getResources().getDimensionPixelSize(R.dimen.face_2_padding);
            childLayPams.height = (int) (childLayPams.width * 0.466);
            if (QnDeviceUtils.isM4()){
                childLayPams.height = (int) (childLayPams.width * 0.436);
            }

            adapter = new ZyuAdapter(getActivity(), mTvRecyclerView);
            // For a width of 1800, itemWidth is (int)507.06 = 507 and itemHeight is (int)393.12 =
            // 393.
            int itemWidth = (int) (childLayPams.width * 0.2817);
            int itemHeight = (int) (childLayPams.width * 0.2184);
            adapter.setWidthData(itemWidth,itemHeight);
            // The grid is resized to one itemWidth plus three itemHeight widths plus 32 px:
            // 393*3+507+32 = 1718. The final height is (int)(1718*0.43) = 738, so it depends only
            // on this new width.
            childLayPams.width = itemHeight*3 + itemWidth + 32;
            childLayPams.height = (int) (childLayPams.width * 0.43);

            KLog.d("width and height:"+childLayPams.width + ","+childLayPams.height );
            KLog.d("first and other width:"+itemWidth + ","+itemHeight);

            mTvRecyclerView.setLayoutParams(childLayPams);


            mTvRecyclerView.setAdapter(adapter);
            setListener();
            // Adds an 8 px gap between items both horizontally and vertically.
            mTvRecyclerView.addItemDecoration(new SpacingItemDecoration(ITEM_SPACE, ITEM_SPACE));

            presenter.load(mContext);
        }
        getFocusBorder(-1);
        // A view holds a single OnFocusChangeListener, so this one replaces the listener set in
        // setListener. It runs on every onCreateView and shows the focus border only while the
        // grid has focus.
        mTvRecyclerView.setOnFocusChangeListener((v, hasFocus) -> {
            Log.d("FocusTag", "onFocusChange: " + hasFocus);
            if (mFocusBorder != null) {
                mFocusBorder.setVisible(hasFocus);
            }
        });
        return rootLayout;
    }

    private void setListener() {
        mTvRecyclerView.setOnItemListener(new SimpleOnItemListener() {

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Show the "more" indicator unless the selection is in the last column
                if (more.getVisibility() == View.VISIBLE) {
                    // With an odd item count, the indicator hides on the last two positions; with
                    // an even count, only on the last. Example: with 11 items it hides at 9 or 10,
                    // and with 12 items at 11.
                    if ((parent.getItemCount() & 1) != 0) {
                        if (position == parent.getItemCount() - 1 || position == parent.getItemCount() - 2) {
                            more.setVisibility(View.GONE);
                        }
                    } else {
                        if (position == parent.getItemCount() - 1) {
                            more.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // It reappears on moving back far enough: with 11 items at position 1 or 2
                    // (count-10, count-9), with 12 items at 3 or 4 (count-9, count-8).
                    if ((parent.getItemCount() & 1) != 0) {
                        if (position == parent.getItemCount() - 10 || position == parent.getItemCount() - 9) {
                            more.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (position == parent.getItemCount() - 9 || position == parent.getItemCount() - 8) {
                            more.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Moves the focus border onto the selected tile without scaling it.
                onMoveFocusBorder(itemView, 1.0f, 1.0f);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // The position is used directly as an index into faceList's module list, which
                // works because loadData builds the adapter items in that same order.
                UmengReportManger.getInstance().reportFaceTwoUmeng(getActivity(),faceList.getData().getModuleList().get(position));
                OldFaceModuleOpenUtil.INSTANCE.openModule(requireContext(), faceList.getData().getModuleList().get(position));
            }
        });

        mTvRecyclerView.setOnFocusChangeListener((view, hasFocus) -> {
            if (mFocusBorder != null) {
                mFocusBorder.setVisible(hasFocus);
            }
        });
    }

    /**
     * 初始化 nav bar 导航
     *
     * @param data
     */
    @Override
    public void initNavUi(final ArrayList<NavItemData> data) {
        // Clears earlier buttons so repeated calls do not stack duplicates; text color and size
        // are read once per call and applied to every button.
        bottom.removeAllViews();
        ModelNameSetPresenter modelPresenter = new ModelNameSetPresenter();
        int color = modelPresenter.getFace2TextColor(mContext);
        float size = modelPresenter.getFace2TextSize(mContext);

        for (final NavItemData item : data) {
            KLog.d("HotelFragment", "text: " + item.getTitle());
            final MyButton button = new MyButton(mContext);
            button.setText(item.getTitle());
            button.setTextSize(size);
            button.setTextColor(color);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);


            // Gives each button 50 px of space on both sides.
            lp.setMargins(50,0,50,0);
            button.setLayoutParams(lp);

//            本地设置按钮图标
            setDrawable(button, item.getIcon());

            button.setOnClickListener(view -> {
                // Stores the tapped title under "module_name" before dispatching. The type picks
                // the action, and any unknown type launches the app named by the item's package
                // name.
                ACache.get(requireContext()).put("module_name", item.getTitle());
                switch (item.getType()) {
                    case "app":
                        FaceChildModuleOpenUtil.Companion.openFolderPage(mContext);
                        break;
                    case "advise":
                        Intent intent = new Intent(getActivity(), SuggestionActivity.class);
                        getActivity().startActivity(intent);
                        break;
                    case "touping":
                        OpenCastScreenUtils.startUpdatePage(getActivity());
                        break;
                    default:
                        AppsManager.launchAPP(mContext, item.getPkgName());
                        break;
                }
            });

            bottom.addView(button);
        }

        //最后bottom一个item，水平只能焦点在右边的item

        final View lastView = bottom.getChildAt(bottom.getChildCount() - 1);
        // The bar is empty when data is empty, so there is no last child to configure.
        if (lastView != null) {
            lastView.setId(R.id.bottom_last_item);
            // Pointing right-focus at itself keeps focus in place when right is pressed on the
            // last button.
            lastView.setNextFocusRightId(lastView.getId());
        }
    }


    @Override
    public void loadData(final FaceListInfo data) {
        Log.d("Zyu", "module list: " + data.getData().getModuleList().size());
        // Replaced before the adapter update so that click positions index the new module list.
        faceList = data;
        List<ItemBean> list = new ArrayList<>();
        int i = 0;
        for (FaceListInfo.DataBean.ModuleListBean item : data.getData().getModuleList()) {
            ItemBean itemData = new ItemBean();
            // The id is the tile's index in the module list.
            itemData.id = i;
            itemData.imgUrl = item.getImage();
            itemData.title = item.getName();
            itemData.fileType = item.getFileType();
            list.add(itemData);
            i++;
        }
        // Fewer than 8 tiles hides the indicator; this method never shows it again, which is left
        // to the selection listener.
        if (list.size() < 8) {
            more.setVisibility(View.GONE);
        }
        adapter.setDatas(list);
        adapter.notifyDataSetChanged();
        // Waits 2000 ms and then focuses the grid once its first child exists. Otherwise it
        // re-posts itself every 200 ms while the counter is below 5, so the last try happens about
        // 3000 ms after loading.
        mTvRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTvRecyclerView.getChildAt(0) != null) {
                    mTvRecyclerView.requestFocus();
                    mTvRecyclerView.requestFocusFromTouch();
                } else {
                    if (getFocusCount++ < 5) {
                        rootLayout.postDelayed(this, 200);
                    }
                }
            }
        }, 2000);

    }




    @Override
    public void onResume() {
        super.onResume();
        // Gives the grid focus each time the page returns to the foreground.
        mTvRecyclerView.requestFocus();
        MobclickAgent.onPageStart(getClass().getName());
    }

    void setDrawable(Button button, Drawable drawable) {
        // A missing nav icon falls back to the appslayout_edit drawable.
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.appslayout_edit);
        }
        int size = (int) button.getTextSize();
        // The icon is sized to the text size with a 2 px top offset. Example: a 24 px text gives
        // bounds 0..24 wide and 2..24 tall, a 24×22 area.
        drawable.setBounds(0, 2, size, size);
        String faceColor = new ModelNameSetPresenter().getFace2TextStringColor(mContext);
        // Expects the color as '#' plus six hex digits; the part after '#' gets a 0x88 alpha
        // prefix (about 53% opacity) for the normal state. Example: "#FFFFFF" becomes "#88FFFFFF",
        // while the focused state keeps full opacity.
        ColorStateList colorStateList = createColorStateList(Color.parseColor("#88" + faceColor.split("#")[1]), Color.parseColor(faceColor));
        Drawable drawable1 = tintDrawable(drawable, colorStateList);
        button.setCompoundDrawables(drawable1, null, null, null);
    }

    private ColorStateList createColorStateList(int normal, int pressed) {
        int[] colors = new int[]{pressed, normal};
        int[][] states = new int[2][];
        // ColorStateList uses the first state set that matches. The enabled and focused set comes
        // first, and the empty set matches every state, so it must stay last as the fallback.
        states[0] = new int[]{android.R.attr.state_enabled, android.R.attr.state_focused};
        states[1] = new int[]{};
        return new ColorStateList(states, colors);
    }

    private Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // The returned wrapper is the drawable that carries the tint list, so callers must use it
        // rather than the original.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

}
