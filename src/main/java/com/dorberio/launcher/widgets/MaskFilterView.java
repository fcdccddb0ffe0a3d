/*
 * Draws a single translucent white disc centered in the view, softened by a blur mask filter. init
 * builds the paint and switches the view to a software layer. onMeasure caches the center and
 * height that onDraw uses. setBlurType replaces the filter's style and redraws.
 */
package com.dorberio.launcher.widgets;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MaskFilterView extends View {
    /**
     * 虚边画笔
     */
    private Paint lightPaint;
    /**
     * 半径
     */
    private int radioRadius = 20;
    private int centerX;
    private int centerY;
    
    /**
     * Kept as a float so height/2 keeps the half pixel of an odd height.
     */
    private float height;

    public MaskFilterView(Context context) {
        super(context);
        init();
    }
    public MaskFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    private void init() {
        lightPaint = new Paint();
        lightPaint.setColor(Color.parseColor("#b3ffffff"));
        lightPaint.setMaskFilter(new BlurMaskFilter(radioRadius, BlurMaskFilter.Blur.NORMAL));
        // Software rendering is used because hardware-accelerated canvases do not apply
        // BlurMaskFilter.
        setLayerType(View.LAYER_TYPE_SOFTWARE,lightPaint);
    }
    
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);  
    	// Integer division: a 101-pixel width gives centerX 50.
    	centerX = getMeasuredWidth()/2;
    	centerY = getMeasuredHeight()/2;
    	height = getMeasuredHeight();
        final float width = getMeasuredWidth();
    } 
    
    /**
     * Types 0 to 3 select INNER, NORMAL, SOLID and OUTER, each with the same 20-pixel radius; any
     * other value keeps the current filter but still triggers a redraw.
     */
    public void setBlurType(int type) {
        switch (type) {
            case 0:
                lightPaint.setMaskFilter(new BlurMaskFilter(radioRadius, BlurMaskFilter.Blur.INNER));//内部有缺失
                break;
            case 1:
                lightPaint.setMaskFilter(new BlurMaskFilter(radioRadius, BlurMaskFilter.Blur.NORMAL));//向外扩散
                break;
            case 2:
                lightPaint.setMaskFilter(new BlurMaskFilter(radioRadius, BlurMaskFilter.Blur.SOLID)); //保持原形状，多的补充成为实心的
                break;
            case 3:
                lightPaint.setMaskFilter(new BlurMaskFilter(radioRadius, BlurMaskFilter.Blur.OUTER));
                break;
        }
        invalidate();
    }
    
    protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // The circle's radius is taken from the height alone, minus the blur radius to leave room
      // for the blur; a 100-pixel-high view gives a radius of 30.
      canvas.drawCircle(centerX, centerY, height/2-radioRadius, lightPaint);
    }
}
