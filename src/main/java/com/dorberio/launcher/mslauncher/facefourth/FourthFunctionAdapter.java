/*
 * Binds the face's module list into a row of focusable tiles and restyles a tile whenever it gains
 * or loses focus. Each bind sizes the tile from the screen width and loads its background. It also
 * loads the icon through Picasso into an offscreen ImageView and builds two tinted copies from it:
 * index 0 for unfocused, index 1 for focused. The copies live in an array tagged on the icon view,
 * which both the focus listener and a delayed post read. Colours start from resources and can be
 * overridden through setThemeColor, and clicks are passed on by position.
 */
package com.dorberio.launcher.mslauncher.facefourth;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.utils.GradientDrawableUtil;
import com.dorberio.launcher.widgets.ShadowViewGroup;
import com.dorberio.library.utils.ScreenUtils;
import com.dorberio.netlib.imageload.ImageLoadUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 底部功能区的适配器
 */
public class FourthFunctionAdapter extends RecyclerView.Adapter<FourthFunctionAdapter.ViewHolder> {
    private List<FaceListInfo.DataBean.ModuleListBean> bottomBeans;
    private LayoutInflater layoutInflater;
    private RelativeLayout.LayoutParams lp;
    private Context mContext;

    /**
     * Tile width in pixels is the screen width divided by 4.8, and the first and last tiles get 20
     * px more; a 1920 px screen gives 400 and 420.
     */
    private int defaultWidth;
    private int defaultWidthBorder;


    //模块状态的时候应该是的颜色
    private int selectTextColor;
    /**
     * Top and bottom colours form the focused gradient, while the unfocused background is a flat
     * gradient of notSelectColor on both ends.
     */
    private int selectTopColor;
    private int selectBottomColor;
    private int notSelectTextColor;
    private int notSelectColor;

    private OnClickListener onClickListener;
    private OnItemSelectListener onItemSelectListener;

