/*
 * Shows a folder tile in the launcher grid: a name and a preview of up to six app icons, read from
 * the app database by folder title. initData stores the folder bean and calls reloadApps, which
 * re-reads the folder. If the folder holds no apps while the tile is attached, reloadApps removes
 * the tile from its AppLayout parent and deletes the folder record. A click opens FolderActivity
 * for the folder unless edit mode is on.
 */
package com.dorberio.launcher.apps;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberio.launcher.R;
import com.dorberio.launcher.db.AppInfoBean;
import com.dorberio.launcher.db.AppsDbUtils;
import com.dorberio.launcher.mslauncher.FolderActivity;

import java.util.List;

public class AppFolderItem extends AppBaseItem {
    private FolderView root;
    private RelativeLayout rootCon;
    private TextView folderName;
    private List<AppInfoBean> folderApps;

    /**
     * Caps how many icons the preview shows; apps beyond this count are not drawn.
     */
    private final int maxIconCount = 6;
    //是否是已赞界面
    private boolean isApplikeStatus = false;

    public AppFolderItem(Context context) {
        super(context);
        initView(context);
    }

    public AppFolderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AppFolderItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_folder, this, true);
        root = findViewById(R.id.item_folder_root);
        rootCon = findViewById(R.id.item_folder_rootcon);
        folderName = findViewById(R.id.item_folder_name);
        setFocusable(true);
        setClickable(true);
        resetAppClickListener();
    }

    public void initData(AppInfoBean infoBean) {
        _infoBean = infoBean;
        setFolderName(infoBean.getTitle());
        reloadApps();
    }

    public void setFolderName(String folderName) {
        this.folderName.setText(folderName);
    }

    public View getFocusBackground() {
        return rootCon;
    }

    public void reloadApps() {
        //重新获取自己
        if (AppsDbUtils.getOneFolderInfo(_infoBean.getTitle()) != null) {
            // Re-reads the folder by its current title so the bean matches the database, and keeps
            // the old bean if the lookup finds nothing.
            _infoBean = AppsDbUtils.getOneFolderInfo(_infoBean.getTitle());
        }
        folderApps = AppsDbUtils.getFoldersApps(_infoBean.getTitle());
        if (folderApps == null) {
            return;
        }
        if (folderApps.isEmpty()) {
            // An empty folder is removed only while attached, because removal goes through the
            // parent cast to AppLayout; the database record is deleted along with the view.
            if (getParent() != null) {
                ((AppLayout) getParent()).removeView(this);
                AppsDbUtils.removeFolder(_infoBean);
            }
        }
        root.removeAllViews();
        for (int i = 0; i < folderApps.size(); i++) {
            // Returning ends the method, so a folder of 8 apps shows its first 6 icons.
            if (i >= maxIconCount) {
                return;
            }
            FolderAppIcon folderAppIcon = new FolderAppIcon(getContext(), folderApps.get(i).getPkgname());
            root.addView(folderAppIcon);
        }
    }

    /**
     * 被拖到别的文件夹时，重新刷新数据（重新获取已添加的应用包名，并附着本身，刷新ui，并重置透明度）
     * 注意，刷新一次，包名只执行一次
     */
    public void reloadAppsWhenMoveToOtherFolder(String pkgname) {
        folderApps = AppsDbUtils.getFoldersApps(_infoBean.getTitle());
        AppInfoBean oneAppInfo = AppsDbUtils.getOneAppInfo(pkgname);
        // The dragged app is put first so that it stays at full opacity while the rest are dimmed.
        folderApps.add(0, oneAppInfo);
        root.removeAllViews();
        for (int i = 0; i < folderApps.size() && i < maxIconCount; i++) {
            // Skips any later copy of the dragged package, so an app already in the folder appears
            // once. Example: folder A, B, C with B dragged gives B, A, B, C and draws B, A, C; a
            // skipped copy still uses one of the six slots.
            if (!((i != 0) && (folderApps.get(i).getPkgname().equals(pkgname))))
            {
                FolderAppIcon folderAppIcon = new FolderAppIcon(getContext(), folderApps.get(i).getPkgname());
                root.addView(folderAppIcon);
            }
        }
        // Every preview icon after the first is set to 20% opacity.
        for (int i = 1; i < maxIconCount && i < root.getChildCount(); i++) {
            root.getChildAt(i).setAlpha((float) 0.2);
        }
    }

    @Override
    public void setAppNameShown(boolean isAppNameShown) {
        folderName.setVisibility(isAppNameShown ? VISIBLE : INVISIBLE);
    }

    @Override
    public void changeMoveState(boolean isMoveStatus) {
        if (isMoveStatus) {
            // Only entering move mode sets the highlight background; passing false leaves the
            // background as it was.
            rootCon.setBackgroundResource(R.drawable.focus_yidong);
        }
    }

    @Override
    public void changeApplikeStatus(boolean isApplikeStatus) {
        this.isApplikeStatus = isApplikeStatus;
    }

    @Override
    public void resetAppClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_infoBean == null) {
                    return;
                }
                if (isAppEditStatus) {
                    if (onAppEditChooseListener != null) {
                        onAppEditChooseListener.onAppEditChooseListener(AppFolderItem.this);
                    }
                    return;
                }
                Intent intent = new Intent(getContext(), FolderActivity.class);
                // The folder is passed by title, and the like-mode flag is passed on so
                // FolderActivity opens in the same mode.
                intent.putExtra("foldername", _infoBean.getTitle());
                intent.putExtra("applikestatus", isApplikeStatus);
                getContext().startActivity(intent);
            }
        });
    }
    @Override
    public void onHoverChanged(boolean isHovered) {
        super.onHoverChanged(isHovered);
        folderName.setSelected(isHovered);//设置标题滚动
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        folderName.setSelected(gainFocus);
    }

}
