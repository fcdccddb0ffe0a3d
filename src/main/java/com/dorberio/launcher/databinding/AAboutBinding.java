/*
 * Binds the a_about layout to typed fields: a FrameLayout root, a FocusBorderView, a LinearLayout
 * and a TextView. Both inflate overloads end in bind, which looks each child up by id and builds
 * the binding only when all three are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.widgets.FocusBorderView;
import com.dorberio.launcher.R;

public final class AAboutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FocusBorderView focusborderview;

  @NonNull
  public final LinearLayout networkLayout;

  @NonNull
  public final TextView seriNumTv;

  private AAboutBinding(@NonNull FrameLayout rootView, @NonNull FocusBorderView focusborderview,
      @NonNull LinearLayout networkLayout, @NonNull TextView seriNumTv) {
    this.rootView = rootView;
    this.focusborderview = focusborderview;
    this.networkLayout = networkLayout;
    this.seriNumTv = seriNumTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so attaching happens below only on request; when attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.a_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AAboutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Any null lookup breaks out of this block, and the checks run in a fixed order; if
    // focusborderview is found but network_layout is not, id is R.id.network_layout when the error
    // is built and seriNum_tv is never searched.
    missingId: {
      id = R.id.focusborderview;
      FocusBorderView focusborderview = ViewBindings.findChildViewById(rootView, id);
      if (focusborderview == null) {
        break missingId;
      }

      id = R.id.network_layout;
      LinearLayout networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }

      id = R.id.seriNum_tv;
      TextView seriNumTv = ViewBindings.findChildViewById(rootView, id);
      if (seriNumTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new AAboutBinding((FrameLayout) rootView, focusborderview, networkLayout, seriNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
