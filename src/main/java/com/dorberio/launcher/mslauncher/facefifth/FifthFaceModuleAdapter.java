/*
 * Binds a list of modules to CustomFaceFifthModule item views for the fifth face's horizontal
 * list. Each item gets the width passed to initItemWidth, a fixed height, an id equal to its
 * position and a list of sub-entries. Clicking a child starts the bound module at that entry's
 * index through ModuleStartPresenter.
 */
package com.dorberio.launcher.mslauncher.facefifth;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.presenter.ModuleStartPresenter;
import com.dorberio.launcher.widgets.CustomFaceFifthModule;

import java.util.Arrays;
import java.util.List;

public class FifthFaceModuleAdapter extends RecyclerView.Adapter<FifthFaceModuleAdapter.ViewHolder> {

    private Context context;
    private List<FaceListInfo.DataBean.ModuleListBean> moduleList;
    /**
     * Item width in pixels from initItemWidth; it stays 0 if initItemWidth is not called before
     * binding.
     */
    private int width;

    public FifthFaceModuleAdapter(Context context, List<FaceListInfo.DataBean.ModuleListBean> moduleList) {
        this.context = context;
        this.moduleList = moduleList;
    }

    public void initItemWidth(int width) {
        this.width = width;
    }

    @NonNull
    @Override
    public FifthFaceModuleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Items are built in code with wrap-content params. onBindViewHolder casts those params to
        // RecyclerView.LayoutParams and replaces the size.
        CustomFaceFifthModule customModule = new CustomFaceFifthModule(context);
        customModule.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(customModule);
    }

    @Override
    public void onBindViewHolder(@NonNull FifthFaceModuleAdapter.ViewHolder holder, int position) {
        FaceListInfo.DataBean.ModuleListBean moduleListBean = moduleList.get(position);
        String moduleName = moduleListBean.getName();
        String subModule = moduleListBean.getProjectorAppName();
        // Ids equal positions, so the last item can name itself as its right neighbour, and
        // pressing right there keeps focus on it instead of leaving the list. Other items reset to
        // NO_ID, which matters when a recycled view was last bound at the end.
        holder.customFaceFifthModule.setId(position);
        if (position == moduleList.size() - 1) {
            holder.customFaceFifthModule.setNextFocusRightId(holder.customFaceFifthModule.getId());
        } else {
            holder.customFaceFifthModule.setNextFocusRightId(View.NO_ID);
        }
        List<String> subModules;
        // Sub-entries come from projectorAppName split on commas, so "A,B" gives two entries; when
        // projectorAppName is empty, the module name is the single entry.
        if (TextUtils.isEmpty(subModule)) {
            subModules = Arrays.asList(moduleName);
        } else {
            subModules = Arrays.asList(subModule.split(","));
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.customFaceFifthModule.getLayoutParams();
        params.width = width;
        // The height is the origin height plus three entry heights, whatever the number of
        // sub-entries.
        params.height = context.getResources().getDimensionPixelSize(R.dimen.face_5_app_module_item_origin_heght)
                + context.getResources().getDimensionPixelSize(R.dimen.face_5_app_module_item_height) * 3;
        holder.customFaceFifthModule.setLayoutParams(params);
        holder.customFaceFifthModule.setModule(moduleName, moduleListBean.getImage(), subModules);
        // The handler captures this position's bean; index is the clicked sub-entry and is passed
        // on together with the item view.
        holder.customFaceFifthModule.setOnChildItemClick((index) -> {
            Log.d("FifthFace", "on item click: " + index);
            ModuleStartPresenter startPresenter = new ModuleStartPresenter();
            startPresenter.startModule(context, moduleListBean, index, holder.itemView);
        });
    }

    @Override
    public int getItemCount() {
        return moduleList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CustomFaceFifthModule customFaceFifthModule;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            customFaceFifthModule = (CustomFaceFifthModule) itemView;
        }
    }
}
