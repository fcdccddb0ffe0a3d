/*
 * Holds typed references into the item_service_grid layout: a CardView root with an ImageView and
 * two TextViews. Both inflate overloads build the tree, attach it to parent only on request, and
 * hand the root to bind. bind looks up iv_left, tv_content and tv_title in that order and either
 * returns the holder or throws a NullPointerException with the resource name of the first child it
 * could not find.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

public final class ItemServiceGridBinding implements ViewBinding {
    private final CardView rootView;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private ItemServiceGridBinding(@NonNull CardView rootView, @NonNull ImageView ivLeft,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServiceGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the card itself; attaching is done below and
        // fails with a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_service_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceGridBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each miss records its id and jumps to the throw, so later lookups are skipped. Example:
        // iv_left found, tv_content missing: id = R.id.tv_content, and tv_title is never searched
        // even if it is also absent.
        missingId: {
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, R.id.iv_left);
            if (ivLeft == null) {
                id = R.id.iv_left;
                break missingId;
            }

            TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
            if (tvContent == null) {
                id = R.id.tv_content;
                break missingId;
            }

            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            // Reached only when all three children were found; the cast throws ClassCastException
            // if the root is not a CardView.
            return new ItemServiceGridBinding((CardView) rootView, ivLeft, tvContent, tvTitle);
        }
        // id was assigned just before the break that led here; its resource name becomes the
        // exception message suffix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
