/*
 * Builds a fixed-size popup panel whose background is a light grey rounded rectangle with a
 * blurred halo around it. In front of that background sits a vertical column holding a centered
 * title, a thin translucent divider and a centered message. The constructor assembles the whole
 * view tree once, so setDialogText can be called at any later time to fill the two text views.
 * getRectBitmap draws the rounded shape, and drawShadow surrounds it with its outer blur before it
 * becomes the background.
 */
package com.dorberio.launcher.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IllegalDialog extends FrameLayout {
	private LinearLayout tip_Layout;
	private TextView _title;
	private TextView _tip;
	private final float RADIUS = 10;
	private final float TEXTSIZE_TITLE = 28; 
	private final float TEXTSIZE_TIP = 23; 
	public static final int DIALOGCANCEL = 98765;
	/**
	 * Pixel size of the rounded rectangle drawn for the background; the final background bitmap is
	 * larger by the blur margin on each side.
	 */
	public static final int WIDTH = 440;
	public static final int HIGHT = 310;
	private final int TITLETEXTCOLOR = 0xff000000; 
	private final int TIPTEXTCOLOR = 0xff000000; 


	public IllegalDialog(Context context) {
		super(context);
		initStyle();
	}

	private void initStyle(){
		// Corner radius and blur radius are both RADIUS (10), so the halo is roughly as wide as
		// the corner rounding.
		setBackgroundDrawable(drawShadow(getRectBitmap(WIDTH, HIGHT, 0xffE5E4E4,(int)RADIUS), (int)RADIUS));
		
		tip_Layout = new LinearLayout(getContext());
		
		LinearLayout.LayoutParams lp_title = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		_title = new TextView(getContext());
		_title.setGravity(Gravity.CENTER);
		_title.setTextSize(TEXTSIZE_TITLE);
		_title.setTextColor(TITLETEXTCOLOR);
		
		lp_title.topMargin = 15;
		lp_title.gravity = Gravity.CENTER;
		tip_Layout.addView(_title, lp_title);
		
		ImageView iv = new ImageView(getContext());
		iv.setBackgroundColor(0xff000000);
		iv.setAlpha(0.2f);
		// A full-width, 1-pixel-high black strip at 20% alpha serves as the divider between title
		// and message.
		LinearLayout.LayoutParams lp_line = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
		lp_line.topMargin = 5;
		lp_line.gravity = Gravity.CENTER;
		tip_Layout.addView(iv, lp_line);
		
		LinearLayout.LayoutParams lp_tip = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		_tip = new TextView(getContext());
		_tip.setLineSpacing(0, 1.3f);
		_tip.setGravity(Gravity.CENTER);
		// The 40-pixel top padding puts space between the divider and the message text.
		_tip.setPadding(0, 40, 0, 0);
		_tip.setTextSize(TEXTSIZE_TIP);
		_tip.setTextColor(TIPTEXTCOLOR);
		
		// Because the message is wrap_content, this column gravity is what centers it
		// horizontally.
		tip_Layout.setGravity(Gravity.CENTER);
		tip_Layout.addView(_tip, lp_tip);
		
		tip_Layout.setOrientation(LinearLayout.VERTICAL);
		
		// The column fills the frame's width minus 40 px on each side and starts 45 px down from
		// the top of the frame.
		LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = 40;
		layoutParams.topMargin = 45;
		layoutParams.rightMargin = 40;
		addView(tip_Layout, layoutParams);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			event.getKeyCode();
		}
		// Both down and up events go to the default FrameLayout dispatch.
		return super.dispatchKeyEvent(event);
	}
	
	public void setDialogText(String title, String tip) {
		_title.setText(title);
		_tip.setText(tip);
	}

    private Drawable drawShadow(Bitmap bitmap, int radius) {
		// OUTER keeps only the blur outside the shape's edge and leaves its inside empty.
		BlurMaskFilter maskBlurFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.OUTER);
		Paint shadowPaint = new Paint();
		shadowPaint.setMaskFilter(maskBlurFilter);
		int[] offsetXY = new int[2];
		// extractAlpha returns a new alpha-only bitmap of the blurred halo, larger than the
		// source; offsetXY receives where its top-left sits relative to the source, as negative
		// values.
		Bitmap shadowBitmap = bitmap.extractAlpha(shadowPaint, offsetXY);
		// A mutable ARGB_8888 copy is needed as a Canvas target for drawing the colored rectangle
		// back in.
		shadowBitmap = shadowBitmap.copy(Bitmap.Config.ARGB_8888, true); 
		if (!shadowBitmap.isPremultiplied()) {
			shadowBitmap.setPremultiplied(true);
		}
		Canvas c = new Canvas(shadowBitmap);
		// Drawing at the negated offset puts the original rectangle back in the middle of its
		// halo; an offset of (-10,-10) draws it at (10,10).
		c.drawBitmap(bitmap, -offsetXY[0], -offsetXY[1], null);
		 @SuppressWarnings("deprecation")
		BitmapDrawable bd = new BitmapDrawable(shadowBitmap);
		return bd;
	}
    
    private Bitmap getRectBitmap(int width, int hight, int color, int round) {
		Bitmap result = Bitmap.createBitmap(width, hight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		RectF rf = new RectF(0, 0, width, hight);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color); 
		// Pixels outside the rounded corners stay transparent, and drawShadow blurs that edge.
		canvas.drawRoundRect(rf, round, round, paint);
		canvas.save();
		canvas.restore();
		return result;
	}

}
