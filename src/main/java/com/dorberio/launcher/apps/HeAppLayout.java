/*
 * Lays out app tiles in a fixed-column grid, row by row, using spacing from dimension resources.
 * It handles two D-pad modes. In the liked-apps mode, tiles whose package is not in the liked list
 * are dimmed. In move mode, the focused tile trades places with a neighbour through animations and
 * the children are then reordered. Key handling in dispatchKeyEvent leads to changeMoveStatus or
 * moveItem; moveItem starts startOtherAnimate, and when its animation ends, layoutAll commits the
 * new order and the listeners are told. The cell pitch recorded in onLayout and the
 * dragged/lastTarget indices are shared between these steps, and every child is cast to
 * AppBaseItem.
 */
package com.dorberio.launcher.apps;

import android.content.Context;
import android.graphics.Point;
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

public class HeAppLayout extends ViewGroup {

    /**
     * Drives measuring, layout, key navigation and move distances, so it must stay positive: the
     * integer division and modulo in onLayout and getNextPoint would throw on zero.
     */
    private int Column = 3;// 设置列数
    private int VerticalSpacing;
    private int itemHorizontalSpacing;
    /**
     * Overwritten by getNextPoint and onLayout; moveItem divides by these to turn pixel distances
     * into fractions of the tile's own size.
     */
    private int childWidth, childHeight;
    /**
     * Recomputed on each measure as the row count, e.g. 7 children in 3 columns give ceil(7/3) =
     * 3.
     */
    public int lineNum = 1;
    public boolean isApplike, isMoveing;
    private OnRearrangeListener onRearrangeListener;
    private OnRearrangeDoneListener onRearrangeDoneListener;
    private OnApplikeStateListener onApplikeStateListener;
    public interface OnApplikeStateListener {
        void onApplikeState(boolean isApplike);
    }
    public interface OnRearrangeListener {
        /**
         * Called once per completed one-step move, after the children have been reordered.
         */
        void onRearrange(int oldIndex, int newIndex);
    }
    public interface OnRearrangeDoneListener {
        /**
         * Called on entering and on leaving move mode; on entry the new index is always -1.
         */
        void onRearrangeDone(boolean isMove, int oldIndex, int newIndex);
    }
    public void setOnRearrangeListener(OnRearrangeListener onRearrangeObserver) {
        this.onRearrangeListener = onRearrangeObserver;
    }
    public void setOnRearrangeDoneListener(OnRearrangeDoneListener onRearrangeDoneObserver) {
        this.onRearrangeDoneListener = onRearrangeDoneObserver;
    }
    public void setOnApplikeListener(OnApplikeStateListener onApplikeStateListener) {
        this.onApplikeStateListener = onApplikeStateListener;
    }


    public HeAppLayout(Context context) {
        super(context, null);
        initData();
    }

