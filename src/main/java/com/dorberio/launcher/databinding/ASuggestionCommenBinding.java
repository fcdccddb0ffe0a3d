/*
 * Binds the a_suggestion_commen layout to an ImageView found by id and to a FrameLayout field that
 * is the root view itself. inflate creates the tree and passes it to bind, which searches only for
 * qr_code and throws a NullPointerException with that id's name if it is absent.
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

public final class ASuggestionCommenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout aaa;

  @NonNull
  public final ImageView qrCode;

  private ASuggestionCommenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout aaa,
      @NonNull ImageView qrCode) {
    this.rootView = rootView;
    this.aaa = aaa;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASuggestionCommenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASuggestionCommenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.a_suggestion_commen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASuggestionCommenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // aaa is the root cast to FrameLayout rather than a looked-up child, so it and rootView
      // refer to the same view and it can never trigger the missing-id path; a non-FrameLayout
      // root throws ClassCastException here.
      FrameLayout aaa = (FrameLayout) rootView;

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      return new ASuggestionCommenBinding((FrameLayout) rootView, aaa, qrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
