/*
 * A focusable title-bar icon whose image, marquee label and click action follow one of six
 * settings type constants. setSettingsType picks the image and text; onClick opens a settings page
 * through PelrarenSettings.openSettings with a numeric code, starts the password activity, or
 * unmounts a USB path. For the user-center type it keeps a broadcast receiver registered while
 * attached, dropping it on detach or on a type change. Gaining focus enlarges the icon and text
 * and turns on the marquee; losing focus shrinks and dims them.
 */
package com.dorberio.launcher.metro.view;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.utils.NetworkUtil;
import com.dorberio.control.activity.EnterPassWordActivity;
import com.dorberio.launcher.R;
import com.dorberio.launcher.commonhelper.PelrarenDB;
import com.dorberio.launcher.commonhelper.PelrarenDevice;
import com.dorberio.launcher.commonhelper.PelrarenExternal;
import com.dorberio.launcher.commonhelper.PelrarenSettings;
import com.dorberio.launcher.widgets.MarqueeTextView;
import com.dorberio.library.utils.StringUtils;

public class TitleSettingsIcon extends LinearLayout implements View.OnClickListener,View.OnFocusChangeListener{
	public final static int SETTING_USERCENTER = 1;
	public final static int SETTING_BLUETOOTH  = 2; 
	public final static int SETTING_USB = 3;
	public final static int SETTING_NETWORK = 5;
	public final static int SETTING_LAUNCHER = 6;
	public final static int SETTING_CONTROLAPP = 7;
	/**
	 * Drives setSettingsType, onClick and getTag; the default 0 matches no constant, so such an
	 * icon does nothing on click.
	 */
	private int settingsType;
	private ImageView icon;
	private MarqueeTextView textView;
	/**
	 * Returned by getTag for the USB type and used as the unmount target; when StringUtils.isEmpty
	 * reports it empty, a click does nothing.
	 */
	private String usb_path;
	/**
	 * Scale applied to the icon on focus; losing focus animates back to 1.
	 */
	private final float scaleXY = 1.4f;
	/**
	 * Label sizes passed to setTextSize in its default sp unit: 21 unfocused, 26 focused.
	 */
	private final float defaultTestSize = 21;
	private final float scaleTestSize = 26;
	private final String USERCENTERACTION = "com.pelraren.userabout";
	private UserCenterReceiver userCenterReceiver;
	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};
	public TitleSettingsIcon(Context context) {
		this(context,null);
	}
	
	/**
	 * The chained constructor inflates the views first, which setSettingsType needs before calling
	 * setData.
	 */
	public TitleSettingsIcon(Context context,int TYPE){
		this(context,null);
		setSettingsType(TYPE);
	}

	public TitleSettingsIcon(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@SuppressWarnings("deprecation")
	public TitleSettingsIcon(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setFocusable(true);
		setFocusableInTouchMode(true);
		setClickable(true);
		setOnClickListener(this);
		setOnFocusChangeListener(this);
		LayoutInflater.from(context).inflate(R.layout.titlesettings_icon,this, true);
		icon = (ImageView)findViewById(R.id.titlesettingsicon_image);
		textView = (MarqueeTextView)findViewById(R.id.titlesettingsicon_textview);
		textView.setTextSize(defaultTestSize);
	}
	
	public void setSettingsType(int TYPE){
		settingsType = TYPE;
		// Dropping any receiver first means leaving the user-center type also stops listening.
		unregisterUserReceiver();
		switch (settingsType) {
		case SETTING_USERCENTER:
			setData(R.drawable.title_user, getResources().getString(R.string.user_null));
			// Each call with this type replaces any receiver registered earlier.
			registerUserReceiver();
			break;
		case SETTING_NETWORK:
			setData(R.drawable.wifi0, getResources().getString(R.string.network_error));
			break;
		case SETTING_BLUETOOTH:
			setData(R.drawable.title_bluetooth, getResources().getString(R.string.bluetooth));
			break;

		case SETTING_USB:
			setData(R.drawable.title_usb, "USB");
			break;
		case SETTING_LAUNCHER:
			// The label is the launcher_editions entry at the stored BusinessEdition index, which
			// must lie within the array.
			setData(R.drawable.title_qiehuan, getResources().getStringArray(R.array.launcher_editions)[PelrarenDB.queryInt(getContext(), "BusinessEdition")]);
			break;
		case SETTING_CONTROLAPP:
			setData(R.drawable.title_kongzhitai, getResources().getString(R.string.controlapp));
			break;
		default:
			break;
		}
	}
	
	/**
	 * Gives the same string getTag returns for non-USB types, so getStringTag(SETTING_NETWORK) is
	 * "5" and can be matched against an icon's tag.
	 */
	public static String getStringTag(int mode){
		return mode+"";
	}
	
	@Override
	public String getTag(){
		// The USB type answers with its path, every other type with its number as text.
		return settingsType == SETTING_USB?usb_path:settingsType+"";
	}
	
	public void updateTip(String value){
		textView.setText(value);
	}
	
	public void setData(int iconId,String tip){
		icon.setImageResource(iconId);
		textView.setText(tip);
	}
	
	@Override
	public void onClick(View v) {
		switch (settingsType) {
		case SETTING_USERCENTER:
			// Each type maps to a fixed openSettings code: 8 here, 3 for Bluetooth.
			PelrarenSettings.openSettings(getContext(), 8);
			break;
		case SETTING_NETWORK:
			int type = NetworkUtil.getNetworkType(getContext());
			int intent = 0;
			// On devices passing either check, code 0 is always used; otherwise Wi-Fi gives 1,
			// Ethernet 2, Wi-Fi P2P 4 and any other type 0.
			if(PelrarenDevice.is928() || PelrarenDevice.isHJJ(getContext()))
			{
				intent = 0;
			}else
			{
				switch (type) {
				case ConnectivityManager.TYPE_WIFI:
					intent = 1;
					break;
				case ConnectivityManager.TYPE_ETHERNET:
					intent = 2;
					break;
				case ConnectivityManager.TYPE_WIFI_P2P:
					intent = 4;
					break;
				default:
					intent = 0;
					break;
				}
			}
			
			PelrarenSettings.openSettings(getContext(), intent);
			break;
		case SETTING_BLUETOOTH:
			PelrarenSettings.openSettings(getContext(),3);
			break;
		case SETTING_CONTROLAPP:
			getContext().startActivity(new Intent(getContext(), EnterPassWordActivity.class));
			break;
		case SETTING_LAUNCHER:
			// The launcher type has no click action.
			break;
		case SETTING_USB:
			//unmount usb
			if(!StringUtils.isEmpty(usb_path)){
				PelrarenExternal.unMountUSB(usb_path);
			}
			
			break;
		default:
			break;
		}
	}
	class UserCenterReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			intent.getAction().equals(USERCENTERACTION);
		}
	}
	
	private void registerUserReceiver(){
		userCenterReceiver = new UserCenterReceiver();
		IntentFilter filter = new IntentFilter(USERCENTERACTION);
		// Registered on the view's context; unregisterUserReceiver uses the same context, which
		// unregistering requires.
		getContext().registerReceiver(userCenterReceiver, filter);
	}
	
	private void unregisterUserReceiver(){
		if(userCenterReceiver != null){
			getContext().unregisterReceiver(userCenterReceiver);
			// Clearing the field makes a second unregister a no-op instead of an
			// IllegalArgumentException.
			userCenterReceiver = null;
		}
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Detaching removed the receiver, so reattaching a user-center icon registers it again.
		if(settingsType == SETTING_USERCENTER && userCenterReceiver == null){
			registerUserReceiver();
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		unregisterUserReceiver();
		super.onDetachedFromWindow();
	}
	
	@Override
	public void onHoverChanged(boolean hovered) {
		super.onHoverChanged(hovered);
		// A hovering pointer takes focus, giving the same enlargement as D-pad focus.
		if(hovered)
		requestFocus();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		Log.d("TitleSetting", "has focus: "+ hasFocus);
		if (hasFocus) {
			// The icon animates its change, while the label's alpha and size change at once.
			icon.animate().scaleX(scaleXY).scaleY(scaleXY).alpha(1).start();
			textView.setAlpha(1);
			textView.setTextSize(scaleTestSize);
			textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);//跑马灯
		} else {
			icon.animate().scaleX(1).scaleY(1).alpha(0.5f).start();
			textView.setAlpha(0.5f);
			textView.setTextSize(defaultTestSize);
			// Unfocused labels are cut off with an ellipsis instead of scrolling.
			textView.setEllipsize(TextUtils.TruncateAt.END);
		}
	}

}
