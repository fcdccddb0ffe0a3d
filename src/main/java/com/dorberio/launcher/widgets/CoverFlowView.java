package com.dorberio.launcher.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A cover-flow row of pictures. The focus frame treats it apart from other views.
 */
public class CoverFlowView extends android.widget.FrameLayout {
    public CoverFlowView(Context context) {
        super(context);
    }

    public CoverFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
