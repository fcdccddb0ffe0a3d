/*
 * Keeps a D-pad selection index inside the list itself rather than moving focus to child views,
 * and maps arrow keys onto grid moves. setLayoutManager caches the orientation and span count, and
 * onKeyDown reads them to decide which index an arrow key selects. Each move goes through
 * notifyAdapterAndCallback, which pushes the index into a SelectorRecyclerViewAdapter, rebinds,
 * scrolls and informs the selection listener. onFocusChanged pushes the list's focus state into
 * the same adapter. A layout manager should be set before any key reaches onKeyDown, because the
 * arrow rules divide by spanCount.
 */
package com.dorberio.launcher.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecyclerViewForSelect extends RecyclerView {

    /**
     * Set only by setLayoutManager; every D-pad rule in onKeyDown reads orientation and spanCount,
     * where spanCount is the number of columns per row in vertical layouts and rows per column in
     * horizontal ones.
     */
    private int orientation;
    private int spanCount;

    public RecyclerViewForSelect(Context context) {
        super(context);

         setFocusable(true);


    }

    public RecyclerViewForSelect(Context context, AttributeSet attrs) {
        super(context, attrs);

        setFocusable(true);
    }

    public RecyclerViewForSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setFocusable(true);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;
    /**
     * -1 means nothing is selected yet; the first arrow key with a non-empty adapter selects item
     * 0.
     */
    private int lastSelectedIndex = -1;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        onItemClickListener = clickListener;

    }


    /**
     * GridLayoutManager extends LinearLayoutManager, so a grid matches both of the first two
     * checks and its span count replaces the 1 set by the linear branch;
     * StaggeredGridLayoutManager matches only the third.
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);

        if (layout instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layout).getOrientation();
            spanCount = 1;

        }

        if (layout instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) layout).getOrientation();
//            获取一行的个数
            spanCount = ((GridLayoutManager) layout).getSpanCount();
        }
        if (layout instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layout).getOrientation();
            spanCount = ((StaggeredGridLayoutManager) layout).getSpanCount();
        }
    }

    /**
     * Tells the adapter whether the list holds focus and rebinds so items can show it;
     * notifyDataSetChanged is skipped mid-layout because RecyclerView throws if notified while
     * computing a layout.
     */
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        Adapter adapter = getAdapter();
        if (adapter instanceof SelectorRecyclerViewAdapter) {
            ((SelectorRecyclerViewAdapter) adapter).setHasFocus(gainFocus);
            if (!isComputingLayout()) {
                adapter.notifyDataSetChanged();
            }


        }
    }

    /**
     * Time of the previous key press that reached the edge-timing logic, i.e. one the selected
     * child did not consume.
     */
    private long onKeyDownStamp;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("========onkeydown", "=========" + event.getAction());

        // Key-up events bypass the selection logic; only presses move the selection.
        if (event.getAction() == KeyEvent.ACTION_UP) {


            return super.onKeyDown(keyCode, event);
        }

