/*
 * Binds each ItemBean's title and image into the item layout, using a text color and size loaded
 * by setWidthData. It also sizes each cell by its position. The first item spans two lanes and
 * uses firstWidth; every other item spans one lane and uses otherWidth. Whether that size becomes
 * the width or the height depends on the direction the RecyclerView's layout manager scrolls.
 */
package com.dorberio.launcher.zyu.adpter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.owen.tvrecyclerview.widget.StaggeredGridLayoutManager;
import com.dorberio.launcher.R;
import com.dorberio.launcher.general.adpter.CommonRecyclerViewAdapter;
import com.dorberio.launcher.general.adpter.CommonRecyclerViewHolder;
import com.dorberio.launcher.hotel.presenters.ModelNameSetPresenter;
import com.dorberio.launcher.zyu.beans.ItemBean;
import com.dorberio.library.utils.StringUtils;

import java.util.List;

/**
 * Zyu页面的 Adapter
 */
public class ZyuAdapter extends CommonRecyclerViewAdapter<ItemBean> {

    /**
     * Both color and textSize are 0 until setWidthData runs, so call it before items are bound.
     */
    private int color;
    /**
     * Defaults used if setWidthData is never called: 400 for position 0 and 360 for the rest.
     */
    private int firstWidth = 400;
    private int otherWidth = 360;
    private float textSize;
    private RecyclerView mRecyclerView;

    public ZyuAdapter(Context context, RecyclerView recycleview) {
        super(context);
        mRecyclerView = recycleview;

    }

    public void setWidthData(int width1, int widthother) {
        this.firstWidth = width1;
        this.otherWidth = widthother;
        //从本地获取字体相关属性
        ModelNameSetPresenter presenter = new ModelNameSetPresenter();
        color = presenter.getFace2TextColor(mContext);
        textSize = presenter.getFace2TextSize(mContext);
    }

    @Override
    public void setDatas(List<ItemBean> datas) {
        super.setDatas(datas);
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, ItemBean bean, int position) {
        if (StringUtils.isEmpty(bean.fileType)) {
            holder.getHolder().setText(R.id.title, bean.title).setTextColor(R.id.title, color).setTextSize(R.id.title, textSize).showImage(R.id.image, bean.imgUrl);
        } else {
            holder.getHolder().setText(R.id.title, bean.title).setTextColor(R.id.title, color).setTextSize(R.id.title, textSize).showImage(R.id.image, bean.imgUrl);
        }

        View v = holder.itemView;
        // The layout manager's scroll direction picks the dimension: a horizontal grid sizes
        // widths and a vertical grid sizes heights.
        boolean canScrollVertically = mRecyclerView.getLayoutManager().canScrollVertically();
        int width;
        int spanSize;
        spanSize = 1;
        width = otherWidth;
        // For example, with the defaults, position 0 gets span 2 and size 400, while position 5
        // gets span 1 and size 360.
        if (position == 0) {
            spanSize = 2;
            width = firstWidth;
        }
        // The cast only works when the RecyclerView uses the tvrecyclerview
        // StaggeredGridLayoutManager, whose params carry the span field.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();
        if (!canScrollVertically) {
            layoutParams.span = spanSize;
            layoutParams.width = width;
            v.setLayoutParams(layoutParams);
        } else {
            layoutParams.span = spanSize;
            // In a vertical grid the value named width is written into height, so both
            // setWidthData arguments act as heights there.
            layoutParams.height = width;
            v.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item;
    }
}
