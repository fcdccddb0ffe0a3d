/*
 * Binds a FrameLayout-rooted tree holding two TextClock views, an AutoScrollTextView, a
 * LinearLayout, an ImageView and a plain View to final fields. Inflating through either inflate
 * overload ends in bind, and bind can also be handed a tree inflated elsewhere. It resolves six
 * ids in a fixed order and constructs the object only once all of them are found. The object keeps
 * nothing but these references.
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

public final class FragmentLayoutFifthFaceTitleBinding implements ViewBinding {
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

  @NonNull
  public final TextClock tvDate;

  /**
   * A plain View, so a widget of any class with the view_dvider id is accepted.
   */
  @NonNull
  public final View viewDvider;

  private FragmentLayoutFifthFaceTitleBinding(@NonNull FrameLayout rootView,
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
  public static FragmentLayoutFifthFaceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no container to build its layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutFifthFaceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attaching is a separate step, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_layout_fifth_face_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutFifthFaceTitleBinding bind(@NonNull View rootView) {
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
      // Typed as TextClock; if tv_date in this layout were another class, the assignment would
      // throw ClassCastException.
      TextClock tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view_dvider;
      View viewDvider = ViewBindings.findChildViewById(rootView, id);
      if (viewDvider == null) {
        break missingId;
      }

      // Only reached with all six views present; the root must be a FrameLayout for this cast to
      // succeed.
      return new FragmentLayoutFifthFaceTitleBinding((FrameLayout) rootView, clock, introTv,
          layoutSettings, logoIv, tvDate, viewDvider);
    }
    // id is the one assigned just before the failing check. For example, if only view_dvider is
    // absent, the message ends in id/view_dvider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
