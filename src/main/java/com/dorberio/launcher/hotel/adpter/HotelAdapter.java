/*
 * Binds each ItemBean to the R.layout.item view. The title gets its text plus the colour and size
 * read in setWidthData. The image comes from a CoverImageHelper bitmap when fileType is non-empty
 * and a bitmap is found, and is otherwise loaded from imgUrl. Each cell is also sized by position:
 * item 0 spans two lanes at firstWidth, and every other item spans one lane at otherWidth.
 * setWidthData should run before binding, because until then the colour and text size keep their
 * zero defaults.
 */
package com.dorberio.launcher.hotel.adpter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.owen.tvrecyclerview.widget.StaggeredGridLayoutManager;
import com.dorberio.launcher.R;
import com.dorberio.launcher.commonhelper.CoverImageHelper;
import com.dorberio.launcher.general.adpter.CommonRecyclerViewAdapter;
import com.dorberio.launcher.general.adpter.CommonRecyclerViewHolder;
import com.dorberio.launcher.hotel.beans.HotelItemData;
import com.dorberio.launcher.hotel.beans.ItemBean;
import com.dorberio.launcher.hotel.presenters.ModelNameSetPresenter;
import com.dorberio.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HotelAdapter extends CommonRecyclerViewAdapter<ItemBean> {
    private ArrayList<HotelItemData> list;
    private int firstWidth = 400;
    private int otherWidth = 360;
    private int color;
    private float textSize;
    private RecyclerView mRecyclerView;

    public HotelAdapter(Context context, RecyclerView mRecyclerView) {
        super(context);
        this.mRecyclerView = mRecyclerView;
    }

    /**
     * Besides storing the two sizes, this fetches the title colour and text size from a new
     * ModelNameSetPresenter, using the adapter's context.
     */
    public void setWidthData(int firstWidth, int otherWidth) {
        this.firstWidth = firstWidth;
        this.otherWidth = otherWidth;
        ModelNameSetPresenter mnsp = new ModelNameSetPresenter();

        color = mnsp.getFace2TextColor(mContext);
        textSize = mnsp.getFace2TextSize(mContext);
    }

    public void setDatas(List<ItemBean> datas) {
        super.setDatas(datas);
    }

    public void onBindItemHolder(CommonRecyclerViewHolder holder, ItemBean data, int position) {
        if(StringUtils.isEmpty(data.fileType)){
            holder.getHolder()
                    .setText(R.id.title, data.title)
                    .setTextColor(R.id.title, color)
                    .setTextSize(R.id.title, textSize)
                    .showImage(R.id.image, data.imgUrl);
        }else{
            // getBitmap runs twice here: first as a presence check, then with an extra 0 argument
            // for the bitmap that is shown. A null first result falls back to loading imgUrl.
            if(CoverImageHelper.getBitmap(mContext,data.imgUrl,data.fileType) != null){
                holder.getHolder()
                        .setText(R.id.title, data.title)
                        .setTextColor(R.id.title, color)
                        .setTextSize(R.id.title, textSize)
                        .setImageBitmap(R.id.image, CoverImageHelper.getBitmap(mContext, data.imgUrl, data.fileType, 0));
            }else{
                holder.getHolder()
                        .setText(R.id.title, data.title)
                        .setTextColor(R.id.title, color)
                        .setTextSize(R.id.title, textSize)
                        .showImage(R.id.image, data.imgUrl);
            }
        }




        View view = holder.itemView;
        int setWidth;
        int span;
        // This is asked on every bind, so the list's layout manager must already be set, and its
        // orientation decides which dimension gets sized.
        boolean isVertical = mRecyclerView.getLayoutManager().canScrollVertically();
        // Example: after setWidthData(500, 300), item 0 spans 2 lanes at 500 and item 3 spans 1
        // lane at 300.
        if (position == 0) {
            setWidth = firstWidth;
            span = 2;
        } else {
            setWidth = otherWidth;
            span = 1;
        }
        // The cast requires the list to use the StaggeredGridLayoutManager imported here.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // When the list scrolls horizontally the value becomes the item width; otherwise it
        // becomes the height.
        if (!isVertical) {
            params.span = span;
            params.width = setWidth;
            view.setLayoutParams(params);
        } else {
            params.span = span;
            params.height = setWidth;
            view.setLayoutParams(params);
        }
    }

    public int getItemLayoutId(int viewType) {
        return R.layout.item;
    }
}
