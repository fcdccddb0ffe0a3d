/*
 * Inflates or wraps the folder_activity layout, whose RelativeLayout root holds a FocusBorderView
 * and an HeAppLayout that are both required. Both inflate overloads end in bind, which looks up
 * the two children in order and throws naming the first one missing. Callers read the views
 * through the public fields and the root through getRoot.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;
import com.dorberio.launcher.apps.HeAppLayout;
import com.dorberio.launcher.widgets.FocusBorderView;

public final class FolderActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FocusBorderView borderview;

  @NonNull
  public final HeAppLayout folderActivityLayout;

  private FolderActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FocusBorderView borderview, @NonNull HeAppLayout folderActivityLayout) {
    this.rootView = rootView;
    this.borderview = borderview;
    this.folderActivityLayout = folderActivityLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.folder_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so when a break leaves the block the
    // message names exactly the view that was not found.
    missingId: {
      id = R.id.borderview;
      FocusBorderView borderview = ViewBindings.findChildViewById(rootView, id);
      if (borderview == null) {
        break missingId;
      }

      id = R.id.folder_activity_layout;
      HeAppLayout folderActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (folderActivityLayout == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast fails if the root is not a
      // RelativeLayout.
      return new FolderActivityBinding((RelativeLayout) rootView, borderview, folderActivityLayout);
    }
    // Only a break from the block reaches here, so this throw runs exactly when a required child
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
