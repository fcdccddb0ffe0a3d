/*
 * Binds launcher_metro_layout_new, which carries the same four ids as launcher_metro_layout plus a
 * reflectImage ImageView, all under a LinearLayout root. The inflate overloads create the tree and
 * pass it to bind. bind looks up all five children in order and returns a binding only when every
 * one is present. Callers get each view through a final field, so none of them can be null on a
 * returned binding.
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
import com.dorberio.launcher.metro.viewpager.CustomViewPager;

public final class LauncherMetroLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView LauncherMetroCategory;

  @NonNull
  public final CustomViewPager LauncherMetroCustomViewPager;

  @NonNull
  public final FrameLayout LauncherMetroLayout;

  @NonNull
  public final TextView LauncherMetroSubstance;

  /**
   * Bound last, so a layout missing several ids reports an earlier one before this.
   */
  @NonNull
  public final ImageView reflectImage;

  private LauncherMetroLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView LauncherMetroCategory,
      @NonNull CustomViewPager LauncherMetroCustomViewPager,
      @NonNull FrameLayout LauncherMetroLayout, @NonNull TextView LauncherMetroSubstance,
      @NonNull ImageView reflectImage) {
    this.rootView = rootView;
    this.LauncherMetroCategory = LauncherMetroCategory;
    this.LauncherMetroCustomViewPager = LauncherMetroCustomViewPager;
    this.LauncherMetroLayout = LauncherMetroLayout;
    this.LauncherMetroSubstance = LauncherMetroSubstance;
    this.reflectImage = reflectImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherMetroLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherMetroLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater derives the root's layout params from it but leaves
    // attaching to the addView that follows. That call runs only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.launcher_metro_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherMetroLayoutNewBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.LauncherMetro_Category;
      TextView LauncherMetroCategory = ViewBindings.findChildViewById(rootView, id);
      if (LauncherMetroCategory == null) {
        break missingId;
      }

      id = R.id.LauncherMetro_customViewPager;
      CustomViewPager LauncherMetroCustomViewPager = ViewBindings.findChildViewById(rootView, id);
      if (LauncherMetroCustomViewPager == null) {
        break missingId;
      }

      id = R.id.LauncherMetro_layout;
      FrameLayout LauncherMetroLayout = ViewBindings.findChildViewById(rootView, id);
      if (LauncherMetroLayout == null) {
        break missingId;
      }

      id = R.id.LauncherMetro_Substance;
      TextView LauncherMetroSubstance = ViewBindings.findChildViewById(rootView, id);
      if (LauncherMetroSubstance == null) {
        break missingId;
      }

      // Same lookup as the four above; this reflection image is the one child required here beyond
      // those launcher_metro_layout requires.
      id = R.id.reflectImage;
      ImageView reflectImage = ViewBindings.findChildViewById(rootView, id);
      if (reflectImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all five children were found.
      return new LauncherMetroLayoutNewBinding((LinearLayout) rootView, LauncherMetroCategory,
          LauncherMetroCustomViewPager, LauncherMetroLayout, LauncherMetroSubstance, reflectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
