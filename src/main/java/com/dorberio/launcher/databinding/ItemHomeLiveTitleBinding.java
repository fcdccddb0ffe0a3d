/*
 * Wraps the item_home_live_title layout, a FrameLayout root with a TextView child whose id is
 * title. Both inflate overloads pass the new root to bind, which looks the title up, throws a
 * NullPointerException naming the id if it is absent, and otherwise casts the root and builds the
 * holder.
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

public final class ItemHomeLiveTitleBinding implements ViewBinding {
    private final FrameLayout rootView;

    @NonNull
    public final TextView title;

    private ItemHomeLiveTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeLiveTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeLiveTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated root, not parent; parent
        // still guides the root's layout params, and the manual addView below needs parent to be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_live_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeLiveTitleBinding bind(@NonNull View rootView) {
        // The lookup searches below rootView; a null result means the layout holds no view with
        // R.id.title.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only after the title check passes; the cast throws ClassCastException if the
        // root is not a FrameLayout.
        return new ItemHomeLiveTitleBinding((FrameLayout) rootView, title);
    }
}
