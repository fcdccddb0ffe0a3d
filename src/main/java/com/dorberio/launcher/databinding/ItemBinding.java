/*
 * Wraps one inflated item layout and exposes its icon image and title text as typed fields. Both
 * inflate overloads finish in bind, which returns a binding only when both children are found
 * under the given root and throws otherwise.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

/**
 * item对应的ViewBinding类
 */
public final class ItemBinding implements ViewBinding {
  /**
   * 根布局
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * 图标控件
   */
  @NonNull
  public final ImageView image;

  /**
   * 名称文本视图
   */
  @NonNull
  public final TextView title;

  /**
   * This is reached only from bind, after both child references have been checked for null.
   */
  private ItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed on here. The parent only supplies layout params, and attaching
    // happens below, so the item root is what reaches bind.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The lookups run in order: image first, then title. A break leaves id set to the first ID
    // that had no matching child.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new ItemBinding((FrameLayout) rootView, image, title);
    }
    // For example, if image is found but title is not, id is still R.id.title and its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
