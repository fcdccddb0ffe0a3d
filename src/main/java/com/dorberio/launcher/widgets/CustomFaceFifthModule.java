/*
 * Shows one large launcher tile built from an inflated layout: a bottom bar with a title and a
 * tinted icon, and a top container holding a vertical RecyclerView of sub-module names. setModule
 * must run first, because it stores the name list, loads the icon and builds its two tinted
 * variants, sizes the root layout for up to three rows and attaches the list adapter. setSelected
 * and setLostSelect then switch between the focused and unfocused appearance using the icon
 * variants and the stored list. When more than three names exist the list scrolls, and
 * controlVisible shows or hides the up and down arrows after selection and whenever scrolling
 * settles. Row clicks are forwarded by position to the listener given to setOnChildItemClick.
 */
package com.dorberio.launcher.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;
import com.dorberio.launcher.R;
import com.dorberio.launcher.adapter.FifthItemNameAdapter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 大模块
 * 功能：添加模块，当有大于三个微模块的时候滑动
 * 图片：获取后根据是否获焦状态设置不同着色的图片
 * 文字：根据是否获焦状态设置文字颜色
 * 模块：获取到微模块名称列表后，设置布局高度并初始化列表
 */

public class CustomFaceFifthModule extends RelativeLayout {

    private Context context;
    private List<String> moduleNameList;
    private RelativeLayout rlTopContainer;// 顶部容器
    private RecyclerView rvModule;//微模块list容器
    private V7LinearLayoutManager linearLayoutManager;
    private RelativeLayout rlRoot;//根节点
    private ImageView ivIcon;// 底部容器图标
    private TextView tvModuleName;// 底部容器名称
    private LinearLayout llBottomContainer;
    private View ivShine;//底部容器的亮条
    private ImageView ivToTop;// 向上三角形
    private ImageView ivToBottom;// 向下三角形
    /**
     * Both colors default to white; setModule tints icon variant 1 with selectTextColor and
     * variant 0 with defaultTextColor.
     */
    private int selectTextColor = Color.parseColor("#ffffff");//选中时文字颜色
    private int defaultTextColor = Color.parseColor("#ffffff");//默认时文字颜色
    /**
     * Both entries stay null until the Picasso load in setModule succeeds, so selecting or
     * deselecting before then sets no icon image.
     */
    private Drawable[] iconDrawables = new Drawable[2];// drawables[0]:非选中时的drawable对象 drawable[1]:  选中时默认的Drawable

    /**
     * A fresh animation is loaded for each slide; setLostSelect cancels out2inAnimation so an
     * unfinished slide-in stops when the tile is deselected.
     */
    private Animation in2outAnimation;
    private Animation out2inAnimation;

    public CustomFaceFifthModule(Context context) {
        super(context);
        initView(context);
    }

    public CustomFaceFifthModule(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // attachToRoot is true, so the inflated children are added to this layout and the lookups
        // below search them.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_module_fifth, this, true);
        tvModuleName = view.findViewById(R.id.tv_module_name);
        llBottomContainer = view.findViewById(R.id.ll_bottom_container);
        ivIcon = view.findViewById(R.id.iv_module_icon);
        rlRoot = view.findViewById(R.id.rl_root);
        ivToTop = view.findViewById(R.id.iv_to_top);
        ivToBottom = view.findViewById(R.id.iv_to_bottom);
        ivShine = view.findViewById(R.id.view_shine);
        rvModule = view.findViewById(R.id.rv_module);
        linearLayoutManager = new V7LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        rvModule.setLayoutManager(linearLayoutManager);
        int paddingPixel = getResources().getDimensionPixelSize(R.dimen.dp_20);
        // The same dp_20 pixel size is passed as all four padding arguments of the decoration.
        rvModule.addItemDecoration(new ItemDecoration(V7LinearLayoutManager.VERTICAL, paddingPixel, paddingPixel, paddingPixel, paddingPixel));
        // The listener re-checks the arrow visibility each time the list stops scrolling.
        rvModule.addOnScrollListener(onScrollChangeListener);
        rlTopContainer = view.findViewById(R.id.rl_top_container);
        this.setGravity(Gravity.BOTTOM);// view从下到上自适应高度
        // The whole tile is focusable, not only its list rows.
        this.setFocusable(true);

    }

