/*
 * Binds fragment_new_family_layout, a ConstraintLayout with two Groups, a Guideline, four
 * ImageViews, two TextClocks, two TvRecyclerViews and a TextView, to typed public fields. Every
 * path to an instance runs through bind, which finds all twelve ids under the root in a fixed
 * order and throws on the first one that is absent. FragmentNewFamilyLayoutShowAppBinding binds
 * the same ids and types from a different layout, so renaming an id in one layout changes this
 * class without touching the other.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.launcher.R;

public final class FragmentNewFamilyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group passes its visibility to every view it references, so changing
   * groupAppPage or groupModulePage shows or hides a whole set of views at once.
   */
  @NonNull
  public final Group groupAppPage;

  @NonNull
  public final Group groupModulePage;

  /**
   * Guideline only serves as a constraint anchor and is never drawn.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivSourceManager;

  @NonNull
  public final ImageView ivWifi;

  /**
   * TextClock formats and refreshes the current time on its own, so tcDate and tcTime need no text
   * set from code.
   */
  @NonNull
  public final TextClock tcDate;

  @NonNull
  public final TextClock tcTime;

  @NonNull
  public final TvRecyclerView trvApp;

  @NonNull
  public final TvRecyclerView trvContent;

  @NonNull
  public final TextView tvBottomPrompt;

  /**
   * Private, so instances come only from bind after all twelve lookups have succeeded.
   */
  private FragmentNewFamilyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupAppPage, @NonNull Group groupModulePage, @NonNull Guideline guideline,
      @NonNull ImageView ivBg, @NonNull ImageView ivSettings, @NonNull ImageView ivSourceManager,
      @NonNull ImageView ivWifi, @NonNull TextClock tcDate, @NonNull TextClock tcTime,
      @NonNull TvRecyclerView trvApp, @NonNull TvRecyclerView trvContent,
      @NonNull TextView tvBottomPrompt) {
    this.rootView = rootView;
    this.groupAppPage = groupAppPage;
    this.groupModulePage = groupModulePage;
    this.guideline = guideline;
    this.ivBg = ivBg;
    this.ivSettings = ivSettings;
    this.ivSourceManager = ivSourceManager;
    this.ivWifi = ivWifi;
    this.tcDate = tcDate;
    this.tcTime = tcTime;
    this.trvApp = trvApp;
    this.trvContent = trvContent;
    this.tvBottomPrompt = tvBottomPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFamilyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFamilyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, leaving attachment to
    // addView; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_new_family_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFamilyLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Views are resolved in declaration order and the block is left at the first null with id
    // still holding that view's id; if iv_wifi and tc_date are both missing, the message names
    // iv_wifi.
    missingId: {
      id = R.id.group_app_page;
      Group groupAppPage = ViewBindings.findChildViewById(rootView, id);
      if (groupAppPage == null) {
        break missingId;
      }

      id = R.id.group_module_page;
      Group groupModulePage = ViewBindings.findChildViewById(rootView, id);
      if (groupModulePage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_source_manager;
      ImageView ivSourceManager = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceManager == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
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

      id = R.id.trv_app;
      TvRecyclerView trvApp = ViewBindings.findChildViewById(rootView, id);
      if (trvApp == null) {
        break missingId;
      }

      id = R.id.trv_content;
      TvRecyclerView trvContent = ViewBindings.findChildViewById(rootView, id);
      if (trvContent == null) {
        break missingId;
      }

      id = R.id.tv_bottom_prompt;
      TextView tvBottomPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPrompt == null) {
        break missingId;
      }

      // Runs only when all lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentNewFamilyLayoutBinding((ConstraintLayout) rootView, groupAppPage,
          groupModulePage, guideline, ivBg, ivSettings, ivSourceManager, ivWifi, tcDate, tcTime,
          trvApp, trvContent, tvBottomPrompt);
    }
    // getResourceName turns the int id into its package:type/name form so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
