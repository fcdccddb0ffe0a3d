/*
 * Enables a custom child drawing order and hands both bringChildToFront and getChildDrawingOrder
 * to a WidgetTvViewBring created for this layout. ViewGroup's own bringChildToFront is bypassed:
 * it removes the child and adds it again at the end, which in a LinearLayout also moves it on
 * screen.
 */
package com.dorberio.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dorberio.library.utils.WidgetTvViewBring;

/**
 * 用于实现子view绘制上一个的问题
 */
public class LinearMainLayout extends LinearLayout {
    WidgetTvViewBring mWidgetTvViewBring;
    public LinearMainLayout(Context context) {
        super(context);
        init(context);
    }

    public LinearMainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context c){
        // Without this flag, the framework never calls getChildDrawingOrder.
        setChildrenDrawingOrderEnabled(true);
       mWidgetTvViewBring = new WidgetTvViewBring(this);
    }


    @Override
    public void bringChildToFront(View child) {
        mWidgetTvViewBring.bringChildToFront(this, child);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
       return mWidgetTvViewBring.getChildDrawingOrder(childCount,drawingPosition);

    }
}
