package com.dorberio.launcher.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A button of the launcher's own pages. The focus frame treats it apart from other views.
 */
public class PelrarenButton extends androidx.appcompat.widget.AppCompatButton {
    public PelrarenButton(Context context) {
        super(context);
    }

    public PelrarenButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
