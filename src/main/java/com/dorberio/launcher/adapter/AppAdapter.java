/*
 * Binds a list of AppInfo records to a RecyclerView, one row per entry, each showing only the app
 * label in an inflated item_app_info view. Rows are made focusable and clickable, and rightward
 * focus from any row goes to the view with id tv_show_system_app, so the list suits key-based
 * navigation.
 */
package com.dorberio.launcher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorberio.launcher.R;
import com.dorberio.library.beans.AppInfo;

import java.util.List;

public class AppAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, so changes to the caller's list appear after a notify call; the item
     * count is the list's current size.
     */
    private List<AppInfo> appInfoList;
    private OnItemClickListener onItemClickListener;

    public AppAdapter(Context context, List<AppInfo> appInfoList) {
        this.appInfoList = appInfoList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout attributes on the item's root are not applied and
        // the RecyclerView supplies default layout params.
        final View view = inflater.inflate(R.layout.item_app_info, null, false);
        view.setFocusable(true);
        view.setClickable(true);
        view.setNextFocusRightId(R.id.tv_show_system_app);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AppInfo appInfo = appInfoList.get(position);
        viewHolder.textView.setText(appInfo.getAppLabel());
    }

    @Override
    public int getItemCount() {
        return appInfoList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.item_tv_app_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
