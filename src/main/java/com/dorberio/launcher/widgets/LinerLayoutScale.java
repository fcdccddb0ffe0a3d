/*
 * Lets a LinearLayout draw one chosen child last, so it paints over its neighbours, without
 * changing child order or layout. bringChildToFront records the child's index instead of moving
 * the child. getChildDrawingOrder swaps that index with the last drawing slot. Custom drawing
 * order is enabled in each constructor so the override is consulted.
 */
package com.dorberio.launcher.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class LinerLayoutScale extends LinearLayout {
	
	/**
	 * Defaults to 0, so child 0 is drawn last until bringChildToFront is called; a child that is
	 * not found gives -1, which restores natural order.
	 */
	private int position;
    
    public LinerLayoutScale(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setChildrenDrawingOrderEnabled(true);
    }
    public LinerLayoutScale(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setChildrenDrawingOrderEnabled(true);
    }
    
    public LinerLayoutScale(Context context) {
        super(context);
        this.setChildrenDrawingOrderEnabled(true);
    }

    // Swaps the front child with the last one so it is drawn on top
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
    	// With 4 children and position 1, the drawing order is 0, 3, 2, 1.
    	if (this.position != -1) {
			if (i == childCount-1) {
				return position;
			} else if (i == position) {
				return childCount-1;
			}
			
		}
    	return i;
    }
    
    @Override
    public void bringChildToFront(View child) {
    	this.position = this.indexOfChild(child);
    	// Only a redraw is requested; children keep their indices and positions, so no relayout
    	// occurs.
    	postInvalidate();
    }
}
