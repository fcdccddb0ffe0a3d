/*
 * Wraps one inflated item_folderapp layout and exposes its background and icon image views. The
 * inflate overloads build the view tree and pass the root to bind. bind resolves the background
 * first and then the icon, returning a binding only when both are present.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

/**
 * item_folderapp对应的ViewBinding类
 */
public final class ItemFolderappBinding implements ViewBinding {
  /**
   * 根布局
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * 背景图片控件
   */
  @NonNull
  public final ImageView itemDeviceappsBackground;

  /**
   * 图标控件
   */
  @NonNull
  public final ImageView itemDeviceappsIcon;

  /**
   * Only bind calls this constructor, once both image lookups have returned non-null.
   */
  private ItemFolderappBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemDeviceappsBackground, @NonNull ImageView itemDeviceappsIcon) {
    this.rootView = rootView;
    this.itemDeviceappsBackground = itemDeviceappsBackground;
    this.itemDeviceappsIcon = itemDeviceappsIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the item root as the return value. The parent, if any, only
    // shapes layout params, and attaching is left to addView.
    View root = inflater.inflate(R.layout.item_folderapp, parent, false);
    if (attachToParent) {
      // A null parent with the flag set to true would fail here, so callers passing true must also
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderappBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The first null lookup breaks out with id pointing at that child; the background is checked
    // before the icon.
    missingId: {
      id = R.id.item_deviceapps_background;
      ImageView itemDeviceappsBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceappsBackground == null) {
        break missingId;
      }

      id = R.id.item_deviceapps_icon;
      ImageView itemDeviceappsIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceappsIcon == null) {
        break missingId;
      }

      // The root is required to be a FrameLayout; a different root type throws a
      // ClassCastException.
      return new ItemFolderappBinding((FrameLayout) rootView, itemDeviceappsBackground,
          itemDeviceappsIcon);
    }
    // For example, if item_deviceapps_background resolves but item_deviceapps_icon does not, the
    // message names the icon's resource and the binding is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