//        enter
        if (keyCode == 66 || keyCode == 23) {
            Log.d("========onkeydown", "=========" + event.getAction());
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(lastSelectedIndex);
            }
        }

        if (lastSelectedIndex != -1) {
            // The selected item's view, looked up by its adapter position, gets the first chance
            // at the key, and if it consumes it the selection does not move.
            View childAt = getLayoutManager().findViewByPosition(lastSelectedIndex);
            if (childAt != null) {


                if (childAt.onKeyDown(event.getKeyCode(), event)) {

                    return true;
                }
            }

        }


        // At an edge, a press within 200 ms of the previous one is consumed so a held key stops at
        // the edge; a slower press falls through to super.onKeyDown, which may move focus out of
        // the list.
        long curTime = System.currentTimeMillis();
        long delay = curTime - onKeyDownStamp;
        onKeyDownStamp = curTime;

        Adapter adapter = getAdapter();

        int itemCount = 0;
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        }

        // Vertical layouts fill rows left to right, so index / spanCount is the row and index %
        // spanCount the column.
        if (orientation == LinearLayoutManager.VERTICAL) {
            switch (keyCode) {
                // Every arrow key, when nothing is selected, selects item 0 and breaks, so
                // super.onKeyDown still sees that key; otherwise up moves back one row unless the
                // index is in the first row.
                case KeyEvent.KEYCODE_DPAD_UP:
//                    第一次获取焦点
                    if (lastSelectedIndex == -1) {
                        if (itemCount > 0) {
                            lastSelectedIndex = 0;
                            notifyAdapterAndCallback();
                        }
                        break;
                    }
                    if (lastSelectedIndex >= spanCount) {
                        lastSelectedIndex -= spanCount;
                        notifyAdapterAndCallback();
                        return true;
                    }
                    if (delay < 200) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // remainder is the size of the last row, a full row when itemCount divides
                    // evenly. Example: 10 items, spanCount 4 gives remainder 2, so the last row
                    // starts at 8; from index 7, 7 < 8 gives 11, clamped to 9.
                    int remainder = itemCount % spanCount;
                    if (remainder == 0) {
                        remainder = spanCount;
                    }
                    if (lastSelectedIndex == -1) {
                        if (itemCount > 0) {
                            lastSelectedIndex = 0;
                            notifyAdapterAndCallback();
                        }
                        break;
                    }

                    if (lastSelectedIndex < itemCount - remainder) {
                        lastSelectedIndex += spanCount;
                        if (lastSelectedIndex >= itemCount) {
                            lastSelectedIndex = itemCount - 1;
                        }
                        notifyAdapterAndCallback();
                        return true;
                    }
                    if (delay < 200) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (lastSelectedIndex == -1) {
                        if (itemCount > 0) {
                            lastSelectedIndex = 0;
                            notifyAdapterAndCallback();
                        }
                        break;
                    }
                    // Moves left only while not in the first column.
                    if (lastSelectedIndex % spanCount > 0) {
                        lastSelectedIndex--;
                        notifyAdapterAndCallback();
                        return true;
                    }
                    if (delay < 200) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (lastSelectedIndex == -1) {
                        if (itemCount > 0) {
                            lastSelectedIndex = 0;
                            notifyAdapterAndCallback();
                        }
                        break;
                    }
                    // Stops at the last column and at the last item when the final row is short.
                    if (lastSelectedIndex % spanCount < spanCount - 1 && lastSelectedIndex != itemCount - 1) {
                        lastSelectedIndex++;
                        notifyAdapterAndCallback();
                        return true;
                    }
                    if (delay < 200) {
                        return true;
                    }
                    break;
            }
        } else {
            // Horizontal layouts fill columns top to bottom with spanCount rows each, so up and
            // down step within a column and left and right jump a whole column.
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
//                    第一次获取焦点
                    if (lastSelectedIndex == -1) {
                        if (itemCount > 0) {
                            lastSelectedIndex = 0;
                            notifyAdapterAndCallback();
                        }
                        break;
                    }
//                    横向布局时，上键在同一列内选中前一个item
                    if (lastSelectedIndex % spanCount > 0) {
                        lastSelectedIndex--;
                        notifyAdapterAndCallback();
                        return true;
                    }
                    if (delay < 200) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:

                    if (lastSelectedIndex == -1) {
                        if (itemCount > 0) {
                            lastSelectedIndex = 0;
                            notifyAdapterAndCallback();
                        }
                        break;
                    }
                    if (lastSelectedIndex % spanCount < spanCount - 1 && lastSelectedIndex != itemCount - 1) {
                        lastSelectedIndex++;

                        notifyAdapterAndCallback();
                        return true;
                    }
                    if (delay < 200) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Same last-group rule as vertical down, applied to the last column: index 7
                    // with 10 items in 4 rows jumps to 11, clamped to 9.
                    int remainderLeft = itemCount % spanCount;
                    if (remainderLeft == 0) {
                        remainderLeft = spanCount;
                    }
                    if (lastSelectedIndex == -1) {
                        if (itemCount > 0) {
                            lastSelectedIndex = 0;
                            notifyAdapterAndCallback();
                        }
                        break;
                    }

                    if (lastSelectedIndex < itemCount - remainderLeft) {
                        lastSelectedIndex += spanCount;
                        if (lastSelectedIndex >= itemCount) {
                            lastSelectedIndex = itemCount - 1;
                        }
                        notifyAdapterAndCallback();
                        return true;
                    }
                    if (delay < 200) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (lastSelectedIndex == -1) {
                        if (itemCount > 0) {
                            lastSelectedIndex = 0;
                            notifyAdapterAndCallback();
                        }
                        break;
                    }
//                    横向布局时，左键选中前一列中同一位置的item
                    if (lastSelectedIndex >= spanCount) {
                        // Moves back one column while not in the first column.
                        lastSelectedIndex -= spanCount;

                        notifyAdapterAndCallback();
                        return true;
                    }
                    if (delay < 200) {
                        return true;
                    }
                    break;
            }
        }


        return super.onKeyDown(keyCode, event);
    }


    /**
     * Pushes the index into the adapter, rebinds every item and scrolls without animation so the
     * selected item is laid out; the listener gets null for parent and view and 0 for id, so only
     * the position carries data, and it fires even when the adapter is not a
     * SelectorRecyclerViewAdapter.
     */
    private void notifyAdapterAndCallback() {
        Adapter adapter = getAdapter();
        if (adapter instanceof SelectorRecyclerViewAdapter) {
            ((SelectorRecyclerViewAdapter) adapter).setSelectedIndex(lastSelectedIndex);
            adapter.notifyDataSetChanged();

            scrollToPosition(lastSelectedIndex);

        }

        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(null, null, lastSelectedIndex, 0);
        }

    }


    /**
     * Sets the selection from code: does nothing if the index is unchanged, otherwise acts like
     * notifyAdapterAndCallback but scrolls smoothly. The index is not range-checked before it
     * reaches the adapter and the scroll.
     */
    public void setLastSelectedIndex(int index) {

        if (index == lastSelectedIndex) {
            return;
        }
        lastSelectedIndex = index;
        Adapter adapter = getAdapter();
        if (adapter instanceof SelectorRecyclerViewAdapter) {
            ((SelectorRecyclerViewAdapter) adapter).setSelectedIndex(lastSelectedIndex);
            adapter.notifyDataSetChanged();

            smoothScrollToPosition(lastSelectedIndex);

        }
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(null, null, lastSelectedIndex, 0);
        }
    }

    public int getLastSelectedIndex() {
        return lastSelectedIndex;
    }

    private AdapterView.OnItemSelectedListener onItemSelectedListener;

    public void setOnSelectorChangeListener(AdapterView.OnItemSelectedListener listener) {

        onItemSelectedListener = listener;
    }

    /**
     * Holds the focus and selection state the list pushes in; convert has an empty body here, so
     * showing either state has to come from a subclass override.
     */
    public static abstract class SelectorRecyclerViewAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
        private boolean hasFocus;

        public SelectorRecyclerViewAdapter(int layoutResId, List<T> data) {
            super(layoutResId, data);
        }

        public SelectorRecyclerViewAdapter(List<T> data) {
            super(data);
        }

        public boolean isHasFocus() {
            return hasFocus;
        }

        public void setHasFocus(boolean hasFocus) {
            this.hasFocus = hasFocus;
        }

        /**
         * Starts at 0 while the list starts at -1, so until the first push the adapter reports
         * item 0 as selected.
         */
        private int selectedIndex;

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        @Override
        protected void convert(VH helper, T item) {

        }
    }
}
