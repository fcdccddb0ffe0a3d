/*
 * Wraps one inflated item_control_face layout, whose only required child is an image view. The
 * inflate overloads build the tree and pass the root to bind, which either returns the binding or
 * throws if the image is missing.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

/**
 * item_control_face对应的ViewBinding类
 */
public final class ItemControlFaceBinding implements ViewBinding {
  /**
   * 根布局
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * 图片控件
   */
  @NonNull
  public final ImageView ivItemControlFace;

  private ItemControlFaceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemControlFace) {
    this.rootView = rootView;
    this.ivItemControlFace = ivItemControlFace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemControlFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemControlFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_control_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemControlFaceBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; the missing-ID case throws directly at the
    // one check.
    int id = R.id.iv_item_control_face;
    ImageView ivItemControlFace = ViewBindings.findChildViewById(rootView, id);
    // A null result means no view with this ID exists under the root, and the exception message
    // names the resource so the faulty layout can be found.
    if (ivItemControlFace == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    // Succeeds only if the layout's root is a FrameLayout; otherwise the cast throws a
    // ClassCastException.
    return new ItemControlFaceBinding((FrameLayout) rootView, ivItemControlFace);
  }
}
