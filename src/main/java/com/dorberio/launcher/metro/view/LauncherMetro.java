/*
 * Shows a focusable tile with a carousel of rounded cover images in a CustomViewPager with a cube
 * page transition, plus a category tip and the current cover's title. initData builds the pages
 * from a CoverInfo and must run before any title or page-index call, since those read coverInfo.
 * Gaining or losing view focus starts and stops the pager's rotation, turns page-scroll reports on
 * or off and notifies OnViewChangeListener, while window focus changes are passed on only while
 * the view holds focus. On page selection the title fades, and the new text is set inside the
 * animation's repeat callback. In skin-changing mode only the first cover is shown at first, and a
 * delayed handler message later calls updateDate.
 */
package com.dorberio.launcher.metro.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.utils.ImageUtils;
import com.google.gson.Gson;
import com.mstar.supportv4.viewpager.PelrarenViewPager;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.CoverInfo;
import com.dorberio.launcher.commonhelper.CoverImageHelper;
import com.dorberio.launcher.hotel.presenters.ModelNameSetPresenter;
import com.dorberio.launcher.metro.viewpager.CubeOutTransformer;
import com.dorberio.launcher.metro.viewpager.CustomViewPager;
import com.dorberio.launcher.metro.viewpager.MetroPagerAdapter;
import com.dorberio.library.utils.MD5Util;
import com.dorberio.library.utils.StringUtils;
import com.dorberio.library.widgets.attrs.RoundedImageView;
import com.dorberio.netlib.imageload.ImageLoadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LauncherMetro extends RelativeLayout implements PelrarenViewPager.OnPageChangeListener, View.OnKeyListener {
    private CustomViewPager viewPager;

    private TextView categoryTextView;
    private TextView substanceTextView;
    private FrameLayout rootLayout;
    private MetroPagerAdapter adapter;

    /**
     * Message id for the delayed reload posted by initData and handled by the Handler built in the
     * constructor.
     */
    private final int ONLOADIMAGES = 99;
    private Handler handler;

    private CoverInfo coverInfo;
    /**
     * The tag identifies this tile in every listener callback.
     */
    private String _ItemTag = "";
    private String _Tip = "";
    /**
     * Raw position from onPageSelected; readers reduce it modulo the cover count before indexing.
     */
    private int currentPageIndex = 0;

    //图片更新次数计数
    private int currentCoverUpdateCount = 0;
    private int tryCoverUpdateCount = 0;

    //回调
    private OnUpdateCoversListener onUpdateCoversListener;

    private final float CornerRadiiDP = 10;//圆角角度
    /**
     * True while this view has focus; it gates page-scroll reports and the forwarding of window
     * focus.
     */
    private boolean isScroll = false;

    private OnPagerScrollListener onPagerScrollListener;
    private OnViewChangeListener onViewChangeListener;
    private Animation Animation_Alpha;

    public void setOnUpdateCoversListener(OnUpdateCoversListener onUpdateCoversListener) {
        this.onUpdateCoversListener = onUpdateCoversListener;
    }

    public void setOnPagerScrollListener(OnPagerScrollListener onPagerScrollListener) {
        this.onPagerScrollListener = onPagerScrollListener;
    }

    public void setOnViewChangeListener(OnViewChangeListener onViewChangeListener) {
        this.onViewChangeListener = onViewChangeListener;
    }


    public LauncherMetro(Context context) {
        this(context, null);
    }

    public LauncherMetro(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LauncherMetro(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Created without a Looper argument, so messages run on the thread that constructs the
        // view.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == ONLOADIMAGES) {
                    updateDate(coverInfo);
                }
            }
        };

        // Inflating with attachToRoot true places the layout's views inside this RelativeLayout,
        // so the findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.launcher_metro_layout, this, true);

        rootLayout = (FrameLayout) findViewById(R.id.LauncherMetro_layout);
        viewPager = (CustomViewPager) findViewById(R.id.LauncherMetro_customViewPager);

        categoryTextView = (TextView) findViewById(R.id.LauncherMetro_Category);
        substanceTextView = (TextView) findViewById(R.id.LauncherMetro_Substance);


        ModelNameSetPresenter mnsPresenter = new ModelNameSetPresenter();
        int thick_material_display_0_color = mnsPresenter.getFace1TextColor(context);//获取颜色
        float thick_material_display_0_size = mnsPresenter.getFace1TextSize(context);//获取大小
        Log.d("sizecolor", "===============");
        Log.d("sizecolor", "color: " + thick_material_display_0_color + "  size: " + thick_material_display_0_size);
        // If applying the configured colour throws, the title falls back to white; the size is
        // applied without such a guard.
        try {
            substanceTextView.setTextColor(thick_material_display_0_color);
        } catch (Exception e) {
            Log.d("size_color", e.toString());
            substanceTextView.setTextColor(Color.parseColor("#ffffff"));
        }
        substanceTextView.setTextSize(thick_material_display_0_size);

        // The tile must be focusable for onFocusChanged to fire, and that callback drives the
        // carousel.
        setSelectable(true);
        viewPager.setOnPageChangeListener(this);

        initAnimation(context);
    }

    public void setSelectable(boolean b) {
        setFocusable(b);
        setFocusableInTouchMode(b);
        setClickable(b);
    }

    public View getFocusBackground() {
        return rootLayout;
    }

    /**
     * Example: position 7 with 3 covers gives 1. Requires initData to have set coverInfo with at
     * least one cover, otherwise the remainder by zero throws.
     */
    public int getCurrentPageIndex() {
        return (currentPageIndex % coverInfo.getData().size());
    }

    /**
     * 外界释放数据用的
     */
    public void releaseData() {
        // Removing the pending reload first keeps updateDate from running after the view is
        // released.
        handler.removeMessages(ONLOADIMAGES);
        viewPager.setAdapter(null);
        this.setVisibility(GONE);
    }

    public void setCategoryVisibility(int state) {
        categoryTextView.setVisibility(state);
    }

    /**
     * 初始化轮播数据
     *
     * @param coverInfo
     */
    public void initData(String ItemTag, String tip, CoverInfo coverInfo, boolean isSkinChanging, boolean isSingleCover) {
        _ItemTag = ItemTag;
        _Tip = tip;

        this.coverInfo = coverInfo;
        List<ImageView> imageviews = new ArrayList<>();

        if (isSingleCover) {

            for (int i = 0; i < (isSkinChanging ? 1 : coverInfo.getData().size()); i++) {
                RoundedImageView iv = new RoundedImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setCornerRadius(CornerRadiiDP);
                imageviews.add(iv);
                String url = coverInfo.getData().get(i).getRec_img();
                ImageLoadUtil.getInstance().loadImage(getContext(), url, iv);
            }
        } else {
            for (int i = 0; i < (isSkinChanging ? 1 : coverInfo.getData().size()); i++) {
                imageviews.add(ImageUtils.getRoundImageView(getContext(), CornerRadiiDP, coverInfo.getData().get(i).getRec_img()));
            }
        }

        // A new adapter is installed on each call, which replaces the pages from any earlier
        // initData.
        this.adapter = new MetroPagerAdapter(imageviews);
        viewPager.setAdapter(adapter);
        viewPager.setPageSwitchTime(1000);// 图片切换的时间间隔
        viewPager.setPageTransformer(true, new CubeOutTransformer());//立方体

        String tip_str = tip;
        categoryTextView.setText(tip_str);
        substanceTextView.setText(getCoverTitle(0));

        // In skin-changing mode the reload is scheduled after a delay: nextInt(1000) yields 0 to
        // 999, so updateDate runs 2000 to 2999 ms later.
        if (isSkinChanging) {
            // 随机延迟后加载全部图片
            long delay = new Random().nextInt(1000) + 2000;
            handler.sendEmptyMessageDelayed(ONLOADIMAGES, delay);
        }
    }

    private String getCoverTitle(int index) {
        return coverInfo.getData().get(index).getTitle();
    }


    /**
     * Runs from the handler message. It cancels any other pending reload, resets the page position
     * to zero and installs a fresh adapter before showing the first cover's title.
     */
    private void updateDate(CoverInfo newCoverInfo) {
        handler.removeMessages(ONLOADIMAGES);

        currentPageIndex = 0;
        this.coverInfo = newCoverInfo;

        List<ImageView> imageviews = new ArrayList<>();
        for (int i = 0; i < newCoverInfo.getData().size(); i++) {
        }

        this.adapter = new MetroPagerAdapter(imageviews);
        viewPager.setAdapter(adapter);

        // currentPageIndex is zero here, so this shows the first cover's title.
        substanceTextView.setText(getCoverTitle(currentPageIndex % coverInfo.getData().size()));
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // Scroll-state changes are reported only while the view is focused, and only if a listener
        // is set.
        if (isScroll && onPagerScrollListener != null) {
            onPagerScrollListener.onPagerScroll(_ItemTag, arg0);
        }
    }

    @Override
    public void onPageSelected(int arg0) {
        // Only the index is stored here; the title is changed later by the animation's repeat
        // callback.
        currentPageIndex = arg0;
        substanceTextView.startAnimation(Animation_Alpha);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        // Focus drives three things in order: the scroll-report flag, the pager's rotation, and
        // the OnViewChangeListener callback with this tile's tag.
        isScroll = gainFocus;//切页停留标志

        viewPager.handleFocusChanged(gainFocus);//控制轮播

        if (onViewChangeListener != null) {
            onViewChangeListener.onViewChange(this, _ItemTag, gainFocus);
        }
    }

    /**
     * 初始化动画
     *
     * @param mContext
     */
    private void initAnimation(Context mContext) {
        // The listener attached below is the only place the title changes after a page switch.
        Animation_Alpha = AnimationUtils.loadAnimation(mContext, R.anim.fade_out_in);

        Animation_Alpha.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Example: currentPageIndex 5 with 4 covers shows the title of cover 1.
                substanceTextView.setText(getCoverTitle(currentPageIndex % coverInfo.getData().size()));
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consumes DPAD_DOWN presses on key-down only; every other key and action is left
        // unhandled.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onHoverChanged(boolean hovered) {
        super.onHoverChanged(hovered);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        // Window focus toggles rotation only for the focused tile, so unfocused carousels are left
        // alone.
        if (isScroll) {
            viewPager.handleFocusChanged(hasWindowFocus);//控制轮播
        }
    }

    /**
     * 检查并更新胶片图片
     *
     * @param newCoverInfo
     */
    private void updateCover(CoverInfo newCoverInfo) {
        currentCoverUpdateCount++;//更新计数

        int count = 0;
        for (int i = 0; i < newCoverInfo.getData().size(); i++) {
            /**
             * 更新图片成功标志：
             * 1.本地图片的md5必须跟服务器给出的一样
             * 2.title非空
             */
            if (MD5Util.getFileMD5String(new File(getContext().getDir(_ItemTag, Context.MODE_PRIVATE).getAbsolutePath() + File.separator + i)).equals(newCoverInfo.getData().get(i).getRec_img_md5()) && !StringUtils.isEmpty(newCoverInfo.getData().get(i).getTitle())) {
                count++;
            }
        }

        if (count == newCoverInfo.getData().size() && currentCoverUpdateCount != 0) {
            if (!coverInfoNeedToCache(newCoverInfo)) {//cache没有变化则退出
                return;
            }

            updateDate(newCoverInfo);

            //存到缓存
            Gson gson = new Gson();
            CoverImageHelper.putCacheString(getContext(), _ItemTag, gson.toJson(newCoverInfo));

            currentCoverUpdateCount = 0;


            if (onUpdateCoversListener != null) {
                onUpdateCoversListener.onUpdateDone(_ItemTag);
            }
        } else if (currentCoverUpdateCount == newCoverInfo.getData().size()) {
            currentCoverUpdateCount = 0;

            if (onUpdateCoversListener != null && coverInfoNeedToCache(newCoverInfo)) {
                onUpdateCoversListener.onUpdateDone(_ItemTag);
            }

            if (++tryCoverUpdateCount < 5) {
                setOnUpdateCoversListener(null);
            }
        }
    }

    /**
     * 比较缓存以及新的胶片信息
     *
     * @param newCoverInfo
     */
    private boolean coverInfoNeedToCache(CoverInfo newCoverInfo) {
        Gson gson = new Gson();
        String newCoverCache = gson.toJson(newCoverInfo);
        if (CoverImageHelper.getCacheString(getContext(), _ItemTag).equals(newCoverCache)) {
            return false;
        }

        return true;
    }

    public interface OnUpdateCoversListener {
        /**
         * 图片更新完成的回调
         *
         * @param ItemTag
         */
        void onUpdateDone(String ItemTag);
    }

    public interface OnPagerScrollListener {
        /**
         * 翻页回调
         *
         * @param ItemTag
         * @param state
         */
        void onPagerScroll(String ItemTag, int state);
    }

    public interface OnViewChangeListener {
        /**
         * VIEW 焦点变化回调
         *
         * @param view
         * @param ItemTag
         * @param isFocus
         */
        void onViewChange(View view, String ItemTag, boolean isFocus);
    }


    /**
     * 重新更新字体信息
     *
     * @param color
     * @param size
     */
    public void refresh(int color, float size) {
        // Applies the new colour and size to the title only; the category text keeps its style.
        substanceTextView.setTextColor(color);
        substanceTextView.setTextSize(size);
    }

}
