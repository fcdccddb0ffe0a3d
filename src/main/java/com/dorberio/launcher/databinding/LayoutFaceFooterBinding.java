/*
 * Wraps layout_face_footer, a LinearLayout root containing one Button, and exposes the button as
 * btnOpenOtt. Both inflate overloads funnel into bind, which finds btn_open_ott once and raises a
 * NullPointerException naming the id when it is absent.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

public final class LayoutFaceFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor; any binding that bind returns has it non-null.
   */
  @NonNull
  public final Button btnOpenOtt;

  private LayoutFaceFooterBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpenOtt) {
    this.rootView = rootView;
    this.btnOpenOtt = btnOpenOtt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaceFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaceFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. attachToParent true then
    // calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_face_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaceFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_open_ott;
      Button btnOpenOtt = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenOtt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutFaceFooterBinding((LinearLayout) rootView, btnOpenOtt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
