/*
 * Shows a welcome screen whose start button opens EnterPassWordActivity. Each time its view is
 * built, it sets a wallpaper from the assets if the private config allows it. It also deletes the
 * file named 0 in the app's private bath_wallpaper directory if that file exists.
 */
package com.dorberio.launcher.mslauncher.fragment;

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
import com.dorberio.launcher.hotel.BaseFragment;
import com.dorberio.launcher.utils.WallpaperUtil;
import com.dorberio.library.utils.AssetsUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 欢迎页
 */
public class WelcomeFragment extends BaseFragment implements View.OnClickListener {

    Button start;

    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is taken in onCreate, so onCreateView depends on the fragment already being
        // attached.
        mContext = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so no layout params from the container are
        // applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.welcome_layout, null);
        start = view.findViewById(R.id.start);
        start.setOnClickListener(this);
        // This runs on every view creation, so the wallpaper is set again whenever the fragment's
        // view is rebuilt.
        if (AppConfig.getPrivateConfig().isSupportSetWallPaper()) {
            WallpaperUtil.setWallpaper(mContext, AssetsUtil.getBitmap(mContext, "bizhi/3"));
        }
        // getDir creates the directory when it is missing; the file name is the integer 0 turned
        // into a string.
        File files = new File(getActivity().getDir("bath_wallpaper", Context.MODE_PRIVATE).getAbsolutePath() + File.separator + 0);
        if (files.exists()) {
            files.delete();
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start) {
            Intent intent = new Intent(getActivity(), EnterPassWordActivity.class);
            startActivity(intent);
        }
    }
}
