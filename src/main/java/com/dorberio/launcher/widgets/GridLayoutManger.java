/*
 * Adapts GridLayoutManager for key-driven focus in a grid. Before focus moves,
 * onInterceptFocusSearch keeps focus on the current item when the step would leave the item range,
 * and scrolls ahead when the target lies past the last visible item. When the normal search fails,
 * the neighbour position is computed from span count, orientation and direction, and focus stays
 * put at a row edge or range end. Smooth scrolling uses a scroller with its own speed.
 */
package com.dorberio.launcher.widgets;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManger extends GridLayoutManager {

    private boolean isCanUp = false;
    private double speedRatio = 0.8;

    public GridLayoutManger(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        int count = getItemCount();
        int pos = getPosition(focused);
        int lastVisibleItemPos = findLastVisibleItemPosition();
        //目标item在最后可见项之后时，先滚动到该位置
        switch (direction) {
            case View.FOCUS_LEFT:
                pos--;
                if (pos < 0) {
                    pos = 0;
                }
                break;
            case View.FOCUS_RIGHT:
                pos++;
                break;
            // FOCUS_UP and other directions leave pos unchanged, so they pass the range check.
            case View.FOCUS_DOWN:
                pos += getSpanCount();
                break;
            default:
        }
        // Example: 10 items, span 4, focus on 8, DOWN gives 12, which is past the end, so focus
        // stays on 8.
        if (pos < 0 || pos >= count) {
            return focused;
        }
        // Scrolls first so the target row is laid out before the default focus search runs.
        if (pos > lastVisibleItemPos) {
            scrollToPosition(pos);
        }
        return super.onInterceptFocusSearch(focused, direction);
    }

    public void setCanUp(boolean canUp) {
        isCanUp = canUp;
    }

    @Override
    public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Acts only when the default search found a fallback; findViewByPosition returns null if
        // the computed position is not laid out.
        View view = super.onFocusSearchFailed(focused, direction, recycler, state);
        if (view == null) {
            return null;
        }
        return findViewByPosition(getNextViewPos(getPosition(focused), direction));
    }

    private int getNextViewPos(int focusedPos, int direction) {
        int offset = calcOffsetToNextView(direction);
        Log.d("hitborder", "" + hitBorder(focusedPos, offset));
        // At an edge the computed position is the focused one itself, so focus stays on it.
        if (hitBorder(focusedPos, offset)) {
            return focusedPos;
        }
        return focusedPos + offset;
    }

    private int calcOffsetToNextView(int direction) {
        int spanCount = getSpanCount();
        int orientation = getOrientation();
        if (orientation == GridLayoutManager.VERTICAL) {
            if (direction == View.FOCUS_LEFT) {
                return -1;
            } else if (direction == View.FOCUS_UP) {
                return -spanCount;
            } else if (direction == View.FOCUS_RIGHT) {
                return 1;
            } else if (direction == View.FOCUS_DOWN) {
                return spanCount;
            }
        } else if (orientation == GridLayoutManager.HORIZONTAL) {
            if (direction == View.FOCUS_LEFT) {
                return -spanCount;
            } else if (direction == View.FOCUS_UP) {
                return -1;
            } else if (direction == View.FOCUS_RIGHT) {
                return spanCount;
            } else if (direction == View.FOCUS_DOWN) {
                return 1;
            }
        }
        // Any other direction gives 0, which makes the focused item its own next position.
        return 0;
    }


    private boolean hitBorder(int focusedPos, int offset) {
        int spanCount = getSpanCount();
        // A single step checks the column: with span 4, focus 7 and offset +1, 7 % 4 + 1 = 4 is
        // past the row end, so it counts as a border. Larger steps check the item range.
        if (Math.abs(offset) == 1) {
            int line = focusedPos % spanCount + offset;
            return line < 0 || line >= spanCount;
        } else {
            int line = focusedPos + offset;
            return line < 0 || line >= getItemCount();
        }
    }

    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, RecyclerView.State state, final int position) {
        super.smoothScrollToPosition(recyclerView, state, position);
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at 240 dpi this is 60 / 240 = 0.25 ms, so 1000 px takes
                // about 250 ms.
                return (60f / displayMetrics.densityDpi);
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
