/*
 * Stand-in for the TvRecyclerView library (not served by any registry here): a RecyclerView for
 * remote-control focus, with only the members this project calls, written from its callers.
 */
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public class TvRecyclerView extends RecyclerView {

    /** Selection and click of the list's items by the remote. */
    public interface OnItemListener {
        void onItemPreSelected(TvRecyclerView parent, View itemView, int position);

        void onItemSelected(TvRecyclerView parent, View itemView, int position);

        void onItemClick(TvRecyclerView parent, View itemView, int position);
    }

    private OnItemListener onItemListener;
    private int selectedPosition = -1;
    private boolean memoryFocus = true;
    private boolean menu;
    private boolean selectedItemAtCentered;
    private int offsetStart;
    private int offsetEnd;
    private SpacingItemDecoration spacing;

    public TvRecyclerView(Context context) {
        this(context, null);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setChildrenDrawingOrderEnabled(true);
        setItemAnimator(null);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (!view.hasOnClickListeners()) {
                    boolean focusable = view.isFocusable();
                    view.setOnClickListener(v -> {
                        int position = getChildAdapterPosition(v);
                        if (onItemListener != null && position != NO_POSITION) {
                            onItemListener.onItemClick(TvRecyclerView.this, v, position);
                        }
                    });
                    // the listener makes the item clickable, and so focusable: one that the code
                    // left out of focus (a title, a footer) stays out
                    if (!focusable) {
                        view.setFocusable(false);
                    }
                }
                if (menu) {
                    view.setActivated(getChildAdapterPosition(view) == selectedPosition);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /** Tells the list's OnFocusChangeListener when the focus comes into its items and leaves them. */
    private final ViewTreeObserver.OnGlobalFocusChangeListener itemsFocus = (oldFocus, newFocus) -> {
        boolean had = isInside(oldFocus);
        boolean has = isInside(newFocus);
        if (had != has && getOnFocusChangeListener() != null) {
            getOnFocusChangeListener().onFocusChange(this, has);
        }
    };

    private boolean isInside(View view) {
        for (Object v = view == this ? null : view; v instanceof View; v = ((View) v).getParent()) {
            if (v == this) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalFocusChangeListener(itemsFocus);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalFocusChangeListener(itemsFocus);
        super.onDetachedFromWindow();
    }

    public void setOnItemListener(OnItemListener listener) {
        onItemListener = listener;
    }

    public OnItemListener getOnItemListener() {
        return onItemListener;
    }

    /** Space between items and around the list, in pixels. */
    public void setSpacingWithMargins(int verticalSpacing, int horizontalSpacing) {
        if (spacing != null) {
            removeItemDecoration(spacing);
        }
        spacing = new SpacingItemDecoration(verticalSpacing, horizontalSpacing);
        addItemDecoration(spacing);
    }

    /** Keeps the selected item this far from the list's start and end edges. */
    public void setSelectedItemOffset(int offsetStart, int offsetEnd) {
        this.offsetStart = offsetStart;
        this.offsetEnd = offsetEnd;
    }

    public void setSelectedItemAtCentered(boolean centered) {
        selectedItemAtCentered = centered;
    }

    public boolean isSelectedItemAtCentered() {
        return selectedItemAtCentered;
    }

    /** When on, focus that comes back to the list goes to the item selected last. */
    public void setMemoryFocus(boolean memoryFocus) {
        this.memoryFocus = memoryFocus;
    }

    public boolean isMemoryFocus() {
        return memoryFocus;
    }

    /** A menu keeps its selected item activated while focus is elsewhere. */
    public void setMenu(boolean menu) {
        this.menu = menu;
    }

    public boolean isMenu() {
        return menu;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** The adapter position of the last item on screen, or NO_POSITION. */
    public int getLastVisiblePosition() {
        if (getLayoutManager() instanceof androidx.recyclerview.widget.LinearLayoutManager) {
            return ((androidx.recyclerview.widget.LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        }
        return getChildCount() == 0 ? NO_POSITION : getChildAdapterPosition(getChildAt(getChildCount() - 1));
    }

    public int getItemCount() {
        return getAdapter() == null ? 0 : getAdapter().getItemCount();
    }

    /** Scrolls to the item and gives it focus. */
    public void setSelection(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        scrollToPosition(position);
        post(() -> {
            ViewHolder holder = findViewHolderForAdapterPosition(position);
            if (holder != null) {
                holder.itemView.requestFocus();
            }
        });
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        int position = getChildAdapterPosition(child);
        if (position == NO_POSITION || position == selectedPosition) {
            return;
        }
        View previous = selectedItem();
        if (onItemListener != null) {
            onItemListener.onItemPreSelected(this, child, position);
        }
        if (previous != null) {
            previous.setActivated(false);
        }
        selectedPosition = position;
        if (menu) {
            child.setActivated(true);
        }
        if (onItemListener != null) {
            onItemListener.onItemSelected(this, child, position);
        }
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rect, boolean immediate) {
        if (!selectedItemAtCentered && offsetStart == 0 && offsetEnd == 0) {
            return super.requestChildRectangleOnScreen(child, rect, immediate);
        }
        boolean horizontal = getLayoutManager() != null && getLayoutManager().canScrollHorizontally();
        int size = horizontal ? getWidth() : getHeight();
        int childStart = horizontal ? child.getLeft() : child.getTop();
        int childSize = horizontal ? child.getWidth() : child.getHeight();
        int delta;
        if (selectedItemAtCentered) {
            delta = childStart + childSize / 2 - size / 2;
        } else if (childStart < offsetStart) {
            delta = childStart - offsetStart;
        } else if (childStart + childSize > size - offsetEnd) {
            delta = childStart + childSize - (size - offsetEnd);
        } else {
            delta = 0;
        }
        if (delta == 0) {
            return false;
        }
        if (immediate) {
            scrollBy(horizontal ? delta : 0, horizontal ? 0 : delta);
        } else {
            smoothScrollBy(horizontal ? delta : 0, horizontal ? 0 : delta);
        }
        return true;
    }

    @Override
    public void addFocusables(java.util.ArrayList<View> views, int direction, int focusableMode) {
        // a list that is wholly off screen (a page beside the shown one) offers the remote nothing
        if (!getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (memoryFocus && !hasFocus()) {
            View last = selectedItem();
            if (last != null && last.isFocusable()) {
                views.add(last);
                return;
            }
        }
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        // a focus request given to the list goes to the item selected last too
        View last = memoryFocus ? selectedItem() : null;
        if (last != null && last.requestFocus(direction, previouslyFocusedRect)) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    /** The view of the item selected last, if it is laid out. */
    private View selectedItem() {
        return selectedPosition >= 0 && getLayoutManager() != null
                ? getLayoutManager().findViewByPosition(selectedPosition) : null;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        View focused = getFocusedChild();
        int focusIndex = focused == null ? -1 : indexOfChild(focused);
        if (focusIndex < 0) {
            return i;
        }
        // the focused item is drawn last, above its neighbours
        if (i == childCount - 1) {
            return focusIndex;
        }
        return i < focusIndex ? i : i + 1;
    }
}