    /**
     * 设置选中状态，大模块选中
     * 设置微模块第0个列表item选中
     */
    public void setSelected() {
        tvModuleName.setTextColor(selectTextColor);//设置底部容器的文字颜色
        ivIcon.setImageDrawable(iconDrawables[1]);// 选中时的图标
        // Semi-transparent black behind both containers; setLostSelect resets both to 0, which is
        // fully transparent.
        llBottomContainer.setBackgroundColor(Color.parseColor("#80000000"));
        rlTopContainer.setBackgroundColor(Color.parseColor("#80000000"));
        ivShine.setVisibility(VISIBLE);
        rvModule.setVisibility(VISIBLE);
        // The slide-in runs only when the top container was hidden, so calling setSelected on an
        // already selected tile does not replay it.
        if (rlTopContainer.getVisibility() != View.VISIBLE){
            translateOut2In();
        }
        rlTopContainer.setVisibility(VISIBLE);

        // Posted so it runs after the now visible list has laid out; getChildAt(0) is the first
        // attached row, and it gets focus if one exists.
        rvModule.post(() -> {
            rvModule.smoothScrollToPosition(0);
            View firstChild = rvModule.getChildAt(0);
            if (firstChild != null) {
                firstChild.requestFocus();
            }
            // New params replace any rules from the layout file; with more than three names the up
            // arrow is centered with a dp_10 top margin and controlVisible decides both arrows,
            // otherwise the up arrow is hidden but keeps its space and the down arrow takes no
            // space.
            RelativeLayout.LayoutParams ivToTopParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (null != moduleNameList && moduleNameList.size() > 3) {
                ivToTopParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
                ivToTopParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                controlVisible();
            } else {
                ivToTop.setVisibility(INVISIBLE);
                ivToBottom.setVisibility(GONE);
                ivToTopParams.topMargin = 0;
            }
            ivToTop.setLayoutParams(ivToTopParams);
        });
    }

    /**
     * 设置非选中状态
     */
    public void setLostSelect() {
        tvModuleName.setTextColor(defaultTextColor);
        ivIcon.setImageDrawable(iconDrawables[0]);
        ivShine.setVisibility(INVISIBLE);
        // 0 is fully transparent, undoing the background from setSelected.
        llBottomContainer.setBackgroundColor(0);
        rlTopContainer.setBackgroundColor(0);
        // Hiding the top container makes the next setSelected replay the slide-in.
        rlTopContainer.setVisibility(INVISIBLE);
        if (out2inAnimation != null) {
            out2inAnimation.cancel();
        }
    }

