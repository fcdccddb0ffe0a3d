/*
 * Binds left_list_pic_fragment, rooted in a ConstraintLayout, to an ImageView, a TvRecyclerView
 * from the owen tvrecyclerview library, a Button and a TextView. Both inflate overloads end in
 * bind. bind resolves the four ids in order and throws a NullPointerException naming the first
 * missing one. Otherwise it returns a binding whose final fields are all non-null.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;

public final class LeftListPicFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TvRecyclerView trvList;

  /**
   * Declared as Button although its id is tv_content. The view found under that id must be a
   * Button, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Button tvContent;

  @NonNull
  public final TextView tvTitle;

  private LeftListPicFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull TvRecyclerView trvList, @NonNull Button tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.trvList = trvList;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftListPicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftListPicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below when attachToParent is true,
    // and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.left_list_pic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftListPicFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.trv_list;
      TvRecyclerView trvList = ViewBindings.findChildViewById(rootView, id);
      if (trvList == null) {
        break missingId;
      }

      id = R.id.tv_content;
      Button tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups must succeed first. A root that is not a ConstraintLayout then fails this
      // cast with a ClassCastException.
      return new LeftListPicFragmentBinding((ConstraintLayout) rootView, ivBg, trvList, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
