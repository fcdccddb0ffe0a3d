/*
 * Binds the five children of the fragment_layout_sixth_face_title layout, whose root is a
 * FrameLayout, to final fields. inflate delegates to bind, which finds each id in order and builds
 * the immutable binding. If any id is absent, bind throws a NullPointerException that names it.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;
import com.dorberio.library.widgets.AutoScrollTextView;

/**
 * Only bind creates instances, after all five lookups pass, so no field is null.
 */
public final class FragmentLayoutSixthFaceTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both clock and tvDate are TextClocks, and only their ids tell them apart.
   */
  @NonNull
  public final TextClock clock;

  /**
   * Typed as the library AutoScrollTextView, so a layout that swaps it for a plain TextView would
   * make this field's type not match.
   */
  @NonNull
  public final AutoScrollTextView introTv;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final LinearLayout llDataContainer;

  @NonNull
  public final TextClock tvDate;

  private FragmentLayoutSixthFaceTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextClock clock, @NonNull AutoScrollTextView introTv,
      @NonNull LinearLayout layoutSettings, @NonNull LinearLayout llDataContainer,
      @NonNull TextClock tvDate) {
    this.rootView = rootView;
    this.clock = clock;
    this.introTv = introTv;
    this.layoutSettings = layoutSettings;
    this.llDataContainer = llDataContainer;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutSixthFaceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutSixthFaceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so parent only supplies layout params. The root is added
    // manually when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_layout_sixth_face_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutSixthFaceTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Code after this block runs only after a break, so id names the failing lookup. Example: if
    // intro_tv is missing, clock passes, id is R.id.intro_tv, and the last three ids are never
    // searched.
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

      id = R.id.ll_data_container;
      LinearLayout llDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDataContainer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextClock tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. A ConstraintLayout root holding the same
      // ids would throw ClassCastException here.
      return new FragmentLayoutSixthFaceTitleBinding((FrameLayout) rootView, clock, introTv,
          layoutSettings, llDataContainer, tvDate);
    }
    // The message carries the resource name, e.g. "com.dorberio.launcher:id/intro_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, which callers must catch to handle a layout that
    // lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
