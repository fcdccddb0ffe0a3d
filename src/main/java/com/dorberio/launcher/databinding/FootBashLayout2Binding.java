/*
 * Inflates or wraps the foot_bash_layout2 layout, a FrameLayout root with a required logo
 * ImageView and an AutoScrollTextView. The inflate overloads create the view tree and pass it to
 * bind. bind checks logo first and then text_tv, so when both are missing the error names logo.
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
import com.dorberio.library.widgets.AutoScrollTextView;

public final class FootBashLayout2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AutoScrollTextView textTv;

  private FootBashLayout2Binding(@NonNull FrameLayout rootView, @NonNull ImageView logo,
      @NonNull AutoScrollTextView textTv) {
    this.rootView = rootView;
    this.logo = logo;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootBashLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootBashLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; addView does so below only when asked, and it
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.foot_bash_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootBashLayout2Binding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries the id of the failed lookup into the exception message
    // below.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.text_tv;
      AutoScrollTextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // Reaching this line means both children were found; a root that is not a FrameLayout fails
      // on the cast.
      return new FootBashLayout2Binding((FrameLayout) rootView, logo, textTv);
    }
    // getResourceName converts the stored id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
