/*
 * Builds a focusable, clickable launcher tile by inflating a layout with an image and a title into
 * itself, and exposes both child views to callers. applyBlur waits for the image's next pre-draw,
 * takes its drawing cache, copies the part behind the title into a bitmap the title's size, blurs
 * it with FastBlur and sets the result as the title's background.
 */
package com.dorberio.library.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberio.library.R;
import com.dorberio.library.utils.FastBlur;

public class LauncherItem extends LinearLayout {
    private TextView title;
    private ImageView imageView;

    public LauncherItem(Context context) {
        this(context, null);
    }

    public LauncherItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LauncherItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true makes the inflated views children of this layout, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.i_launcher_clazz, this, true);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.setClickable(true);
        this.setGravity(Gravity.CENTER);
        title = (TextView) findViewById(R.id.textView);
        imageView = (ImageView) findViewById(R.id.imageView);
    }

    public void setGravityAndBackColor(int gravity, int backColor) {
        this.title.setBackgroundColor(backColor);
        this.title.setGravity(gravity);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTitle() {
        return title;
    }

    /**
     * The listener removes itself on its first call, so the blur runs once per applyBlur call,
     * after layout has given the title its size and position.
     */
    public void applyBlur() {
        imageView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {


                    @Override
                    public boolean onPreDraw() {
                        imageView.getViewTreeObserver()
                                .removeOnPreDrawListener(this);
                        imageView.buildDrawingCache();

                        Bitmap bitmap = imageView.getDrawingCache();

                        blur(bitmap, title);
                        return true;
                    }
                });
    }


    private void blur(Bitmap bkg, View view) {
        long startMs = System.currentTimeMillis();




        // The overlay is 10 px narrower than the title's measured width; dividing and scaling by 1
        // leave the sizes unchanged, and a title 10 px wide or less gives a width that
        // Bitmap.createBitmap rejects.
        Bitmap overlay = Bitmap.createBitmap(
                (int) (view.getMeasuredWidth() / 1f) - 10, (int) (view.getMeasuredHeight() / 1f),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Shifting by the title's position puts the image pixels behind the title at the overlay's
        // origin, e.g. a title at top 120 maps image row 120 to overlay row 0.
        canvas.translate(-view.getLeft() / 1f, -view.getTop() / 1f);
        canvas.scale(1 / 1f, 1 / 1f);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);

        // The overlay is passed to FastBlur.doBlur with 3 and true, and the bitmap it returns
        // becomes the title's background.
        overlay = FastBlur.doBlur(overlay, (int) 3, true);

        view.setBackground(new BitmapDrawable(getResources(), overlay));

    }
}
