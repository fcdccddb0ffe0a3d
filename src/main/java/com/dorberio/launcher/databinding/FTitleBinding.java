/*
 * Holds typed references into the f_title layout: a TextClock, an AutoScrollTextView, a settings
 * LinearLayout, a RelativeLayout container and a logo ImageView under a FrameLayout root. Callers
 * either inflate the layout, optionally adding it to a parent, or hand an existing view to bind.
 * Both paths end in bind, which checks the five ids one after another and builds the object only
 * when none is missing.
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

/** A view binding class representing the f_title layout. */
public final class FTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  /**
   * Reached only from bind, so each argument has already been checked for null.
   */
  private FTitleBinding(@NonNull FrameLayout rootView, @NonNull TextClock clock,
      @NonNull AutoScrollTextView introTv, @NonNull LinearLayout layoutSettings,
      @NonNull RelativeLayout llContainer, @NonNull ImageView logoIv) {
    this.rootView = rootView;
    this.clock = clock;
    this.introTv = introTv;
    this.layoutSettings = layoutSettings;
    this.llContainer = llContainer;
    this.logoIv = logoIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no parent-derived layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FTitleBinding bind(@NonNull View rootView) {
    // id is rewritten before each lookup, so a break out of the block leaves it holding the id
    // that was not found; if clock and intro_tv are present but layout_settings is absent, the
    // error names layout_settings.
    int id;
    missingId: {
      id = R.id.clock;
      TextClock clock = (TextClock) ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.intro_tv;
      AutoScrollTextView introTv = (AutoScrollTextView) ViewBindings.findChildViewById(rootView, id);
      if (introTv == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      LinearLayout layoutSettings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.ll_container;
      RelativeLayout llContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      // The root cast runs only after all children are found; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new FTitleBinding((FrameLayout) rootView, clock, introTv, layoutSettings, llContainer,
          logoIv);
    }
    // Yields the package:type/entry form, e.g. com.dorberio.launcher:id/clock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
