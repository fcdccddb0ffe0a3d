/*
 * Holds typed references into the item_massagist layout: a LinearLayout root, a
 * ShapeableImageView, an inner LinearLayout named as a content container, and a TextView. Both
 * inflate overloads build the tree without attaching, optionally add it to parent, and pass the
 * root to bind. bind looks the three children up in a fixed order, and the first one absent ends
 * the lookup with a NullPointerException carrying its resource name.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorberio.launcher.R;

public final class ItemMassagistBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView ivMassagist;

    @NonNull
    public final LinearLayout llContentContainer;

    @NonNull
    public final TextView tvMassagistNum;

    private ItemMassagistBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView ivMassagist, @NonNull LinearLayout llContentContainer,
            @NonNull TextView tvMassagistNum) {
        this.rootView = rootView;
        this.ivMassagist = ivMassagist;
        this.llContentContainer = llContentContainer;
        this.tvMassagistNum = tvMassagistNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMassagistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMassagistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching and makes it return the inflated root; attaching
        // is done below only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_massagist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMassagistBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Breaking out of this block skips the return and lands on the throw, with id holding
        // whichever lookup failed. Example: iv_massagist and ll_content_container found but
        // tv_massagist_num missing gives id = R.id.tv_massagist_num.
        missingId: {
            ShapeableImageView ivMassagist = ViewBindings.findChildViewById(rootView, R.id.iv_massagist);
            if (ivMassagist == null) {
                id = R.id.iv_massagist;
                break missingId;
            }

            LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, R.id.ll_content_container);
            if (llContentContainer == null) {
                id = R.id.ll_content_container;
                break missingId;
            }

            TextView tvMassagistNum = ViewBindings.findChildViewById(rootView, R.id.tv_massagist_num);
            if (tvMassagistNum == null) {
                id = R.id.tv_massagist_num;
                break missingId;
            }

            // Reached only when every lookup returned a view; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ItemMassagistBinding((LinearLayout) rootView, ivMassagist, llContentContainer,
                    tvMassagistNum);
        }
        // id is set on every path into this point, since each break is preceded by an assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
