/*
 * Holds typed references to the nine named child views of the layout_module_fifth layout, whose
 * root is a RelativeLayout. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated view straight to bind. bind looks
 * up each child id in a fixed order and calls the private constructor only when all nine are
 * found, so every public field of a returned binding is non-null. The fields are final and set
 * once, and the class keeps no other state.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;
import com.dorberio.launcher.widgets.MaskFilterView;

public final class LayoutModuleFifthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivModuleIcon;

  @NonNull
  public final ImageView ivToBottom;

  @NonNull
  public final ImageView ivToTop;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTopContainer;

  @NonNull
  public final RecyclerView rvModule;

  @NonNull
  public final TextView tvModuleName;

  /**
   * Typed as the project's MaskFilterView, so bind hands it back with that type and callers need
   * no cast of their own.
   */
  @NonNull
  public final MaskFilterView viewShine;

  /**
   * Private, so the only way to get an instance is through bind, after each argument has been
   * checked for null.
   */
  private LayoutModuleFifthBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivModuleIcon,
      @NonNull ImageView ivToBottom, @NonNull ImageView ivToTop,
      @NonNull LinearLayout llBottomContainer, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlTopContainer, @NonNull RecyclerView rvModule,
      @NonNull TextView tvModuleName, @NonNull MaskFilterView viewShine) {
    this.rootView = rootView;
    this.ivModuleIcon = ivModuleIcon;
    this.ivToBottom = ivToBottom;
    this.ivToTop = ivToTop;
    this.llBottomContainer = llBottomContainer;
    this.rlRoot = rlRoot;
    this.rlTopContainer = rlTopContainer;
    this.rvModule = rvModule;
    this.tvModuleName = tvModuleName;
    this.viewShine = viewShine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, typed as RelativeLayout rather than the plain View
    // the ViewBinding interface promises.
    return rootView;
  }

  @NonNull
  public static LayoutModuleFifthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once it is added somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModuleFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachToParent is always false here. Attaching happens below, so attachToParent true with a
    // null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_module_fifth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModuleFifthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_module_icon;
      ImageView ivModuleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivModuleIcon == null) {
        break missingId;
      }

      id = R.id.iv_to_bottom;
      ImageView ivToBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivToBottom == null) {
        break missingId;
      }

      id = R.id.iv_to_top;
      ImageView ivToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivToTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rl_top_container;
      RelativeLayout rlTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTopContainer == null) {
        break missingId;
      }

      id = R.id.rv_module;
      RecyclerView rvModule = ViewBindings.findChildViewById(rootView, id);
      if (rvModule == null) {
        break missingId;
      }

      id = R.id.tv_module_name;
      TextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.view_shine;
      MaskFilterView viewShine = ViewBindings.findChildViewById(rootView, id);
      if (viewShine == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a RelativeLayout
      // fails here with a ClassCastException rather than with the missing-view message.
      return new LayoutModuleFifthBinding((RelativeLayout) rootView, ivModuleIcon, ivToBottom,
          ivToTop, llBottomContainer, rlRoot, rlTopContainer, rvModule, tvModuleName, viewShine);
    }
    // Reached only through a break, so id still holds the first id that was not found.
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