    private void translateIn2Out() {
        in2outAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_in_out);
        rlTopContainer.startAnimation(in2outAnimation);
    }

    private void translateOut2In() {
        out2inAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_out_in);
        rlTopContainer.startAnimation(out2inAnimation);
    }

    public void setOnChildItemClick(onChildItemClick onChildItemClick) {
        this.onChildItemClick = onChildItemClick;
    }

    private CustomFaceFifthModule.onChildItemClick onChildItemClick;
    /**
     * Handed to each FifthItemNameAdapter in setModule; it passes the clicked row position on to
     * the listener from setOnChildItemClick and does nothing when none is set.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (null != onChildItemClick) {
                onChildItemClick.onClick(position);
            }
        }
    };
    private RecyclerView.OnScrollListener onScrollChangeListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Arrows only matter when the list can scroll, which takes more than three names, and
            // they are updated only once scrolling is idle.
            if (null != moduleNameList && moduleNameList.size() > 3) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    controlVisible();
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * 设置模块
     */
    public void setModule(String titleName, String iconUrl, List<String> moduleNameList) {
        this.moduleNameList = moduleNameList;
        tvModuleName.setText(titleName);
        tvModuleName.setTextColor(defaultTextColor);
        // Picasso loads asynchronously and puts the untinted image into ivIcon first; the callback
        // then builds the two tinted copies, and onError leaves the icon variants null.
        Picasso.with(context).load(iconUrl).into(ivIcon, new Callback() {
            @Override
            public void onSuccess() {
                BitmapDrawable bd = (BitmapDrawable) ivIcon.getDrawable();
                // The cast assumes Picasso set a BitmapDrawable; mutate keeps changes to this
                // drawable from reaching others that share its state.
                bd.mutate();
                Bitmap bitmap = bd.getBitmap();
                // Two separate BitmapDrawables wrap the same bitmap so each can carry its own
                // tint; setTint exists from API 21, and older versions use DrawableCompat.wrap for
                // tinting.
                Drawable d = new BitmapDrawable(context.getResources(), bitmap);
                Drawable d1 = new BitmapDrawable(context.getResources(), bitmap);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    d1.setTint(defaultTextColor);
                    d.setTint(selectTextColor);
                    iconDrawables[1] = d;
                    iconDrawables[0] = d1;
                } else {
                    //兼容低版本，需要使用DrawableCompat修饰Drawable
                    Drawable wrapDrawable = DrawableCompat.wrap(d);
                    //设置修饰后Drawable的颜色
                    DrawableCompat.setTint(wrapDrawable, selectTextColor);
                    iconDrawables[1] = wrapDrawable;

                    Drawable wrapDrawable1 = DrawableCompat.wrap(d1);
                    DrawableCompat.setTint(wrapDrawable1, defaultTextColor);
                    iconDrawables[0] = wrapDrawable1;
                }
                // 设置默认状态为白色
                Handler handler = new Handler();
                // After 100 ms the untinted image is replaced with the unselected variant; the
                // Handler posts to the looper of the thread running the callback.
                handler.postDelayed(() -> ivIcon.setImageDrawable(iconDrawables[0]), 100);
            }

            @Override
            public void onError() {

            }
        });

        // A null or empty list skips resizing and keeps whatever adapter was attached before.
        if (null != moduleNameList && moduleNameList.size() > 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            int itemHeight = context.getResources().getDimensionPixelSize(R.dimen.face_5_app_module_item_height);
            int originDimension = context.getResources().getDimensionPixelSize(R.dimen.face_5_app_module_item_origin_heght);
            // Example: with itemHeight 100 px, origin 60 px and two names, the height is 100 × 2 +
            // 60 minus the dp_72 size. With more than three names the height stays at three rows
            // and the rest scroll.
            if (moduleNameList.size() <= 3) {
                int fixHeight = 0;
                if (moduleNameList.size() == 3) {
                    fixHeight = getResources().getDimensionPixelSize(R.dimen.dp_50);
                } else if (moduleNameList.size() == 2) {
                    fixHeight = getResources().getDimensionPixelSize(R.dimen.dp_72);
                } else {
                    fixHeight = getResources().getDimensionPixelSize(R.dimen.dp_90);
                }
                layoutParams.height = itemHeight * moduleNameList.size() + originDimension - fixHeight;
            } else {
                layoutParams.height = itemHeight * 3 + originDimension;
            }
            rlRoot.setLayoutParams(layoutParams);

            // A new adapter is built on every call, replacing the old one.
            FifthItemNameAdapter fifthItemNameAdapter = new FifthItemNameAdapter(context, moduleNameList);
            rvModule.setAdapter(fifthItemNameAdapter);
            fifthItemNameAdapter.setOnItemClickListener(onItemClickListener);

        }
    }

    /**
     * Receives the adapter position of the clicked sub-module row.
     */
    public interface onChildItemClick {
        void onClick(int selectPos);
    }

    /**
     * 控制三角箭头是否可见
     */
    private void controlVisible() {
        // Fully visible positions are used, and -1 comes back when no row is fully shown. Example
        // with six names: rows 2 to 4 fully visible give first 2, so the up arrow shows, and last
        // 4, not 5, so the down arrow shows.
        int firstVisiblePos = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisiblePos = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        Log.d("CustomModule", "fir: " + firstVisiblePos + ">>>>last: " + lastVisiblePos);
        if (firstVisiblePos == 0) {
            ivToTop.setVisibility(INVISIBLE);
        } else {
            ivToTop.setVisibility(VISIBLE);
        }

        if (lastVisiblePos == moduleNameList.size() - 1) {
            ivToBottom.setVisibility(INVISIBLE);
        } else {
            ivToBottom.setVisibility(VISIBLE);
        }
    }
}
