/*
 * A launcher grid for D-pad input that places its children column by column, lineNum rows per
 * column, and moves them with arrow keys. Boolean flags select applike, edit, move-to-folder,
 * move-folderB and move modes. Each toggle method flips its flag, re-dims the children, swaps
 * their focus listeners and notifies a listener. dispatchKeyEvent consumes keys by mode; in move
 * mode a direction key runs moveItem, which animates the dragged item and its shifted neighbours,
 * then layoutAll reorders the children and onRearrange reports the move. dragged and lastTarget
 * carry a move from dispatchKeyEvent to layoutAll, and movextag, moveytag, childWidth and
 * childHeight come from onLayout, so a move needs a prior layout pass.
 */
package com.dorberio.launcher.apps;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.dorberio.launcher.R;
import com.dorberio.launcher.commonhelper.AppLikeUtils;
import com.dorberio.launcher.db.AppLikeBean;
import com.dorberio.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grid layout
 */
public class AppLayout extends ViewGroup {

    // The current column number
    private int Column = 1;
    // Number of items per column
    public int lineNum = 3;
    // The current Item Width
    private int childWidth;
    // The current Item Height
    private  int childHeight;
    // Horizontal spacing of Item
    private int itemHorizontalSpacing;
    // Vertical spacing of Item
    private int VerticalSpacing;
    // Whether a move animation is running
    public boolean isMoveWorking = false;
    // Whether or not you enter move mode
    public boolean isMoveing;
    // Whether or not you enter move app to folder mode
    public boolean isAppMoveFolderState=false;
    // Whether or not you enter move folderBshow to other position
    public boolean isAppMoveFolderBState=false;
    // Whether or not you enter edit mode
    public boolean isAppEditState = false;
    // Whether or not you enter applike mode
    public boolean isApplike;
    // Variable X
    private  int movextag;
    // Variable Y
    private  int moveytag;
    // Index of the item being moved
    private int dragged = -1;
    // Where the last item should move to
    private int lastTarget = -1;
    // Done Start position
    private int done_dragged=-1;
    // Done The end position
    private int done_target =-1;
    // Animation Duration
    private final long TRANSLATEDURATION = 250;
    // A listener to refresh items
    private OnRearrangeListener onRearrangeListener;
    // A listener to Done
    private OnRearrangeDoneListener onRearrangeDoneListener;
    // A listener to check if it the mode is applike
    private OnApplikeStateListener onApplikeStateListener;
    // A listener to check if it the mode is edit
    private OnAppEditStateListener onAppEditStateListener;
    // A listener to check if the mode is move folderB
    private OnAppMoveFolderBListener onAppMoveFolderBListener;

    // The callback interface which notifies grid to be refreshed when items postions shift
    public interface OnRearrangeListener {
        /**
         * Called after the move animation ends and layoutAll has reordered the children, with the
         * dragged item's index before and after that single step.
         */
        void onRearrange(int oldIndex, int newIndex);
    }

    // Callback interface to notify that move mode was entered or left
    public interface OnRearrangeDoneListener {
        /**
         * state_on is the new move flag; done_dragged is the index where move mode was entered,
         * and done_target is -1 on entry, or the target of the latest move step on exit.
         */
        void onRearrangeDone(boolean state_on, int done_dragged, int done_target);
    }

    // A callback interface to notify entery applike state or not
    public interface OnApplikeStateListener {
        /**
         * Fired right after the flag flips, before any child's alpha or listener has changed.
         */
        void onApplikeState(boolean state_on);
    }

    // A callback interface to notify entery edit state or not
    public interface OnAppEditStateListener {
        /**
         * Fired after every child has been updated to the new edit state.
         */
        void onAppEditState(boolean state_on);
    }

    // A callback interface to notify entery MoveFolderB state or not
    public interface OnAppMoveFolderBListener {
        /**
         * Fired last, after the children and any forced edit-mode change have been updated.
         */
        void onAppMoveFolderB(boolean state_on);
    }
    /**
     * Each setter keeps one listener, replacing the previous one; passing null stops that
     * notification.
     */
    public void setOnRearrangeListener(OnRearrangeListener onRearrangeListener) {
        this.onRearrangeListener = onRearrangeListener;
    }

