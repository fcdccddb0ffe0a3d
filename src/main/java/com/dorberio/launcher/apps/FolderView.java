/*
 * Lays its children out in a grid of Column columns with one-pixel gaps, sizing every cell from
 * the first child's unspecified measurement and ignoring the size the parent offers.
 */
package com.dorberio.launcher.apps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FolderView extends ViewGroup {
    /**
     * Recomputed on every measure pass from the child count, so a value set from outside is
     * overwritten.
     */
    public  int lineNum = 2;
    public  int Column = 3;
    private int itemHorizontalSpacing = 1;//横向间距
    private int VerticalSpacing = 1;//纵向间距


    public FolderView(Context context) {
        super(context);
    }

    public FolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FolderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    //重写onMeasure，以第一个item的宽和高计算整体尺寸
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0, maxHeight = 0;
        View childView = getChildAt(0);
        if (childView != null) {
            // A spec of 0 is UNSPECIFIED, so the child reports its natural size.
            childView.measure(0, 0);
            maxWidth = childView.getMeasuredWidth();
            maxHeight = childView.getMeasuredHeight();
        }


        // With 5 children and 3 columns: lineNum = ceil(5/3) = 2 and width = (w+1)*3; with no
        // children both sizes are 0.
        lineNum = (int) Math.ceil(((float) getChildCount()) / Column);
        int viewWidth = (maxWidth + itemHorizontalSpacing)
                * Math.min(Column, getChildCount());
        int viewHeight = (maxHeight + VerticalSpacing) * lineNum;
        this.setMeasuredDimension(viewWidth, viewHeight);
    }

    //根据每个item的宽和高以及列数，摆放子组件。
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            childView.measure(0, 0);
            int width = childView.getMeasuredWidth();
            int height = childView.getMeasuredHeight();

            // Child 4 with 3 columns goes to column 1, row 1, at left = w+1, top = h+1 for its own
            // size w by h.
            int j = i % Column;
            int k = (int) (((float) i) / Column);
            // 设置横向、竖向随着子元素的增加而增加间距
            int left = (width + itemHorizontalSpacing) * j;
            int top = (height + VerticalSpacing) * k;
            int right = left + width;
            int bottom = top + height;
            childView.layout(left, top, right, bottom);
        }
    }

}
