/*
 * Shared base for launcher grid tiles, app or folder, as a LinearLayout holding the tile's
 * AppInfoBean and its edit-mode flag. Subclasses supply name visibility, move mode, like mode and
 * click handling. The base handles edit-mode focus and the selectable state with an optional fade.
 */
package com.dorberio.launcher.apps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorberio.launcher.db.AppInfoBean;

public abstract class AppBaseItem extends LinearLayout {
    public AppInfoBean _infoBean;
    public boolean isAppEditStatus = false;
    public OnAppEditChooseListener onAppEditChooseListener;

    public AppBaseItem(Context context) {
        super(context);
    }

    public AppBaseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppBaseItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public abstract void setAppNameShown(boolean setShown);

    public abstract void changeMoveState(boolean isMoveStatus);

    public abstract void changeApplikeStatus(boolean isApplikeStatus);

    public abstract void resetAppClickListener();

    public void setOnAppEditChooseListener(OnAppEditChooseListener onAppEditChooseListener) {
        this.onAppEditChooseListener = onAppEditChooseListener;
    }

    public void changeAppEditStatus(boolean isAppEditStatus) {
        // In edit mode the tile can also take focus in touch mode, so it can be chosen by touch as
        // well as by key.
        this.isAppEditStatus = isAppEditStatus;
        setFocusableInTouchMode(isAppEditStatus);
    }

    public void setSelectable(boolean canSelect, boolean withAnim) {
        setFocusable(canSelect);
        setClickable(canSelect);
        if (withAnim) {
            // Unselectable tiles fade to 20% opacity and selectable ones return to full; without
            // animation the alpha is left unchanged.
            animate().alpha(canSelect ? 1.0f : 0.2f).start();
        }
    }

    /**
     * 用于对外回调 （如已编辑）
     */
    public interface OnAppEditChooseListener {
        void onAppEditChooseListener(AppBaseItem next);
    }
}
