/*
 * A focusable, centered button that draws a bitmap strip near its bottom edge while focused and
 * switches its text between a full and a translucent color. Text size and the focused color come
 * from ModelNameSetPresenter at construction. onFocusChanged computes the strip's target
 * rectangle, which onDraw then uses. hideFocus suppresses the strip, and setTextColorWhite keeps
 * the full color when unfocused.
 */
package com.dorberio.launcher.general.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import com.dorberio.launcher.R;
import com.dorberio.launcher.hotel.presenters.ModelNameSetPresenter;

public class MyButton extends AppCompatButton {
	int grayColor = Color.parseColor("#9b9b9b");
	int height = 0;
	int width = 0;
	Bitmap bm;
	Rect src;
	Rect dst;
	private boolean isHide = false;
	private boolean isWhite = false;
	private Paint p = new Paint();
	private Paint p1;
	private String onColor;
	private String offColor;
	private static final int SPACE = 46;

	public MyButton(Context context) {
		this(context, null);
	}

	public MyButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		p.setColor(Color.WHITE);
		p.setStrokeWidth(0.5f);
		p.setAntiAlias(true);

		p1 = new Paint();
		p1.setColor(Color.WHITE);
		p1.setStrokeWidth(3f);
		p1.setAntiAlias(true);

		BitmapDrawable mBitmapDrawable = (BitmapDrawable) context.getResources()
				.getDrawable(R.drawable.xuanzong);
		bm = mBitmapDrawable.getBitmap();
		// Source covers the whole bitmap, so it is scaled into dst when drawn.
		src = new Rect(0, 0, bm.getWidth(), bm.getHeight());

		setPadding(46,10, 46 , 20);

		setFocusable(true);
		setFocusableInTouchMode(true);
		setCompoundDrawablePadding(10);
		setGravity(Gravity.CENTER);

		ModelNameSetPresenter mModelNameSetPresenter = new ModelNameSetPresenter();
		float textSize =(float) mModelNameSetPresenter.getFace2TextSize(context);
		onColor = mModelNameSetPresenter.getFace2TextStringColor(context);
		// Prefixes an alpha byte to the color's digits, e.g. "#FFFFFF" becomes "#88FFFFFF"; this
		// needs a six-digit "#RRGGBB" value for parseColor in onDraw to accept it.
		offColor = "#88" + onColor.split("#")[1];
		setTextSize(textSize);
	}

	private ColorStateList createColorStateList(int normal, int pressed) {
		int[] colors = new int[] { pressed, normal };
		int[][] states = new int[2][];
		states[0] = new int[] { android.R.attr.state_enabled,
				android.R.attr.state_focused };
		states[1] = new int[] {};
		ColorStateList colorList = new ColorStateList(states, colors);
		return colorList;
	}

	/**
	 * 需要重写的方法，计算焦点图框的位置
	 */
	@Override
	protected void onFocusChanged(boolean focused, int direction,
								  Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		// Size is taken at the first focus change and kept afterward, so later resizes do not move
		// the strip.
		if (height == 0) {
			height = getHeight();
		}
		if (width == 0) {
			width = getWidth();
		}
		// A full-width strip 3 pixels tall, e.g. height 60 gives top 50 and bottom 53.
		dst = new Rect(0, height - 10, width, height - 7);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (this.hasFocus()) {
			this.setTextColor(Color.parseColor(onColor));
			//控制焦点图框的显示
			if (!isHide) {
				// dst is set by onFocusChanged, which runs before the view can have focus here.
				canvas.drawBitmap(bm, src, dst, p1);
			}
		} else {
			if (!isWhite) {
				this.setTextColor(Color.parseColor(offColor));
			} else {
				this.setTextColor(Color.parseColor(onColor));
			}
		}
	}

	public void hideFocus() {
		isHide = true;
		invalidate();
	}

	public void setTextColorWhite() {
		isWhite = true;
	}
}
