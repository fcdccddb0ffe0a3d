package com.dorberio.launcher.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The home screen's horizontal scroller. Once asked to stop, it no longer scrolls to follow the
 * focus (the page it shows then manages its own scrolling).
 */
public class MetroViewScroll extends HorizontalScrollView {
    private boolean needStopScroll;

    public MetroViewScroll(Context context) {
        super(context);
    }

    public MetroViewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedStopScroll(boolean needStopScroll) {
        this.needStopScroll = needStopScroll;
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return needStopScroll ? 0 : super.computeScrollDeltaToGetChildRectOnScreen(rect);
    }
}
