/*
 * Holds typed references to the children of one item_app_new_family layout: a module icon and
 * name, image and text forms of a remove control and a replace control, and an app-set container.
 * A caller can inflate the layout through either inflate overload, or hand an existing view to
 * bind. Both routes end in bind, which looks up every child by ID and builds the object only when
 * all of them are present. The fields are final and set once, so a binding always refers to the
 * tree it was built from.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

/**
 * item_app_new_family对应的ViewBinding类
 */
public final class ItemAppNewFamilyBinding implements ViewBinding {
  /**
   * 根布局
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 模块图标控件
   */
  @NonNull
  public final ImageView ivModule;

  /**
   * 移除按钮控件
   */
  @NonNull
  public final ImageView ivRemove;

  /**
   * 替换按钮控件
   */
  @NonNull
  public final ImageView ivReplace;

  /**
   * 应用集合容器
   */
  @NonNull
  public final LinearLayout llAppSetContainer;

  /**
   * 模块名称文本视图
   */
  @NonNull
  public final TextView tvModuleName;

  /**
   * 移除文字按钮
   */
  @NonNull
  public final TextView tvRemove;

  /**
   * 替换文字按钮
   */
  @NonNull
  public final TextView tvReplace;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * child for null.
   */
  private ItemAppNewFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivModule, @NonNull ImageView ivRemove, @NonNull ImageView ivReplace,
      @NonNull LinearLayout llAppSetContainer, @NonNull TextView tvModuleName,
      @NonNull TextView tvRemove, @NonNull TextView tvReplace) {
    this.rootView = rootView;
    this.ivModule = ivModule;
    this.ivRemove = ivRemove;
    this.ivReplace = ivReplace;
    this.llAppSetContainer = llAppSetContainer;
    this.tvModuleName = tvModuleName;
    this.tvRemove = tvRemove;
    this.tvReplace = tvReplace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static ItemAppNewFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppNewFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it only supplies layout
    // params, and addView attaches the item below. This way the returned root is the item itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_app_new_family, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppNewFamilyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the missing ID.
    // Reaching the return inside the block means all seven lookups succeeded.
    missingId: {
      id = R.id.iv_module;
      ImageView ivModule = ViewBindings.findChildViewById(rootView, id);
      if (ivModule == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_replace;
      ImageView ivReplace = ViewBindings.findChildViewById(rootView, id);
      if (ivReplace == null) {
        break missingId;
      }

      id = R.id.ll_app_set_container;
      LinearLayout llAppSetContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAppSetContainer == null) {
        break missingId;
      }

      id = R.id.tv_module_name;
      TextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_replace;
      TextView tvReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvReplace == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type ends in
      // a ClassCastException.
      return new ItemAppNewFamilyBinding((ConstraintLayout) rootView, ivModule, ivRemove, ivReplace,
          llAppSetContainer, tvModuleName, tvRemove, tvReplace);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, if iv_module and iv_remove are found but iv_replace is absent, id still equals
    // R.id.iv_replace, the message names that entry, and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
