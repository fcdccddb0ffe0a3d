/*
 * Binds the six children of the fragment_layout_third_face_title layout, whose root is a
 * FrameLayout, to final fields. inflate delegates to bind. bind finds each id in a fixed order,
 * then either builds the immutable binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;
import com.dorberio.library.widgets.AutoScrollTextView;

/**
 * Created only through bind after all six lookups succeed, so every field is non-null.
 */
public final class FragmentLayoutThirdFaceTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * clock and tvDate are both TextClocks, and only their ids tell them apart.
   */
  @NonNull
  public final TextClock clock;

  @NonNull
  public final AutoScrollTextView introTv;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextClock tvDate;

  /**
   * Bound as a plain View, so only View methods apply. The name is used exactly as the layout id
   * spells it.
   */
  @NonNull
  public final View viewDvider;

  /**
   * Private constructor that only copies its arguments. bind is the one caller.
   */
  private FragmentLayoutThirdFaceTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextClock clock, @NonNull AutoScrollTextView introTv,
      @NonNull LinearLayout layoutSettings, @NonNull ImageView logoIv, @NonNull TextClock tvDate,
      @NonNull View viewDvider) {
    this.rootView = rootView;
    this.clock = clock;
    this.introTv = introTv;
    this.layoutSettings = layoutSettings;
    this.logoIv = logoIv;
    this.tvDate = tvDate;
    this.viewDvider = viewDvider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutThirdFaceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutThirdFaceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so parent only builds layout params. The root is added manually when
    // requested, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.fragment_layout_third_face_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any tree with a FrameLayout root and these six ids can be bound. Another root type passes the
   * lookups and then fails the cast with ClassCastException.
   */
  @NonNull
  public static FragmentLayoutThirdFaceTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block is left normally only through its return, so the code after it means a break fired
    // and id holds the failed lookup. Example: with logo_iv missing, the first three lookups pass,
    // id is R.id.logo_iv, and tv_date and view_dvider are never searched.
    missingId: {
      id = R.id.clock;
      TextClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.intro_tv;
      AutoScrollTextView introTv = ViewBindings.findChildViewById(rootView, id);
      if (introTv == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      LinearLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextClock tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view_dvider;
      View viewDvider = ViewBindings.findChildViewById(rootView, id);
      if (viewDvider == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast ties this binding to a FrameLayout
      // root.
      return new FragmentLayoutThirdFaceTitleBinding((FrameLayout) rootView, clock, introTv,
          layoutSettings, logoIv, tvDate, viewDvider);
    }
    // The message names the first missing view, e.g. "com.dorberio.launcher:id/logo_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
