/*
 * Shows a grid of module tiles in a TvRecyclerView with a row of navigation buttons below it, and
 * reloads both on certain EventBus events. onCreateView sizes the grid from the screen width,
 * wires the adapter and item listener, and asks the presenter to load. The view callbacks loadData
 * and initNavUi then fill the grid and rebuild the button row. faceList keeps the last loaded
 * list, and tile clicks index into it by adapter position. A "more" hint is hidden or shown as
 * selection nears the end of the grid.
 */
package com.dorberio.launcher.hotel;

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
import com.example.utils.InterFaceUtils;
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
import com.dorberio.launcher.hotel.adpter.HotelAdapter;
import com.dorberio.launcher.hotel.beans.ItemBean;
import com.dorberio.launcher.hotel.beans.NavItemData;
import com.dorberio.launcher.hotel.contracts.NewHotelContacts;
import com.dorberio.launcher.hotel.presenters.ModelNameSetPresenter;
import com.dorberio.launcher.hotel.presenters.NewHotelPresenter;
import com.dorberio.launcher.mslauncher.SuggestionActivity;
import com.dorberio.launcher.utils.FaceChildModuleOpenUtil;
import com.dorberio.launcher.utils.OldFaceModuleOpenUtil;
import com.dorberio.library.utils.AppsManager;
import com.dorberio.library.utils.QnDeviceUtils;
import com.dorberio.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHotelFragment extends BaseFragment
        implements NewHotelContacts.View {

    /**
     * The host activity, captured in onCreateView; the nav-button and icon code depend on it being
     * set first.
     */
    private Context mContext;

    private TvRecyclerView mTvRecyclerView;
    private LinearLayout bottom;

    private View rootLayout;
    /**
     * Replaced wholesale in loadData, which builds adapter items in the same order, so an adapter
     * position is also an index into this module list.
     */
    private FaceListInfo faceList = new FaceListInfo();
    private NewHotelContacts.Presenter presenter;
    /**
     * Pixel gap passed to SpacingItemDecoration for both of its spacing arguments.
     */
    private static final int ITEM_SPACE = 8;
    private HotelAdapter adapter;
    /**
     * Counts delayed focus retries and is never reset, so at most five retries happen over the
     * fragment's whole life, shared by every loadData call.
     */
    private int getFocusCount = 0;

    private ImageView more;

    /**
     * Delivered on the main thread; a null or empty tag is dropped by TextUtils.isEmpty, and tags
     * other than the two listed do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.Normal event) {
        if (TextUtils.isEmpty(event.tag)) {
            return;
        }

        switch (event.tag) {
            case "refresh_text":
            case "networkenable":
                // The presenter is null until onCreateView has run, and getActivity is null once
                // detached, so a reload is skipped in either case.
                if (presenter != null && getActivity() != null) {
                    presenter.load(getActivity());
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, not onDestroyView, so events can still arrive while
        // the fragment has no view.
        EventBus.getDefault().register(this);
        Log.d("NewHotelFragments", "onCreate: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Log.d("NewHotelFragments", "onDestroy: ");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("NewHotelFragments", "onDestroyView: ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        presenter = new NewHotelPresenter(this);
        rootLayout = inflater.inflate(R.layout.f_new_hotel, container, false);
        mTvRecyclerView = rootLayout.findViewById(R.id.tv_recycler_view);
        mTvRecyclerView.setFocusable(true);
        mTvRecyclerView.setFocusableInTouchMode(true);
        bottom = rootLayout.findViewById(R.id.bottom);
        more = rootLayout.findViewById(R.id.more);
        // The params are turned into margin params, copying them if needed, so that the hint can
        // be given a fixed 30 by 30 pixel size and a negative top margin that pulls it upward.
        ViewGroup.LayoutParams moteLayoutParams = more.getLayoutParams();
        ViewGroup.MarginLayoutParams moreLayoutParams = null;

        if (moteLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            moreLayoutParams = (ViewGroup.MarginLayoutParams) moteLayoutParams;
        } else {
            moreLayoutParams = new ViewGroup.MarginLayoutParams(moteLayoutParams);
        }
        moreLayoutParams.height = 30;
        moreLayoutParams.width = 30;
        moreLayoutParams.setMargins(0, -50, 0, 0);
        more.setLayoutParams(moreLayoutParams);

        ViewGroup.LayoutParams layoutParams = mTvRecyclerView.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // Worked example: with a 1920 px screen and a padding of 80, width is 1840, first column
        // 518, others 401, final width 1203 + 518 + 29 = 1750 and height (int)(1750 * 0.43) = 752.
        layoutParams.width = screenWidth - getResources().getDimensionPixelSize(R.dimen.face_2_padding);
        layoutParams.height = (int) (layoutParams.width * 0.466);
        if (QnDeviceUtils.isM4()) {
            layoutParams.height = (int) (layoutParams.width * 0.436);
        }
        // Grid width: one wide first column plus three narrower columns
        int firstItemWidth = (int) (layoutParams.width * 0.2817);
        int otherItemWidth = (int) (layoutParams.width * 0.2184);
        layoutParams.width = otherItemWidth * 3 + firstItemWidth + 24 + 5;
        layoutParams.height = (int) (layoutParams.width * 0.43);
        Log.d("face_2", "width: " + layoutParams.width + ",,,screen width: " + screenWidth);
        mTvRecyclerView.setLayoutParams(layoutParams);
        adapter = new HotelAdapter(getActivity(), mTvRecyclerView);
        // The adapter receives the same column widths used for the grid size so the tiles fill the
        // computed width.
        adapter.setWidthData(firstItemWidth, otherItemWidth);
        mTvRecyclerView.setAdapter(adapter);
        setListener();
        SpacingItemDecoration dec = new SpacingItemDecoration(ITEM_SPACE, ITEM_SPACE);
        mTvRecyclerView.addItemDecoration(dec);
        getFocusBorder(-1);
        presenter.load(mContext);
        Log.d("NewHotelFragments", "onCreateView: ");
        // The focus border follows the grid's own focus, so it disappears when focus moves down to
        // the nav buttons.
        mTvRecyclerView.setOnFocusChangeListener((v, hasFocus) -> {
            Log.d("Bin.zhao", "onFocusChange: " + hasFocus);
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
                onMoveFocusBorder(itemView, 1.0f, 0f);
                // Hide the "more" hint near the end of the list, show it again when moving back
                if (more.getVisibility() == View.VISIBLE) {
                    // The hint is hidden only at the last item, or the last two when the count is
                    // odd, and reappears only at exact positions further back. With 15 items it
                    // hides at 13 or 14 and shows at 5 or 6; with 16 items it hides at 15 and
                    // shows at 7 or 8. Jumping past those positions leaves it unchanged.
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


            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // The position indexes faceList, so the adapter data must never differ from
                // faceList in order or length.
                InterFaceUtils.getType(faceList.getData().getModuleList()
                        .get(position).getFileType());
                UmengReportManger.getInstance().
                        reportFaceTwoUmeng(getActivity(),faceList.getData().getModuleList().get(position));
                // requireContext throws if the fragment is no longer attached when the click
                // arrives.
                OldFaceModuleOpenUtil.INSTANCE.openModule(requireContext(),faceList.getData().getModuleList().get(position));
            }
        });


    }



    /**
     * Rebuilds the nav row from scratch, so repeated calls do not stack buttons. Text colour and
     * size are read once and shared by every button. Each button stores its title in ACache under
     * "module_name" before acting. It then dispatches on the item type: the three known types open
     * their fixed pages, and any other type launches the item's package.
     */
    @Override
    public void initNavUi(ArrayList<NavItemData> items) {

        bottom.removeAllViews();
        ModelNameSetPresenter presenterModelNameSet = new ModelNameSetPresenter();
        final int face2Color = presenterModelNameSet.getFace2TextColor(mContext);
        final float face2TextSize = presenterModelNameSet.getFace2TextSize(mContext);

        for (NavItemData navItemData : items) {
            KLog.d("HotelFragment", "text: " + navItemData.getTitle());
            MyButton button = new MyButton(mContext);
            button.setText(navItemData.getTitle());
            button.setTextSize(face2TextSize);
            button.setTextColor(face2Color);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(50, 0, 50, 0);
            button.setLayoutParams(layoutParams);
            setDrawable(button, navItemData.getIcon());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ACache aCache = ACache.get(requireContext());
                    aCache.put("module_name",navItemData.getTitle());
                    switch (navItemData.getType()) {
                        case "touping":
                            OpenCastScreenUtils.startUpdatePage(getActivity());
                            break;
                        case "app":
                            FaceChildModuleOpenUtil.Companion.openFolderPage(mContext);
                            break;
                        case "advise":
                            Intent intent = new Intent(getActivity(), SuggestionActivity.class);
                            getActivity().startActivity(intent);
                            break;
                        default:
                            Log.d("packageName", navItemData.getPkgName() + "");
                            AppsManager.launchAPP(mContext, navItemData.getPkgName());
                    }

                }
            });
            bottom.addView(button);
        }


        // With no items the index is -1 and getChildAt returns null, so nothing is changed.
        // Otherwise the last button points right-focus at itself so D-pad right stops there.
        View lastItem = bottom.getChildAt(bottom.getChildCount() - 1);
        if (lastItem != null) {
            int itemFocusId = R.id.bottom_last_item;
            lastItem.setId(itemFocusId);
            lastItem.setNextFocusRightId(itemFocusId);
        }
    }

    /**
     * Maps each module to an ItemBean with sequential ids from 0, keeping the module order, then
     * refreshes the adapter and schedules a focus request.
     */
    @Override
    public void loadData(FaceListInfo faceListInfo) {
        Log.d("NewHotelFragment", "new hotel info: " + faceListInfo.getData().getModuleList().size());
        faceList = faceListInfo;
        List<ItemBean> mdatas = new ArrayList<>();
        int id = 0;
        for (FaceListInfo.DataBean.ModuleListBean bean : faceListInfo.getData().getModuleList()) {
            ItemBean item = new ItemBean();
            item.id = id++;
            item.imgUrl = bean.getImage();
            item.title = bean.getName();
            item.fileType = bean.getFileType();
            mdatas.add(item);
            KLog.d("NHF", bean.getImage());
        }
        // Below eight items the hint is hidden here; only onItemSelected can show it again.
        if (mdatas.size() < 8) {
            more.setVisibility(View.GONE);
        }
        adapter.setDatas(mdatas);
        adapter.notifyDataSetChanged();
        // Request focus once the list has laid out its children, retrying a few times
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
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        mTvRecyclerView.requestFocus();
    }

    /**
     * A missing icon falls back to a default drawable. The bounds take their size from the text
     * size, so a 24 px text gives bounds 0,2,24,24, an icon 24 wide and 22 tall.
     */
    void setDrawable(Button btn, Drawable drawable) {
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.appslayout_edit);
        }

        int iconSize = (int) btn.getTextSize();
        drawable.setBounds(0, 2, iconSize, iconSize);

        // The colour is expected as "#RRGGBB": the part after '#' is prefixed with "#88" to make a
        // translucent fade colour. For example, "#FFFFFF" gives "#88FFFFFF" when unfocused and
        // "#FFFFFF" when focused.
        String textColorString = new ModelNameSetPresenter().getFace2TextStringColor(mContext);

        Drawable tintedDrawable = tintDrawable(drawable,
                createColorStateList(Color.parseColor("#88" + textColorString.split("#")[1]),
                        Color.parseColor(textColorString)));

        btn.setCompoundDrawables(tintedDrawable, null, null, null);
    }

    /**
     * State sets are matched in order. The enabled-and-focused set must come first, because the
     * empty set matches any state and would otherwise always win.
     */
    private ColorStateList createColorStateList(int fadeColor, int normalColor) {
        int[] colors = new int[]{
                normalColor,
                fadeColor
        };
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled, android.R.attr.state_focused},
                new int[]{}
        };
        return new ColorStateList(states, colors);
    }

    private Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // The wrapped drawable, not the original, carries the tint, so callers must use the
        // returned drawable.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

}
