/*
 * Wraps a layout whose only view is a ShapeableImageView root, exposing it both as getRoot and as
 * ivPoster. Both inflate overloads reach bind, which rejects null and casts the root once for each
 * reference.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorberio.launcher.R;

public final class ItemMeituanImgBinding implements ViewBinding {
    private final ShapeableImageView rootView;

    @NonNull
    public final ShapeableImageView ivPoster;

    private ItemMeituanImgBinding(@NonNull ShapeableImageView rootView,
            @NonNull ShapeableImageView ivPoster) {
        this.rootView = rootView;
        this.ivPoster = ivPoster;
    }

    @Override
    @NonNull
    public ShapeableImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeituanImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeituanImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the image view itself; addView below attaches it
        // when requested and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_meituan_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeituanImgBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView rather than at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The poster is the root itself, so no child lookup is made; any other root type throws
        // ClassCastException.
        ShapeableImageView ivPoster = (ShapeableImageView) rootView;

        return new ItemMeituanImgBinding((ShapeableImageView) rootView, ivPoster);
    }
}
