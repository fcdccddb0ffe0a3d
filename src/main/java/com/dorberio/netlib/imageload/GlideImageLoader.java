/*
 * Implements IImageLoader on Glide, turning each call into a request bound to an ImageView or to a
 * callback. String sources ending in "qnj" are wrapped in EncryptPicture, so Glide picks a loader
 * by that model type instead of treating the string as a plain URL or file. setDrawable wraps
 * every path that way. The plain and rounded loaders share the suffix check, while the cross-fade,
 * GIF and bitmap calls pass the source through unchanged.
 */
package com.dorberio.netlib.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dorberio.netlib.R;
import com.dorberio.netlib.imageload.customglide.EncryptPicture;

import java.io.File;

class GlideImageLoader implements IImageLoader {

    @Override
    public void loadImage(Context context, Object object, int defaultResId, ImageView imageView) {
        loadImageWithGlide(context, object, defaultResId, imageView);
    }

    /**
     * Reached only for "qnj" sources; unlike the plain path, dontAnimate is not applied here.
     */
    private void loadQnEncrypPicture(Context context, String path, int defaultResId, ImageView imageView) {
        Glide.with(context)
                .load(new EncryptPicture(path))
                .error(defaultResId)
                .into(imageView);
    }

    @Override
    public void loadImageWithRound(Context context, Object object, int defaultResId, ImageView imageView) {
        loadImageWithGlideRound(context, object, defaultResId, imageView);
    }


    @Override
    public void loadImage(Context con, Object object, ImageView imageView) {
        // This overload has no fallback argument and uses ic_default_movie_jm as the error image.
        loadImageWithGlide(con, object, R.drawable.ic_default_movie_jm, imageView);
    }

    /**
     * 增加渐显动画
     *
     * @param con
     * @param url
     * @param imageView
     */
    @Override
    public void loadImageAsCross(Context con, Object url, ImageView imageView) {
        Glide.with(con).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * 加载GIF图
     *
     * @param con
     * @param path      gif图 文件
     * @param imageView
     */
    @Override
    public void loadGifImage(Context con, File path, ImageView imageView) {
        // RESOURCE caches only the decoded result on disk, not the source bytes.
        Glide.with(con).load(path).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
    }

    @Override
    public void getBitmap(Context con, String path, int width, int height, ImageLoadBitmapCallbak bitmapCallback) {
        getBitmapWithGlide(con, path, width, height, bitmapCallback);
    }

    /**
     * 处理图片异步加载
     * @param context
     * @param path
     * @param imageView
     */
    @Override
    public void setDrawable(Context context, String path, ImageView imageView) {
        // No error drawable is set on the request; the custom target shows ic_default_movie_jm
        // itself when the load fails.
        Glide.with(context).asDrawable().load(new EncryptPicture(path)).into(new DrawableImageViewTarget(imageView) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                imageView.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                imageView.setImageResource(R.drawable.ic_default_movie_jm);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
            }
        });
    }

    private void loadImageWithGlide(Context con, Object object, int defaultResId, ImageView imageView) {
        // Only String sources are checked for the suffix; a File, Uri or other object goes
        // straight to Glide even if its path ends in "qnj".
        if (object instanceof String) {
            String s = (String) object;
            if (s.endsWith("qnj")) {
                this.loadQnEncrypPicture(con, (String) object, defaultResId, imageView);
                return;
            }
        }
        // dontAnimate turns off Glide's default transition, so the image appears without a fade.
        Glide.with(con).load(object).error(defaultResId).dontAnimate().into(imageView);
    }

    private void loadImageWithGlideRound(Context con, Object object, int defaultResId, ImageView imageView) {
        if (object instanceof String) {
            String s = (String) object;
            if (s.endsWith("qnj")) {
                // Using the application context ties the request to the application lifecycle
                // rather than the screen's; both branches apply the same GlideRoundTransform with
                // an argument of 8.
                Glide.with(con.getApplicationContext())
                        .load(new EncryptPicture(s))
                        .error(defaultResId)
                        .dontAnimate()
                        .transform(new GlideRoundTransform(con, 8))
                        .into(imageView);
                return;
            }
        }
        Glide.with(con.getApplicationContext())
                .load(object)
                .error(defaultResId)
                .dontAnimate()
                .transform(new GlideRoundTransform(con, 8))
                .into(imageView);
    }

    private void getBitmapWithGlide(Context con, String path, int width, int height, final ImageLoadBitmapCallbak bitmapCallback) {
        // Disk caching is off for these bitmaps; the memory cache is left as configured.
        Glide.with(con).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).load(path).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                bitmapCallback.onResult(resource);
                // Returning false lets Glide go on to deliver the bitmap to the target created by
                // submit.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // A failed load reports null, so callers must check the result before using it.
                bitmapCallback.onResult(null);
                return false;
            }
        }).submit(width, height);
    }
}
