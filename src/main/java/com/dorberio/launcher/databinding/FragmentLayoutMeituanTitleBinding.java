/*
 * Binds the ten child views of the fragment_layout_meituan_title layout, whose root is a
 * ConstraintLayout, to final fields. inflate builds the tree and delegates to bind. bind finds
 * each id in turn, then either builds the immutable binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

/**
 * Can only be created by bind after every lookup succeeds, so no public field is ever null.
 */
public final class FragmentLayoutMeituanTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivOttLogo;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final TextView tvAddr;

  /**
   * Typed as TextClock rather than TextView, so its time-format setters are reachable without a
   * cast.
   */
  @NonNull
  public final TextClock tvClock;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWeather;

  /**
   * Bound as a plain View, so only View methods are available on both dividers without casting.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  /**
   * Private: it only copies its arguments into the fields, and bind is the one caller.
   */
  private FragmentLayoutMeituanTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivOttLogo,
      @NonNull LinearLayout layoutSettings, @NonNull TextView tvAddr, @NonNull TextClock tvClock,
      @NonNull TextView tvHotelName, @NonNull TextView tvTemp, @NonNull TextView tvWeather,
      @NonNull View viewDivider1, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivOttLogo = ivOttLogo;
    this.layoutSettings = layoutSettings;
    this.tvAddr = tvAddr;
    this.tvClock = tvClock;
    this.tvHotelName = tvHotelName;
    this.tvTemp = tvTemp;
    this.tvWeather = tvWeather;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutMeituanTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutMeituanTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout params. The root is added manually below
    // when attachToParent is true, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_layout_meituan_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree with these ten ids under a ConstraintLayout root. A root of another type
   * passes the lookups and then throws ClassCastException at the cast.
   */
  @NonNull
  public static FragmentLayoutMeituanTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Control only reaches past this block through a break, so id then names the failing lookup.
    // Example: if tv_addr is missing, iv_logo, iv_ott_logo and layout_settings pass, id is
    // R.id.tv_addr, and tv_clock onward are never searched.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_ott_logo;
      ImageView ivOttLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOttLogo == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      LinearLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextClock tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      TextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The cast is what fixes this binding to
      // a ConstraintLayout root.
      return new FragmentLayoutMeituanTitleBinding((ConstraintLayout) rootView, ivLogo, ivOttLogo,
          layoutSettings, tvAddr, tvClock, tvHotelName, tvTemp, tvWeather, viewDivider1,
          viewDivider2);
    }
    // The message carries the resource name, e.g. "com.dorberio.launcher:id/tv_weather", of the first
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException, so callers must catch that type to handle a
    // layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
