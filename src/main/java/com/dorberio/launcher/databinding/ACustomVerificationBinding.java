/*
 * Binds the a_custom_verification layout to two TextViews, a FocusBorderView and a LinearLayout
 * under a FrameLayout root. inflate builds the view tree and hands it to bind; bind resolves the
 * four children in the order content, focusborderview, network_layout, reverify and returns a
 * binding only if every one is present, otherwise it throws a NullPointerException naming the
 * first id that was not found.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.widgets.FocusBorderView;
import com.dorberio.launcher.R;

public final class ACustomVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final FocusBorderView focusborderview;

  @NonNull
  public final LinearLayout networkLayout;

  @NonNull
  public final TextView reverify;

  private ACustomVerificationBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
      @NonNull FocusBorderView focusborderview, @NonNull LinearLayout networkLayout,
      @NonNull TextView reverify) {
    this.rootView = rootView;
    this.content = content;
    this.focusborderview = focusborderview;
    this.networkLayout = networkLayout;
    this.reverify = reverify;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ACustomVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ACustomVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching; the addView call below then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.a_custom_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ACustomVerificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Example: if content and focusborderview resolve but network_layout does not, the break
    // leaves id at R.id.network_layout and reverify is never looked up.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.focusborderview;
      FocusBorderView focusborderview = ViewBindings.findChildViewById(rootView, id);
      if (focusborderview == null) {
        break missingId;
      }

      id = R.id.network_layout;
      LinearLayout networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }

      id = R.id.reverify;
      TextView reverify = ViewBindings.findChildViewById(rootView, id);
      if (reverify == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, or the cast throws ClassCastException.
      return new ACustomVerificationBinding((FrameLayout) rootView, content, focusborderview,
          networkLayout, reverify);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
