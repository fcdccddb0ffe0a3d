/*
 * Welcome screen fragment: when its view is built it optionally applies a bundled wallpaper,
 * removes a cached wallpaper file, hides the inherited focus border and wires a start button that
 * opens the password-entry activity.
 */
package com.dorberio.launcher.mslauncher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.example.utils.AppConfig;
import com.dorberio.control.activity.EnterPassWordActivity;
import com.dorberio.launcher.R;
import com.dorberio.launcher.utils.WallpaperUtil;
import com.dorberio.library.utils.AssetsUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class WelcomeFragment extends com.dorberio.launcher.hotel.BaseFragment implements View.OnClickListener {
    private Context mContext;


    Button start;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is kept as the context so that onCreateView can inflate with it; it is
        // set here, before the view is built.
        mContext = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the container are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.welcome_layout, null);
        start = (Button) view.findViewById(R.id.start);
        start.setOnClickListener(this);
        if (AppConfig.getPrivateConfig().isSupportSetWallPaper()){
            WallpaperUtil.setWallpaper(mContext, AssetsUtil.getBitmap(mContext,"bizhi/3"));
        }
        // Removes the file named "0" in the app-private "bath_wallpaper" directory if it is there;
        // getDir creates the directory when it is missing.
        File file = new File(getActivity().getDir("bath_wallpaper", android.content.Context.MODE_PRIVATE).getAbsolutePath() + File.separator + "0");
        if (file.exists()){
            file.delete();
        }
        if (mFocusBorder != null) {
            mFocusBorder.setVisible(false);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start) {
            startActivity(new Intent(getActivity(), EnterPassWordActivity.class));
        }
    }
}
