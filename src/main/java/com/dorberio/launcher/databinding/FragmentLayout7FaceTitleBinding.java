/*
 * Holds typed references to the children of an inflated view tree whose root is a FrameLayout: two
 * TextClock views, an AutoScrollTextView and two LinearLayouts. Both inflate overloads build the
 * tree and hand it to bind. bind can also be called directly on a tree inflated elsewhere. It
 * resolves every child by id and only then runs the private constructor. Beyond those references
 * the object keeps no state.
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

public final class FragmentLayout7FaceTitleBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot can return the concrete type; the cast in bind is what
   * guarantees it.
   */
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
  public final TextClock tvDate;

  private FragmentLayout7FaceTitleBinding(@NonNull FrameLayout rootView, @NonNull TextClock clock,
      @NonNull AutoScrollTextView introTv, @NonNull LinearLayout layoutSettings,
      @NonNull LinearLayout llDataContainer, @NonNull TextClock tvDate) {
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
  public static FragmentLayout7FaceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayout7FaceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, while attaching is done separately
    // below; calling this with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_layout_7_face_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayout7FaceTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.clock;
      TextClock clock = ViewBindings.findChildViewById(rootView, id);
      // A null here means the tree has no view with this id under the root; the same test follows
      // every lookup.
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

      // This line is reached only when all five lookups succeeded; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new FragmentLayout7FaceTitleBinding((FrameLayout) rootView, clock, introTv,
          layoutSettings, llDataContainer, tvDate);
    }
    // id still holds the id of the lookup that failed. For example, if clock and intro_tv are
    // found but layout_settings is absent, the message names layout_settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