    public void setOnRearrangeDoneListener(OnRearrangeDoneListener onRearrangeDoneListener) {
        this.onRearrangeDoneListener = onRearrangeDoneListener;
    }

    public void setOnApplikeListener(OnApplikeStateListener onApplikeStateListener) {
        this.onApplikeStateListener = onApplikeStateListener;
    }

    public void setOnAppEditStateListener(OnAppEditStateListener onAppEditStateListener) {
        this.onAppEditStateListener = onAppEditStateListener;
    }

    public void setOnAppMoveFolderBListener(OnAppMoveFolderBListener onAppMoveFolderBListener) {
        this.onAppMoveFolderBListener = onAppMoveFolderBListener;
    }

    public AppLayout(Context context) {
        this(context, null);
    }

    public AppLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain into this one, so the spacing is read from resources however
     * the view is created.
     */
    public AppLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }


    /**
     * Resource dimensions are pixel floats, truncated to int for the integer layout math.
     */
    private void initData() {
        itemHorizontalSpacing = (int) getResources().getDimension(R.dimen.launcheritem_space);
        VerticalSpacing = (int) getResources().getDimension(R.dimen.appgridview_verticalspacing);
    }

    /**
     * run to delete a specically current app or folder, do nothing if it can not find the app or folder
     */
    public void removeView(String AppPkgNameOrFolderStr) {

        // Null or empty names return at once, so an item without a package name or title is never
        // matched by an empty string.
        if (StringUtils.isEmpty(AppPkgNameOrFolderStr)) {
            return;
        }

        // A child matches on either its package name or its title; only the first match is
        // removed, and the break is needed because removeViewAt shifts the later indices.
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast to AppBaseItem, so any other kind of view here throws
            // ClassCastException.
            AppBaseItem appBaseItem = (AppBaseItem) getChildAt(i);
            String pkgName = appBaseItem._infoBean.getPkgname();
            String title = appBaseItem._infoBean.getTitle();
            if ((!StringUtils.isEmpty(pkgName) && pkgName.equals(AppPkgNameOrFolderStr))
                    || (!StringUtils.isEmpty(title) && title.equals(AppPkgNameOrFolderStr))) {
                removeViewAt(i);
                break;
            }
        }
    }

    /**
     * run to find a app in current folder
     */
    public AppDeviceItem findView(String AppPkgNameOrFolderStr) {
        if (StringUtils.isEmpty(AppPkgNameOrFolderStr)) {
            return null;
        }

        for (int i = 0; i < getChildCount(); i++) {
            AppBaseItem appBaseItem = (AppBaseItem) getChildAt(i);
            String pkgName = appBaseItem._infoBean.getPkgname();
            // Only the package name is compared, and the first matching child is cast to
            // AppDeviceItem.
            if (!StringUtils.isEmpty(pkgName) && pkgName.equals(AppPkgNameOrFolderStr)) {
                return (AppDeviceItem) appBaseItem;
            }
        }

        return null;
    }

    /**
     * run to find a folder in current folder
     */
    public AppFolderItem findFolderItem(String AppPkgNameOrFolderStr) {
        if (StringUtils.isEmpty(AppPkgNameOrFolderStr)) {
            return null;
        }

        for (int i = 0; i < getChildCount(); i++) {
            AppBaseItem appBaseItem = (AppBaseItem) getChildAt(i);
            String title = appBaseItem._infoBean.getTitle();
            // Only the title is compared; the first match is returned as an AppFolderItem.
            if (!StringUtils.isEmpty(title) && title.equals(AppPkgNameOrFolderStr)) {
                return (AppFolderItem) appBaseItem;
            }
        }

        return null;
    }

    /**
     * In edit mode, dim each added item and add a focus listener that highlights it
     */
    @Override
    public void addView(final View child, int index) {
        // ViewGroup.addView(View) delegates to this overload, so the re-adds in layoutAll also
        // pass through the edit-mode dimming below.
        super.addView(child, index);
        if (isAppEditState) {
            // A zero duration applies the dimmed alpha immediately rather than fading in.
            child.animate().alpha(0.2f).setDuration(0).start();
            child.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // While either folder-move state is on, focus changes leave alpha alone
                    // because those modes set the visibility of targets themselves.
                    if (!isAppMoveFolderState && !isAppMoveFolderBState)
                        v.animate().alpha(hasFocus ? 1.0f : 0.2f).start();
                }
            });
        }
    }

    /**
     * run to change applike state and add/remove alpha in apps that are not liked
     */
    public void changeApplikeStatus() {
        // The flag flips first, so the listener and every child below see the new state.
        isApplike = !isApplike;
        if (onApplikeStateListener != null) {
            onApplikeStateListener.onApplikeState(isApplike);
        }
        if (isApplike) {
            // The focused child keeps full alpha; with no focused child the index is -1, and no
            // child is spared.
            int index = getIndexOf(getFocusedChild());
            List<AppLikeBean> appLikeBeans = AppLikeUtils.getLikedApps(getContext(), false);
            List likesAppsPkg = new ArrayList();
            for (AppLikeBean appLikeBean : appLikeBeans) {
                likesAppsPkg.add(appLikeBean.getPkgname());
            }
            for (int i = 0; i < getChildCount(); i++) {
                AppBaseItem appBaseItem = (AppBaseItem) getChildAt(i);
                appBaseItem.changeApplikeStatus(isApplike);

                // Only items whose package name is missing from the liked list are dimmed and
                // given a focus highlight; liked items keep their current alpha and listener.
                if (!likesAppsPkg.contains(appBaseItem._infoBean.getPkgname())) {
                    if (index != i) {
                        appBaseItem.animate().alpha(0.2f).start();
                    }

                    getChildAt(i).setOnFocusChangeListener(new OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            v.animate().alpha(hasFocus ? 1.0f : 0.2f).start();
                        }
                    });
                }
            }
        } else {
            // Leaving applike restores full alpha and clears every focus listener, including any
            // edit-mode listener set earlier.
            for (int i = 0; i < getChildCount(); i++) {
                AppBaseItem appBaseItem = (AppBaseItem) getChildAt(i);
                appBaseItem.changeApplikeStatus(isApplike);
                appBaseItem.animate().alpha(1.0f).start();
                appBaseItem.setOnFocusChangeListener(null);
            }
        }
    }

    public boolean getApplikeState() {
        return isApplike;
    }

    /**
     * run to change Edit state and remove/add alpha of the apps that are not focused
     */
    public void changeAppEditStatus() {
        // On entry every child except the focused one fades to 0.2, and each gets a listener that
        // brightens it while focused.
        isAppEditState = !isAppEditState;
        if (isAppEditState) {
            for (int i = 0; i < getChildCount(); i++) {
                AppBaseItem appBaseItem = (AppBaseItem) getChildAt(i);
                appBaseItem.changeAppEditStatus(isAppEditState);
                if (appBaseItem != getFocusedChild())
                    appBaseItem.animate().alpha(0.2f).start();
                appBaseItem.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!isAppMoveFolderState && !isAppMoveFolderBState)
                            v.animate().alpha(hasFocus ? 1.0f : 0.2f).start();
                    }
                });
            }
        } else {
            // On exit all children return to full alpha and lose their focus listeners, applike
            // ones included.
            for (int i = 0; i < getChildCount(); i++) {
                AppBaseItem appBaseItem = (AppBaseItem) getChildAt(i);
                appBaseItem.changeAppEditStatus(isAppEditState);
                appBaseItem.animate().alpha(1.0f).start();
                appBaseItem.setOnFocusChangeListener(null);
            }
        }
        if (onAppEditStateListener != null) {
            onAppEditStateListener.onAppEditState(isAppEditState);
        }
    }

    /**
     * run to move current app to folder or not
     */
    public void changeMoveAppToFolderState() {

        // Entering locks every device item except the focused and last child through setSelectable
        // and shows folders and the last child at full alpha; leaving unlocks device items and
        // dims every unfocused child back to the edit look.
        isAppMoveFolderState = !isAppMoveFolderState;
        if (isAppMoveFolderState) {
            for (int i = 0; i < getChildCount(); i++) {
                AppBaseItem appItem = (AppBaseItem) getChildAt(i);
                if (appItem != getFocusedChild()) {
                    // super.getChildCount() is the same count as getChildCount(); e.g. with 7
                    // children the item at index 6 stays selectable.
                    if (appItem instanceof AppDeviceItem && i != super.getChildCount()-1) {
                        appItem.setSelectable(false, true);
                    } else {
                        appItem.animate().alpha(1.0f).start();
                    }
                }
            }
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                AppBaseItem appItem = (AppBaseItem) getChildAt(i);
                if (appItem != getFocusedChild()) {
                    if (appItem instanceof AppDeviceItem) {
                        appItem.setSelectable(true, true);
                    }
                    appItem.animate().alpha(0.2f).start();
                }
            }
        }
    }

    /**
     * run to move current folder to other position or not, {if you enter this state, also enter edit mode}
     */
    public void changeMoveAppToFolderBState() {

        // Edit mode is forced on first, because it dims every unfocused child; the loop then
        // raises folders and the last item back to full alpha.
        isAppMoveFolderBState = !isAppMoveFolderBState;
        if (isAppMoveFolderBState) {
            if (!isAppEditState) {
                changeAppEditStatus();
            }
            // Focus jumps to the last child, the item this mode moves; as the flag is already set,
            // the edit-mode listener leaves alpha alone on this focus change.
            getChildAt(getChildCount() - 1).requestFocus();
            for (int i = 0; i < getChildCount(); i++) {
                AppBaseItem appItem = (AppBaseItem) getChildAt(i);
                if (appItem instanceof AppDeviceItem) {
                    if (i == getChildCount() - 1) {
                        appItem.animate().alpha(1.0f).start();
                    } else {
                        appItem.setSelectable(false, true);
                    }
                } else {
                    appItem.animate().alpha(1.0f).start();
                }
            }
        } else {
            // The 0.2 dim set here is overridden by the alpha reset of changeAppEditStatus
            // whenever edit mode is still on.
            for (int i = 0; i < getChildCount(); i++) {
                AppBaseItem appItem = (AppBaseItem) getChildAt(i);
                appItem.setSelectable(true, false);
                appItem.animate().alpha(0.2f).start();
            }
            if (isAppEditState) {
                changeAppEditStatus();
            }
        }

        if (onAppMoveFolderBListener != null) {
            onAppMoveFolderBListener.onAppMoveFolderB(isAppMoveFolderBState);
        }
    }




    /**
     * Set the measurement dimension occupied by the amount of space
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the first child alone, measured with a zero (unspecified) spec, and is
        // applied to every column.
        View child = getChildAt(0);
        int childWidthTemp = 0;
        if (child != null) {
            child.measure(0, 0);
            childWidthTemp = child.getMeasuredWidth();//the width of the first view is used for every column
        }
        // Column count is a ceiling division, e.g. 7 children with lineNum 3 gives 3 columns, so
        // width = (childWidth + spacing) * 3; with no children both are 0.
        Column = (int) Math.ceil((float)getChildCount() / lineNum);
        int tempW = (childWidthTemp + itemHorizontalSpacing) *  Column;
        setMeasuredDimension(tempW, heightMeasureSpec);
    }

    /**
     * layout each item required, sort item by coordinates
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Placement is column-major: i / lineNum picks the column and i % lineNum the row, e.g. i
        // = 4 with lineNum 3 lands in column 1, row 1.
        int childCount = getChildCount();
        int childLeft, childTop;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.measure(0, 0);
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();
            childLeft = (childWidth + itemHorizontalSpacing) * (int) (i / (float) lineNum);
            childTop = (childHeight + VerticalSpacing) * (int) (i % lineNum);
            // These one-cell steps come from the last child laid out and give moveItem its wrap
            // offsets.
            movextag = childWidth + itemHorizontalSpacing;
            moveytag = childHeight + VerticalSpacing;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    /**
     * control item when keys down, if the key is special it wont return true
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is examined; key-up events and any key not consumed below reach the
        // default focus search.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            //if isMoveing and Back/Center key
            if (isMoveing && (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
                changeMoveStatus(keyCode == KeyEvent.KEYCODE_DPAD_CENTER);
                return true;
            }

            // In every mode a right press in the last column is consumed before anything else.
            if (keyUseUp(keyCode)) return true;

            int index = getIndexOf(getFocusedChild());
            int nextPosition = getNextPosition(index, keyCode);


            // In move mode every direction key is consumed, even when the target is out of range
            // or an animation is still running, so focus never moves away from the dragged item.
            if (isMoveing && isMoveKey(keyCode)) {
                if (index >= 0 && index < getChildCount() && nextPosition >= 0 && nextPosition < getChildCount() && !isMoveWorking) {
                    dragged = index;
                    lastTarget = nextPosition;
                    moveItem();
                }
                return true;
            }
            // Each mode check returns only when it consumes the key; otherwise control falls
            // through to the back-key handling and then to the default focus search.
            if (isApplike) {
                if (keyUseUp_ApplikeAndFolder(keyCode)) return true;
            }
            if (isAppEditState) {
                if (keyUseUp_AppEdit(keyCode)) return true;
            }
            if (isAppMoveFolderState || isAppMoveFolderBState) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (leftkeyUseUp_MoveAppToFolder()) return true;
                }
            }

            // Back leaves only one state per press, in this order: move-to-folder, folderB,
            // applike, then edit.
            if ((isAppMoveFolderState && keyCode == KeyEvent.KEYCODE_BACK)) {
                changeMoveAppToFolderState();
                return true;
            } else if ((isAppMoveFolderBState && keyCode == KeyEvent.KEYCODE_BACK)) {
                changeMoveAppToFolderBState();
                return true;
            } else if (isApplike && keyCode == KeyEvent.KEYCODE_BACK) {
                changeApplikeStatus();
                return true;
            }
            else if (isAppEditState && keyCode == KeyEvent.KEYCODE_BACK) {
                changeAppEditStatus();
                return true;
            }

        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Do not handle when entering edit mode [Applike mode or Folder title mode]
     */
    private boolean keyUseUp_ApplikeAndFolder(int keyCode) {

        // Blocks moves off the grid: left from column 0, up from row 0, down from the last row or
        // past the last item; right always falls through. With lineNum 3: index 3 up is consumed
        // since 3 % 3 == 0, index 5 down since 6 % 3 == 0, and with 7 children index 6 down since
        // 7 >= 7.
        int index = getIndexOf(getFocusedChild());
        int nextPosition = getNextPosition(index, keyCode);
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && nextPosition < 0) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && (nextPosition < 0 || index % lineNum == 0)) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return false;
        } else if ((keyCode == KeyEvent.KEYCODE_DPAD_DOWN && ((index + 1) % lineNum == 0))
                || nextPosition >= (getChildCount())) {
            return true;
        }
        return false;
    }

    /**
     * Do not handle left key in the first column when in edit mode
     */
    public boolean keyUseUp_AppEdit(int keyCode) {
        // Indices below lineNum are the first column; with no focused child the index is -1, so
        // left is consumed too.
        int index = getIndexOf(getFocusedChild());
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && index < lineNum) {
            return true;
        }

        return false;
    }

    /**
     * if no fully visible item lies in an earlier column, consume the left key
     */
    private boolean leftkeyUseUp_MoveAppToFolder() {
        // index - index % lineNum is the first index of the focused column, e.g. index 7 with
        // lineNum 3 scans 0 to 5; any earlier item at full alpha lets left through.
        int index=getIndexOf(getFocusedChild());
        for (int i=0;i<index-index%lineNum;i++) {
            if (getChildAt(i).getAlpha()==1.0f)
                return false;
        }
        return true;
    }

    /**
     * consume the right key when the focused item is in the last column
     */
    private boolean keyUseUp(int keyCode) {
        // Column is the value from the latest onMeasure; e.g. 7 items with lineNum 3 give 3
        // columns, so index 6 (6 / 3 = 2) consumes right.
        int index = getIndexOf(getFocusedChild());
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && index / lineNum ==   Column -1) {
            return true;
        }

        return false;
    }

    /**
     * Without a focused child nothing changes; within this class it is only called from
     * dispatchKeyEvent while isMoveing is already true.
     */
    public void changeMoveStatus(boolean isConfirm) {
        AppBaseItem focusItem = (AppBaseItem) getFocusedChild();
        if (focusItem == null)
            return;
        isMoveWorking = false;
        isMoveing = !isMoveing;
        // The edit flag is set directly, without the alpha and listener changes that
        // changeAppEditStatus makes.
        isAppEditState = true;
        focusItem.changeMoveState(isMoveing);

        // Entering records the starting index and clears the target; leaving keeps both so the
        // listener receives the overall move.
        if (isMoveing) {
            done_dragged = getIndexOf(focusItem);
            done_target = -1;
        }

        if (onRearrangeDoneListener != null)
            onRearrangeDoneListener.onRearrangeDone(isMoveing, done_dragged, done_target);

    }

    /**
     * Applies the given alpha to every child except the focused one.
     */
    private void showcaseSelect(float alpha) {
        int i = getIndexOf(getFocusedChild());
        for (int index = 0; index < getChildCount(); index++) {
            if (index != i) {
                getChildAt(index).animate().alpha(alpha).start();
            }
        }
    }

    /**
     * Each adjacent item moves as the current item type
     */
    private void moveItem() {
        // isMoveWorking blocks further move keys until onAnimationEnd clears it.
        isMoveWorking = true;
        View moveView = getChildAt(dragged);
        View target = getChildAt(lastTarget);
        // By default the offset is the real distance between the two items; the adjacent-index
        // cases below replace it with fixed cell steps.
        float targetX = target.getX() - moveView.getX();
        float targetY = target.getY() - moveView.getY();
        // move up or down, wrapping between columns at the column edges
        if (Math.abs(lastTarget - dragged) == 1) {
            // Moving down from a column's bottom row wraps one column right and two rows up; e.g.
            // lineNum 3, dragged 2 to 3 gives (movextag, -2 * moveytag), the top of the next
            // column.
            if (((dragged+1) % lineNum) == 0 && (lastTarget % lineNum) == 0) {
                targetX = movextag;
                targetY = -moveytag*2;
            } else if (((lastTarget+1) % lineNum) == 0 && (dragged % lineNum) == 0) {
                targetX = -movextag;
                targetY = moveytag*2;
            } else {
                targetX = 0;
                targetY = moveytag  * (lastTarget > dragged ? 1 : -1);
            }
        } else if (Math.abs(lastTarget - dragged) == lineNum) {
            // A difference of lineNum is the same row in the neighbouring column, so only X
            // changes by one cell.
            targetX = movextag  * (lastTarget > dragged ? 1 : -1);
            targetY = 0;
        }

        // RELATIVE_TO_SELF values are fractions of the view's size, so the pixel offsets are
        // divided by the cell size recorded in onLayout.
        TranslateAnimation a = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, targetX / childWidth, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, targetY / childHeight);
        a.setDuration(TRANSLATEDURATION);
        a.setFillEnabled(true);
        getChildAt(dragged).startAnimation(a);
        // The target is recorded when the step starts, so a later exit from move mode reports the
        // latest step.
        done_target = lastTarget;

        a.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Neighbours start shifting together with the dragged item.
                startOtherAnimate();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // dragged is read before layoutAll, which walks it to lastTarget, so the listener
                // gets the original index.
                int from = dragged;
                layoutAll();
                isMoveWorking = false;
                if (onRearrangeListener != null)
                    onRearrangeListener.onRearrange(from, lastTarget);
            }
        });
    }

    /**
     * Start the translation animation if item shift
     */
    protected void startOtherAnimate() {
        // Only items between the two indices shift, one slot toward the vacated position; e.g.
        // dragged 1 to lastTarget 4 moves items 2, 3 and 4 to slots 1, 2 and 3.
        for (int i = 0; i < getChildCount(); i++) {
            if (i != dragged) {
                int newPos;
                if (dragged < lastTarget && i > dragged && i <= lastTarget) {
                    newPos = i - 1;
                } else if (lastTarget < dragged && i >= lastTarget && i < dragged) {
                    newPos = i + 1;
                } else {
                    continue;
                }
                View view = getChildAt(i);
                Point oldXY = getPointFromIndex(i);
                Point newXY = getPointFromIndex(newPos);
                // ABSOLUTE values are offsets from the view's layout position, so the start offset
                // is 0 unless the view is translated, and the end offset is the distance to the
                // new slot.
                Point oldOffset = new Point(oldXY.x - view.getLeft(), oldXY.y - view.getTop());
                Point newOffset = new Point(newXY.x - view.getLeft(), newXY.y - view.getTop());
                TranslateAnimation a = new TranslateAnimation(TranslateAnimation.ABSOLUTE, oldOffset.x, TranslateAnimation.ABSOLUTE, newOffset.x, TranslateAnimation.ABSOLUTE, oldOffset.y, TranslateAnimation.ABSOLUTE, newOffset.y);
                a.setDuration(TRANSLATEDURATION);
                a.setFillEnabled(true);
                // Any animation still running on this view is cancelled before the new one starts.
                view.clearAnimation();
                view.startAnimation(a);
            }
        }
    }

    /**
     * aligin all item when add/delete/move items
     */
    private void layoutAll() {
        // All animations are cleared and all children detached so they can be re-added in the new
        // order.
        List<View> newChildren = new ArrayList();
        for (int i = 0; i < this.getChildCount(); i++) {
            this.getChildAt(i).clearAnimation();
            newChildren.add(this.getChildAt(i));
        }
        this.removeAllViews();
        // Adjacent swaps carry the dragged item to lastTarget, e.g. [A,B,C,D] with 0 to 2 becomes
        // [B,A,C,D], then [B,C,A,D]; a target equal to the list size moves it to the end.
        while (this.dragged != this.lastTarget) {
            if (this.lastTarget == newChildren.size()) {
                View last = newChildren.remove(dragged);
                newChildren.add(last);
                this.dragged = this.lastTarget;
            } else if (this.dragged < this.lastTarget) {
                Collections.swap(newChildren, this.dragged, this.dragged + 1);
                this.dragged++;
            } else if (this.dragged > this.lastTarget) {
                Collections.swap(newChildren, this.dragged, this.dragged - 1);
                this.dragged--;
            }
        }
        for (int i = 0; i < newChildren.size(); i++) {
            // Re-adding goes through the overridden addView, so edit mode dims every item again.
            this.addView(newChildren.get(i));
        }
        // Focus follows the moved item, and in edit mode its focus listener brings it back to full
        // alpha.
        getChildAt(lastTarget).requestFocus();
    }

    /**
     * get item coordinates
     */
    public Point getPointFromIndex(final int index) {
        // getX and getY include any translation and are truncated to int.
        return new Point((int) getChildAt(index).getX(), (int) getChildAt(index).getY());
    }

    /**
     * Get item index
     */
    public int getIndexOf(final View child) {
        // Compares by identity; null or a view that is not a child gives -1.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) == child) {
                return i;
            }
        }
        return -1;
    }

    /**
     * get Next Item Index
     */
    private int getNextPosition(int index, int keyCode) {
        // Follows the column-major order with no bounds check, e.g. lineNum 3 and index 4 give
        // left 1, up 3, right 7, down 5; callers reject out-of-range or wrapping results.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            return index-lineNum;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            return index -1;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return index+lineNum;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            return index+1;
        }
        return -1;
    }

    /**
     * get item index from (X,Y)
     */
    public int pointToPosition(int x, int y) {
        Rect frame = new Rect();
        final int count = getChildCount();
        // Scanning from the last child down makes the later child win where hit rects overlap;
        // only VISIBLE children count, and -1 means no hit.
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * whether the key is a D-pad direction key
     */
    private boolean isMoveKey(int keyCode) {
        // Center is not included; in move mode it is handled earlier as the confirm key.
        return keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_UP
                || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
    }

}
