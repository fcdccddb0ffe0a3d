/*
 * Passes all three constructors and the hover callback straight through to Button, so it behaves
 * as a plain Button.
 */
package com.dorberio.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class HoverButton  extends Button {


    public HoverButton(Context context) {
        super(context);
        initFocusable();
    }

    public HoverButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFocusable();
    }

    public HoverButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFocusable();
    }

    @Override
    public void onHoverChanged(boolean hovered) {
        super.onHoverChanged(hovered);
    }

    private void initFocusable() {
    }

}
