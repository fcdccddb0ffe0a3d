/*
 * Inflates or wraps the fragment_fourth layout, a FrameLayout root with a prompt TextView, a
 * RecyclerViewScale and a bottom View. Both inflate overloads end in bind. bind looks the three
 * children up in order and throws naming the first one that is missing. The binding therefore
 * always holds every view it declares.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;
import com.dorberio.launcher.widgets.RecyclerViewScale;

public final class FragmentFourthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final RecyclerViewScale tvRecyclerView;

  @NonNull
  public final View viewBottom;

  private FragmentFourthBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPrompt,
      @NonNull RecyclerViewScale tvRecyclerView, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.tvPrompt = tvPrompt;
    this.tvRecyclerView = tvRecyclerView;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView below, so the inflater only takes layout params from
    // the parent; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fourth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourthBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when tv_prompt is present but tv_recycler_view is
    // not, the break carries tv_recycler_view to the message.
    missingId: {
      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_recycler_view;
      RecyclerViewScale tvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerView == null) {
        break missingId;
      }

      // A plain View target means any view class with this id is accepted.
      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast fails for a root that is not a
      // FrameLayout.
      return new FragmentFourthBinding((FrameLayout) rootView, tvPrompt, tvRecyclerView,
          viewBottom);
    }
    // The stored id is turned into its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
