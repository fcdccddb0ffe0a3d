/*
 * Binds an app list layout rooted at a RelativeLayout that holds a text label, a TvRecyclerView
 * and a button for showing system apps. The root is exposed twice, through getRoot and through the
 * llContainer field, because the container is the root view itself. bind resolves the three
 * children in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;

public final class AppInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind sets it from the root instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TvRecyclerView tvRecyclerView;

  @NonNull
  public final Button tvShowSystemApp;

  private AppInfoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llContainer,
      @NonNull TextView tv, @NonNull TvRecyclerView tvRecyclerView,
      @NonNull Button tvShowSystemApp) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tv = tv;
    this.tvRecyclerView = tvRecyclerView;
    this.tvShowSystemApp = tvShowSystemApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Taken by cast rather than looked up, since findChildViewById searches only below the root
      // and would never return it. No id is set for this step, so the container can never be the
      // view reported missing.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_recycler_view;
      TvRecyclerView tvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_show_system_app;
      Button tvShowSystemApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShowSystemApp == null) {
        break missingId;
      }

      return new AppInfoBinding((RelativeLayout) rootView, llContainer, tv, tvRecyclerView,
          tvShowSystemApp);
    }
    // Reached only after a break; id then holds tv, tv_recycler_view or tv_show_system_app,
    // whichever lookup first returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
