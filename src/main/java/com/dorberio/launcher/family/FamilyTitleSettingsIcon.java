/*
 * Builds one focusable entry for the top settings bar, an icon with a label, set up by the type
 * constant passed to setSettingsType. The type picks the image and text, decides what a click
 * opens, and forms the tag the fragment dedupes on. Focus enlarges and brightens the entry, and
 * hovering pulls focus to it. For the user-center type, a broadcast receiver is registered when
 * the type is set and while the view is attached, and unregistered on detach.
 */
package com.dorberio.launcher.family;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.utils.NetworkUtil;
import com.dorberio.launcher.R;
import com.dorberio.launcher.commonhelper.PelrarenDB;
import com.dorberio.launcher.commonhelper.PelrarenDevice;
import com.dorberio.launcher.commonhelper.PelrarenExternal;
import com.dorberio.launcher.commonhelper.PelrarenSettings;
import com.dorberio.launcher.widgets.MarqueeTextView;
import com.dorberio.library.utils.StringUtils;

/**
 * 描述：顶部设置icon
 */
public class FamilyTitleSettingsIcon extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Package names tried in order by startSettings, the new package first and the old one as
     * fallback.
     */
    private static final String GIMI_OLD_SETTINGS_PACKAGE = "com.android.settings";
    private static final String GIMI_NEW_SETTINGS_PACKAGE = "com.android.newsettings";
    private ImageView icon;
    private MarqueeTextView textView;
    //记录设置项
    private int settingsType;
    private String usb_path;
    //获得焦点时的缩放和字号
    private final float scaleXY = 1.4f;
    private final float defaultTestSize = 21f;
    private final float scaleTestSize = 26f;
    private final String USERCENTERACTION = "com.pelraren.userabout";
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {}

        @Override
        public void onServiceDisconnected(ComponentName name) {}
    };

    public static final int SETTING_USERCENTER =1 ;
    public static final int SETTING_BLUETOOTH = 2;
    public static final int SETTING_USB = 3;
    public static final int SETTING_NETWORK = 5;
    public static final int SETTING_LAUNCHER = 6;
    public static final int SETTING_CONTROLAPP = 7;

    /**
     * Gives the same string form getTag uses for non-USB types, for example 7 gives "7".
     */
    public static String getStringTag(int Type){
        return Type+"";
    }

    @Override
	public String getTag() {
    	// A USB entry is tagged by its path rather than its type, so different paths count as
    	// different entries.
    	if(settingsType==SETTING_USB){
    		return usb_path;
    	}
		return settingsType+"";
    }

    public  FamilyTitleSettingsIcon(Context context) {
        this(context, null);
    }
    public  FamilyTitleSettingsIcon(Context context ,int type) {
        // Inflation happens in the chained constructor, so icon and textView exist before
        // setSettingsType writes to them.
        this(context, null);
        setSettingsType(type);
    }
    public  FamilyTitleSettingsIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public FamilyTitleSettingsIcon(Context context, AttributeSet attrs,  int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
        setOnClickListener(this);
        setOnFocusChangeListener(this);
        LayoutInflater.from(context).inflate( R.layout.titlesettings_icon ,this, true);
        icon =(ImageView)findViewById(R.id.titlesettingsicon_image);
        textView =(MarqueeTextView)findViewById(R.id.titlesettingsicon_textview);
        textView.setTextSize(defaultTestSize);
    }

    public void setSettingsType(int type) {
        settingsType = type;
        switch (type) {
            case SETTING_USERCENTER:
                setData(R.drawable.title_user, getResources().getString(R.string.user_null));
                // The user-center entry starts listening as soon as its type is set;
                // registerUserReceiver ignores a repeat call.
                registerUserReceiver();
                break;
            case SETTING_BLUETOOTH:
                setData(R.drawable.title_bluetooth, getResources().getString(R.string.bluetooth));
                break;
            case SETTING_USB:
                setData(R.drawable.title_usb, "USB");
                break;
            case SETTING_NETWORK:
                setData(R.drawable.wifi0, getResources().getString(R.string.network_error));
                break;
            case SETTING_LAUNCHER:
                // The label index is the stored "BusinessEdition" integer, which must be a valid
                // index into launcher_editions or the lookup throws.
                setData(R.drawable.title_qiehuan, getResources().getStringArray(R.array.launcher_editions)[PelrarenDB.queryInt(getContext(), "BusinessEdition")]);
                break;
            case SETTING_CONTROLAPP:
                setData(R.drawable.ic_settings, getResources().getString(R.string.control_face_system_settings));
                break;
        }
    }

    public void updateTip(String tip) {
        textView.setText(tip);
    }

    public void setData(int resId, String text) {
        icon.setImageResource(resId);
        textView.setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (settingsType) {
            case SETTING_USERCENTER:
                PelrarenSettings.openSettings(getContext(), 8);
                break;
            case SETTING_BLUETOOTH:
                PelrarenSettings.openSettings(getContext(), 3);
                break;
            case SETTING_USB:
                // A USB click unmounts only when a path is set.
                if (!StringUtils.isEmpty(usb_path))
                    PelrarenExternal.unMountUSB(usb_path);
                break;
            case SETTING_NETWORK:
                int networkType = NetworkUtil.getNetworkType(getContext());
                //根据网络类型打开对应的设置页
                int page = 1;
                // The device checks come first, and on either device the page is 0. Otherwise type
                // 1 keeps page 1, 9 gives 2, 13 gives 4, and any other type gives 0; for example,
                // type 13 on another device opens page 4.
                if (PelrarenDevice.is928() || PelrarenDevice.isHJJ(getContext())) {
                    page = 0;
                } else if (networkType != 1) {
                    if (networkType == 9) {
                        page = 2;
                    } else if (networkType == 13) {
                        page = 4;
                    } else {
                        page = 0;
                    }
                }
                PelrarenSettings.openSettings(getContext(), page);
                break;
            case SETTING_CONTROLAPP:
                startSettings(getContext());
                break;
        }
    }

    public void startSettings(Context context) {
        Log.d("GimiStartActivity", "startSettings");
        try {
            // getLaunchIntentForPackage returns null when the package has no launch activity, so
            // addFlags then throws and the catch falls back to the old package. NEW_TASK lets the
            // start work from a non-Activity context.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(GIMI_NEW_SETTINGS_PACKAGE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            //新设置不可用时打开系统设置
            try {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(GIMI_OLD_SETTINGS_PACKAGE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e1) {
                // If both launches fail, the click only prints the stack trace.
                e1.printStackTrace();
            }
        }
    }

    private UserCenterReceiver userReceiver;

    private void registerUserReceiver() {
        // The null check prevents a second registration, since both setSettingsType and
        // onAttachedToWindow call this.
        if (userReceiver != null) {
            return;
        }
        userReceiver = new UserCenterReceiver();
        IntentFilter filter = new IntentFilter(USERCENTERACTION);
        getContext().registerReceiver(userReceiver, filter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (settingsType == SETTING_USERCENTER) {
            registerUserReceiver();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering and clearing the field lets a later attach register again.
        if (userReceiver != null) {
            getContext().unregisterReceiver(userReceiver);
            userReceiver = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onHoverChanged(boolean hovered) {
        super.onHoverChanged(hovered);
        // Taking focus on hover sends mouse input through the same path as the D-pad, which
        // triggers onFocusChange and the fragment's global focus listener.
        if (hovered)
            requestFocus();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            icon.animate().scaleX(scaleXY).scaleY(scaleXY).alpha(1f).start();
            textView.setAlpha(1f);
            textView.setTextSize(scaleTestSize);
            // The marquee scrolls a long label only while the entry is focused; unfocused labels
            // are cut with an ellipsis.
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        } else {
            icon.animate().scaleX(1f).scaleY(1f).alpha(0.5f).start();
            textView.setAlpha(0.5f);
            textView.setTextSize(defaultTestSize);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * Receives the broadcasts matched by the filter built in registerUserReceiver.
     */
    class UserCenterReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction().equals(USERCENTERACTION);
        }
    }
}
