/*
 * Collects typed references to the children of a FrameLayout-rooted tree: two TextClock views, an
 * AutoScrollTextView, two LinearLayouts and an ImageView. Either inflate overload builds the tree
 * and calls bind, which also accepts a tree inflated by other code. bind checks six ids in order
 * and builds the object only when none is missing. Nothing else is stored.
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

public final class FragmentLayoutFourthFaceTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextClock clock;

  @NonNull
  public final AutoScrollTextView introTv;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final LinearLayout llDataContainer;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextClock tvDate;

  /**
   * Called only from bind once all six children are found, which is what the NonNull marks on the
   * fields rely on.
   */
  private FragmentLayoutFourthFaceTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextClock clock, @NonNull AutoScrollTextView introTv,
      @NonNull LinearLayout layoutSettings, @NonNull LinearLayout llDataContainer,
      @NonNull ImageView logoIv, @NonNull TextClock tvDate) {
    this.rootView = rootView;
    this.clock = clock;
    this.introTv = introTv;
    this.layoutSettings = layoutSettings;
    this.llDataContainer = llDataContainer;
    this.logoIv = logoIv;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutFourthFaceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller adds getRoot() to a
    // container later if it needs to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutFourthFaceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens next, so passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_layout_fourth_face_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutFourthFaceTitleBinding bind(@NonNull View rootView) {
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

      id = R.id.ll_data_container;
      // Each lookup's result is typed by the local it is assigned to, so a view with this id of
      // another class fails here with ClassCastException.
      LinearLayout llDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDataContainer == null) {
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

      // All six views were found; the cast requires the inflated root to be a FrameLayout.
      return new FragmentLayoutFourthFaceTitleBinding((FrameLayout) rootView, clock, introTv,
          layoutSettings, llDataContainer, logoIv, tvDate);
    }
    // For example, if clock, intro_tv and layout_settings resolve but ll_data_container does not,
    // id still holds ll_data_container, and logo_iv and tv_date are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
