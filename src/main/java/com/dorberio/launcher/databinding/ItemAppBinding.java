/*
 * Binds the item_app layout, a RelativeLayout root with three ImageViews (background, icon, tip),
 * a TextView, two FrameLayouts and a CircleProgress. bind resolves the children in field order and
 * stops at the first missing ID. The itemDeviceappsBk field is not looked up but is the root
 * itself, so getRoot and itemDeviceappsBk return the same RelativeLayout. Both inflate overloads
 * just build the tree and call bind.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;
import com.dorberio.launcher.widgets.CircleProgress;

public final class ItemAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemDeviceappsBackground;

  /**
   * This is always the same object as rootView, because bind assigns the root here rather than
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout itemDeviceappsBk;

  @NonNull
  public final ImageView itemDeviceappsIcon;

  @NonNull
  public final TextView itemDeviceappsName;

  @NonNull
  public final FrameLayout itemDeviceappsRoot;

  @NonNull
  public final FrameLayout itemDeviceappsRootbk;

  @NonNull
  public final ImageView itemDeviceappsTip;

  @NonNull
  public final CircleProgress progressbar;

  private ItemAppBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemDeviceappsBackground, @NonNull RelativeLayout itemDeviceappsBk,
      @NonNull ImageView itemDeviceappsIcon, @NonNull TextView itemDeviceappsName,
      @NonNull FrameLayout itemDeviceappsRoot, @NonNull FrameLayout itemDeviceappsRootbk,
      @NonNull ImageView itemDeviceappsTip, @NonNull CircleProgress progressbar) {
    this.rootView = rootView;
    this.itemDeviceappsBackground = itemDeviceappsBackground;
    this.itemDeviceappsBk = itemDeviceappsBk;
    this.itemDeviceappsIcon = itemDeviceappsIcon;
    this.itemDeviceappsName = itemDeviceappsName;
    this.itemDeviceappsRoot = itemDeviceappsRoot;
    this.itemDeviceappsRootbk = itemDeviceappsRootbk;
    this.itemDeviceappsTip = itemDeviceappsTip;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching, so parent, if given, only supplies layout params.
    // The explicit addView below runs only when attachToParent asks for it, and it needs parent
    // non-null.
    View root = inflater.inflate(R.layout.item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.item_deviceapps_background;
      ImageView itemDeviceappsBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceappsBackground == null) {
        break missingId;
      }

      // There is no lookup or null check for this field, so it can never be the one reported
      // missing. A root that is not a RelativeLayout throws ClassCastException here, before the
      // remaining lookups run.
      RelativeLayout itemDeviceappsBk = (RelativeLayout) rootView;

      id = R.id.item_deviceapps_icon;
      ImageView itemDeviceappsIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceappsIcon == null) {
        break missingId;
      }

      id = R.id.item_deviceapps_name;
      TextView itemDeviceappsName = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceappsName == null) {
        break missingId;
      }

      // Lookups continue in field order. For example, if item_deviceapps_root and progressbar were
      // both absent, id would be R.id.item_deviceapps_root at the break, and only that view would
      // be named.
      id = R.id.item_deviceapps_root;
      FrameLayout itemDeviceappsRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceappsRoot == null) {
        break missingId;
      }

      id = R.id.item_deviceapps_rootbk;
      FrameLayout itemDeviceappsRootbk = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceappsRootbk == null) {
        break missingId;
      }

      id = R.id.item_deviceapps_tip;
      ImageView itemDeviceappsTip = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceappsTip == null) {
        break missingId;
      }

      // This is the last required child. Only after the CircleProgress is found are all seven
      // looked-up references non-null.
      id = R.id.progressbar;
      CircleProgress progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, giving the same object already held as
      // itemDeviceappsBk.
      return new ItemAppBinding((RelativeLayout) rootView, itemDeviceappsBackground, itemDeviceappsBk,
          itemDeviceappsIcon, itemDeviceappsName, itemDeviceappsRoot, itemDeviceappsRootbk,
          itemDeviceappsTip, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
