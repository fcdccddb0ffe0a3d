/*
 * Wraps layout_fifth_item_list, a RelativeLayout root with one app-name label, so the label is
 * reached through a field instead of a lookup on each use. inflate creates the tree and hands it
 * to bind, which resolves item_tv_app_name or throws a NullPointerException naming that id.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

public final class LayoutFifthItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTvAppName;

  private LayoutFifthItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemTvAppName) {
    this.rootView = rootView;
    this.itemTvAppName = itemTvAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFifthItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFifthItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that match it; attaching waits
    // for the explicit addView.
    View root = inflater.inflate(R.layout.layout_fifth_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFifthItemListBinding bind(@NonNull View rootView) {
    int id;
    // Only a missing item_tv_app_name leaves this block early, which leads to the exception below.
    missingId: {
      id = R.id.item_tv_app_name;
      TextView itemTvAppName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvAppName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type fails with ClassCastException.
      return new LayoutFifthItemListBinding((RelativeLayout) rootView, itemTvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
