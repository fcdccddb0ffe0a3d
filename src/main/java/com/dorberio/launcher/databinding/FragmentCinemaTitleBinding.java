/*
 * Inflates or wraps the fragment_cinema_title layout, a FrameLayout root with seven required
 * children: two TextClocks, an AutoScrollTextView, a settings LinearLayout, a RelativeLayout
 * container, a logo ImageView and a plain View. The inflate overloads create the tree and hand it
 * to bind, which looks the children up in a fixed order. The first absent child aborts the binding
 * with its resource name, so an instance exists only when all seven views are present.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;
import com.dorberio.library.widgets.AutoScrollTextView;

public final class FragmentCinemaTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both this field and tvDate are TextClock views, found under the ids clock and tv_date
   * respectively.
   */
  @NonNull
  public final TextClock clock;

  @NonNull
  public final AutoScrollTextView introTv;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextClock tvDate;

  /**
   * Typed as a plain View, so any view class with the id view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private FragmentCinemaTitleBinding(@NonNull FrameLayout rootView, @NonNull TextClock clock,
      @NonNull AutoScrollTextView introTv, @NonNull LinearLayout layoutSettings,
      @NonNull RelativeLayout llContainer, @NonNull ImageView logoIv, @NonNull TextClock tvDate,
      @NonNull View view) {
    this.rootView = rootView;
    this.clock = clock;
    this.introTv = introTv;
    this.layoutSettings = layoutSettings;
    this.llContainer = llContainer;
    this.logoIv = logoIv;
    this.tvDate = tvDate;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCinemaTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCinemaTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here; attaching is done by addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_cinema_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCinemaTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view; if
    // layout_settings is absent, clock and intro_tv pass and the message names layout_settings.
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

      id = R.id.ll_container;
      RelativeLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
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

      id = R.id.view;
      // Because the target type is View, this lookup can only fail by not finding the id, never by
      // class mismatch.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Every lookup has passed at this point; the cast still fails if the root is not a
      // FrameLayout.
      return new FragmentCinemaTitleBinding((FrameLayout) rootView, clock, introTv, layoutSettings,
          llContainer, logoIv, tvDate, view);
    }
    // Builds the message from the resource name of the id stored by the last attempted lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
