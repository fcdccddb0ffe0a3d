/*
 * Wraps the item_ott_album_home_title layout, a FrameLayout root with one TextView child whose id
 * is title. Both inflate overloads pass the new root to bind, which finds the title, throws a
 * NullPointerException naming the id when it is absent, and otherwise casts the root and returns
 * the holder.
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

import com.dorberio.launcher.R;

public final class ItemOttAlbumHomeTitleBinding implements ViewBinding {
    private final FrameLayout rootView;

    @NonNull
    public final TextView title;

    private ItemOttAlbumHomeTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOttAlbumHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOttAlbumHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the inflated root, not parent, because attachToRoot is false; the
        // optional addView below needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_ott_album_home_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOttAlbumHomeTitleBinding bind(@NonNull View rootView) {
        // Searches below rootView for R.id.title; null means the layout has no such view.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only when the title exists; the cast throws ClassCastException if the root is
        // not a FrameLayout.
        return new ItemOttAlbumHomeTitleBinding((FrameLayout) rootView, title);
    }
}
