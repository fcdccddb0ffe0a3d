/*
 * Implements IImageLoader on top of Glide, starting every request with Glide.with and sending the
 * result to an ImageView, a custom view target, or a sized bitmap request. String paths ending in
 * "qnj" are wrapped in EncryptPicture before loading, while any other model goes to Glide
 * unchanged. Rounded loads add GlideRoundTransform with the argument 8 and bind the request to the
 * application context. The overloads without a default image use R.drawable.ic_default_movie_jm,
 * and bitmaps reach callers only through ImageLoadBitmapCallbak, which gets null on failure.
 */
package com.dorberio.library.utils.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dorberio.library.R;
import com.dorberio.netlib.imageload.GlideRoundTransform;
import com.dorberio.netlib.imageload.customglide.EncryptPicture;

import java.io.File;

/**
 * The class is package-private, so code outside this package reaches it only as an IImageLoader
 * returned by ImageLoadUtil.getInstance().
 */
class GlideImageLoader implements IImageLoader {

    @Override
    public void loadImage(Context context, Object img, int defaultDrawable, ImageView imageView) {
        loadImageWithGlide(context, img, defaultDrawable, imageView);
    }

    /**
     * 加载加密的图片
     */
    private void loadQnEncrypPicture(Context context, String img, int defaultDrawable, ImageView imageView) {
        // Unlike the plain branches of loadImageWithGlide, this request sets only error() and does
        // not call dontAnimate().
        Glide.with(context)
                .load(new EncryptPicture(img))
                .error(defaultDrawable)
                .into(imageView);
    }

    @Override
    public void loadImageWithRound(Context context, Object img, int defaultDrawable, ImageView imageView) {
        loadImageWithGlideRound(context, img, defaultDrawable, imageView);
    }

    @Override
    public void loadImage(Context context, Object img, ImageView imageView) {
        // Behaves like the four-argument overload with R.drawable.ic_default_movie_jm as the error
        // image, for both plain and "qnj" paths.
        loadImageWithGlide(context, img, R.drawable.ic_default_movie_jm, imageView);
    }

    @Override
    public void loadGifImage(Context context, File file, ImageView view) {
        // DiskCacheStrategy.RESOURCE stores only the decoded result on disk, not the source data;
        // no error drawable is set, so a failed load leaves the view to Glide's default failure
        // handling.
        Glide.with(context)
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(view);
    }

    @Override
    public void getBitmap(Context context, String url, int width, int height, final ImageLoadBitmapCallbak bitmapCallback) {
        getBitmapWithGlide(context, url, width, height, bitmapCallback);
    }

    @Override
    public void setDrawable(Context context, final String imgPath, final ImageView imageView) {
        // Every path is wrapped in EncryptPicture here, not only paths ending in "qnj" as in
        // loadImageWithGlide.
        Glide.with(context)
                .asDrawable()
                .load(new EncryptPicture(imgPath))
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        Log.d("GlideImageLoader", "img path: " + imgPath);
                        // Because super.onResourceReady is not called, the drawable is set
                        // directly and no transition is run.
                        imageView.setImageDrawable(drawable);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        Log.d("GlideImageLoader", "load error img path: " + imgPath);
                        // The errorDrawable argument is ignored, and
                        // R.drawable.ic_default_movie_jm is always shown on failure.
                        imageView.setImageResource(R.drawable.ic_default_movie_jm);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        Log.d("GlideImageLoader", "load start: " + imgPath);
                        // Calling super keeps the base target's placeholder handling while the
                        // load starts.
                        super.onLoadStarted(placeholder);
                    }
                });
    }

    private void loadImageWithGlide(final Context context, final Object img, final int defaultDrawable, ImageView imageView) {
        if (img instanceof String) {
            String path = (String) img;
            // The suffix check is case-sensitive and looks at the whole string, so "a.qnj" takes
            // the encrypted path, while "a.QNJ" or "a.qnj?x=1" falls through to the plain load.
            if (path.endsWith("qnj")) {      // 加载加密图片
                loadQnEncrypPicture(context, path, defaultDrawable, imageView);
            } else {
                Glide.with(context)
                        .load(img)
                        .error(defaultDrawable)
                        .dontAnimate()
                        .into(imageView);
            }
        } else {
            // Any non-String model, for example an Integer resource id or a File, is handed to
            // Glide unchanged.
            Glide.with(context)
                    .load(img)
                    .error(defaultDrawable)
                    .dontAnimate()
                    .into(imageView);
        }

    }

    private void loadImageWithGlideRound(final Context context, final Object path, final int defaultDrawable, ImageView imageView) {
        if (path instanceof String) {
            String img = (String) path;
            if (img.endsWith("qnj")) {      // 加载加密图片
                // The application context ties the request to the app lifecycle instead of the
                // calling screen, so it is not paused or cleared when that screen stops;
                // GlideRoundTransform still receives the original context.
                Glide.with(context.getApplicationContext())
                        .load(new EncryptPicture(img))
                        .error(defaultDrawable)
                        .dontAnimate()
                        .transform(new GlideRoundTransform(context, 8))
                        .into(imageView);
            } else {
                Glide.with(context.getApplicationContext())
                        .load(path)
                        .error(defaultDrawable)
                        .dontAnimate()
                        .transform(new GlideRoundTransform(context, 8))
                        .into(imageView);
            }
        } else {
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .error(defaultDrawable)
                    .dontAnimate()
                    .transform(new GlideRoundTransform(context, 8))
                    .into(imageView);
        }
    }

    private void getBitmapWithGlide(final Context context, String url, int width, int height, final ImageLoadBitmapCallbak bitmapCallback) {
        // DiskCacheStrategy.NONE keeps this bitmap out of the disk cache. The future returned by
        // submit(width, height) is not kept, so the listener is the only way the result reaches
        // the caller.
        Glide.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On failure bitmapCallback receives null. Returning false lets Glide
                        // handle the error as usual.
                        bitmapCallback.onResult(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        bitmapCallback.onResult(resource);
                        // Returning false here as well lets Glide still complete the submitted
                        // target after the callback has received the bitmap.
                        return false;
                    }
                }).submit(width, height);
    }

}
