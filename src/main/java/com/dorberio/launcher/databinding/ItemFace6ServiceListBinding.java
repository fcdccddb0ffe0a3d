/*
 * Wraps one inflated item_face_6_service_list layout, exposing a background image, an icon, a
 * foreground container, and a name label. It uses the same child IDs as the app-list item, but
 * inflates its own layout resource. The inflate overloads build the tree and hand its root to
 * bind. bind resolves the children in order and either returns a full binding or throws with the
 * first missing ID.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

/**
 * item_face_6_service_list对应的ViewBinding类（Face6服务列表的数据绑定）
 */
public final class ItemFace6ServiceListBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * 背景图片控件
     */
    @NonNull
    public final ImageView ivBg;

    /**
     * 图标控件
     */
    @NonNull
    public final ImageView ivIcon;

    /**
     * 前景容器
     */
    @NonNull
    public final LinearLayout llForegroundContainer;

    /**
     * 名称文本视图
     */
    @NonNull
    public final TextView tvName;

    /**
     * Only bind calls this, and only after each child lookup has returned non-null.
     */
    private ItemFace6ServiceListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
                                        @NonNull ImageView ivIcon, @NonNull LinearLayout llForegroundContainer,
                                        @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivIcon = ivIcon;
        this.llForegroundContainer = llForegroundContainer;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFace6ServiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFace6ServiceListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so this call returns the item root. The optional
        // parent only provides layout params, and attaching happens separately below.
        View root = inflater.inflate(R.layout.item_face_6_service_list, parent, false);
        // With the flag true, the parent must not be null, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFace6ServiceListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // Breaking out of this labeled block skips the return, leaving id at the ID whose lookup
        // failed.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // The lookups search only under this item's root, so these IDs can also occur in other
            // item layouts without matching their views.
            id = R.id.ll_foreground_container;
            LinearLayout llForegroundContainer = ViewBindings.findChildViewById(rootView, id);
            if (llForegroundContainer == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so the layout's root must be one or a
            // ClassCastException follows.
            return new ItemFace6ServiceListBinding((FrameLayout) rootView, ivBg, ivIcon,
                    llForegroundContainer, tvName);
        }
        // For example, a layout without tv_name passes the first three checks, leaves id equal to
        // R.id.tv_name, and produces a message naming that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
