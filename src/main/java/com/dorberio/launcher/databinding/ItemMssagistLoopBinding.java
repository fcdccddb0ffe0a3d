/*
 * Wraps the item_mssagist_loop layout, whose only view is a ShapeableImageView root, so the holder
 * has no fields besides the root. Both inflate overloads end in bind, which rejects a null root
 * and casts it.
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

public final class ItemMssagistLoopBinding implements ViewBinding {
    private final ShapeableImageView rootView;

    private ItemMssagistLoopBinding(@NonNull ShapeableImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShapeableImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMssagistLoopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMssagistLoopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the image view rather than parent; addView
        // below attaches it when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_mssagist_loop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMssagistLoopBinding bind(@NonNull View rootView) {
        // Guards against a null root with a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a ShapeableImageView throws ClassCastException here.
        return new ItemMssagistLoopBinding((ShapeableImageView) rootView);
    }
}
