/*
 * Inflates or wraps the fragment_cinema_technology layout, whose root is a SpecialScrollView
 * holding a FocusBorderView, a LinerLayoutScale and a RecyclerViewScale. Both inflate overloads
 * end in bind. bind looks up the three children in order and throws with the first missing name.
 * The root is also stored in rooContainer, so that field and getRoot refer to the same view.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;
import com.dorberio.launcher.widgets.FocusBorderView;
import com.dorberio.launcher.widgets.LinerLayoutScale;
import com.dorberio.launcher.widgets.RecyclerViewScale;
import com.dorberio.launcher.widgets.SpecialScrollView;

public final class FragmentCinemaTechnologyBinding implements ViewBinding {
  @NonNull
  private final SpecialScrollView rootView;

  @NonNull
  public final FocusBorderView focusBorderView;

  @NonNull
  public final LinerLayoutScale llTopContainer;

  /**
   * Always the same instance as rootView, because bind assigns it from the cast root rather than
   * from a lookup.
   */
  @NonNull
  public final SpecialScrollView rooContainer;

  @NonNull
  public final RecyclerViewScale rvFace;

  private FragmentCinemaTechnologyBinding(@NonNull SpecialScrollView rootView,
      @NonNull FocusBorderView focusBorderView, @NonNull LinerLayoutScale llTopContainer,
      @NonNull SpecialScrollView rooContainer, @NonNull RecyclerViewScale rvFace) {
    this.rootView = rootView;
    this.focusBorderView = focusBorderView;
    this.llTopContainer = llTopContainer;
    this.rooContainer = rooContainer;
    this.rvFace = rvFace;
  }

  @Override
  @NonNull
  public SpecialScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCinemaTechnologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCinemaTechnologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView below, so bind gets the same root whether or not it
    // joins the parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cinema_technology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCinemaTechnologyBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id first, so the exception after a break names the child that was
    // absent, checked in the order focus_border_view, ll_top_container, rv_face.
    missingId: {
      id = R.id.focus_border_view;
      FocusBorderView focusBorderView = ViewBindings.findChildViewById(rootView, id);
      if (focusBorderView == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinerLayoutScale llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      // Uses the root directly, without any search or null check; this cast throws
      // ClassCastException if bind is handed a view that is not a SpecialScrollView.
      SpecialScrollView rooContainer = (SpecialScrollView) rootView;

      id = R.id.rv_face;
      RecyclerViewScale rvFace = ViewBindings.findChildViewById(rootView, id);
      if (rvFace == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; rootView and rooContainer are passed as the
      // same object.
      return new FragmentCinemaTechnologyBinding((SpecialScrollView) rootView, focusBorderView,
          llTopContainer, rooContainer, rvFace);
    }
    // Only a break leads here, and getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
