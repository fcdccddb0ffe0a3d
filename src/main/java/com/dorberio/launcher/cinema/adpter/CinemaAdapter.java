/*
 * Binds ItemBean entries into a staggered grid of tiles, each a title over an image, and sizes
 * every tile by its position. onBindItemHolder styles the title, then asks the RecyclerView's
 * layout manager which way it scrolls. That decides whether the position-based length becomes the
 * tile's width or its height. The lengths and typeface are mutable state set through setWidthData
 * and updateTypeface, and are read at bind time, so they only affect tiles bound afterwards.
 */
package com.dorberio.launcher.cinema.adpter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.owen.tvrecyclerview.widget.StaggeredGridLayoutManager;
import com.dorberio.launcher.R;
import com.dorberio.launcher.general.adpter.CommonRecyclerViewAdapter;
import com.dorberio.launcher.general.adpter.CommonRecyclerViewHolder;
import com.dorberio.launcher.zyu.beans.ItemBean;

public class CinemaAdapter extends CommonRecyclerViewAdapter<ItemBean> {
    /**
     * Lengths in pixels. firstWidth is used for position 0, otherWidth for positions 2 and 3, and
     * thirdWidth for every other position.
     */
    private int firstWidth = 400;
    private int otherWidth = 360;
    private int thirdWidth = 360;
    /**
     * The two positions that get their own title alignment and the otherWidth length.
     */
    private static final int ZHIBO_POSITION = 2;
    private static final int MUSIC_POSITION = 3;

    /**
     * Kept so its layout manager's scroll direction can be read during binding, so a layout
     * manager must be set before any item binds.
     */
    private RecyclerView mRecyclerView;

    private Typeface mTypeface;

    public CinemaAdapter(Context mContext, RecyclerView mRecyclerView) {
        super(mContext);
        this.mRecyclerView = mRecyclerView;
    }

    /**
     * If the font file cannot be loaded, the exception is printed and the previous typeface,
     * possibly null, stays in use.
     */
    public void updateTypeface(String path) {
        try {
            mTypeface = Typeface.createFromFile(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only tiles bound after this call pick up the new lengths; visible tiles keep their size
     * until rebound.
     */
    public void setWidthData(int firstWidth, int otherWidth, int thirdWidth) {
        this.firstWidth = firstWidth;
        this.otherWidth = otherWidth;
        this.thirdWidth = thirdWidth;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, ItemBean bean, int position) {
        helper.getHolder()
                .setText(R.id.title, bean.title)
                .setTextColor(R.id.title, Color.WHITE)
                .showImage(R.id.image, bean.imgUrl, true);
        // The title is set again with a gravity by position: 2 goes bottom-right, 3 goes
        // bottom-left, and all others, including 0, are centred at the bottom.
        if (position == ZHIBO_POSITION) {
            helper.getHolder().setText(R.id.title, bean.title, Gravity.BOTTOM | Gravity.RIGHT);
        } else if (position == MUSIC_POSITION) {
            helper.getHolder().setText(R.id.title, bean.title, Gravity.BOTTOM | Gravity.LEFT);
        } else {
            helper.getHolder().setText(R.id.title, bean.title, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
        if (mTypeface != null) {
            helper.getHolder().setFont(R.id.title, mTypeface);
        }
        helper.getHolder().setTextSize(R.id.title, 22f);


        View view = helper.itemView;
        // In a horizontally scrolling grid the chosen length becomes the width; in a vertical one
        // it becomes the height.
        boolean isVertical = mRecyclerView.getLayoutManager().canScrollVertically();
        int span = 0;
        int layoutWidth = 0;

        // With the defaults, position 0 spans 2 lanes at 400, positions 2 and 3 span 1 at 360, and
        // the rest span 1 at 360.
        if (position == 0) {
            span = 2;
            layoutWidth = firstWidth;
        } else if (position == MUSIC_POSITION || position == ZHIBO_POSITION) {
            span = 1;
            layoutWidth = otherWidth;
        } else {
            span = 1;
            layoutWidth = thirdWidth;
        }

        // The cast requires the item view's params to come from the tvrecyclerview
        // StaggeredGridLayoutManager; any other manager's params throw ClassCastException.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        if (!isVertical) {
            layoutParams.span = span;
            layoutParams.width = layoutWidth;
            view.setLayoutParams(layoutParams);
        } else {
            layoutParams.span = span;
            layoutParams.height = layoutWidth;
            view.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every view type inflates the same layout, so tiles differ only through binding.
        return R.layout.item;
    }

}
