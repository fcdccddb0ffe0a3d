/*
 * Binds layout_welcome_page_3, which has a RelativeLayout root, to ten typed child views,
 * including a ConstraintLayout, two TextClock widgets and a divider held as a plain View. The
 * inflate overloads build the view tree and delegate to bind, which searches the ids one by one
 * and stops at the first one that is absent. Only a full set reaches the private constructor. The
 * binding keeps the views it was built with in final fields and never searches again, so a rebuilt
 * view tree needs a new bind call.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

public final class LayoutWelcomePage3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as ConstraintLayout while bind casts the root to RelativeLayout, so this can only be a
   * descendant container, never the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivLogo;

  /**
   * tcDate and tcTime are framework TextClock widgets, which update their own text. The binding
   * only keeps the references.
   */
  @NonNull
  public final TextClock tcDate;

  @NonNull
  public final TextClock tcTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view type with the id view_divider satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  private LayoutWelcomePage3Binding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivLogo, @NonNull TextClock tcDate,
      @NonNull TextClock tcTime, @NonNull TextView tvContent, @NonNull TextView tvManager,
      @NonNull TextView tvName, @NonNull TextView tvPrompt, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    // Each argument was already null-checked in bind, in the same order as these assignments.
    this.rootView = rootView;
    this.container = container;
    this.ivLogo = ivLogo;
    this.tcDate = tcDate;
    this.tcTime = tcTime;
    this.tvContent = tvContent;
    this.tvManager = tvManager;
    this.tvName = tvName;
    this.tvPrompt = tvPrompt;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelcomePage3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the root stays detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomePage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately below when
    // attachToParent is true, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.layout_welcome_page_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomePage3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // R.id.container is searched first. If the layout lacks it, the message names container and
      // none of the other nine ids are looked up.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tc_date;
      TextClock tcDate = ViewBindings.findChildViewById(rootView, id);
      if (tcDate == null) {
        break missingId;
      }

      id = R.id.tc_time;
      TextClock tcTime = ViewBindings.findChildViewById(rootView, id);
      if (tcTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last, so a root of another type fails with a
      // ClassCastException only after all ten children were found.
      return new LayoutWelcomePage3Binding((RelativeLayout) rootView, container, ivLogo, tcDate,
          tcTime, tvContent, tvManager, tvName, tvPrompt, tvTitle, viewDivider);
    }
    // id still holds the value assigned just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
