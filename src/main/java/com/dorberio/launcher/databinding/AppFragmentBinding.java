/*
 * Wraps a FrameLayout-rooted layout containing a single TvRecyclerView used as an app list. bind
 * looks up that one view and either returns the binding or throws a NullPointerException naming
 * trv_app_list.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;

public final class AppFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TvRecyclerView trvAppList;

  private AppFragmentBinding(@NonNull FrameLayout rootView, @NonNull TvRecyclerView trvAppList) {
    this.rootView = rootView;
    this.trvAppList = trvAppList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so only the parent's layout params apply; the explicit addView below attaches
    // the root when asked.
    View root = inflater.inflate(R.layout.app_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.trv_app_list;
      // The search covers only views below the root, so a layout whose root itself had this id
      // would still fail here.
      TvRecyclerView trvAppList = ViewBindings.findChildViewById(rootView, id);
      if (trvAppList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a FrameLayout.
      return new AppFragmentBinding((FrameLayout) rootView, trvAppList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
