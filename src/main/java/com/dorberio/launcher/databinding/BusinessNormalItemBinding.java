/*
 * Holds typed references to the LinearLayout root and six named children of the
 * business_normal_item layout. The views are a FrameLayout, two ImageViews, a CountTextView and
 * two TextViews. Both inflate overloads inflate that layout and end in bind. bind resolves each
 * child by ID in field order and either builds the binding through the private constructor or
 * throws an exception that names the first absent ID. Every field is final and set once in that
 * constructor.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;
import com.dorberio.launcher.widgets.CountTextView;

public final class BusinessNormalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.LauncherMetro_layout. Each field name is its ID with underscores removed and
   * the following letter upper-cased, so LauncherMetro_layout gives LauncherMetroLayout and keeps
   * the capital L, just as business_normal_item_num gives businessNormalItemNum.
   */
  @NonNull
  public final FrameLayout LauncherMetroLayout;

  @NonNull
  public final ImageView businessNormalBottomView;

  @NonNull
  public final ImageView businessNormalItemImage;

  /**
   * Typed as CountTextView from the app's widgets package. The lookup in bind casts to that class,
   * so a view of another class under business_normal_item_num throws ClassCastException rather
   * than reporting a missing ID.
   */
  @NonNull
  public final CountTextView businessNormalItemNum;

  @NonNull
  public final TextView businessNormalItemTip;

  @NonNull
  public final TextView businessNormalItemTitle;

  private BusinessNormalItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout LauncherMetroLayout, @NonNull ImageView businessNormalBottomView,
      @NonNull ImageView businessNormalItemImage, @NonNull CountTextView businessNormalItemNum,
      @NonNull TextView businessNormalItemTip, @NonNull TextView businessNormalItemTitle) {
    this.rootView = rootView;
    this.LauncherMetroLayout = LauncherMetroLayout;
    this.businessNormalBottomView = businessNormalBottomView;
    this.businessNormalItemImage = businessNormalItemImage;
    this.businessNormalItemNum = businessNormalItemNum;
    this.businessNormalItemTip = businessNormalItemTip;
    this.businessNormalItemTitle = businessNormalItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attachToRoot stays false so that bind
    // receives the inflated LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.business_normal_item, parent, false);
    // Attaching with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessNormalItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.LauncherMetro_layout;
      FrameLayout LauncherMetroLayout = ViewBindings.findChildViewById(rootView, id);
      if (LauncherMetroLayout == null) {
        break missingId;
      }

      id = R.id.business_normal_bottom_view;
      ImageView businessNormalBottomView = ViewBindings.findChildViewById(rootView, id);
      if (businessNormalBottomView == null) {
        break missingId;
      }

      id = R.id.business_normal_item_image;
      ImageView businessNormalItemImage = ViewBindings.findChildViewById(rootView, id);
      if (businessNormalItemImage == null) {
        break missingId;
      }

      id = R.id.business_normal_item_num;
      CountTextView businessNormalItemNum = ViewBindings.findChildViewById(rootView, id);
      if (businessNormalItemNum == null) {
        break missingId;
      }

      id = R.id.business_normal_item_tip;
      TextView businessNormalItemTip = ViewBindings.findChildViewById(rootView, id);
      if (businessNormalItemTip == null) {
        break missingId;
      }

      id = R.id.business_normal_item_title;
      TextView businessNormalItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessNormalItemTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new BusinessNormalItemBinding((LinearLayout) rootView, LauncherMetroLayout,
          businessNormalBottomView, businessNormalItemImage, businessNormalItemNum,
          businessNormalItemTip, businessNormalItemTitle);
    }
    // For example, if business_normal_item_tip is absent, id still holds that ID when the block
    // exits, and the message names id/business_normal_item_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
