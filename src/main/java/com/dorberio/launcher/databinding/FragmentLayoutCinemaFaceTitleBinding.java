/*
 * Gives typed access to a FrameLayout-rooted tree containing a TextClock, an AutoScrollTextView, a
 * LinearLayout, an ImageView, a TextView and a plain View. The inflate overloads create the tree
 * and pass it to bind. bind can also be used on a tree that is already inflated; it checks six ids
 * in a fixed order before building the object. Here tvDate is typed as TextView, not TextClock.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;
import com.dorberio.library.widgets.AutoScrollTextView;

public final class FragmentLayoutCinemaFaceTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextClock clock;

  @NonNull
  public final AutoScrollTextView introTv;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final ImageView logoIv;

  /**
   * Declared as TextView, so the view the layout gives tv_date must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View viewDvider;

  private FragmentLayoutCinemaFaceTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextClock clock, @NonNull AutoScrollTextView introTv,
      @NonNull LinearLayout layoutSettings, @NonNull ImageView logoIv, @NonNull TextView tvDate,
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
  public static FragmentLayoutCinemaFaceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element have no container to build params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutCinemaFaceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_layout_cinema_face_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutCinemaFaceTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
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
      // The lookup is generic, so a view with this id but an incompatible type fails with
      // ClassCastException at this assignment rather than returning null.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view_dvider;
      View viewDvider = ViewBindings.findChildViewById(rootView, id);
      if (viewDvider == null) {
        break missingId;
      }

      return new FragmentLayoutCinemaFaceTitleBinding((FrameLayout) rootView, clock, introTv,
          layoutSettings, logoIv, tvDate, viewDvider);
    }
    // getResourceName turns the numeric id left by the failed check into its resource name. For
    // example, when only logo_iv is absent, the message ends in id/logo_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
