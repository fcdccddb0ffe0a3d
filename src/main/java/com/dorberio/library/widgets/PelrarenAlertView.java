/*
 * Builds a dialog-style panel entirely in code. It has a light-grey rounded background with an
 * outer blur shadow, and a vertical block holding a title, a thin divider and tip text. At the
 * bottom it shows either a two-button row or a single confirm button. Button clicks and the back
 * key are reported as empty messages, each with a fixed code, sent to the Handler passed to the
 * constructor. Only the two-argument constructor builds the child views that the setDialogText
 * overloads later fill; those overloads also attach the chosen button area.
 */
package com.dorberio.library.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PelrarenAlertView extends FrameLayout {
	
	/**
	 * Message codes that receivers switch on: left button, right button, confirm button and back
	 * key, in that order.
	 */
	public static final int DIALOGLEFT = 12345;
	public static final int DIALOGRIGHT = 54321;
	public static final int DIALOGCONFIRM = 56789;
	public static final int DIALOGCANCEL = 98765;
	
	/**
	 * Size of the background bitmap in raw pixels, not dips; drawShadow grows the final drawable
	 * past this by the blur margin.
	 */
	public static final int WIDTH = 440;
	public static final int HIGHT = 310;
	
	/**
	 * Corner radius in pixels. It is reused as the shadow blur width and as the rounding of the
	 * buttons' lower corners.
	 */
	private final float RADIUS = 10;
	private final float TEXTSIZE_TITLE = 28;
	private final float TEXTSIZE_TIP = 23;
	private final float TEXTSIZE_BUTTON = 23;
	
	private final int BUTTONLAYOUTPAD = 9;
	
	/**
	 * Button fills for the normal, focused and pressed states, used by getRadiusButton.
	 */
	private final int color_Normal = 0xff434343;
	private final int color_Focused = 0xff33b5e5;
	private final int color_Pressed = 0xff0099cc;
	
	private final int TITLETEXTCOLOR = 0xff6b6b6b;
	private final int TIPTEXTCOLOR = 0x8b535353;
	
	private TextView _title;
	private TextView _tip;
	private Button btn_Left;
	private Button btn_Right;
	private Button btn_confirm;
	
	private LinearLayout tip_Layout ;
	private LinearLayout btn_Layout;
	
	/**
	 * Each click listener checks this for null, so a null handler drops events instead of failing.
	 */
	private Handler mHandler = new Handler();

	public PelrarenAlertView(Context context) {
		super(context);
	}
	
	/**
	 * The handler is stored after initStyle, but the listeners read mHandler only at click time,
	 * so the late assignment still applies.
	 */
	public PelrarenAlertView(Context context, Handler handler) {
		super(context);
		initStyle();
		mHandler = handler;
	}
	
	private void initStyle() {
		int width = WIDTH;
		int hight = HIGHT;
		
		setBackgroundDrawable(drawShadow(getRectBitmap(width, hight,0xffe5e4e4, (int)RADIUS), (int)RADIUS));
		
		tip_Layout = new LinearLayout(getContext());
		btn_Layout = new LinearLayout(getContext());
		
		_title = new TextView(getContext());
		_title.setTextSize(TEXTSIZE_TITLE);
		_title.setTextColor(TITLETEXTCOLOR);
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
		titleParams.topMargin = 35;
		tip_Layout.addView(_title,titleParams);
		
		ImageView divider = new ImageView(getContext());
		divider.setBackgroundColor(TITLETEXTCOLOR);
		divider.setAlpha(0.2f);
		LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1);
		dividerParams.topMargin = 5;
		tip_Layout.addView(divider,dividerParams);
		
		_tip = new TextView(getContext());
		_tip.setLineSpacing(0, 1.3f);
		_tip.setTextSize(TEXTSIZE_TIP);
		_tip.setTextColor(TIPTEXTCOLOR);
		LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		tipParams.topMargin = 15;
		tip_Layout.addView(_tip,tipParams);
		
		tip_Layout.setOrientation(LinearLayout.VERTICAL);
		FrameLayout.LayoutParams tip_LayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
		tip_LayoutParams.leftMargin = 40;
		tip_LayoutParams.rightMargin = 40;
		
		addView(tip_Layout,tip_LayoutParams);
		
		// The radius array holds x/y pairs for top-left, top-right, bottom-right and bottom-left.
		// Only bottom-left is rounded here, so the button follows the dialog's lower-left corner.
		btn_Left = getRadiusButton(new float[]{0,0,0,0,0,0,RADIUS,RADIUS});
		// Both buttons use MATCH_PARENT width with weight 1, so the row is split equally between
		// them.
		LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,1.0f);
		leftParams.leftMargin = BUTTONLAYOUTPAD;
		btn_Layout.addView(btn_Left, leftParams);
		btn_Left.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mHandler!=null)
					mHandler.sendEmptyMessage(DIALOGLEFT);
			}
		});
		
		btn_Right = getRadiusButton(new float[]{0,0,0,0,RADIUS,RADIUS,0,0});
		LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,1.0f);
		rightParams.rightMargin = BUTTONLAYOUTPAD;
		btn_Layout.addView(btn_Right,rightParams);
		btn_Right.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mHandler!=null)
					mHandler.sendEmptyMessage(DIALOGRIGHT);
			}
		});
		
		// Both bottom corners are rounded because this button spans the full width. It is attached
		// only by the three-argument setDialogText.
		btn_confirm = getRadiusButton(new float[]{0,0,0,0,RADIUS,RADIUS,RADIUS,RADIUS});
		btn_confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mHandler!=null)
					mHandler.sendEmptyMessage(DIALOGCONFIRM);
			}
		});
		
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only ACTION_DOWN sends DIALOGCANCEL, so one back press yields one message. The event
		// still goes to super for normal handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				if (mHandler!=null) {
					mHandler.sendEmptyMessage(DIALOGCANCEL);
				}
			}
		}
		return super.dispatchKeyEvent(event);
	}

	public void setDialogText(String title,String tip,String btn_left_text,String btn_right_text){
		_title.setText(title);
		_tip.setText(tip);
		
		btn_Left.setText(btn_left_text);
		btn_Right.setText(btn_right_text);
		
		// The parent check means repeated calls only update texts and never add btn_Layout a
		// second time.
		if(btn_Layout.getParent()==null){
			// 70 dip tall; for example, at density 2.0 this gives 140 px.
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dip2px(70));
			layoutParams.gravity = Gravity.BOTTOM;
			layoutParams.bottomMargin = BUTTONLAYOUTPAD;
			this.addView(btn_Layout,layoutParams);
		}
	}
	
	public void setDialogText(String title,String tip,String btn_confirm_text){
		_title.setText(title);
		_tip.setText(tip);
		
		btn_confirm.setText(btn_confirm_text);
		
		if(btn_confirm.getParent()==null){
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dip2px(70));
			layoutParams.gravity = Gravity.BOTTOM;
			layoutParams.bottomMargin = BUTTONLAYOUTPAD;
			layoutParams.leftMargin = BUTTONLAYOUTPAD;
			layoutParams.rightMargin = BUTTONLAYOUTPAD;
			this.addView(btn_confirm,layoutParams);
		}
	}
	
	/**
	 * The params are changed in place with no layout request here, so the new margin shows when
	 * the view is next laid out.
	 */
	public void changeTitleTopMargin(int topMargin){
		LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) _title.getLayoutParams();
		titleParams.topMargin = topMargin;
	}

	//Create a radius button
	private Button getRadiusButton(float[] radius){
		 Button btn = new Button(getContext());
		 btn.setTextColor(0xffffffff);
		 btn.setTextSize(TEXTSIZE_BUTTON);
		 StateListDrawable res = new StateListDrawable(); 
	     // StateListDrawable uses the first matching entry, so pressed wins over focused when both
	     // hold. The empty state set is the fallback and must stay last.
	     res.addState(new int[]{android.R.attr.state_pressed}, getRectShape(radius,color_Pressed));
	     res.addState(new int[]{android.R.attr.state_focused}, getRectShape(radius,color_Focused));
	     res.addState(new int[]{}, getRectShape(radius,color_Normal));
	     btn.setBackground(res);
	     return btn;
	}
	
	private ShapeDrawable getRectShape(float[] radius,int color){
		// Null inset and inner radii give a solid filled rounded rectangle.
		RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
		ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
		shapeDrawable.getPaint().setColor(color);
		return shapeDrawable;
	}
	
	//Dialog with shadow
	private Drawable drawShadow(Bitmap src, int radius) {
		// OUTER blurs only outside the shape's edge, leaving the interior for the original bitmap
		// drawn below.
		BlurMaskFilter blurMaskFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.OUTER);
		Paint shadowPaint = new Paint();
		shadowPaint.setMaskFilter(blurMaskFilter);

		int[] offsetXY = new int[2];
		// extractAlpha returns a blurred alpha mask larger than src and writes into offsetXY where
		// that mask sits relative to src.
		Bitmap dest = src.extractAlpha(shadowPaint, offsetXY);
		// The extracted mask is alpha-only, so it is copied to a mutable ARGB_8888 bitmap that a
		// Canvas can draw colour onto.
		dest = dest.copy(Bitmap.Config.ARGB_8888, true);
		if (!dest.isPremultiplied()) {
			dest.setPremultiplied(true);
		}
		Canvas c = new Canvas(dest);
		// Shifting by the negated offset puts the original rounded rectangle back in the centre of
		// its shadow halo.
		c.drawBitmap(src, -offsetXY[0], -offsetXY[1], null);

		return new BitmapDrawable(dest);
	}
	
	
	private Bitmap getRectBitmap(int width,int hight,int color,int radius){
		// ARGB_8888 keeps the corners outside the rounded rectangle transparent, so extractAlpha
		// sees a rounded outline.
		Bitmap bitmap = Bitmap.createBitmap(width, hight, Bitmap.Config.ARGB_8888);    
		Canvas canvas = new Canvas(bitmap); 

		final int color_bit = color;    
		final Rect rect = new Rect(0, 0, width, hight);    
		final RectF rectF = new RectF(rect);   
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color_bit);  
		canvas.drawRoundRect(rectF, radius, radius, paint);   
		canvas.save();
		canvas.restore();
		return bitmap;
	}
	
	private int dip2px(float dipValue) {
		float scale = getContext().getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to nearest instead of truncating. For example, 70 dip at 2.625 gives
		// 183.75 + 0.5, which becomes 184 rather than 183.
		return (int) (dipValue * scale + 0.5f);
	}

}
