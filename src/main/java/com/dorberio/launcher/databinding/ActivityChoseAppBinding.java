/*
 * Binds the activity_chose_app layout, whose ConstraintLayout root carries one TvRecyclerView
 * exposed as trvApp. Inflation and binding are split, so an existing view can also be bound
 * directly. bind needs the trv_app child to be present and the root to be a ConstraintLayout.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;

public final class ActivityChoseAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TvRecyclerView trvApp;

  private ActivityChoseAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TvRecyclerView trvApp) {
    this.rootView = rootView;
    this.trvApp = trvApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type rather than View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityChoseAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoseAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though the root is not attached here, so
    // sizes set on the root element take effect when the view is added later.
    View root = inflater.inflate(R.layout.activity_chose_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoseAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.trv_app;
      TvRecyclerView trvApp = ViewBindings.findChildViewById(rootView, id);
      if (trvApp == null) {
        break missingId;
      }

      return new ActivityChoseAppBinding((ConstraintLayout) rootView, trvApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
