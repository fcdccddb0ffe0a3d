/*
 * Binds the item_ad_screensaver layout, a LinearLayout root holding one required ImageView,
 * iv_ad_screensaver. Inflating and binding directly share bind, which resolves that single
 * ImageView and throws if it is missing. A returned object therefore always has a non-null image
 * view.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

public final class ItemAdScreensaverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdScreensaver;

  private ItemAdScreensaverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdScreensaver) {
    this.rootView = rootView;
    this.ivAdScreensaver = ivAdScreensaver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdScreensaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdScreensaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without adding it.
    // addView then runs only on request.
    View root = inflater.inflate(R.layout.item_ad_screensaver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdScreensaverBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_ad_screensaver;
      ImageView ivAdScreensaver = ViewBindings.findChildViewById(rootView, id);
      if (ivAdScreensaver == null) {
        break missingId;
      }

      return new ItemAdScreensaverBinding((LinearLayout) rootView, ivAdScreensaver);
    }
    // id can only be R.id.iv_ad_screensaver here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
