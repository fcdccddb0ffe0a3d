package com.dorberio.netlib.imageload.customglide.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Lets Glide load IEncryptPicture models (files and addresses, .qnj pictures decoded) through
 * CustomModelLoader. Glide finds it through the manifest's meta-data.
 */
public class EncryptPictureGlideModule implements GlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.prepend(IEncryptPicture.class, InputStream.class, new CustomModelLoader.LoaderFactory());
    }
}
