/*
 * Keeps marquee scrolling running by claiming focus permanently. isFocused always returns true.
 * Focus losses at both the view level and the window level are dropped before TextView sees them,
 * so only focus gains are forwarded.
 */
package com.dorberio.launcher.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that always reports itself as focused so its marquee keeps running.
 */
public class MarqueeTextView extends TextView {

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarqueeTextView(Context context) {
		super(context);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		// A loss of focus never reaches TextView, so its focus handling never runs for blur.
		if (focused) {
			super.onFocusChanged(focused, direction, previouslyFocusedRect);
		}
	}

	public void onWindowFocusChanged(boolean focused) {
		if (focused) {
			super.onWindowFocusChanged(focused);
		}
	}

	public boolean isFocused() {
		return true;
	}
}
