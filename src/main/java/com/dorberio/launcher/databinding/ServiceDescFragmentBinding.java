/*
 * Inflates the service_desc_fragment layout, or wraps a root already inflated, and exposes its one
 * TvRecyclerView as a final field. Both inflate overloads end in bind, which fails with an
 * exception if that view is absent, so a returned binding never holds null.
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

public final class ServiceDescFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TvRecyclerView trvServiceList;

  private ServiceDescFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TvRecyclerView trvServiceList) {
    this.rootView = rootView;
    this.trvServiceList = trvServiceList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDescFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDescFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view the FrameLayout root rather than the parent,
    // which bind casts.
    View root = inflater.inflate(R.layout.service_desc_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDescFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.trv_service_list;
      TvRecyclerView trvServiceList = ViewBindings.findChildViewById(rootView, id);
      if (trvServiceList == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException on this cast.
      return new ServiceDescFragmentBinding((FrameLayout) rootView, trvServiceList);
    }
    // Reached only when trv_service_list is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
