/*
 * Inflates the appmanagelayout layout, or wraps one that is already inflated, and holds typed
 * references to its RelativeLayout root and 26 child views, so callers reach them as fields. Both
 * inflate overloads end in bind. bind looks up every child by ID in a fixed order. It then either
 * builds the object through the private constructor or throws an exception that names the first ID
 * it could not find. Every field is final and set once, so the references never change after
 * construction.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

public final class AppmanagelayoutBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout to match the cast in bind; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Most fields come in groups of three by type: a Button, a LinearLayout whose name adds Layout,
   * and a TextView whose name adds Txt. There are groups for Delete, FolderDelete, FolderEdit,
   * FolderRename, Like, Move, Movetofolder and Movetofolderb.
   */
  @NonNull
  public final Button appmanageDelete;

  @NonNull
  public final LinearLayout appmanageDeleteLayout;

  @NonNull
  public final TextView appmanageDeleteTxt;

  @NonNull
  public final Button appmanageFolderDelete;

  @NonNull
  public final LinearLayout appmanageFolderDeleteLayout;

  @NonNull
  public final TextView appmanageFolderDeleteTxt;

  @NonNull
  public final Button appmanageFolderEdit;

  @NonNull
  public final LinearLayout appmanageFolderEditLayout;

  @NonNull
  public final TextView appmanageFolderEditTxt;

  @NonNull
  public final Button appmanageFolderRename;

  @NonNull
  public final LinearLayout appmanageFolderRenameLayout;

  @NonNull
  public final TextView appmanageFolderRenameTxt;

  /**
   * The only FrameLayout field. Together with appmanageTip, it is one of the two fields outside
   * the three-view groups.
   */
  @NonNull
  public final FrameLayout appmanageIconlayout;

  @NonNull
  public final Button appmanageLike;

  @NonNull
  public final LinearLayout appmanageLikeLayout;

  @NonNull
  public final TextView appmanageLikeTxt;

  @NonNull
  public final Button appmanageMove;

  @NonNull
  public final LinearLayout appmanageMoveLayout;

  @NonNull
  public final TextView appmanageMoveTxt;

  @NonNull
  public final Button appmanageMovetofolder;

  @NonNull
  public final LinearLayout appmanageMovetofolderLayout;

  @NonNull
  public final TextView appmanageMovetofolderTxt;

  @NonNull
  public final Button appmanageMovetofolderb;

  @NonNull
  public final LinearLayout appmanageMovetofolderbLayout;

  @NonNull
  public final TextView appmanageMovetofolderbTxt;

  /**
   * A Button with no matching Layout or Txt field.
   */
  @NonNull
  public final Button appmanageTip;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found. Many
   * parameters share a type, so a swapped argument at the call in bind would still compile but
   * would put the wrong view in a field. The argument order there must match this parameter list
   * exactly.
   */
  private AppmanagelayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button appmanageDelete,
      @NonNull LinearLayout appmanageDeleteLayout, @NonNull TextView appmanageDeleteTxt,
      @NonNull Button appmanageFolderDelete, @NonNull LinearLayout appmanageFolderDeleteLayout,
      @NonNull TextView appmanageFolderDeleteTxt, @NonNull Button appmanageFolderEdit,
      @NonNull LinearLayout appmanageFolderEditLayout, @NonNull TextView appmanageFolderEditTxt,
      @NonNull Button appmanageFolderRename, @NonNull LinearLayout appmanageFolderRenameLayout,
      @NonNull TextView appmanageFolderRenameTxt, @NonNull FrameLayout appmanageIconlayout,
      @NonNull Button appmanageLike, @NonNull LinearLayout appmanageLikeLayout,
      @NonNull TextView appmanageLikeTxt, @NonNull Button appmanageMove,
      @NonNull LinearLayout appmanageMoveLayout, @NonNull TextView appmanageMoveTxt,
      @NonNull Button appmanageMovetofolder, @NonNull LinearLayout appmanageMovetofolderLayout,
      @NonNull TextView appmanageMovetofolderTxt, @NonNull Button appmanageMovetofolderb,
      @NonNull LinearLayout appmanageMovetofolderbLayout, @NonNull TextView appmanageMovetofolderbTxt,
      @NonNull Button appmanageTip) {
    this.rootView = rootView;
    this.appmanageDelete = appmanageDelete;
    this.appmanageDeleteLayout = appmanageDeleteLayout;
    this.appmanageDeleteTxt = appmanageDeleteTxt;
    this.appmanageFolderDelete = appmanageFolderDelete;
    this.appmanageFolderDeleteLayout = appmanageFolderDeleteLayout;
    this.appmanageFolderDeleteTxt = appmanageFolderDeleteTxt;
    this.appmanageFolderEdit = appmanageFolderEdit;
    this.appmanageFolderEditLayout = appmanageFolderEditLayout;
    this.appmanageFolderEditTxt = appmanageFolderEditTxt;
    this.appmanageFolderRename = appmanageFolderRename;
    this.appmanageFolderRenameLayout = appmanageFolderRenameLayout;
    this.appmanageFolderRenameTxt = appmanageFolderRenameTxt;
    this.appmanageIconlayout = appmanageIconlayout;
    this.appmanageLike = appmanageLike;
    this.appmanageLikeLayout = appmanageLikeLayout;
    this.appmanageLikeTxt = appmanageLikeTxt;
    this.appmanageMove = appmanageMove;
    this.appmanageMoveLayout = appmanageMoveLayout;
    this.appmanageMoveTxt = appmanageMoveTxt;
    this.appmanageMovetofolder = appmanageMovetofolder;
    this.appmanageMovetofolderLayout = appmanageMovetofolderLayout;
    this.appmanageMovetofolderTxt = appmanageMovetofolderTxt;
    this.appmanageMovetofolderb = appmanageMovetofolderb;
    this.appmanageMovetofolderbLayout = appmanageMovetofolderbLayout;
    this.appmanageMovetofolderbTxt = appmanageMovetofolderbTxt;
    this.appmanageTip = appmanageTip;
  }

  /**
   * Returns the same view that bind received, typed as RelativeLayout through the covariant
   * return, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no LayoutParams from a container. Any layout_
   * attributes on the root are therefore not applied until the caller adds it somewhere with its
   * own params.
   */
  @NonNull
  public static AppmanagelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmanagelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can generate LayoutParams for the root. attachToRoot is
    // always false here, so inflate returns the new root rather than the parent. That keeps bind
    // working on the layout's own root.
    View root = inflater.inflate(R.layout.appmanagelayout, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException, so
    // attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no inflation; it works on any view tree already built from this layout. rootView must
   * be a RelativeLayout, or the cast before construction throws ClassCastException. Every ID
   * looked up below must exist among its descendants.
   */
  @NonNull
  public static AppmanagelayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call while id still holds
    // the ID that failed. The single throw after the block therefore serves all 26 checks.
    missingId: {
      id = R.id.appmanage_delete;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and yields null when nothing matches. Assigning the result to Button casts it, so
      // a view of another class under this ID throws ClassCastException instead of reaching the
      // null check.
      Button appmanageDelete = ViewBindings.findChildViewById(rootView, id);
      if (appmanageDelete == null) {
        break missingId;
      }

      id = R.id.appmanage_delete_layout;
      LinearLayout appmanageDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (appmanageDeleteLayout == null) {
        break missingId;
      }

      id = R.id.appmanage_delete_txt;
      TextView appmanageDeleteTxt = ViewBindings.findChildViewById(rootView, id);
      if (appmanageDeleteTxt == null) {
        break missingId;
      }

      id = R.id.appmanage_folder_delete;
      Button appmanageFolderDelete = ViewBindings.findChildViewById(rootView, id);
      if (appmanageFolderDelete == null) {
        break missingId;
      }

      id = R.id.appmanage_folder_delete_layout;
      LinearLayout appmanageFolderDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (appmanageFolderDeleteLayout == null) {
        break missingId;
      }

      id = R.id.appmanage_folder_delete_txt;
      TextView appmanageFolderDeleteTxt = ViewBindings.findChildViewById(rootView, id);
      if (appmanageFolderDeleteTxt == null) {
        break missingId;
      }

      id = R.id.appmanage_folder_edit;
      Button appmanageFolderEdit = ViewBindings.findChildViewById(rootView, id);
      if (appmanageFolderEdit == null) {
        break missingId;
      }

      id = R.id.appmanage_folder_edit_layout;
      LinearLayout appmanageFolderEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (appmanageFolderEditLayout == null) {
        break missingId;
      }

      id = R.id.appmanage_folder_edit_txt;
      TextView appmanageFolderEditTxt = ViewBindings.findChildViewById(rootView, id);
      if (appmanageFolderEditTxt == null) {
        break missingId;
      }

      id = R.id.appmanage_folder_rename;
      Button appmanageFolderRename = ViewBindings.findChildViewById(rootView, id);
      if (appmanageFolderRename == null) {
        break missingId;
      }

      id = R.id.appmanage_folder_rename_layout;
      LinearLayout appmanageFolderRenameLayout = ViewBindings.findChildViewById(rootView, id);
      if (appmanageFolderRenameLayout == null) {
        break missingId;
      }

      id = R.id.appmanage_folder_rename_txt;
      TextView appmanageFolderRenameTxt = ViewBindings.findChildViewById(rootView, id);
      if (appmanageFolderRenameTxt == null) {
        break missingId;
      }

      // Lookups run in field order, so when several IDs are absent only the earliest is reported.
      // For example, if both appmanage_iconlayout and appmanage_tip are missing, only
      // appmanage_iconlayout is reported.
      id = R.id.appmanage_iconlayout;
      FrameLayout appmanageIconlayout = ViewBindings.findChildViewById(rootView, id);
      if (appmanageIconlayout == null) {
        break missingId;
      }

      id = R.id.appmanage_like;
      Button appmanageLike = ViewBindings.findChildViewById(rootView, id);
      if (appmanageLike == null) {
        break missingId;
      }

      id = R.id.appmanage_like_layout;
      LinearLayout appmanageLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (appmanageLikeLayout == null) {
        break missingId;
      }

      id = R.id.appmanage_like_txt;
      TextView appmanageLikeTxt = ViewBindings.findChildViewById(rootView, id);
      if (appmanageLikeTxt == null) {
        break missingId;
      }

      id = R.id.appmanage_move;
      Button appmanageMove = ViewBindings.findChildViewById(rootView, id);
      if (appmanageMove == null) {
        break missingId;
      }

      id = R.id.appmanage_move_layout;
      LinearLayout appmanageMoveLayout = ViewBindings.findChildViewById(rootView, id);
      if (appmanageMoveLayout == null) {
        break missingId;
      }

      id = R.id.appmanage_move_txt;
      TextView appmanageMoveTxt = ViewBindings.findChildViewById(rootView, id);
      if (appmanageMoveTxt == null) {
        break missingId;
      }

      id = R.id.appmanage_movetofolder;
      Button appmanageMovetofolder = ViewBindings.findChildViewById(rootView, id);
      if (appmanageMovetofolder == null) {
        break missingId;
      }

      id = R.id.appmanage_movetofolder_layout;
      LinearLayout appmanageMovetofolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (appmanageMovetofolderLayout == null) {
        break missingId;
      }

      id = R.id.appmanage_movetofolder_txt;
      TextView appmanageMovetofolderTxt = ViewBindings.findChildViewById(rootView, id);
      if (appmanageMovetofolderTxt == null) {
        break missingId;
      }

      id = R.id.appmanage_movetofolderb;
      Button appmanageMovetofolderb = ViewBindings.findChildViewById(rootView, id);
      if (appmanageMovetofolderb == null) {
        break missingId;
      }

      id = R.id.appmanage_movetofolderb_layout;
      LinearLayout appmanageMovetofolderbLayout = ViewBindings.findChildViewById(rootView, id);
      if (appmanageMovetofolderbLayout == null) {
        break missingId;
      }

      id = R.id.appmanage_movetofolderb_txt;
      TextView appmanageMovetofolderbTxt = ViewBindings.findChildViewById(rootView, id);
      if (appmanageMovetofolderbTxt == null) {
        break missingId;
      }

      id = R.id.appmanage_tip;
      Button appmanageTip = ViewBindings.findChildViewById(rootView, id);
      if (appmanageTip == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The RelativeLayout cast is the last check, and
      // a failure here is a ClassCastException, not the missing-ID message.
      return new AppmanagelayoutBinding((RelativeLayout) rootView, appmanageDelete,
          appmanageDeleteLayout, appmanageDeleteTxt, appmanageFolderDelete,
          appmanageFolderDeleteLayout, appmanageFolderDeleteTxt, appmanageFolderEdit,
          appmanageFolderEditLayout, appmanageFolderEditTxt, appmanageFolderRename,
          appmanageFolderRenameLayout, appmanageFolderRenameTxt, appmanageIconlayout,
          appmanageLike, appmanageLikeLayout, appmanageLikeTxt, appmanageMove,
          appmanageMoveLayout, appmanageMoveTxt, appmanageMovetofolder, appmanageMovetofolderLayout,
          appmanageMovetofolderTxt, appmanageMovetofolderb, appmanageMovetofolderbLayout,
          appmanageMovetofolderbTxt, appmanageTip);
    }
    // For example, if appmanage_delete_layout is absent, id still holds
    // R.id.appmanage_delete_layout when the block exits. getResourceName then turns it into a name
    // of the form package:id/appmanage_delete_layout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so a layout that lacks a required view fails
    // on the first bind and callers need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
