/*
 * Shows a module list in a horizontal TvRecyclerView with a row of reflection images beneath it
 * inside a HorizontalScrollView. onAttach keeps the context, and onCreateView sizes and wires the
 * views once, reusing them on later calls, before asking the presenter to load. loadData receives
 * the module list, builds the adapter and, once the list has a child, schedules initBottomUi to
 * draw the first reflections. Scrolling right calls addReflect to append placeholders tagged with
 * an index, which delayLoadReflect later pairs with list children carrying the same tag.
 */
package com.dorberio.launcher.cinema;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.utils.KLog;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.SpacingItemDecoration;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.cinema.adpter.CinemaAdapter;
import com.dorberio.launcher.cinema.contracts.CinemaContacts;
import com.dorberio.launcher.cinema.presenters.CinemaPresenter;
import com.dorberio.launcher.general.widgets.focusborder.FocusBorder;
import com.dorberio.launcher.hotel.BaseFragment;
import com.dorberio.launcher.zyu.beans.ItemBean;
import com.dorberio.library.utils.QnDeviceUtils;
import com.dorberio.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CinemaFranchisedFragment extends BaseFragment implements View.OnFocusChangeListener, CinemaContacts.View {

    /**
     * Replaced wholesale by loadData; initBottomUi, addReflect and item clicks all read the module
     * list from whichever object is current.
     */
    private FaceListInfo faceList = new FaceListInfo();
    /**
     * Starting value only; onCreateView overwrites it with the bottom row's height, and every
     * reflection image uses that height.
     */
    private int reflectHeight = 80;//倒影的高度

    private CinemaPresenter presenter;

    private CinemaAdapter adapter;

    private TvRecyclerView mTvRecyclerView;
    private LinearLayout bottom;
    private ImageView more;
    private View rootLayout;
    private Context mContext;

    private FocusBorder mFocusBorder;

    private List<View> views = new ArrayList();

    /**
     * Counts the retries loadData makes while waiting for the list's first child; it is never
     * reset, so the five-retry limit is shared across loadData calls.
     */
    int getFocusCount = 0;
    private final static int ITEM_SPACE = 10;
    /**
     * Above this module count initBottomUi empties the reflection row and addReflect adds nothing.
     */
    private final static int SHOW_BOTTOM_MAX_COUNT = 100;//超过这个数字就不显示倒影

    /**
     * Set by loadData to the third item width and used as the width of every placeholder
     * addReflect appends.
     */
    private int thirdWidth;

    /**
     * Only logs; onEventNetWorkEnable subscribes to the same Event.Normal type, so both methods
     * receive each posted event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshText(Event.Normal event) {
        Log.d("ModelNamePresenter", "received msg");
    }

    private HorizontalScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, the whole fragment lifetime, not just while
        // the view exists.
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

    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KLog.d("repeat", "onCreateView");
        // rootLayout survives across onCreateView calls; a View can have only one parent, so it is
        // detached from the old container before being returned again.
        if (rootLayout != null) {
            ViewGroup parent = (ViewGroup) rootLayout.getParent();
            if (parent != null) {
                parent.removeView(rootLayout);
            }
        } else {
            presenter = new CinemaPresenter(this);
            rootLayout = new LinearLayout(mContext);
            // attachToRoot is false because the fragment adds the returned view to the container
            // itself.
            rootLayout = inflater.inflate(R.layout.f_cinema, container, false);
            mTvRecyclerView = rootLayout.findViewById(R.id.tv_recycler_view);
            mTvRecyclerView.setFocusable(true);
            mTvRecyclerView.setFocusableInTouchMode(true);

            bottom = rootLayout.findViewById(R.id.bottom);
            more = rootLayout.findViewById(R.id.more);
            scrollView = rootLayout.findViewById(R.id.scroll_view);
            // The scroll view takes no focus, so remote focus stays on the list; it moves only
            // through scrollBy in the scroll listener.
            scrollView.setFocusable(false);
            //调整more的位置
            ViewGroup.LayoutParams layoutParams = more.getLayoutParams();

            // more may carry plain LayoutParams; wrapping them in MarginLayoutParams is what lets
            // the margins below be applied.
            ViewGroup.MarginLayoutParams params = null;

            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                params = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                params = new ViewGroup.MarginLayoutParams(layoutParams);
            }
            params.height = 30;
            params.width = 30;
            // A -50 px top margin pulls the 30 px indicator up into the space above it.
            params.setMargins(0, -50, 0, 0);
            more.setLayoutParams(params);
            ViewGroup.LayoutParams layoutParams1 = mTvRecyclerView.getLayoutParams();
            int virtualWidth = ScreenUtils.getScreenWidth(mContext);
            // List width is the screen width minus the side margin twice, e.g. 1920 - 2 × 60 =
            // 1800 px.
            layoutParams1.width = virtualWidth - getResources().getDimensionPixelSize(R.dimen.cinema_franchised_margin) * 2;
            //按宽度比例计算高度
            layoutParams1.height = (int) (layoutParams1.width * 0.466);
            if (QnDeviceUtils.isM4()) {
                layoutParams1.height = (int) (layoutParams1.width * 0.436);
            }
            // Applied last and unconditionally, so the list height ends up 0.42 of its width: 1800
            // px gives 756 px.
            layoutParams1.height = (int) (layoutParams1.width * 0.42);
            mTvRecyclerView.setLayoutParams(layoutParams1);

            ViewGroup.LayoutParams layoutParams2 = bottom.getLayoutParams();
            layoutParams2.width = layoutParams1.width;
            int virtualHeight = ScreenUtils.getScreenHeight(mContext);
            // On screens exactly 1200 or 800 px high the reflection row is 1.5 times taller, e.g.
            // 100 px becomes 150 px.
            if (virtualHeight == 1200 || virtualHeight == 800) {
                layoutParams2.height = (int) (layoutParams2.height * 1.5D);
            }
            // reflectHeight mirrors the bottom row height so each reflection fills the row.
            reflectHeight = layoutParams2.height;
            bottom.setLayoutParams(layoutParams2);
            // adapter has not been created yet on this first pass; loadData builds one and sets it
            // on the list again.
            mTvRecyclerView.setAdapter(adapter);
            setListener();
            //设置item间距
            mTvRecyclerView.addItemDecoration(new SpacingItemDecoration(10, 10));
            KLog.d("repeat", "presenter.load");

            // The cast requires the scroll view to sit in a LinearLayout; any other parent type
            // throws ClassCastException.
            LinearLayout.LayoutParams innerParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
            // Same width as the list, so scrolling both by the same dx keeps each reflection under
            // its item.
            innerParams.width = virtualWidth - getResources().getDimensionPixelSize(R.dimen.cinema_franchised_margin) * 2;
            innerParams.height = getResources().getDimensionPixelSize(R.dimen.cinema_franchised_reflect_height);
            scrollView.setLayoutParams(innerParams);
            // Loading is requested only after every view is found and sized, since loadData writes
            // to more and mTvRecyclerView.
            presenter.load(mContext);
            rootLayout.getViewTreeObserver().addOnGlobalFocusChangeListener((oldFocus, newFocus) -> {
                // The border is shown whenever focus lands on any FrameLayout and hidden for every
                // other view.
                if (newFocus instanceof FrameLayout) {
                    if (mFocusBorder != null) {
                        mFocusBorder.setVisible(true);
                    }
                } else {
                    if (mFocusBorder != null) {
                        mFocusBorder.setVisible(false);
                    }
                }
            });
        }
        getFocusBorder(-1);
        return rootLayout;
    }

    /**
     * Removing its own pending posts first makes repeated scheduling collapse into a single
     * initBottomUi run.
     */
    private Runnable createReflectRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            initBottomUi();
        }
    };

    private void setListener() {
        mTvRecyclerView.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // While visible, the indicator hides on the last item, or on either of the last
                // two when the count is odd; while hidden it reappears eight or nine positions
                // before the end for an even count, nine or ten for an odd one. With 15 items it
                // hides at 13 or 14 and returns at 5 or 6; with 16 it hides at 15 and returns at 7
                // or 8.
                if (more.getVisibility() == View.VISIBLE) {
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
                onMoveFocusBorder(itemView, 1.0f, 1.0f);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // position indexes the module list directly, which holds because loadData builds
                // one bean per module in the same order.
                FaceListInfo.DataBean.ModuleListBean item = ((FaceListInfo.DataBean.ModuleListBean) faceList.getData().getModuleList().get(position));
                presenter.startModule(item, more);
            }
        });
        // The list's own focus changes toggle the border too, alongside the global focus listener
        // set in onCreateView.
        mTvRecyclerView.setOnFocusChangeListener((v, hasFocus) -> {
            if (mFocusBorder != null) {
                mFocusBorder.setVisible(hasFocus);
            }
        });

        mTvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only rightward scrolls append placeholders; every scroll, either way, moves the
                // reflection row by the same dx.
                if (dx > 0) {
                    addReflect();
                }
                scrollView.scrollBy(dx, 0);//倒影区域跟随列表横向滚动
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    public void initBottomUi() {
        if (faceList.getData().getModuleList().size() > SHOW_BOTTOM_MAX_COUNT) {
            //数量超过上限时不显示底部的倒影
            if (bottom.getChildCount() > 0) {
                bottom.removeAllViews();
            }
            return;
        }
        // Nothing is drawn until the list has laid-out children, which is why loadData waits for
        // getChildAt(0) before scheduling this.
        if (mTvRecyclerView.getChildCount() <= 0) {
            return;
        }
        int count = 4;//默认四个倒影
        boolean needWidth = false;//是否需要单个的宽度
        if (mTvRecyclerView.getChildCount() > 7) {
            // (children - 7) / 2 is integer division before Math.ceil sees it: 10 children give 4
            // + 1 = 5 slots, then 6 because 10 is even, the extra slot being a blank.
            count = count + (int) Math.ceil((mTvRecyclerView.getChildCount() - 7) / 2);
            Log.d("CinemaFranchised", "child count: " + mTvRecyclerView.getChildCount());
            Log.d("CinemaFranchised", "reflect count: " + count);
            if (mTvRecyclerView.getChildCount() % 2 == 0) {
                count++;
                needWidth = true;
            }
        }
        // The row is rebuilt from scratch on every call.
        bottom.removeAllViews();
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ImageView imageView = null;
            // The extra slot holds an empty ImageView whose width is taken from a bitmap of the
            // last attached child.
            if (needWidth && i == count - 1) {
                final int lastIndex = mTvRecyclerView.getChildCount() - 1;
                View view = mTvRecyclerView.getChildAt(lastIndex);
                Bitmap bitmap = ReflectView.convertViewToBitmap(view);
                Log.d("CinemaFranchised", "last reflect width: " + bitmap.getWidth());
                params.width = bitmap.getWidth();
                params.height = reflectHeight;
                imageView = new ImageView(mContext);
            } else {
                // Slot i reflects child i × 2, so one reflection covers each pair of children;
                // getChildAt returns null past the end and the slot is then skipped.
                View view = mTvRecyclerView.getChildAt(i * 2);
                if (view != null) {
                    imageView = ReflectView.reflectImageView(mContext, view, reflectHeight);
                }
            }
            params.setMargins(0, 0, ITEM_SPACE, 0);
            if (imageView != null) {
                imageView.setLayoutParams(params);
                bottom.addView(imageView);
            }
        }
    }

    private void addReflect() {
        if (faceList.getData().getModuleList().size() > SHOW_BOTTOM_MAX_COUNT) {
            //数量超过上限时不显示底部的倒影
            return;
        }
        Log.d("CinemaFranchised", "=========================");
        int childCount = bottom.getChildCount();
        Log.d("CinemaFranchised", "bottom child count: " + childCount);
        // The slot count follows the last visible adapter position rather than the attached
        // children, so it grows as scrolling reaches new items.
        int lastPosition = mTvRecyclerView.getLastVisiblePosition();
        int realChild = lastPosition + 1;
        int count = 4;
        //这里并没有去真实的ui上面添加，只是添加了一个空的控件，后面会根据这个空的控件去加载真实的倒影图片。
        boolean needWidth = false;
        if (realChild > 7) {
            // Example: last visible position 11 gives 12 items, 4 + 5 / 2 = 6 slots, then 7
            // because 11 is odd, the last one a blank placeholder.
            count = count + (int) Math.ceil((realChild - 7) / 2);
            Log.d("CinemaFranchised", "child count: " + mTvRecyclerView.getChildCount());
            Log.d("CinemaFranchised", "reflect count: " + count);
            if (lastPosition % 2 == 1) {
                count++;
                needWidth = true;
            }
        }
        // Slots are only ever appended: if the row already holds enough, nothing changes.
        if (count <= childCount) {
            return;
        }
        for (int i = childCount; i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ImageView imageView = null;
            if (needWidth && i == count - 1) {
                params.width = thirdWidth;
                params.height = reflectHeight;
                imageView = new ImageView(mContext);
            } else {
                params.width = thirdWidth;
                params.height = reflectHeight;
                imageView = new ImageView(mContext);
                // The same index tags the placeholder and the list item at position i × 2;
                // delayLoadReflect pairs them by this tag.
                imageView.setTag(i);
                // findViewByPosition returns null for a position that is not laid out, and that
                // item is then not tagged.
                View view = mTvRecyclerView.getLayoutManager().findViewByPosition(i * 2);
                if (view != null) {
                    view.setTag(i);
                    views.add(view);
                }
            }
            params.setMargins(0, 0, ITEM_SPACE, 0);
            imageView.setLayoutParams(params);
            bottom.addView(imageView);
        }
        delayLoadReflect();
    }


    private void delayLoadReflect() {
        // Runs 500 ms later. The pairing runs on the main thread, and each reflectImage call is
        // posted to the main handler.
        handler.postDelayed(() -> {
            //遍历底部的imageView
            if (bottom.getChildCount() > 0) {
                for (int i = 0; i < bottom.getChildCount(); i++) {
                    View imageView = bottom.getChildAt(i);

                    // Untagged images, the blank last slot and every image made by initBottomUi,
                    // are skipped.
                    if (imageView.getTag() == null) {
                        continue;
                    }

                    int imageViewTag = (int) imageView.getTag();

                    // Tag 0 is skipped as well, so slot 0 never gets a delayed reflection from
                    // here.
                    if (imageViewTag == 0) {
                        continue;
                    }

                    // The first attached list child with the same tag wins: reflectImage is posted
                    // for it and the search stops.
                    for (int j = 0; j < mTvRecyclerView.getChildCount(); j++) {
                        View recycleView = mTvRecyclerView.getChildAt(j);
                        if (recycleView.getTag() == null) {
                            continue;
                        }

                        int recycleViewTag = (int) recycleView.getTag();

                        if (imageViewTag == recycleViewTag) {//找到对应的图片
                            View finalImageView = imageView;
                            handler.post(() -> ReflectView.reflectImage(
                                    (ImageView) finalImageView, recycleView, reflectHeight));
                            break;
                        }
                    }
                }
            }
        }, 500);


    }

    /**
     * 加载数据
     *
     * @param faceList
     */
    @Override
    public void loadData(FaceListInfo faceList) {
        // Later indexing into the module list relies on the beans built here keeping its order,
        // with bean.id set to the position.
        this.faceList = faceList;
        List<FaceListInfo.DataBean.ModuleListBean> module_list = faceList.getData().getModuleList();
        List<ItemBean> beans = new ArrayList<>();
        int index = 0;
        for (FaceListInfo.DataBean.ModuleListBean moduleListBean : module_list) {
            ItemBean bean = new ItemBean();
            bean.id = index;
            bean.imgUrl = moduleListBean.getImage();
            bean.title = moduleListBean.getName();
            bean.fileType = moduleListBean.getFileType();
            beans.add(bean);
            index++;
        }
        // With fewer than eight items the more indicator is hidden from the start.
        if (beans.size() < 8) {
            more.setVisibility(View.GONE);
        }
        adapter = new CinemaAdapter(mContext, mTvRecyclerView);
        // Example: a 1920 px screen with 60 px margins and 10 px item space gives 1920 - 120 - 30
        // = 1770, so widths of 525, 490 and 377 px after truncation.
        int width = ScreenUtils.getScreenWidth(mContext) - getResources().getDimensionPixelSize(R.dimen.cinema_franchised_margin) * 2
                - getResources().getDimensionPixelSize(R.dimen.cinema_franchised_item_space) * 3;
        //调整item大小
        double firstRecycleWidth = 0.297 * width;
        double secondRecycleWidth = 0.277 * width;
        double thirdRecycleWidth = 0.213 * width;

        thirdWidth = (int) thirdRecycleWidth;

        adapter.setWidthData((int) firstRecycleWidth, (int) secondRecycleWidth, (int) thirdRecycleWidth);
        adapter.setDatas(beans);
        mTvRecyclerView.setAdapter(adapter);
        // After 2 s, if the list has a child it takes focus and initBottomUi runs 1 s later;
        // otherwise the same runnable retries every second.
        mTvRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTvRecyclerView.getChildAt(0) != null) {
                    mTvRecyclerView.requestFocus();
                    mTvRecyclerView.requestFocusFromTouch();
                    //初始化底部UI
                    handler.postDelayed(createReflectRunnable, 1000);
                } else {
                    // The post-increment lets counts 0 through 4 pass, so five retries at most,
                    // after which no reflections are drawn.
                    if (getFocusCount++ < 5) {
                        rootLayout.postDelayed(this, 1000);
                    }
                }
            }
        }, 2000);
    }

    /**
     * 更新字体
     *
     * @param fontPath
     */
    @Override
    public void loadFont(String fontPath) {
        // Before loadData has built the adapter the font change is dropped; afterwards every item
        // is rebound so the new typeface shows.
        if (adapter != null) {
            adapter.updateTypeface(fontPath);
            adapter.notifyDataSetChanged();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNetWorkEnable(Event.Normal normalEvent) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView runs before onResume, so the list exists here.
        mTvRecyclerView.requestFocus();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here because onCreateView and loadData use mContext, and onAttach comes before
        // both.
        mContext = context;
    }


}
