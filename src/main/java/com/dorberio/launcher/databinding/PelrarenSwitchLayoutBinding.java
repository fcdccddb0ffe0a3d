/*
 * Inflates the pelraren_switch_layout layout, or wraps a root already inflated, and exposes its
 * detail and tip text, progress bar and left and right turn images as final fields. The two
 * inflate overloads lead into bind; the one-argument form passes no parent and no attachment. bind
 * fetches the five views in a fixed order and stops at the first absent one, so callers either get
 * a binding with all fields set or an exception naming one missing id.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

public final class PelrarenSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView switchLayoutDetailed;

  @NonNull
  public final ProgressBar switchLayoutProgressBar;

  @NonNull
  public final TextView switchLayoutTip;

  @NonNull
  public final ImageView switchLayoutTurnLeft;

  @NonNull
  public final ImageView switchLayoutTurnRight;

  private PelrarenSwitchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView switchLayoutDetailed, @NonNull ProgressBar switchLayoutProgressBar,
      @NonNull TextView switchLayoutTip, @NonNull ImageView switchLayoutTurnLeft,
      @NonNull ImageView switchLayoutTurnRight) {
    this.rootView = rootView;
    this.switchLayoutDetailed = switchLayoutDetailed;
    this.switchLayoutProgressBar = switchLayoutProgressBar;
    this.switchLayoutTip = switchLayoutTip;
    this.switchLayoutTurnLeft = switchLayoutTurnLeft;
    this.switchLayoutTurnRight = switchLayoutTurnRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelrarenSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelrarenSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the return value the layout root, not the parent, so bind and the
    // optional addView below both work on the same view.
    View root = inflater.inflate(R.layout.pelraren_switch_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelrarenSwitchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.switchLayout_detailed;
      TextView switchLayoutDetailed = ViewBindings.findChildViewById(rootView, id);
      if (switchLayoutDetailed == null) {
        break missingId;
      }

      id = R.id.switchLayout_progressBar;
      ProgressBar switchLayoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (switchLayoutProgressBar == null) {
        break missingId;
      }

      id = R.id.switchLayout_tip;
      TextView switchLayoutTip = ViewBindings.findChildViewById(rootView, id);
      if (switchLayoutTip == null) {
        break missingId;
      }

      id = R.id.switchLayout_turn_left;
      ImageView switchLayoutTurnLeft = ViewBindings.findChildViewById(rootView, id);
      if (switchLayoutTurnLeft == null) {
        break missingId;
      }

      id = R.id.switchLayout_turn_right;
      ImageView switchLayoutTurnRight = ViewBindings.findChildViewById(rootView, id);
      if (switchLayoutTurnRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException on this cast.
      return new PelrarenSwitchLayoutBinding((LinearLayout) rootView, switchLayoutDetailed,
          switchLayoutProgressBar, switchLayoutTip, switchLayoutTurnLeft, switchLayoutTurnRight);
    }
    // getResourceName turns the stored id into a package:type/entry name; for example, a layout
    // lacking only switchLayout_turn_right gets through the first four lookups and reports that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
