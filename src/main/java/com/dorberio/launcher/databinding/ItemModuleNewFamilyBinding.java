/*
 * Holds typed references into the item_module_new_family layout: a RelativeLayout root with an
 * ImageView and a TextView. Both inflate overloads build the tree, attach it only on request, and
 * pass the root to bind. bind finds iv_module and then tv_module_name, throwing a
 * NullPointerException with the first missing view's resource name, and otherwise returns the
 * holder.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

public final class ItemModuleNewFamilyBinding implements ViewBinding {
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivModule;

    @NonNull
    public final TextView tvModuleName;

    private ItemModuleNewFamilyBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivModule, @NonNull TextView tvModuleName) {
        this.rootView = rootView;
        this.ivModule = ivModule;
        this.tvModuleName = tvModuleName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemModuleNewFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemModuleNewFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the inflated root because attachToRoot is false; parent only
        // influences layout params until addView runs below.
        View root = inflater.inflate(R.layout.item_module_new_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemModuleNewFamilyBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookup order matters for the error: if both children are absent, the message names
        // iv_module, because the first break skips the tv_module_name search. The return runs only
        // when both are found.
        missingId: {
            ImageView ivModule = ViewBindings.findChildViewById(rootView, R.id.iv_module);
            if (ivModule == null) {
                id = R.id.iv_module;
                break missingId;
            }

            TextView tvModuleName = ViewBindings.findChildViewById(rootView, R.id.tv_module_name);
            if (tvModuleName == null) {
                id = R.id.tv_module_name;
                break missingId;
            }

            // The cast to RelativeLayout happens only after both children exist; any other root
            // type throws ClassCastException.
            return new ItemModuleNewFamilyBinding((RelativeLayout) rootView, ivModule, tvModuleName);
        }
        // Every break assigns id first, so it is always set here; getResourceName turns it into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
