/*
 * Wraps the item_loop layout, whose only view is an ImageView root, so the holder exposes nothing
 * beyond getRoot. Both inflate overloads end in bind, which rejects null and casts the root.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorberio.launcher.R;

public final class ItemLoopBinding implements ViewBinding {
    private final ImageView rootView;

    private ItemLoopBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the ImageView itself rather than parent; the
        // optional addView needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_loop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoopBinding bind(@NonNull View rootView) {
        // Explicit guard so a null root fails with the message rootView instead of surfacing
        // later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than ImageView throws ClassCastException here.
        return new ItemLoopBinding((ImageView) rootView);
    }
}
