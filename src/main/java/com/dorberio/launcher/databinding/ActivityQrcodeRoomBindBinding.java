/*
 * Binds a QR code screen: a ConstraintLayout root with a QR image, a title, a prompt text and a
 * shaped background image. Callers either inflate the layout, optionally into a parent, or pass an
 * already inflated view to bind, and both paths end in the same lookup. bind checks the four views
 * in a fixed order and stops at the first one that is missing, reporting it by resource name.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorberio.launcher.R;

public final class ActivityQrcodeRoomBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeableImageView viewBg;

  private ActivityQrcodeRoomBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQrcode, @NonNull TextView tvPrompt, @NonNull TextView tvTitle,
      @NonNull ShapeableImageView viewBg) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.tvPrompt = tvPrompt;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeRoomBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeRoomBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qrcode_room_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeRoomBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before every lookup so that after a break it holds the failing id. With
    // iv_qrcode present but tv_prompt absent, tv_title and view_bg are never searched.
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ShapeableImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Built only once all four views are non-null, which is what lets the public fields be
      // marked NonNull.
      return new ActivityQrcodeRoomBindBinding((ConstraintLayout) rootView, ivQrcode, tvPrompt,
          tvTitle, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
