/*
 * Holds typed references to the eight views of a user guide screen under a ConstraintLayout root:
 * three image buttons, a guideline, a content image, a logo, a hotel name label and a divider.
 * Either inflate overload loads the layout and passes the result to bind. bind looks up each view
 * by id and builds an instance only when all of them are present. The fields are final and set
 * once in the private constructor, so an instance reflects exactly one inflated view tree.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorberio.launcher.R;

public final class ActivityMeituanUserGuideBinding implements ViewBinding {
  /**
   * The inflated layout root is kept private and returned through getRoot, while the child views
   * are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView btnGuide1;

  @NonNull
  public final ShapeableImageView btnGuide2;

  @NonNull
  public final ShapeableImageView btnGuide3;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final View viewDivider1;

  private ActivityMeituanUserGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView btnGuide1, @NonNull ShapeableImageView btnGuide2,
      @NonNull ShapeableImageView btnGuide3, @NonNull Guideline guideLine,
      @NonNull ShapeableImageView ivContent, @NonNull ImageView ivLogo,
      @NonNull TextView tvHotelName, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.btnGuide1 = btnGuide1;
    this.btnGuide2 = btnGuide2;
    this.btnGuide3 = btnGuide3;
    this.guideLine = guideLine;
    this.ivContent = ivContent;
    this.ivLogo = ivLogo;
    this.tvHotelName = tvHotelName;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeituanUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeituanUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the parent only supplies layout params, and attaching is
    // done by hand below; this means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_meituan_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeituanUserGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that failed. If
    // btn_guide_1 and btn_guide_2 are found but btn_guide_3 is not, the block exits there, the
    // later views are never searched, and the message names btn_guide_3.
    missingId: {
      id = R.id.btn_guide_1;
      ShapeableImageView btnGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide1 == null) {
        break missingId;
      }

      id = R.id.btn_guide_2;
      ShapeableImageView btnGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide2 == null) {
        break missingId;
      }

      id = R.id.btn_guide_3;
      ShapeableImageView btnGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide3 == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      TextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the bound root to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new ActivityMeituanUserGuideBinding((ConstraintLayout) rootView, btnGuide1, btnGuide2,
          btnGuide3, guideLine, ivContent, ivLogo, tvHotelName, viewDivider1);
    }
    // Turns the numeric id into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
