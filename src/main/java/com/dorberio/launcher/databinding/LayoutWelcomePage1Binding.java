/*
 * Gives typed access to the seven named children of layout_welcome_page_1, whose root is a
 * RelativeLayout: two Buttons, a nested RelativeLayout and four TextViews. inflate creates the
 * view tree and hands its root to bind. bind finds each child by id in declaration order and
 * builds the binding through the private constructor. The first id that cannot be found stops the
 * lookup and raises a NullPointerException naming it, so a returned binding never holds a null
 * field.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

public final class LayoutWelcomePage1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChinese;

  @NonNull
  public final Button btnEnglish;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private LayoutWelcomePage1Binding(@NonNull RelativeLayout rootView, @NonNull Button btnChinese,
      @NonNull Button btnEnglish, @NonNull RelativeLayout rlContainer, @NonNull TextView tvCall,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnChinese = btnChinese;
    this.btnEnglish = btnEnglish;
    this.rlContainer = rlContainer;
    this.tvCall = tvCall;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that was passed to bind, which is the view to add to a window or
    // container.
    return rootView;
  }

  @NonNull
  public static LayoutWelcomePage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the root is created detached and without
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_welcome_page_1, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomePage1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups follow the field order. If both btn_chinese and btn_english are missing, only
      // btn_chinese is reported, because the first break ends the search.
      id = R.id.btn_chinese;
      Button btnChinese = ViewBindings.findChildViewById(rootView, id);
      if (btnChinese == null) {
        break missingId;
      }

      id = R.id.btn_english;
      Button btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout. Otherwise this cast throws a ClassCastException
      // even though all seven children were found.
      return new LayoutWelcomePage1Binding((RelativeLayout) rootView, btnChinese, btnEnglish,
          rlContainer, tvCall, tvContent, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
