/*
 * Shows a list of plain name strings as focusable rows whose height is fixed by the
 * face_5_app_module_item_height dimension. Each bound row swaps its colors on focus, black text on
 * white when focused and white on transparent otherwise. Clicks go to an optional
 * AdapterView.OnItemClickListener along with the row's position.
 */
package com.dorberio.launcher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorberio.launcher.R;

import java.util.List;

public class FifthItemNameAdapter extends RecyclerView.Adapter<FifthItemNameAdapter.ViewHolder> {
    private final List<String> appNameList;
    private final Context context;
    private LayoutInflater layoutInflater;
    private AdapterView.OnItemClickListener onItemClickListener;
    private int itemWidth = 0;

    public FifthItemNameAdapter(Context context, List<String> appNameList) {
        this.context = context;
        this.appNameList = appNameList;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_fifth_item_list, null);
        // Width wraps the content while height is forced to the dimension in pixels, so every row
        // has the same height whatever the text length.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.height = context.getResources().getDimensionPixelSize(R.dimen.face_5_app_module_item_height);
        view.setLayoutParams(lp);
        view.setFocusable(true);
        view.setClickable(true);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String appName = appNameList.get(position);
        holder.tvName.setText(appName);
        //焦点获取监听
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                holder.tvName.setTextColor(Color.BLACK);
                holder.tvName.setBackgroundColor(Color.WHITE);
            } else {
                holder.tvName.setTextColor(Color.WHITE);
                holder.tvName.setBackgroundColor(Color.TRANSPARENT);
            }
        });
        //点击回调监听
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                //v为响应的点击视图
                onItemClickListener.onItemClick(null, v, position, 0);
            }
        });
    }

    /**
     * Passing null turns click forwarding off, because the click handler checks for a listener
     * before each call.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return appNameList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_tv_app_name);
        }
    }

}
