/*
 * Shows the bottom row of the page as a selectable strip: each item gets a computed fixed width,
 * an icon loaded from a URL and a name. Clicks and focus changes are reported by adapter position
 * through two optional listeners. Focus also drives a tinted highlight. setSelectStateColor must
 * supply non-zero colors to enable it, and the focus listener reads those fields only when focus
 * actually changes.
 */
package com.dorberio.launcher.mslauncher.facethird;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorberio.launcher.R;
import com.dorberio.launcher.widgets.RecyclerViewForSelect;
import com.dorberio.library.utils.ScreenUtils;
import com.dorberio.netlib.imageload.ImageLoadUtil;

import java.util.List;

public class ThirdFaceBottomAdapter extends RecyclerViewForSelect.SelectorRecyclerViewAdapter<BottomBean, ThirdFaceBottomAdapter.ViewHolder> {

    private OnClickListener onClickListener;
    private OnItemSelectListener onItemSelectListener;
    private List<BottomBean> bottomBeans;
    private int selectedRgbColor;
    private int notSelectRgbColor ;
    private Context mContext;

    ThirdFaceBottomAdapter(Context context, List<BottomBean> dataList) {
        super(R.layout.item_face_third_bottom, dataList);
        bottomBeans = dataList;
        mContext = context;
    }

    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        // seven items share the screen width left after the 194dp margin
        int itemWidth = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dipToPx(mContext, 194)) / 7;
        // Integer division truncates. On a 1920px-wide screen where 194dp is 291px, (1920 - 291) /
        // 7 = 232px per item. The height comes from the face_third_bottom_height dimension.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, mContext.getResources().getDimensionPixelSize(R.dimen.face_third_bottom_height));
        params.gravity = Gravity.CENTER;
        viewHolder.itemView.setLayoutParams(params);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Reads from the list handed to the constructor, the same list given to the base adapter,
        // so position indexes both.
        BottomBean bottomBean = bottomBeans.get(position);
        // TextUtils.isEmpty also catches null. An empty URL skips loading and an empty name skips
        // setText, so that part of the view is left untouched.
        if (!TextUtils.isEmpty(bottomBean.getImageUrl())) {
            ImageLoadUtil.getInstance().loadImage(mContext.getApplicationContext(), bottomBean.getImageUrl(), viewHolder.ivIcon);
        }
        if (!TextUtils.isEmpty(bottomBean.getName())) {
            viewHolder.tvName.setText(bottomBean.getName());
        }

        // The anonymous listener captures the position from this bind and passes it to
        // onClickListener, if one is set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(position);
                }
            }
        });
        // Stores the item's name as the view tag.
        viewHolder.itemView.setTag(bottomBean.getName());
        viewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus paints the bg drawable tinted with the selected color and then
                // reports the position. Both steps run only when selectedRgbColor is non-zero, so
                // with the default 0 no selection is reported.
                if (hasFocus) {
                    if (selectedRgbColor != 0) {
                        Drawable wrappedDrawable = AppCompatResources.getDrawable(mContext, R.drawable.bg);
                        wrappedDrawable = TinterUtil.tintDrawable(wrappedDrawable, selectedRgbColor);
                        viewHolder.itemView.setBackground(wrappedDrawable);
                        if (onItemSelectListener != null) {
                            onItemSelectListener.onItemSelect(position);
                        }
                    }
                } else {
                    // Losing focus clears the background to transparent. notSelectRgbColor only
                    // decides whether this happens; its value is never drawn.
                    if (notSelectRgbColor != 0) {
                        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            }
        });
    }

    /**
     * Zero for either color turns off that half of the focus styling. The values take effect on
     * the next focus change, not at bind time.
     */
    public void setSelectStateColor(int selectColor,int unSelectColor){
        selectedRgbColor = selectColor;
        notSelectRgbColor = unSelectColor;
    }
    @Override
    public int getItemCount() {
        return bottomBeans.size();
    }


    /**
     * Looks up the name text and the icon once per created view, so binding does not search the
     * hierarchy again.
     */
    public class ViewHolder extends BaseViewHolder {

        private TextView tvName;
        private ImageView ivIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_face_third_name);
            ivIcon = itemView.findViewById(R.id.iv_item_face_third_icon);
        }

    }

    /**
     * Receives the adapter position of a clicked item.
     */
    public interface OnClickListener {
        public void onClick(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Receives the adapter position of an item that gained focus while a non-zero selected color
     * is set.
     */
    public interface OnItemSelectListener {
        public void onItemSelect(int position);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

}
