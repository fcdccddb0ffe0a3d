/*
 * Binds the face_7_module_fragment layout, a FrameLayout root holding a single TvRecyclerView for
 * the app list. inflate creates the tree and hands it to bind, which returns the holder when
 * trv_app_list is found and otherwise throws NullPointerException naming that id.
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

/** A view binding class representing the face_7_module_fragment layout. */
public final class Face7ModuleFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TvRecyclerView trvAppList;

  private Face7ModuleFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TvRecyclerView trvAppList) {
    this.rootView = rootView;
    this.trvAppList = trvAppList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Face7ModuleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Face7ModuleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the view is added to it on the next
    // lines, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.face_7_module_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Face7ModuleFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.trv_app_list;
      TvRecyclerView trvAppList = (TvRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (trvAppList == null) {
        break missingId;
      }

      // Reached only with a non-null list; the FrameLayout cast throws ClassCastException if the
      // root is another type.
      return new Face7ModuleFragmentBinding((FrameLayout) rootView, trvAppList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
