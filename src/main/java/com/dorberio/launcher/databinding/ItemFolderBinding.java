/*
 * Wraps one inflated item_folder layout and exposes the folder's name label, a FolderView, and an
 * inner RelativeLayout container. Both inflate overloads end in bind, which resolves the three
 * children in order. bind returns a binding only when every lookup succeeds, and throws otherwise
 * with the first ID it could not find.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;
import com.dorberio.launcher.apps.FolderView;

/**
 * item_folder对应的ViewBinding类
 */
public final class ItemFolderBinding implements ViewBinding {
  /**
   * 根布局
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 文件夹名称文本视图
   */
  @NonNull
  public final TextView itemFolderName;

  /**
   * 文件夹视图
   */
  @NonNull
  public final FolderView itemFolderRoot;

  /**
   * 文件夹容器布局
   */
  @NonNull
  public final RelativeLayout itemFolderRootcon;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private ItemFolderBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemFolderName,
      @NonNull FolderView itemFolderRoot, @NonNull RelativeLayout itemFolderRootcon) {
    this.rootView = rootView;
    this.itemFolderName = itemFolderName;
    this.itemFolderRoot = itemFolderRoot;
    this.itemFolderRootcon = itemFolderRootcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item root; any parent serves only
    // for layout params.
    View root = inflater.inflate(R.layout.item_folder, parent, false);
    // The flag being true assumes a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A null lookup breaks out of the block with id set to the failing ID; the order is name,
    // folder view, then container.
    missingId: {
      id = R.id.item_folder_name;
      TextView itemFolderName = ViewBindings.findChildViewById(rootView, id);
      if (itemFolderName == null) {
        break missingId;
      }

      id = R.id.item_folder_root;
      // The lookup result is assigned to a FolderView, so a view with this ID of another class
      // throws a ClassCastException at this assignment rather than producing a null.
      FolderView itemFolderRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemFolderRoot == null) {
        break missingId;
      }

      id = R.id.item_folder_rootcon;
      RelativeLayout itemFolderRootcon = ViewBindings.findChildViewById(rootView, id);
      if (itemFolderRootcon == null) {
        break missingId;
      }

      // The outer root must itself be a RelativeLayout, separate from itemFolderRootcon, or this
      // cast throws a ClassCastException.
      return new ItemFolderBinding((RelativeLayout) rootView, itemFolderName, itemFolderRoot,
          itemFolderRootcon);
    }
    // For example, if item_folder_name and item_folder_root resolve but item_folder_rootcon is
    // missing, the message names item_folder_rootcon's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
