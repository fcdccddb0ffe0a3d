/*
 * Binds fragment_user_guide, a ConstraintLayout holding two ShapeableImageViews, a RelativeLayout
 * and a TextView, to typed fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds the four views by id in order and either returns a complete binding or throws
 * an exception naming the first id it could not find.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorberio.launcher.R;

public final class FragmentUserGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivBgHotel;

  @NonNull
  public final ShapeableImageView ivRight;

  /**
   * Typed as RelativeLayout, so its own children are reached through this field rather than
   * through fields of the binding.
   */
  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView tvHotelInfo;

  private FragmentUserGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBgHotel, @NonNull ShapeableImageView ivRight,
      @NonNull RelativeLayout rlLeft, @NonNull TextView tvHotelInfo) {
    this.rootView = rootView;
    this.ivBgHotel = ivBgHotel;
    this.ivRight = ivRight;
    this.rlLeft = rlLeft;
    this.tvHotelInfo = tvHotelInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView alone, and parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserGuideBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, with id still holding that view's id; if rl_left and
    // tv_hotel_info are both absent, only rl_left is named.
    missingId: {
      id = R.id.iv_bg_hotel;
      ShapeableImageView ivBgHotel = ViewBindings.findChildViewById(rootView, id);
      if (ivBgHotel == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ShapeableImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.tv_hotel_info;
      TextView tvHotelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelInfo == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new FragmentUserGuideBinding((ConstraintLayout) rootView, ivBgHotel, ivRight, rlLeft,
          tvHotelInfo);
    }
    // getResourceName turns the numeric id into a readable resource name, and bind throws rather
    // than return a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
