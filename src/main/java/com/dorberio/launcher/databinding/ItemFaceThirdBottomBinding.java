/*
 * Wraps one inflated item_face_third_bottom layout and exposes its icon image and name text. The
 * inflate overloads create the view tree and pass the root to bind. bind looks up the icon and
 * then the name, returning a binding only when both exist and throwing with the first missing ID
 * otherwise.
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

/**
 * item_face_third_bottom对应的ViewBinding类
 */
public final class ItemFaceThirdBottomBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 图标控件
     */
    @NonNull
    public final ImageView ivItemFaceThirdIcon;

    /**
     * 名称文本视图
     */
    @NonNull
    public final TextView tvItemFaceThirdName;

    /**
     * Reached only from bind, so both child references are already known to be non-null here.
     */
    private ItemFaceThirdBottomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemFaceThirdIcon,
                                       @NonNull TextView tvItemFaceThirdName) {
        this.rootView = rootView;
        this.ivItemFaceThirdIcon = ivItemFaceThirdIcon;
        this.tvItemFaceThirdName = tvItemFaceThirdName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFaceThirdBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFaceThirdBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, which keeps the item root as the returned view. A supplied
        // parent still determines the layout params.
        View root = inflater.inflate(R.layout.item_face_third_bottom, parent, false);
        // Requires a non-null parent whenever the flag is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFaceThirdBottomBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // A failed lookup breaks out with id still holding that child's ID; the icon is checked
        // before the name.
        missingId: {
            id = R.id.iv_item_face_third_icon;
            ImageView ivItemFaceThirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivItemFaceThirdIcon == null) {
                break missingId;
            }

            id = R.id.tv_item_face_third_name;
            TextView tvItemFaceThirdName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemFaceThirdName == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root, and throws a ClassCastException for any other
            // root type.
            return new ItemFaceThirdBottomBinding((RelativeLayout) rootView, ivItemFaceThirdIcon,
                    tvItemFaceThirdName);
        }
        // For example, if the icon resolves but tv_item_face_third_name does not, id keeps that
        // name's ID and getResourceName puts its full resource name into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