    public FourthFunctionAdapter(Context context, List<FaceListInfo.DataBean.ModuleListBean> bottomBeans) {
        this.bottomBeans = bottomBeans;
        mContext = context;
        notSelectColor = ContextCompat.getColor(context, R.color.fourth_page_module_not_select_default_color);
        selectBottomColor = ContextCompat.getColor(context, R.color.fourth_page_module_select_bottom_default_color);
        selectTopColor = ContextCompat.getColor(context, R.color.fourth_page_module_select_top_default_color);
        // Text colours reuse the background resources: focused text takes the unfocused background
        // colour and unfocused text takes the focused bottom colour.
        selectTextColor = ContextCompat.getColor(context, R.color.fourth_page_module_not_select_default_color);
        notSelectTextColor = ContextCompat.getColor(context, R.color.fourth_page_module_select_bottom_default_color);
        layoutInflater = LayoutInflater.from(context);
        double maxScreenWidth = ScreenUtils.getScreenWidth(mContext);
        defaultWidth = (int) (maxScreenWidth / 4.8);
        defaultWidthBorder = defaultWidth + 20;

        // One LayoutParams object serves every bind; only its width is set per bind, and height
        // stays WRAP_CONTENT.
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,  final int position) {
        // With a single item, position 0 is both first and last; the position-0 branch wins, so
        // only the start spacer shows.
        if(position ==0 || position ==bottomBeans.size()-1){
            lp.width = defaultWidthBorder;
            if (position == 0) {
                holder.viewStart.setVisibility(View.VISIBLE);
                holder.viewEnd.setVisibility(View.GONE);
            }else {
                holder.viewStart.setVisibility(View.GONE);
                holder.viewEnd.setVisibility(View.VISIBLE);
            }
        }else {
            lp.width = defaultWidth;
            double maxScreenWidth = ScreenUtils.getScreenWidth(mContext);
            lp.width = (int) (maxScreenWidth / 4.8);
            holder.viewStart.setVisibility(View.GONE);
            holder.viewEnd.setVisibility(View.GONE);
        }

        holder.itemView.setLayoutParams(lp);

        FaceListInfo.DataBean.ModuleListBean moduleListBean = bottomBeans.get(position);

        //将每一个item的背景都加上
        ImageLoadUtil.getInstance().loadImage(mContext.getApplicationContext(), moduleListBean.getBackground_image(), holder.ivBg);
        // Holders are recycled, so every bind resets background and text colour to the unfocused
        // look, whatever state the holder was left in.
        holder.ivTheme.setImageDrawable(GradientDrawableUtil.getGradientDrawable(notSelectColor, notSelectColor));
        holder.tvName.setTextColor(notSelectTextColor);

        // An empty name clears the text that the recycled holder showed last.
        holder.tvName.setText(moduleListBean.getName());
        // The listener captures the position given at bind time and does nothing while no
        // OnClickListener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(position);
                }
            }

        });
        // A fresh array per bind, tagged on the icon view, lets the delayed post tell whether the
        // holder still shows this item. Both entries stay null until the icon load succeeds, so a
        // focus change before then sets a null icon.
        final Drawable[] iconDrawables = new Drawable[2];
        holder.ivIcon.setTag(iconDrawables);
        // Picasso loads into this ImageView only to obtain the bitmap; it is never added to a
        // layout.
        final ImageView imageView = new ImageView(mContext);

        Log.d("FourthFunctionAdapter", "position: " + position + "==image: " + moduleListBean.getImage());


        Picasso.with(mContext).load(moduleListBean.getImage()).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
                bitmapDrawable.mutate();
                Bitmap bitmap = bitmapDrawable.getBitmap();
                // Both drawables wrap the same bitmap, but each carries its own tint, so the
                // focused and unfocused icons differ only in colour.
                Drawable normal = new BitmapDrawable(mContext.getResources(), bitmap);
                Drawable selected = new BitmapDrawable(mContext.getResources(), bitmap);
                // From API 21 a drawable tints itself directly; below that it is wrapped with
                // DrawableCompat first.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    normal.setTint(notSelectTextColor);
                    selected.setTint(selectTextColor);
                    iconDrawables[0] = normal;
                    iconDrawables[1] = selected;
                } else {
                    Drawable wrapDrawable1 = DrawableCompat.wrap(selected);
                    DrawableCompat.setTint(wrapDrawable1, selectTextColor);
                    iconDrawables[1] = wrapDrawable1;

                    Drawable wrapDrawable = DrawableCompat.wrap(normal);
                    DrawableCompat.setTint(wrapDrawable, notSelectTextColor);
                    iconDrawables[0] = wrapDrawable;
                }

                //延迟设置未选中状态的图标
                new Handler().postDelayed(() -> {
                    // The identity check skips the update when the holder has since been rebound
                    // and its tag now holds another array.
                    if (holder.ivIcon.getTag() == iconDrawables) {
                        holder.ivIcon.setImageDrawable(iconDrawables[0]);
                    }
                }, 100);

            }

            @Override
            public void onError() {
            }
        });

        // The item view's tag holds the module name, while the icon view's tag holds the drawable
        // array.
        holder.itemView.setTag(moduleListBean.getName());
        holder.shadowViewGroup.setShadowColor(Color.GRAY);
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // The focus listener reads the colour fields when focus changes, so colours set
                // later through setThemeColor apply to tiles already bound; icon tints keep the
                // colours they were built with.
                if (hasFocus) {
                    holder.ivIcon.setImageDrawable(iconDrawables[1]);
                    setModule(holder.shadowViewGroup, holder.ivTheme, holder.tvName, true, selectTextColor,
                            R.anim.scale_big, GradientDrawableUtil.getGradientDrawable(selectTopColor, selectBottomColor));

                } else {
                    holder.ivIcon.setImageDrawable(iconDrawables[0]);
                    setModule(holder.shadowViewGroup, holder.ivTheme, holder.tvName, false, notSelectTextColor,
                            R.anim.scale_small, GradientDrawableUtil.getGradientDrawable(notSelectColor, notSelectColor));
                }
            }
        });
    }


        /**
     * 设置焦点和失去焦点样式
     *
     * @param shadowViewGroup
     * @param imageView
     * @param textView
     * @param isSelected
     * @param textColor
     * @param aniId
     * @param gradientDrawable
     */
    private void setModule(ShadowViewGroup shadowViewGroup, ImageView imageView, TextView textView, boolean isSelected, int textColor, int aniId, Drawable gradientDrawable) {
        // Vertical padding is kept in both states, and horizontal padding is added only while
        // focused, which gives the shadow room to draw.
        int vPadding = mContext.getResources().getDimensionPixelSize(R.dimen.face_fourth_view_padding_top_bottom);
        int hPadding = mContext.getResources().getDimensionPixelSize(R.dimen.face_fourth_view_padding_left_right);
        if (isSelected) {
            shadowViewGroup.setPadding(hPadding, vPadding, hPadding, vPadding);
        } else {
            shadowViewGroup.setPadding(0, vPadding, 0, vPadding);
        }
        shadowViewGroup.setDrawShadow(isSelected);
        // A new animation is loaded on every focus change, scale_big on gain and scale_small on
        // loss.
        shadowViewGroup.startAnimation(AnimationUtils.loadAnimation(mContext, aniId));
        textView.setTextColor(textColor);
        imageView.setImageDrawable(gradientDrawable);
    }


    /**
     * 设置主题颜色，值为0的颜色保持不变
     * @param selectTextColor
     * @param notSelectTextColor
     * @param selectTopColor
     * @param selectBottomColor
     * @param notSelectColor
     */
    public void setThemeColor(int selectTextColor, int notSelectTextColor, int selectTopColor, int selectBottomColor, int notSelectColor) {
        if (selectTextColor != 0) {
            this.selectTextColor = selectTextColor;
        }
        if (notSelectTextColor != 0) {
            this.notSelectTextColor = notSelectTextColor;
        }
        if (selectTopColor != 0) {
            this.selectTopColor = selectTopColor;
        }
        if (selectBottomColor != 0) {
            this.selectBottomColor = selectBottomColor;
        }
        if (notSelectColor != 0) {
            this.notSelectColor = notSelectColor;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout params from XML; onBindViewHolder
        // supplies its own params.
        View v = layoutInflater.inflate(R.layout.item_fourth_page, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return bottomBeans.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    /**
     * Looks up each child view once per holder, so later binds only change content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ImageView ivIcon;
        private ImageView ivTheme;
        private ImageView ivBg;
        private View viewStart;
        private View viewEnd;
        private ShadowViewGroup shadowViewGroup;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.title);
            ivIcon = itemView.findViewById(R.id.image);
            ivTheme = itemView.findViewById(R.id.item_iv_theme);
            ivBg = itemView.findViewById(R.id.item_iv_bg);
            viewStart = itemView.findViewById(R.id.view_start);
            viewEnd = itemView.findViewById(R.id.view_end);
            shadowViewGroup = itemView.findViewById(R.id.content_container);
        }

    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }
}
