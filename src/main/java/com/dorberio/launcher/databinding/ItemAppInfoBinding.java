/*
 * Binds the item_app_info layout, a LinearLayout root with one required TextView,
 * item_tv_app_name. inflate builds the tree and calls bind, and bind can also wrap an existing
 * tree. bind throws if that TextView is missing, so a returned object never holds a null name
 * view.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

public final class ItemAppInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvAppName;

  private ItemAppInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTvAppName) {
    this.rootView = rootView;
    this.itemTvAppName = itemTvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The following addView attaches it only when
    // attachToParent is true, and parent must be non-null then.
    View root = inflater.inflate(R.layout.item_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.item_tv_app_name;
      TextView itemTvAppName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvAppName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemAppInfoBinding((LinearLayout) rootView, itemTvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