    public HeAppLayout(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);
        initData();
    }

    public HeAppLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initData();
    }

    private void initData() {
        // Dimensions are converted to pixels and truncated to whole ints.
        itemHorizontalSpacing = (int) getResources().getDimension(R.dimen.launcheritem_space);
        VerticalSpacing = (int) getResources().getDimension(R.dimen.appgridview_verticalspacing);
    }
    /**
     * 设置一行显示多少个
     */
    public void setColumn(int column) {
        // Takes effect at the next measure and layout pass; nothing here requests one.
        this.Column = column;
    }

    public void setHorizontalSpacing(int itemHorizontalSpacing) {
        this.itemHorizontalSpacing = itemHorizontalSpacing;
    }


    /**
     * Removes only the first child whose package name matches; children with an empty package name
     * are skipped, and a null or empty argument does nothing.
     */
    public void removeView(String pkgname) {
        if (StringUtils.isEmpty(pkgname)) return ;
        for (int i = 0; i < getChildCount(); i++) {
            AppBaseItem _appBaseitem = (AppBaseItem) getChildAt(i);
            String temp = _appBaseitem._infoBean.getPkgname();
            if (!StringUtils.isEmpty(temp)) {
                if (temp.equals(pkgname)) {
                    this.removeViewAt(i);
                    break;
                }
            }
        }
    }

    /**
     * Same search as removeView(String), but the matching child is cast to AppDeviceItem, so a
     * match must be of that type.
     */
    public AppDeviceItem findView(String pkgname) {
        if (StringUtils.isEmpty(pkgname)) return null;

        for (int i = 0; i < getChildCount(); i++) {
            AppBaseItem _appBaseitem = (AppBaseItem) getChildAt(i);
            if (!StringUtils.isEmpty(_appBaseitem._infoBean.getPkgname())) {
                if (_appBaseitem._infoBean.getPkgname().equals(pkgname)) {
                    return (AppDeviceItem)_appBaseitem;
                }
            }
        }
        return null;
    }

    /**
     * Returns the screen coordinates where a child appended now would land, using the current
     * child count as its index. For example, with 3 columns and 4 children it lands in column 1,
     * row 1, at parentX + (w + hSpacing) and parentY + (h + vSpacing). The view is measured with
     * an unspecified spec, and the shared childWidth and childHeight are overwritten.
     */
    public int[] getNextPoint(View childview) {
        int[] dis = new int[2];
        childview.measure(0, 0);
        childWidth = childview.getMeasuredWidth();
        childHeight = (int)childview.getMeasuredHeight();
        int childHorizontalOffset = (childWidth + itemHorizontalSpacing) * (getChildCount() % Column);
        int childVerticalOffset = (childHeight  + VerticalSpacing) * (int)(getChildCount() / Column);
        int[] parentXY = new int[2];
        this.getLocationOnScreen(parentXY);
        dis[0] = parentXY[0] + childHorizontalOffset;
        dis[1] = parentXY[1] + childVerticalOffset;
        // On an empty grid the point is shifted left by childWidth - 2*hSpacing and up by
        // childHeight - 2*vSpacing.
        if (getChildCount() == 0) {
            dis[0] = dis[0] - (childWidth - itemHorizontalSpacing*2);
            dis[1] = dis[1] - (childHeight - VerticalSpacing*2);
        }
        return dis;
    }

    /**
     * Toggles the liked-apps mode and notifies the listener before any tile changes. On entry,
     * tiles not in the liked list fade to 0.2 and get a focus listener that brings them back to
     * full alpha while focused; liked tiles are left alone. On exit, every tile returns to alpha 1
     * and every child's focus listener is cleared, whoever set it.
     */
    public void changeApplikeStatus() {
        isApplike = !isApplike;
        if (null != onApplikeStateListener) {
            onApplikeStateListener.onApplikeState(isApplike);
        }
        if (isApplike) {
            // Gives -1 when no child has focus, in which case every tile that is not liked is
            // dimmed.
            int tag = getIndexOf(getFocusedChild());
            List<AppLikeBean> isApplikes = AppLikeUtils.getLikedApps(getContext(), false);
            List<String> tempPkgs = new ArrayList<String>();
            for (AppLikeBean _like : isApplikes) {
                tempPkgs.add(_like.getPkgname());
            }
            for (int i=0; i<getChildCount(); i++) {
                AppBaseItem _base = ((AppBaseItem) getChildAt(i));
                _base.changeApplikeStatus(isApplike);
                if (!tempPkgs.contains(_base._infoBean.getPkgname())) {
                    // The focused tile stays opaque because its focus listener only runs on the
                    // next focus change.
                    if (tag != i) {
                        _base.animate().alpha(0.2f).start();
                    }
                    getChildAt(i).setOnFocusChangeListener(new OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            v.animate().alpha(hasFocus?1.0f:0.2f).start();
                        }
                    });
                }
            }

        } else {
            for (int i=0; i<getChildCount(); i++) {
                AppBaseItem _base = ((AppBaseItem) getChildAt(i));
                _base.changeApplikeStatus(isApplike);
                _base.animate().alpha(1.0f).start();
                _base.setOnFocusChangeListener(null);
            }
        }
    }

    public boolean getApplikeState() {
        return isApplike;
    }



    /**
     * Ignores the parent's measure specs and sizes the grid from the first child alone, measured
     * unspecified, so all tiles are assumed to be the same size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = 0;
        int parentHeight = 0;
        int childWidth = 0;
        int childHeight = 0;
        View childView = getChildAt(0);
        if (childView != null) {
            childView.measure(0, 0);
            childWidth = childView.getMeasuredWidth();
            childHeight = childView.getMeasuredHeight();
        }
        // 根据子控件的多少测量控件的高
        int cout = getChildCount();
        // The float division keeps a partial last row: 7 tiles in 3 columns give 3 rows, so the
        // height is 3h + 2 vertical gaps.
        lineNum = (int) Math.ceil((cout + 0f) / Column);
        parentHeight = (childHeight + VerticalSpacing) * lineNum - VerticalSpacing;
        // 测出父控件的宽
        parentWidth = (childWidth + itemHorizontalSpacing) * Math.min(Column, getChildCount()) - itemHorizontalSpacing;
        setMeasuredDimension(parentWidth, parentHeight);

    }

    /**
     * Places each child row by row, relative to this view: index 4 with 3 columns sits at left (w
     * + hGap)*1, top (h + vGap)*1. lineHeight stays 0, so only the row term moves tiles down.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 遍历所有的子节点
        int cout = getChildCount();
        int lineHeight = 0;// 记录当前使用到的高度
        for (int i = 0; i < cout; i++) {
            View childView = getChildAt(i);
            childView.measure(0, 0);
            childWidth = childView.getMeasuredWidth();
            childHeight = childView.getMeasuredHeight();
            int childLeft = (childWidth + itemHorizontalSpacing) * (i % Column);// 当前子节点左边的偏移量
            int childTop = lineHeight + (int)(i/Column) * (childHeight + VerticalSpacing);
            int childRight = childWidth + childLeft;
            int childBottom = childTop + childHeight;
            // Records one cell pitch in each direction for moveItem, so a move relies on an
            // earlier layout pass.
            movextag = childWidth +itemHorizontalSpacing;
            moveytag = childHeight + VerticalSpacing;
            // 摆放子节点
            childView.layout(childLeft, childTop, childRight, childBottom);
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are intercepted; key-up and any unmatched key go to the default
        // dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int key = event.getKeyCode();
            // In move mode, BACK or CENTER leaves that mode before any arrow handling.
            if (isMoveing && (key == KeyEvent.KEYCODE_BACK || key == KeyEvent.KEYCODE_DPAD_CENTER)) {
                changeMoveStatus(key == KeyEvent.KEYCODE_DPAD_CENTER);
                return true;
            }
            int tag = getIndexOf(getFocusedChild());
            int next = getNextPosition(tag, key);
            // Arrow keys in move mode are always consumed, even when the target is off the grid or
            // an animation is still running, so focus never leaves the dragged tile.
            if (isMoveing && isMoveKey(key)) {
                // Rejects targets off the grid, e.g. DOWN from index 5 with 7 tiles and 3 columns
                // gives 8.
                if ((tag >= 0 && tag < getChildCount()) && (next >=0 && next < getChildCount())) {
                    if (!isMoveWorking) {
                        dragged = tag;
                        lastTarget = next;
                        moveItem();
                    }
                }
                return true;
            } else if (isApplike && keyUseUp_ApplikeAndFolder(key)) {
                return true;
            } else if (isApplike && key == KeyEvent.KEYCODE_BACK) {
                changeApplikeStatus();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * True only for UP while the focused index is below Column; with no focus the index is -1, so
     * this is true as well.
     */
    private boolean keyUseUp_ApplikeAndFolder(int key) {
        boolean isUp = false;
        int tag = getIndexOf(getFocusedChild());
        if (key == KeyEvent.KEYCODE_DPAD_UP) {
            if (tag < Column) {
                isUp =true;
            }
        }
        return isUp;
    }

     /**
      * Needs a focused child, otherwise nothing happens. It toggles move mode and clears
      * isMoveWorking. On entry it records the start index and resets the target to -1. On exit the
      * listener gets that start index and the last completed target, or -1 if nothing moved. The
      * other tiles are dimmed while moving and restored afterwards.
      */
     public void changeMoveStatus(boolean isMove) {
            AppBaseItem item = (AppBaseItem) getFocusedChild();
            if (item == null) return;
            isMoveWorking = false;
            isMoveing = !isMoveing;
            item.changeMoveState(isMoveing);
            if (isMoveing) {
                done_dragged = getIndexOf(item);
                done_target = -1;
            }
            if (null != onRearrangeDoneListener) {
                onRearrangeDoneListener.onRearrangeDone(isMoveing, done_dragged, done_target);
            }
            showcaseSelect(isMoveing ? 0.2f : 1.0f);
    }

    /**
     * The indices of the one-step move in progress; layoutAll walks dragged until it equals
     * lastTarget.
     */
    private int dragged = -1, lastTarget = -1;
    /**
     * The indices reported to onRearrangeDoneListener.
     */
    private int done_dragged = -1, done_target = -1;
    private int movextag, moveytag;
    private static final long TRANSLATEDURATION = 250;
    /**
     * Set for the length of a move animation so that arrow presses during it are ignored.
     */
    private boolean isMoveWorking = false;
    /**
     * Changes the alpha of every tile except the focused one.
     */
    public void showcaseSelect(float alpha) {
        int tag = getIndexOf(getFocusedChild());
        for (int i=0; i<getChildCount(); i++) {
            if (i != tag) {
                 getChildAt(i).animate().alpha(alpha).start();
            }
        }
    }

    /**
     * Animates the dragged tile to the target cell. The distance starts as the difference between
     * their current positions and is replaced by exact cell pitches for side and vertical
     * neighbours.
     */
    private void moveItem() {
        isMoveWorking = true;
        View draggedItem = getChildAt(dragged);
        View targetItem = getChildAt(lastTarget);

        float moveX = targetItem.getX() - draggedItem.getX();
        float moveY = targetItem.getY() - draggedItem.getY();

        // Check for moving the correct distance depending on what type of move we are performing
        if (Math.abs((lastTarget - dragged)) == 1) {
            // This is a row wrap, from the last column to the first column of the next row. That
            // column distance is Column - 1 cells, hence -(Column - 1) cells across and one row down.
            if (lastTarget > dragged && (dragged + 1) % Column == 0 && (lastTarget % Column) == 0) {
                moveX = movextag * (1 - Column);
                moveY = moveytag * 1;
            } else if (lastTarget < dragged && (lastTarget + 1) % Column == 0 && (dragged % Column) == 0) {
                moveX = movextag * (Column - 1);
                moveY = moveytag * (-1);
            } else {
                moveX = movextag * (lastTarget > dragged ? 1 : -1);
                moveY = 0;
            }
        } else if (Math.abs((lastTarget - dragged)) == Column) {
            moveX = 0;
            moveY = moveytag * (lastTarget > dragged ? 1 : -1);
        }

        // This sets up the TranslateAnimation to move the dragged item over the distance calculated above
        TranslateAnimation move = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, moveX / childWidth,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, moveY / childHeight);
        move.setDuration(TRANSLATEDURATION);
        move.setFillEnabled(true);

        getChildAt(dragged).startAnimation(move);

        // Remembered so that leaving move mode can report where the last step ended.
        done_target = lastTarget;

        move.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                startOtherAnimate();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // On finish, layoutAll commits the new order, then isMoveWorking is cleared so the
                // next arrow press can start another step.
                int oldIndex = dragged;
                layoutAll();
                isMoveWorking = false;
                if (null != onRearrangeListener) {
                    // layoutAll sets dragged equal to lastTarget, so the old index is kept
                    // from before it ran.
                    onRearrangeListener.onRearrange(oldIndex, lastTarget);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    /**
     * Slides each tile between the dragged index and the target one slot toward the freed cell.
     * With dragged 1 and target 3, tiles 2 and 3 move to the cells of 1 and 2; tiles outside that
     * range stay put.
     */
    protected void startOtherAnimate() {
        // Loop through and set new animations for child elements of the grid
        for(int i=0; i < getChildCount(); i++)
        {
            if(i == dragged)
            {
                continue;
            }

            int newPosition = i;
            if(dragged < lastTarget && i > dragged && i <= lastTarget)
                newPosition--;
            else if(lastTarget < dragged && i >= lastTarget && i < dragged)
                newPosition++;
            else
                continue;

            View view = getChildAt(i);
            Point oldXY = getPointFromIndex(i);
            Point newXY = getPointFromIndex(newPosition);
            // ABSOLUTE offsets are measured from each view's layout position, so the animation
            // runs from its current visual spot to the neighbour's.
            Point oldDelta = new Point(oldXY.x - view.getLeft(), oldXY.y - view.getTop());
            Point newDelta = new Point(newXY.x - view.getLeft(), newXY.y - view.getTop());

            // This creates a translate animation for each child element from its original placement
            // to its new placement
            TranslateAnimation move = new TranslateAnimation(
                    Animation.ABSOLUTE, oldDelta.x, Animation.ABSOLUTE, newDelta.x,
                    Animation.ABSOLUTE, oldDelta.y, Animation.ABSOLUTE, newDelta.y);
            move.setDuration(TRANSLATEDURATION);
            move.setFillEnabled(true);

            // These two methods clear the animation currently on the view and then set the new one
            // to be performed on it
            view.clearAnimation();
            view.startAnimation(move);
        }
    }


    /**
     * Makes the animated order real. It clears the running animations, removes every child,
     * bubbles the dragged tile toward the target by adjacent swaps and adds the children back.
     * With 3 columns and dragged 1 to target 4, [a,b,c,d,e] becomes [a,c,d,e,b], matching the
     * shifts from startOtherAnimate. Focus is then put back on the moved tile.
     */
    private void layoutAll() {
        List<View> children = new ArrayList<View>();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
            children.add(getChildAt(i));
        }
        this.removeAllViews();

        while (dragged != lastTarget) {
            // A target equal to the list size appends the dragged tile at the end.
            if (lastTarget == children.size()) {
                children.add(children.remove(dragged));
                dragged = lastTarget;
            } else if (dragged < lastTarget) {
                Collections.swap(children, dragged, dragged + 1);
                dragged++;
            } else if (dragged > lastTarget) {
                Collections.swap(children, dragged, dragged - 1);
                dragged--;
            }
        }

        for (int i = 0; i < children.size(); i++)
        {
            this.addView(children.get(i));
        }
        // Keeps focus on the moved tile so the next arrow key keeps dragging it.
        getChildAt(lastTarget).requestFocus();
    }

    // Get the XY pair from the index of the View you want
    public Point getPointFromIndex(int index)
    {
        // getX/getY include any translation, so this is where the tile is drawn, truncated to
        // ints; the index must be a valid child index.
        return new Point((int) getChildAt(index).getX(), (int) getChildAt(index).getY());
    }

    // This method takes in a View that is presumably a child of the view group and returns its position
    // in the layout, or -1 if it is not a child. It is used for finding out which item in the grid is being focused.
    public int getIndexOf(View child) {
        for (int i = 0; i < getChildCount(); i++) {
            // Compares by identity, so a null or foreign view falls through to -1.
            if (getChildAt(i) == child) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Pure index arithmetic with no bounds check or wrap, e.g. UP from 0 with 3 columns gives -3,
     * and LEFT from the start of a row reaches the end of the row above; callers check the range.
     * Non-arrow keys give -1.
     */
    private int getNextPosition(int i, int event) {
        if (event == KeyEvent.KEYCODE_DPAD_LEFT) {
            return i - 1;
        } else if (event == KeyEvent.KEYCODE_DPAD_UP) {
            return i - Column;
        } else if (event == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return i + 1;
        } else if (event == KeyEvent.KEYCODE_DPAD_DOWN) {
            return i + Column;
        } else {
            return -1;
        }
    }

    private boolean isMoveKey(int event) {
        return (event == KeyEvent.KEYCODE_DPAD_LEFT) || (event == KeyEvent.KEYCODE_DPAD_UP) || (event == KeyEvent.KEYCODE_DPAD_RIGHT) || (event == KeyEvent.KEYCODE_DPAD_DOWN);
    }

}
