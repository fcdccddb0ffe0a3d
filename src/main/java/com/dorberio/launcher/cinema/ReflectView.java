package com.dorberio.launcher.cinema;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.dorberio.launcher.commonhelper.ImageReflect;

/**
 * The mirror images under the cinema face's tiles.
 */
public final class ReflectView {
    private ReflectView() {
    }

    /** What the view shows as a bitmap (1x1 when it has no size yet). */
    public static Bitmap convertViewToBitmap(View view) {
        Bitmap bitmap = ImageReflect.getViewBitmap(view);
        return bitmap != null ? bitmap : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    /** A new image view showing the view's reflection, height pixels tall. */
    public static ImageView reflectImageView(Context context, View view, int height) {
        ImageView imageView = new ImageView(context);
        reflectImage(imageView, view, height);
        return imageView;
    }

    /** Shows the view's reflection in the image view. */
    public static void reflectImage(ImageView imageView, View view, int height) {
        imageView.setImageBitmap(ImageReflect.createCutReflectedImage(convertViewToBitmap(view), height));
    }
}
