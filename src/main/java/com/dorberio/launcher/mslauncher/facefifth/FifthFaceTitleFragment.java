/*
 * Title bar for the fifth launcher face, showing a logo, a 24-hour clock, a date, a scrolling
 * intro line and a divider. onCreateView inflates a fresh layout on every call and hands loading
 * to a TitlePresenter that is built with this fragment as its view. The fragment stays registered
 * on EventBus from onCreate to onDestroy, recolors its clock, date and divider on "refresh_color"
 * events, and posts "networkenable" when its NetworkIcon reports a connection, which
 * FourthFaceFragment uses to fetch again.
 */
package com.dorberio.launcher.mslauncher.facefifth;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;

import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.hotel.contracts.TitleContacts;
import com.dorberio.launcher.hotel.presenters.TitlePresenter;
import com.dorberio.launcher.metro.view.NetworkIcon;
import com.dorberio.launcher.metro.view.TitleSettingsIcon;
import com.dorberio.launcher.mslauncher.LauncherActivity;
import com.dorberio.library.utils.ScreenUtils;
import com.dorberio.library.widgets.AutoScrollTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the TitlePresenter's view and a global focus listener on the settings row's view
 * tree.
 */
public class FifthFaceTitleFragment extends Hilt_FifthFaceTitleFragment implements ViewTreeObserver.OnGlobalFocusChangeListener, TitleContacts.View {
    private final static String TAG = "ThirdFaceTitleFragment";

    private final static int INIT_VIEW = 0x0101;
    private TextClock tvDate;
    private ImageView logoIv;
    private TextClock clock;

    private LinearLayout layoutSettings;

    private AutoScrollTextView introTv;

    private Context mContext;
    private TitlePresenter presenter;
    private View rootLayout;
    private View divider;
    private NetworkIcon networkIcon;

    /**
     * Registration lasts until onDestroy, so refreshColor can receive events across view
     * recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before adding keeps the listener from being attached twice, since onCreateView
        // already attached it when the view was first built.
        layoutSettings.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
        layoutSettings.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detached while stopped so that focus changes on a hidden page are ignored.
        layoutSettings.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();

        // The presenter is created once per fragment instance and reused when the view is rebuilt.
        if (presenter == null) presenter = new TitlePresenter(this);

        Log.d(TAG, "root layout is  null");
        // Unlike the fourth-face title, the layout is not cached, so each call finds every view
        // again.
        rootLayout = inflater.inflate(R.layout.fragment_layout_fifth_face_title, container, false);
        introTv = rootLayout.findViewById(R.id.intro_tv);
        logoIv = rootLayout.findViewById(R.id.logo_iv);
        // Caps the logo at 170 dp, converted to pixels for the current screen density.
        logoIv.setMaxWidth(ScreenUtils.dipToPx(mContext, 170));
        layoutSettings = rootLayout.findViewById(R.id.layout_settings);

        clock = rootLayout.findViewById(R.id.clock);
        clock.setFormat24Hour("HH:mm");
        // Both formats are the same, so the clock shows HH:mm whatever the device's 12/24-hour
        // setting, and it uses the fixed GMT+08:00 offset rather than the device zone.
        clock.setFormat12Hour("HH:mm");
        clock.setTimeZone("GMT+0800");

        // Clears the settings row, which this face leaves empty.
        layoutSettings.removeAllViews();

        layoutSettings.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        showHomeHorseRaceLamp(introTv);
        // Starts the face-five loads, local first and then network, through the presenter.
        presenter.loadFifthFaceData(mContext);
        presenter.loadFifthFaceNetData();
        tvDate = rootLayout.findViewById(R.id.tv_date);
        divider = rootLayout.findViewById(R.id.view_dvider);
        networkIcon = new NetworkIcon(mContext);
        // Only the connected state posts an event. Other transitions, including disconnects, are
        // ignored.
        networkIcon.setOnStateChangeListener((state, lastState, wifiName) -> {
            if (state == NetworkIcon._NET_CONNECT){
                Log.d("TitleFragment"," fragment 1 send network enable event bus");
                // Consumed by FourthFaceFragment.onEventNetWorkEnable, which refetches its page
                // data.
                EventBus.getDefault().post(new Event.Normal("networkenable"));
            }
        });

        return rootLayout;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        networkIcon  = null;
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void setLogo(String imageUrl, boolean isDemo) {
        presenter.loadLogo(imageUrl, logoIv);
    }


    @Override
    public void showBackground(Drawable drawable) {
        if (drawable != null) {
            Log.d("FifthFace","set background");
        }
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (oldFocus != null && newFocus != null) {
            if (newFocus instanceof TitleSettingsIcon) {
                if (!(oldFocus instanceof TitleSettingsIcon)) {
                }
            }
        }
    }

    /**
     * Runs on the main thread because it touches views. Those views are the ones found in
     * onCreateView. FourthFaceFragment.showTheme is one sender of this tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshColor(Event.Normal event) {
        if ("refresh_color".equals(event.tag)) {
            Log.d("TitleFragment", "receive color");
            tvDate.setTextColor(event.getColor());
            clock.setTextColor(event.getColor());
            divider.setBackgroundColor(event.getColor());
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LauncherActivity finalActivity = (LauncherActivity) activity;
    }

    @Override
    public int getFace() {
        // Identifies this title bar as face number 5.
        return 5;
    }

    @Override
    public void showDate(String date) {

    }
}
