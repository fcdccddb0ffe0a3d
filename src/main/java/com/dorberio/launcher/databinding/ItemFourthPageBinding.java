/*
 * Wraps one inflated item_fourth_page layout and exposes a ShadowViewGroup content container,
 * three image views, a title, and two plain views named start and end. Callers either inflate
 * through one of the two overloads or bind an existing view. Both paths end in bind, which checks
 * all seven children in a fixed order. bind either returns a complete binding or throws with the
 * ID of the first child it could not find.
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
import com.dorberio.launcher.widgets.ShadowViewGroup;

/**
 * item_fourth_page对应的ViewBinding类
 */
public final class ItemFourthPageBinding implements ViewBinding {
  /**
   * 根布局
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 带阴影的内容容器
   */
  @NonNull
  public final ShadowViewGroup contentContainer;

  /**
   * 图片控件
   */
  @NonNull
  public final ImageView image;

  /**
   * 背景图片控件
   */
  @NonNull
  public final ImageView itemIvBg;

  /**
   * 主题图片控件
   */
  @NonNull
  public final ImageView itemIvTheme;

  /**
   * 标题文本视图
   */
  @NonNull
  public final TextView title;

  /**
   * 尾部填充
   */
  @NonNull
  public final View viewEnd;

  /**
   * 头部填充
   */
  @NonNull
  public final View viewStart;

  /**
   * Private, so a binding exists only after bind has confirmed every child is non-null.
   */
  private ItemFourthPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowViewGroup contentContainer, @NonNull ImageView image,
      @NonNull ImageView itemIvBg, @NonNull ImageView itemIvTheme, @NonNull TextView title,
      @NonNull View viewEnd, @NonNull View viewStart) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.image = image;
    this.itemIvBg = itemIvBg;
    this.itemIvTheme = itemIvTheme;
    this.title = title;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFourthPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFourthPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. This makes the returned view the item root, while
    // a supplied parent still provides layout params.
    View root = inflater.inflate(R.layout.item_fourth_page, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFourthPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out with id holding its ID. The order runs from content_container
    // through view_start, so an earlier missing child hides any later ones.
    missingId: {
      id = R.id.content_container;
      // Assigning the result to ShadowViewGroup means a view with this ID of another class fails
      // with a ClassCastException here instead of yielding null.
      ShadowViewGroup contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // R.id.image and R.id.title are also looked up by the plain item binding. Each search is
      // limited to the given root, so sharing the IDs does not mix the two layouts.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_iv_bg;
      ImageView itemIvBg = ViewBindings.findChildViewById(rootView, id);
      if (itemIvBg == null) {
        break missingId;
      }

      id = R.id.item_iv_theme;
      ImageView itemIvTheme = ViewBindings.findChildViewById(rootView, id);
      if (itemIvTheme == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // viewEnd and viewStart are typed as plain View, so any view class with these IDs passes the
      // check.
      id = R.id.view_end;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.view_start;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new ItemFourthPageBinding((RelativeLayout) rootView, contentContainer, image, itemIvBg,
          itemIvTheme, title, viewEnd, viewStart);
    }
    // For example, if the first five children resolve but view_end is absent, id still equals
    // R.id.view_end, the message names it, and view_start is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
