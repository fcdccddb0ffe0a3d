/*
 * Shows a focusable popup menu of actions for one launcher item and reports the chosen action to
 * the caller as a Handler message whose what is one of the int constants. The constructor picks
 * the visible rows: an item whose package name is empty is treated as a folder, a system app loses
 * the delete row, and inside a folder activity the second move-to-folder row replaces the first.
 * Showing the popup focuses the center button and hides the item's name; dismissing it clears
 * added views, sends DISMISS and shows the name again. Hover events set mouseHubIn and key events
 * passing through DispatchLayout clear it, and the move action is ignored while it is set.
 */
package com.dorberio.launcher.apps;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorberio.launcher.R;
import com.dorberio.launcher.commonhelper.LauncherAppsManger;
import com.dorberio.launcher.commonhelper.PelrarenDevice;
import com.dorberio.launcher.db.AppInfoBean;
import com.dorberio.library.utils.StringUtils;

public class AppManagePop extends PopupWindow implements View.OnClickListener,
		View.OnFocusChangeListener {

	/**
	 * Message codes sent through mHandler; the receiver switches on these values, so they must
	 * stay distinct.
	 */
	public static final int MOVEAPP = 0;
	public static final int UNINSTALL = 1;
	public static final int LIKE = 2;
	public static final int DISMISS = 3;
	public static final int MOVETOFOLDER = 4;
	public static final int FOLDERRENAME = 5;
	public static final int FOLDERDELETE = 6;
	public static final int FOLDEREDIT = 7;
	public static final int MOVETOFOLDERB = 8;
	private Button btn_move, btn_delete, btn_like, btn_center, btn_movetofolder,btn_movetofolderb,
			btn_folder_rename, btn_folder_delete, btn_folder_edit;
	private FrameLayout layout;
	private TextView txt_like, txt_delete, txt_move, txt_movetofolder,
			txt_movetofolderb, txt_folder_rename, txt_folder_delete,
			txt_folder_edit;
	private Context mContext;
	private LinearLayout layout_delete;
	private LinearLayout layout_move;
	private LinearLayout layout_movetofolder;
	private LinearLayout layout_movetofolderb;
	private LinearLayout layout_applike;
	private LinearLayout layout_folder_rename;
	private LinearLayout layout_folder_delete;
	private LinearLayout layout_folder_edit;
	private Handler mHandler;
	private AppBaseItem appBaseItem;
	private boolean isFolder;
	private boolean isFolderActivity;
	/**
	 * Set by any hover over the content and cleared by any key event; while true, a click on the
	 * move button does nothing.
	 */
	private boolean mouseHubIn = false;
	private View root;

	public AppManagePop(Context mContext,AppBaseItem appBaseItem, boolean isFolderActivity, Handler mHandler) {
		super();
		this.mContext = mContext;
		this.appBaseItem = appBaseItem;
		this.isFolderActivity = isFolderActivity;
		this.mHandler = mHandler;
		// An empty package name marks the item as a folder; this must be set before init(), which
		// reads it to choose the rows.
		isFolder = StringUtils.isEmpty(appBaseItem._infoBean.getPkgname())? true:false;
		init();
	}

	private void init() {
		// A non-null background lets the popup close on outside touches and the back key on older
		// platform levels.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		// This local DispatchLayout shadows the field layout; inflate attaches the menu to it and
		// returns it, so root is this DispatchLayout and every key event in the popup passes
		// through its dispatchKeyEvent.
		DispatchLayout layout = new DispatchLayout(mContext);
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		root = inflater.inflate(R.layout.appmanagelayout, layout);
		btn_delete = (Button) root.findViewById(R.id.appmanage_delete);
		btn_move = (Button) root.findViewById(R.id.appmanage_move);
		btn_center = (Button) root.findViewById(R.id.appmanage_tip);
		btn_like = (Button) root.findViewById(R.id.appmanage_like);
		btn_movetofolder = (Button) root.findViewById(R.id.appmanage_movetofolder);
		btn_movetofolderb = (Button) root.findViewById(R.id.appmanage_movetofolderb);
		btn_folder_rename = (Button) root.findViewById(R.id.appmanage_folder_rename);
		btn_folder_delete = (Button) root.findViewById(R.id.appmanage_folder_delete);
		btn_folder_edit = (Button) root.findViewById(R.id.appmanage_folder_edit);
		txt_like = (TextView) root.findViewById(R.id.appmanage_like_txt);
		txt_delete = (TextView) root.findViewById(R.id.appmanage_delete_txt);
		txt_move = (TextView) root.findViewById(R.id.appmanage_move_txt);
		txt_movetofolder = (TextView) root.findViewById(R.id.appmanage_movetofolder_txt);
		txt_movetofolderb = (TextView) root.findViewById(R.id.appmanage_movetofolderb_txt);
		txt_folder_rename = (TextView) root.findViewById(R.id.appmanage_folder_rename_txt);
		txt_folder_delete = (TextView) root.findViewById(R.id.appmanage_folder_delete_txt);
		txt_folder_edit = (TextView) root.findViewById(R.id.appmanage_folder_edit_txt);
		this.layout = (FrameLayout) root.findViewById(R.id.appmanage_iconlayout);
		layout_applike = (LinearLayout) root.findViewById(R.id.appmanage_like_layout);
		layout_delete = (LinearLayout) root.findViewById(R.id.appmanage_delete_layout);
		layout_move = (LinearLayout) root.findViewById(R.id.appmanage_move_layout);
		layout_movetofolder = (LinearLayout) root.findViewById(R.id.appmanage_movetofolder_layout);
		layout_movetofolderb = (LinearLayout) root.findViewById(R.id.appmanage_movetofolderb_layout);
		layout_folder_rename = (LinearLayout) root.findViewById(R.id.appmanage_folder_rename_layout);
		layout_folder_delete = (LinearLayout) root.findViewById(R.id.appmanage_folder_delete_layout);
		layout_folder_edit = (LinearLayout) root.findViewById(R.id.appmanage_folder_edit_layout);

		btn_delete.setOnClickListener(this);
		btn_move.setOnClickListener(this);
		btn_movetofolder.setOnClickListener(this);
		btn_movetofolderb.setOnClickListener(this);
		btn_like.setOnClickListener(this);
		btn_center.setOnClickListener(this);
		btn_folder_rename.setOnClickListener(this);
		btn_folder_delete.setOnClickListener(this);
		btn_folder_edit.setOnClickListener(this);

		btn_delete.setOnFocusChangeListener(this);
		btn_move.setOnFocusChangeListener(this);
		btn_movetofolder.setOnFocusChangeListener(this);
		btn_movetofolderb.setOnFocusChangeListener(this);
		btn_like.setOnFocusChangeListener(this);
		btn_center.setOnFocusChangeListener(this);
		btn_folder_rename.setOnFocusChangeListener(this);
		btn_folder_delete.setOnFocusChangeListener(this);
		btn_folder_edit.setOnFocusChangeListener(this);

		// The DispatchLayout, not the FrameLayout field, becomes the popup content.
		setContentView(layout);

		// A system app package loses the delete row.
		if (LauncherAppsManger.isSystemApp(mContext, appBaseItem._infoBean
				.getPkgname())) {
			layout_delete.setVisibility(View.GONE);
		}
		// Inside a folder activity the movetofolderb row takes the place of the movetofolder row,
		// so only one of them is reachable.
		if (isFolderActivity) {
			layout_movetofolder.setVisibility(View.GONE);
			layout_movetofolderb.setVisibility(View.VISIBLE);
		}
		// This check runs last, so it overrides the ones above: a folder never shows delete, like
		// or the first move-to-folder row, even in a folder activity.
		if (isFolder) {
			layout_delete.setVisibility(View.GONE);
			layout_applike.setVisibility(View.GONE);
			layout_movetofolder.setVisibility(View.GONE);
			layout_folder_rename.setVisibility(View.VISIBLE);
			layout_folder_delete.setVisibility(View.VISIBLE);
			layout_folder_edit.setVisibility(View.VISIBLE);
		}
		// Returning false leaves the hover event unconsumed, so only the flag is recorded.
		root.setOnHoverListener(new View.OnHoverListener() {
			@Override
			public boolean onHover(View v, MotionEvent event) {
				mouseHubIn = true;
				return false;
			}
		});
	}

	public void changeLikeState(boolean isLike) {

	}

	/**
	 * Added views are made unfocusable so key navigation only ever lands on the buttons; dismiss
	 * removes them again.
	 */
	public void addView(View view) {
		view.setFocusable(false);
		layout.addView(view);
	}

	/**
	 * Measures the content on every call before reading the width, so it works before the popup
	 * has been shown or laid out.
	 */
	public int getMeasuredWidth() {
		root.measure(WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.FILL_PARENT);
		return root.getMeasuredWidth();
	}

	/**
	 * Same measuring step as getMeasuredWidth, returning the height.
	 */
	public int getMeasuredHeight() {
		root.measure(WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.FILL_PARENT);
		return root.getMeasuredHeight();
	}

	public AppInfoBean getInfo() {
		return appBaseItem._infoBean;
	}

	public String getFolderName(){
		return appBaseItem._infoBean.getTitle();
	}

	/**
	 * INVISIBLE rather than GONE keeps the move row's space, so the other rows do not shift.
	 */
	public void setMoveLayoutGone(boolean isGoneMove) {
		layout_move.setVisibility(isGoneMove ? View.INVISIBLE : View.VISIBLE);
	}

	/**
	 * The center button is made focusable only here, so key navigation starts on it; onFocusChange
	 * makes it unfocusable again once focus leaves it.
	 */
	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		super.showAsDropDown(anchor, xoff, yoff);
		btn_center.setFocusable(true);
		btn_center.requestFocus();
		appBaseItem.setAppNameShown(false);
	}

	/**
	 * Clicks call this before sending their own code, so the handler receives DISMISS first and
	 * the action code second.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		layout.removeAllViews();
		mHandler.sendEmptyMessage(DISMISS);
		appBaseItem.setAppNameShown(true);
	}

	/**
	 * Each action button closes the popup and then sends its code. When
	 * PelrarenDevice.isCustomDevice is true, every action except move and the center button is
	 * ignored and the popup stays open; move is instead ignored while mouseHubIn is set.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.appmanage_like:
			if (PelrarenDevice.isCustomDevice(mContext)) {
				break;
			}
			dismiss();
			mHandler.sendEmptyMessage(LIKE);
			break;
		case R.id.appmanage_delete:
			if (PelrarenDevice.isCustomDevice(mContext)) {
				break;
			}
			dismiss();
			mHandler.sendEmptyMessage(UNINSTALL);
			break;
		case R.id.appmanage_move:
			if (mouseHubIn){
				break;
			}
			dismiss();
			mHandler.sendEmptyMessage(MOVEAPP);
			break;
		case R.id.appmanage_movetofolder:
			if (PelrarenDevice.isCustomDevice(mContext)) {
				break;
			}
			dismiss();
			mHandler.sendEmptyMessage(MOVETOFOLDER);
			break;
		case R.id.appmanage_movetofolderb:
			if (PelrarenDevice.isCustomDevice(mContext)) {
				break;
			}
			dismiss();
			mHandler.sendEmptyMessage(MOVETOFOLDERB);
			break;
		// The center button only closes the popup, sending DISMISS and no other code.
		case R.id.appmanage_tip:
			dismiss();
			break;
		case R.id.appmanage_folder_rename:
			if (PelrarenDevice.isCustomDevice(mContext)) {
				break;
			}
			dismiss();
			mHandler.sendEmptyMessage(FOLDERRENAME);
			break;
		case R.id.appmanage_folder_delete:
			if (PelrarenDevice.isCustomDevice(mContext)) {
				break;
			}
			dismiss();
			mHandler.sendEmptyMessage(FOLDERDELETE);
			break;
		case R.id.appmanage_folder_edit:
			if (PelrarenDevice.isCustomDevice(mContext)) {
				break;
			}
			dismiss();
			mHandler.sendEmptyMessage(FOLDEREDIT);
			break;
		}
	}

	/**
	 * Mirrors each action button's focus onto its label's selected state, so the label changes
	 * look together with the button.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.appmanage_move:
			txt_move.setSelected(hasFocus);
			break;
		case R.id.appmanage_delete:
			txt_delete.setSelected(hasFocus);
			break;
		case R.id.appmanage_like:
			txt_like.setSelected(hasFocus);
			break;
		case R.id.appmanage_movetofolder:
			txt_movetofolder.setSelected(hasFocus);
			break;
		case R.id.appmanage_movetofolderb:
			txt_movetofolderb.setSelected(hasFocus);
			break;
		// The center button gives up focusability once left, so it is focusable only from
		// showAsDropDown until focus first moves away.
		case R.id.appmanage_tip:
			if (!hasFocus)
				v.setFocusable(false);
			break;
		case R.id.appmanage_folder_rename:
			txt_folder_rename.setSelected(hasFocus);
			break;
		case R.id.appmanage_folder_delete:
			txt_folder_delete.setSelected(hasFocus);
			break;
		case R.id.appmanage_folder_edit:
			txt_folder_edit.setSelected(hasFocus);
			break;
		}
	}

	//按键事件到来时清除鼠标悬停标记，再照常分发。
	class DispatchLayout extends LinearLayout {

		public DispatchLayout(Context context) {
			super(context);
		}
		@Override
		public boolean dispatchKeyEvent(KeyEvent event) {
			// Cleared before dispatch, so a click that a key event delivers to the move button is
			// acted on.
			mouseHubIn = false;
			return super.dispatchKeyEvent(event);
		}



	}


}
