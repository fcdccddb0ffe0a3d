/*
 * Draws the focused child above its neighbours and turns left and right D-pad presses into
 * two-item scrolls plus a one-child focus move. onDraw records the focused child's index, and
 * getChildDrawingOrder reads it on the next child pass to draw that child last. dispatchKeyEvent
 * drops every key while a scroll is running.
 */
package com.dorberio.launcher.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewScale extends RecyclerView {
    /**
     * Index among the currently attached children, not an adapter position; refreshed in each
     * onDraw and -1 when no child has focus, which turns off reordering.
     */
    private int mSelectedVisibleIndex = 0;
    private int mSelectedPosition;
    private static final String TAG = "RecyclerViewScale";


    public RecyclerViewScale(Context context) {
        super(context);
        init();
    }

    public RecyclerViewScale(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public RecyclerViewScale(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Drawing order must be enabled or getChildDrawingOrder is never consulted.
        setChildrenDrawingOrderEnabled(true);
        setFocusable(true);
    }


    @Override
    protected int getChildDrawingOrder(int Count, int order) {
        if (mSelectedVisibleIndex < 0) {
            return order;
        }
        // Swap the focused child with the last one so the focused child is drawn on top
        if (order == Count - 1) {
            // Example with Count 5 and selected index 2: order 4 draws child 2 and order 2 draws
            // child 4, so child 2 ends on top; an index past the end leaves the order unchanged.
            if(mSelectedVisibleIndex <=order){
                return mSelectedVisibleIndex;
            }
            return order;
        } else if (order == mSelectedVisibleIndex) {
            return Count - 1;
        } else {
            return order;
        }
    }


    /**
     * Only redraws instead of moving the child in the child list; raising the child is left to
     * getChildDrawingOrder.
     */
    @Override
    public void bringChildToFront(View child) {
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        mSelectedVisibleIndex = indexOfChild(getFocusedChild());
        mSelectedPosition = getChildAdapterPosition(getFocusedChild());
        super.onDraw(canvas);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes every key while scrolling, so presses during a scroll animation are dropped.
        if (getScrollState() != SCROLL_STATE_IDLE) {
            return true;
        }


        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            int now = indexOfChild(getFocusedChild());
            int position = getChildAdapterPosition(getFocusedChild());

            // Right on child index 3 scrolls two adapter positions on (position 7 to 9) and, after
            // this event is dispatched, focuses the next child.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && now == 3) {

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (getChildAt(indexOfChild(getFocusedChild()) + 1) != null) {

                            getChildAt(indexOfChild(getFocusedChild()) + 1).requestFocus();
                        }


                    }
                });

                position += 2;
                smoothScrollToPosition(position);
                return true;

            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {

                if (now == 1) {
                    position -= 2;
                    if (position >= 0) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {

                                if (getChildAt(indexOfChild(getFocusedChild()) - 1) != null) {
                                    getChildAt(indexOfChild(getFocusedChild()) - 1).requestFocus();
                                }
                                Log.d(TAG, "left set focus");
                            }
                        });
                        Log.d(TAG, "scroll to left");
                        smoothScrollToPosition(position);
                    }else{
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                getChildAt(0).requestFocus();
                            }
                        });
                    }
                    return true;
                } else {
                    // Left from other children scrolls back two positions but still passes the key
                    // to super, which moves focus.
                    position -= 2;
                    if (position >= 0) {
                        Log.d(TAG, "scroll to left" + position);
                        smoothScrollToPosition(position);
                    }


                }
            }
        }

        return super.dispatchKeyEvent(event);

    }


}
