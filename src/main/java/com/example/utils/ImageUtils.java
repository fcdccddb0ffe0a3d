/*
 * Static helpers that move images between bitmaps, drawables, Base64 text, JPEG files and views,
 * and derive scaled, translucent, watermarked or rounded bitmaps. No method keeps state between
 * calls. drawableToByte renders a drawable to PNG and Base64-encodes it, and byteToDrawable
 * reverses that path. getBitmapFromLocalPath goes through Drawable.createFromPath and then
 * drawableToBitmap.
 */
package com.example.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.dorberio.library.widgets.attrs.RoundedImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageUtils {

    public static Bitmap getBitmapFromResources(Context mContext, int resID) {
        Resources res = mContext.getResources();
        // decodeResource returns null when the data cannot be decoded as an image, so callers can
        // get null here.
        Bitmap icon = BitmapFactory.decodeResource(res, resID);
        return icon;
    }

    /**
     * Stretches bm to the requested size on each axis independently, so the aspect ratio is kept
     * only when the two ratios match. For example, 200x100 to 100x100 gives scaleWidth 0.5 and
     * scaleHeight 1.0.
     */
    public static Bitmap zoomImage(Bitmap bm, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bm.getWidth();
        float height = bm.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // The whole source rectangle is mapped through the matrix with filtering on, so the output
        // matches newWidth x newHeight up to rounding.
        Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, (int) width, (int) height, matrix, true);
        return bitmap;
    }

    /**
     * 通过文件路径获得bitmap
     */
    public static Bitmap getBitmapFromLocalPath(Context context, String path) {
        // createFromPath returns null for a null path or an undecodable file, and drawableToBitmap
        // passes that null through.
        Drawable drawable = Drawable.createFromPath(path);
        return drawableToBitmap(drawable);
    }

    /**
     * bitmap转drawable
     */
    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        Drawable drawable = new BitmapDrawable(null, bitmap);
        return drawable;
    }

    /**
     * Drawable转换成Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // Only BitmapDrawable is accepted; any other non-null Drawable, such as the ShapeDrawable
        // from getRoundRectShape, throws ClassCastException here.
        BitmapDrawable bd = (BitmapDrawable) drawable;
        return bd.getBitmap();
    }

    /**
     * 保存文件. Returns false when the file could not be written.
     */
    public static boolean saveBitmap(Bitmap mbitmap, String filePath, int quality) {
        File f = new File(filePath);
        // An existing file is deleted first, so the new JPEG replaces it from scratch.
        if (f.exists()) {
            f.delete();
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
            // quality runs 0..100 as Bitmap.compress defines it. The method returns compress's own
            // result, so false can also mean encoding failed without an exception.
            boolean saved = mbitmap.compress(Bitmap.CompressFormat.JPEG, quality, fOut);
            fOut.flush();
            fOut.close();
            return saved;
        } catch (Exception e) {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (Exception ignored) {
                }
            }
            return false;
        }
    }

    /**
     * byte 转成Drawable
     */
    public static Drawable byteToDrawable(String data) {
        // data must be non-null Base64 text; malformed input makes Base64.decode throw
        // IllegalArgumentException.
        byte[] bytes = Base64.decode(data.getBytes(), Base64.DEFAULT);
        if (bytes != null) {
            Bitmap bitmap =
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            Drawable d = new BitmapDrawable(bitmap);
            return d;
        } else {
            return null;
        }
    }

    /**
     * Drawable 转成String
     */
    public static String drawableToByte(Drawable drawable) {
        if (drawable != null) {
            // The drawable needs a positive intrinsic size; drawables that report -1 make
            // createBitmap throw IllegalArgumentException. Translucent drawables get ARGB_8888 to
            // keep alpha, and opaque ones get the smaller RGB_565.
            Bitmap image = Bitmap
                    .createBitmap(
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(),
                            drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                    : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(image);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            // This sets only the initial buffer capacity, at four bytes per pixel. A 100x50 image
            // starts at 20000 bytes, and the stream grows if the PNG output is larger.
            int size = image.getWidth() * image.getHeight() * 4;
            ByteArrayOutputStream out = new ByteArrayOutputStream(size);
            // 创建一个字节数组输出流,流的大小为size
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
            // 将位图压缩为PNG格式输出到字节数组输出流中
            // 由于字节数组输出流实际上并没有使用，而只是提供一个缓冲的功能，
            //底层实际使用的是一个byte数组，因此只要获得其底层的byte数组即可。
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        }
        return null;
    }

    /**
     * Builds a new width x height canvas, draws src at the top-left and watermark at (dx, dy) over
     * it. src is not scaled to fit, and any part of either bitmap outside the canvas is cut off.
     */
    public static Bitmap createBitmapForWatermark(Bitmap src, Bitmap watermark, float dx, float dy, int width, int height) {
        if (src == null) {
            return null;
        }
        int w = width;
        int h = height;
        Bitmap des = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(des);
        cv.save();
        cv.drawBitmap(src, 0f, 0f, null);
        cv.drawBitmap(watermark, dx, dy, null);
        cv.restore();
        return des;
    }

    /**
     * 将View转化为Bitmap
     */
    public static Bitmap getViewBitmap(View addView) {
        // Clears the pressed state so pressed-state drawables are not captured.
        addView.setPressed(false);
        boolean willNotCache = addView.willNotCacheDrawing();
        // Caching is forced on and the cache background set to transparent for the capture. Both
        // original settings are saved here and restored on every return path.
        addView.setWillNotCacheDrawing(false);
        int color = addView.getDrawingCacheBackgroundColor();
        addView.setDrawingCacheBackgroundColor(0);
        // A cache built with a non-zero background color is discarded so that buildDrawingCache
        // redraws it with the transparent background.
        if (color != 0) {
            addView.destroyDrawingCache();
        }
        addView.buildDrawingCache();
        Bitmap cacheBitmap = addView.getDrawingCache();
        if (cacheBitmap == null) {
            addView.setWillNotCacheDrawing(willNotCache);
            addView.setDrawingCacheBackgroundColor(color);
            return null;
        }
        // The result is taken before destroyDrawingCache below releases the cache bitmap.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        addView.destroyDrawingCache();
        addView.setWillNotCacheDrawing(willNotCache);
        addView.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

    public static Bitmap getTransparentBitmap(Bitmap sourceImg, int number) {
        // Reads every pixel, then rewrites each one with the same RGB and a single shared alpha,
        // so any original per-pixel transparency is replaced.
        int[] argb = new int[sourceImg.getWidth() * sourceImg.getHeight()];
        sourceImg.getPixels(argb, 0, sourceImg.getWidth(), 0, 0, sourceImg.getWidth(), sourceImg.getHeight());// 获得图片的ARGB值
        // number is a percentage 0..100 scaled to an alpha of 0..255. For example, 50 gives
        // 50*255/100 = 127 by integer division.
        number = number * 255 / 100;
        for (int i = 0; i < argb.length; i++) {
            argb[i] = (number << 24) | (argb[i] & 0x00FFFFFF);//修改alpha值
        }
        sourceImg = Bitmap.createBitmap(argb, sourceImg.getWidth(), sourceImg.getHeight(), Bitmap.Config.ARGB_8888);
        return sourceImg;
    }

    public static ShapeDrawable getRoundRectShape(int radius, int color, Shader shader) {
        // Eight values, an x and a y radius for each of the four corners, all equal.
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};

        // Null inset and inner radii give a solid rounded rectangle with no hole.
        RoundRectShape mShape = new RoundRectShape(radii, null, null);

        ShapeDrawable mDrawable = new ShapeDrawable(mShape);

        // -1 leaves the paint's default color. A non-null shader is applied after it and takes
        // over the fill.
        if (color != -1) {
            mDrawable.getPaint().setColor(color);
        }
        if (shader != null) {
            mDrawable.getPaint().setShader(shader);
        }
        return mDrawable;

    }

    public static Bitmap createScaledBitmap(Bitmap bitmap, int i) {
        // Each side is divided by i with integer division, so a 1920x1080 bitmap with i = 3
        // becomes 640x360. i = 0 throws ArithmeticException, and an i larger than a side gives a
        // zero size, which createScaledBitmap rejects. Filtering is off.
        Bitmap newbitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / i, bitmap.getHeight() / i, false);
        return newbitmap;
    }

    public static ImageView getRoundImageView(Context context, float radiu, Bitmap bitmap) {
        RoundedImageView roundedImageView = new RoundedImageView(context);
        roundedImageView.setImageBitmap(bitmap);
        // FIT_XY stretches the image to the view bounds without keeping its aspect ratio, and the
        // corner radius is applied on top.
        roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        roundedImageView.setCornerRadius(radiu);
        return roundedImageView;
    }

    public static ImageView getRoundImageView(Context context, float radiu, String path) {
        RoundedImageView roundedImageView = new RoundedImageView(context);
        // Same setup as the bitmap variant, but the image is loaded through setImageURI from the
        // parsed path string.
        roundedImageView.setImageURI(Uri.parse(path));
        roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        roundedImageView.setCornerRadius(radiu);
        return roundedImageView;
    }

}
