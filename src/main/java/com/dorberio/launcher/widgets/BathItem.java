package com.dorberio.launcher.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A tile of the foot-bath face. The focus frame treats it apart from other views.
 */
public class BathItem extends android.widget.FrameLayout {
    public BathItem(Context context) {
        super(context);
    }

    public BathItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
