/*
 * Binds the face_7_item_module_type_normal layout: a ConstraintLayout root with a
 * ShapeableImageView background, an icon ImageView, a LinearLayout foreground container and a name
 * TextView. Both inflate overloads create the view tree and hand it to bind. bind finds the four
 * children by id and returns a holder only when every one exists, so code using the fields needs
 * no null checks.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.dorberio.launcher.R;

/** A view binding class representing the face_7_item_module_type_normal layout. */
public final class Face7ItemModuleTypeNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llForegroundContainer;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, passing views it has already found, so none of the fields can be null.
   */
  private Face7ItemModuleTypeNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBg, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llForegroundContainer, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.llForegroundContainer = llForegroundContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Face7ItemModuleTypeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Face7ItemModuleTypeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.face_7_item_module_type_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Face7ItemModuleTypeNormalBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing id in the order iv_bg, iv_icon, ll_foreground_container,
    // tv_name, so only the earliest absent view is reported even if several are missing.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ShapeableImageView ivBg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_foreground_container;
      // A view with this id that is not a LinearLayout throws ClassCastException instead of taking
      // the missing-view path.
      LinearLayout llForegroundContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llForegroundContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new Face7ItemModuleTypeNormalBinding((ConstraintLayout) rootView, ivBg, ivIcon,
          llForegroundContainer, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
