/*
 * Binds control face menu items into a staggered grid and sizes each cell by its adapter position.
 * Each bind shows the item's drawable, picks a size and span from the position, and writes them
 * into the layout params along the axis that does not scroll.
 */
package com.dorberio.control.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.owen.tvrecyclerview.widget.StaggeredGridLayoutManager;
import com.dorberio.control.bean.ControlData;
import com.dorberio.launcher.R;
import com.dorberio.launcher.general.adpter.CommonRecyclerViewAdapter;
import com.dorberio.launcher.general.adpter.CommonRecyclerViewHolder;

public class ControlFaceAdapter extends CommonRecyclerViewAdapter<ControlData> {
    /**
     * These defaults are replaced by dimension resources in the constructor and can be overridden
     * with setWidthData before items are bound.
     */
    private float firstWidth = 300f;
    private float otherWidth = 200f;
    private RecyclerView mRecyclerView;
    private Context context;

    public ControlFaceAdapter(Context context, RecyclerView mRecyclerView) {
        super(context);
        this.context = context;
        this.mRecyclerView = mRecyclerView;
        firstWidth = context.getResources().getDimension(R.dimen.control_face_width_1);
        otherWidth = context.getResources().getDimension(R.dimen.control_face_width_2);
        diderWidth = context.getResources().getDimension(R.dimen.control_face_width_divider);
    }

    public void setWidthData(int firstWidth, int otherWidth) {
        this.firstWidth = firstWidth;
        this.otherWidth = otherWidth;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_control_face;
    }


    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, ControlData data, int position) {
        helper.getHolder().showImage(R.id.iv_item_control_face, data.getDrawableId());
        View view = helper.itemView;
        boolean orientation = mRecyclerView.getLayoutManager().canScrollVertically();
        float width = otherWidth;
        int span = 1;
        // Position 0 takes firstWidth and spans two lanes; position 1 is twice otherWidth plus one
        // divider, so 200 px and 10 px give 410; positions 4 and 5 use firstWidth; the rest use
        // otherWidth with span 1.
        if (position == 0) {
            width = firstWidth;
            span = 2;
        } else if (position == 1) {
            width = otherWidth * 2 + mContext.getResources().getDimensionPixelSize(R.dimen.control_face_width_divider);
        } else if (position == 4 || position == 5) {
            width = firstWidth;
        }

        // The cast requires the RecyclerView to use StaggeredGridLayoutManager; the size goes to
        // the width when scrolling horizontally and to the height when scrolling vertically.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (!orientation) {
            lp.span = span;
            lp.width = (int) width;
            view.setLayoutParams(lp);
        } else {
            lp.span = span;
            lp.height = (int) width;
            view.setLayoutParams(lp);
        }
    }

    private float diderWidth;
}
