/*
 * Steers key-driven focus between the cells of a grid list. onInterceptFocusSearch works out a
 * target adapter position from the current position and the span count. It keeps focus in place
 * when that target falls outside the adapter, and scrolls first when the target lies past the last
 * visible item, then lets the base search run. If the base class still fails, onFocusSearchFailed
 * picks the view itself through getNextViewPos, which uses calcOffsetToNextView and hitBorder to
 * refuse moves that would leave the row or the item range.
 */
package com.dorberio.launcher.general;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManger extends GridLayoutManager {
    /**
     * When true, an upward move from the first row is clamped to position 0 and passes the range
     * check, so focus can reach item 0; when false, the target stays negative and focus does not
     * move.
     */
    private boolean isCanUp=false;
    private double speedRatio=0.8;
    public GridLayoutManger(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        // This is the adapter's item count, not the number of attached children, so the range
        // check covers the whole data set.
        int childCount=getItemCount();
        int position = getPosition(focused);
        int lastVisibleItemPosition = findLastVisibleItemPosition();
        int targetPosition = position;
        switch (direction) {
            case 17:
                targetPosition--;
                if (targetPosition < 0) {
                    targetPosition = 0;
                    break;
                }
                break;
            case 33:
                targetPosition -= getSpanCount();
                if(isCanUp) {
                    if (targetPosition < 0) {
                        targetPosition = 0;
                    }
                }
                break;
            case 66:
                targetPosition = position + 1;
                break;
            case View.FOCUS_DOWN:
                targetPosition = position + getSpanCount();
                break;
        }
        // Out of range: keep focus on the current view
        if (targetPosition < 0 || targetPosition >= childCount) {
            return focused;
        }
        // Scrolling first lays out the target so the base focus search can find its view; targets
        // above the visible range are not scrolled here.
        if (targetPosition > lastVisibleItemPosition) {
            scrollToPosition(targetPosition);
        }
        return super.onInterceptFocusSearch(focused, direction);
    }

    public void setCanUp(boolean isCanUp){
        this.isCanUp=isCanUp;
    }

    @Override
    public View onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
        Log.d("====>>>>>","onFocusSearchFailed");
        // The base result is only used as a null check; the returned view is replaced by the one
        // at the computed position, and findViewByPosition returns null if that position is not
        // laid out.
        View nextFocus = super.onFocusSearchFailed(focused, focusDirection, recycler, state);
        if (nextFocus == null) {
            return null;
        }
        int position = getPosition(focused);
        Log.d("====>>>>>111","onFocusSearchFailed");
        int nextPosition = getNextViewPos(position, focusDirection);
        Log.d("======","nextPosition: "+nextPosition);
        nextFocus = findViewByPosition(nextPosition);
        return nextFocus;
    }

    private int getNextViewPos(int focusPos, int focusDirection) {
        // 计算偏移量
        int offset = calcOffsetToNextView(focusDirection);
        // 判断是否已经达到边界，如果达到边界则返回提供的原位置
        Log.d("hitborder",""+hitBorder(focusPos, offset));
        if (hitBorder(focusPos, offset)) {
            return focusPos;
        }
        // 将原位置平移
        return focusPos + offset;
    }

    /**
     * In a vertical grid, left and right move by one item and up and down by a whole row of
     * spanCount; in a horizontal grid the axes swap, and any other direction gives 0. Example:
     * with spanCount 4 in a vertical grid, up gives -4.
     */
    private int calcOffsetToNextView(int focusDirection) {
        int spanCount = getSpanCount();
        int orientation = getOrientation();
        if (orientation == VERTICAL) {
            if (focusDirection == View.FOCUS_LEFT) {
                return -1;
            }
            if (focusDirection == View.FOCUS_UP) {
                return -spanCount;
            }
            if (focusDirection == View.FOCUS_RIGHT) {
                return 1;
            }
            if (focusDirection == View.FOCUS_DOWN) {
                return spanCount;
            }
        } else if (orientation == HORIZONTAL) {
            if (focusDirection == View.FOCUS_LEFT) {
                return -spanCount;
            }
            if (focusDirection == View.FOCUS_UP) {
                return -1;
            }
            if (focusDirection == View.FOCUS_RIGHT) {
                return spanCount;
            }
            if (focusDirection == View.FOCUS_DOWN) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Single steps are checked against the column inside the row: with spanCount 4, position 7 is
     * column 3, so +1 gives column 4 and hits the border. Larger steps only check the range from 0
     * to itemCount-1.
     */
    private boolean hitBorder(int focusPos, int offset) {
        final int spanCount = getSpanCount();
        if (Math.abs(offset) == 1) {
            // 如果 offset 为 -1 或者 1 的情况，即处于同一行推算是否到边界
            final int column = focusPos % spanCount;
            final int nextColumn = column + offset;
            return nextColumn < 0 || nextColumn >= spanCount;
        } else {
            // 如果 offset 为不为 -1 或者 1 的情况，即处于同一列推算是否到边界, 通过判断是否小于 0 或者大于 Item 总数即可判断是否达到边界
            final int nextPos = focusPos + offset;
            return nextPos < 0 || nextPos >= getItemCount();
        }
    }

}
