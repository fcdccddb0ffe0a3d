/*
 * Shows module entries as focusable tiles with a background image and two name labels, and
 * forwards clicks and focus changes to listeners set by the host. The constructor computes one
 * tile height from the screen width and shares a single LayoutParams object among every item view
 * it creates. Binding splits each module name on an underscore into the two labels and applies an
 * optional typeface to the first. The listeners it wires read the listener fields when an event
 * fires, so setters may be called after binding.
 */
package com.dorberio.launcher.cinema.adpter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.library.utils.ScreenUtils;
import com.dorberio.netlib.imageload.ImageLoadUtil;

import java.util.List;

public class CinemaTechnologyAdapter extends RecyclerView.Adapter<CinemaTechnologyAdapter.CinemaViewHolder> {

    /**
     * Held by reference and must not be null, since getItemCount calls size(); changes to it
     * appear only after a notify call.
     */
    private List<FaceListInfo.DataBean.ModuleListBean> moduleListBeans;
    private Context context;

    private LayoutInflater layoutInflater;
    /**
     * A single instance assigned to every created item view: its width wraps content and its
     * height is fixed at construction.
     */
    private final RelativeLayout.LayoutParams layoutParams;
    private OnItemClickListener onItemClickListener;
    private OnFocusChangeListener onFocusChangeListener;
    private android.graphics.Typeface mTypeface;

    public CinemaTechnologyAdapter(Context context, List<FaceListInfo.DataBean.ModuleListBean> moduleListBeans) {
        this.moduleListBeans = moduleListBeans;
        layoutInflater = LayoutInflater.from(context);
        this.context = context;

        int spaceSize = context.getResources().getDimensionPixelSize(R.dimen.cinema_technology_margin);
        int itemSpace = context.getResources().getDimensionPixelSize(R.dimen.cinema_technology_item_space);
        // Four columns fill the screen after two outer margins and three gaps. For example, a 1920
        // screen with margin 60 and space 20 gives (1920-120-60)/4 = 435, and the height is
        // (int)(435*0.71) = 308.
        int width = (ScreenUtils.getScreenWidth(context) - 2 * spaceSize - 3 * itemSpace) / 4;
        int height = (int) (width * 0.71);
        Log.d("CinemaTechnology", "height: " + height);
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = height;
    }

    /**
     * A failed load prints the exception and leaves the previous typeface in place.
     */
    public void updateTypeface(String filePath) {
        try {
            this.mTypeface = android.graphics.Typeface.createFromFile(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CinemaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's own params are ignored and the shared
        // params set below decide the size.
        View itemView = layoutInflater.inflate(R.layout.item_cinema_technology, null, false);
        // Focusable, including in touch mode, so tiles can take focus and trigger the focus
        // listener.
        itemView.setFocusable(true);
        itemView.setClickable(true);
        itemView.setFocusableInTouchMode(true);
        itemView.setLayoutParams(layoutParams);
        CinemaViewHolder holder = new CinemaViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(CinemaViewHolder holder, int position) {

        FaceListInfo.DataBean.ModuleListBean moduleListBean = moduleListBeans.get(position);

        // The background image is requested for each bind, so a recycled view is refreshed with
        // this module's image.
        ImageLoadUtil.getInstance().loadImage(context, moduleListBean.getImage(), holder.ivBg);

        String modelName = moduleListBean.getName();
        String chModelName;
        String enModelName;

        // "A_B" shows A and B. A name with no underscore, or with two or more, falls to the else
        // branch and shows the first part on both labels, so "A_B_C" shows A twice. A null name
        // throws here.
        String[] nameArr= modelName.split("_");
        if (nameArr.length == 2) {
            chModelName = nameArr[0];
            enModelName = nameArr[1];
        } else {
            chModelName = nameArr[0];
            enModelName = nameArr[0];
        }

        holder.tvNameCh.setText(chModelName);
        holder.tvNameEn.setText(enModelName);
        // Only the first label gets the custom typeface; the second keeps its layout font.
        if(mTypeface!=null){
            holder.tvNameCh.setTypeface(mTypeface);
        }

        // The reported index is the position captured at this bind.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (onFocusChangeListener != null) {
                onFocusChangeListener.onFocusChange(v, hasFocus);
            }
        });

    }

    @Override
    public int getItemCount() {
        return moduleListBeans.size();
    }

    /**
     * Looks up the three child views once per created item view so binding does not search again.
     */
    class CinemaViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivBg;// 背景图
        private TextView tvNameCh; // 中文名称
        private TextView tvNameEn; // 英文名称

        CinemaViewHolder(View itemView) {
            super(itemView);
            tvNameCh = itemView.findViewById(R.id.tv_cinema_model_name_ch);
            tvNameEn = itemView.findViewById(R.id.tv_cinema_model_name_en);
            ivBg = itemView.findViewById(R.id.item_cinema_technology_bg);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of a clicked tile.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnFocusChangeListener(OnFocusChangeListener onItemFocusChangeListener) {
        this.onFocusChangeListener = onItemFocusChangeListener;
    }

    /**
     * Receives each focus gain or loss of a tile's root view.
     */
    public interface OnFocusChangeListener {
        void onFocusChange(View view, boolean hasFocus);
    }
}
