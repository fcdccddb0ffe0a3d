/*
 * Wraps one inflated item_face_6_app_list layout and exposes a background image, an icon, a
 * foreground container, and a name label. Callers either inflate through one of the two overloads
 * or bind a view they already have. Both paths end in bind, which checks each child in a fixed
 * order and returns a binding only when all of them resolve. Because the fields are final, a
 * binding stays tied to the one view tree it was built from.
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
 * item_face_6_app_list对应的ViewBinding类（Face6应用列表的数据绑定）
 */
public final class ItemFace6AppListBinding implements ViewBinding {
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
     * 应用名称文本视图
     */
    @NonNull
    public final TextView tvName;

    /**
     * Private, so the only way to get an instance is through bind, which guarantees every argument
     * is non-null.
     */
    private ItemFace6AppListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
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
    public static ItemFace6AppListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFace6AppListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is deliberately not forwarded. Inflating unattached makes the call return
        // the item root rather than the parent, while the parent still shapes the layout params.
        View root = inflater.inflate(R.layout.item_face_6_app_list, parent, false);
        // A true flag needs a non-null parent, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFace6AppListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // Lookups run in the order iv_bg, iv_icon, ll_foreground_container, tv_name. The first
        // null result breaks out with id naming that child.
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

            // A root other than a FrameLayout makes this cast throw a ClassCastException.
            return new ItemFace6AppListBinding((FrameLayout) rootView, ivBg, ivIcon,
                    llForegroundContainer, tvName);
        }
        // For example, if iv_bg and iv_icon resolve but ll_foreground_container does not, the
        // thrown message carries that container's resource name and tv_name is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
