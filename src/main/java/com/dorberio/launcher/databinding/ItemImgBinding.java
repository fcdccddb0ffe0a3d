/*
 * Binds the item_img layout: a FrameLayout root holding a ShapeableImageView poster and a
 * TextView. inflate builds the tree and defers to bind, which finds both children in order,
 * throwing a NullPointerException that names the first missing id, and otherwise returns a holder
 * with direct references to them.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorberio.launcher.R;

public final class ItemImgBinding implements ViewBinding {
    private final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView ivPoster;

    @NonNull
    public final TextView tvAll;

    private ItemImgBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView ivPoster,
            @NonNull TextView tvAll) {
        this.rootView = rootView;
        this.ivPoster = ivPoster;
        this.tvAll = tvAll;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach so it returns the new root for bind; addView below
        // then attaches it, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImgBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookups stop at the first miss: if iv_poster is absent, id is R.id.iv_poster and tv_all
        // is not searched. The return is reached only when both lookups succeed.
        missingId: {
            ShapeableImageView ivPoster = ViewBindings.findChildViewById(rootView, R.id.iv_poster);
            if (ivPoster == null) {
                id = R.id.iv_poster;
                break missingId;
            }

            TextView tvAll = ViewBindings.findChildViewById(rootView, R.id.tv_all);
            if (tvAll == null) {
                id = R.id.tv_all;
                break missingId;
            }

            // The root is cast only after both children are found, so a layout missing a child
            // reports that rather than a ClassCastException.
            return new ItemImgBinding((FrameLayout) rootView, ivPoster, tvAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
