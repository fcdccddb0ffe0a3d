/*
 * Measures itself from the static WIDTH and HEIGHT, passed as default sizes to getDefaultSize,
 * instead of from the video's size.
 */
package com.dorberio.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {

    public static int WIDTH = 0;
    public static int HEIGHT = 0;

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the static size only for UNSPECIFIED specs, and the spec size for
        // AT_MOST and EXACTLY.
        setMeasuredDimension(
                getDefaultSize(WIDTH, widthMeasureSpec),
                getDefaultSize(HEIGHT, heightMeasureSpec));
    }
}
