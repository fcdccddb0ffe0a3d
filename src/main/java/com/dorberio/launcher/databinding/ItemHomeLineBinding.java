/*
 * Inflates or wraps the item_home_line layout, whose root view is itself a TvRecyclerView, and
 * exposes it through a typed holder. Both inflate overloads hand the inflated root to bind, which
 * casts it and stores the same object as both the root and trvMovieContent.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;

public final class ItemHomeLineBinding implements ViewBinding {
    private final TvRecyclerView rootView;

    @NonNull
    public final TvRecyclerView trvMovieContent;

    /**
     * Only bind calls this, and it passes the same view for both arguments, so trvMovieContent and
     * getRoot() refer to one object.
     */
    private ItemHomeLineBinding(@NonNull TvRecyclerView rootView, @NonNull TvRecyclerView trvMovieContent) {
        this.rootView = rootView;
        this.trvMovieContent = trvMovieContent;
    }

    @Override
    @NonNull
    public TvRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root rather than parent, which bind
        // needs; attaching is done by hand below and needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_home_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeLineBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is made because the root is the list itself; a root of any other type
        // makes this cast throw ClassCastException.
        TvRecyclerView trvMovieContent = (TvRecyclerView) rootView;

        return new ItemHomeLineBinding((TvRecyclerView) rootView, trvMovieContent);
    }
}
