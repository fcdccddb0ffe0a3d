/*
 * Shows a looping full-screen picture slideshow built from the intent's picture list, optionally
 * with background music, in normal, screensaver or ad mode. init reads the intent flags, fills
 * mList and configures the CircleViewPager, then observes two LiveData values from
 * PictureViewModel: one shows or hides the bottom bar and page counter with slide animations, the
 * other switches the pager between auto-loop and manual. Delayed runnables on the handler turn
 * looping on and hide the bars, and key presses show them again and restart the timers. EventBus
 * events, onStop and the back key stop the music, and onDestroy reports play time.
 */
package com.dorberio.launcher.mslauncher;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.example.utils.ToastShowUtil;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.bean.PicDataBean;
import com.dorberio.launcher.bean.PictureList;
import com.dorberio.launcher.utils.AdManager;
import com.dorberio.launcher.utils.FaceUseReport;
import com.dorberio.launcher.utils.ServiceBackgroundMusicUtil;
import com.dorberio.launcher.viewmodel.PictureViewModel;
import com.dorberio.launcher.widgets.viewpager.view.CircleViewPager;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint
public class PictureActivity extends Hilt_PictureActivity {
    private List<PicDataBean> mList = new ArrayList<>();
    private TextView tvCurrentPosition;
    private LinearLayout llBottomContainer;
    private CircleViewPager mViewpager;
    private ImageView ivPause;
    private ImageView ivCenter;
    private TextView tvAdTag;
    /**
     * Read from the "screensaver" extra; in this mode a button-click event closes the activity,
     * and the D-pad up, down, enter and centre keys skip the bar and loop handling.
     */
    private boolean isScreensaver = false;
    /**
     * Seconds shown per ad serial number; created only when isAd is true, and the position
     * callback adds 5 per counted page change.
     */
    private HashMap<String,Integer> playTimeMap;
    private boolean isAd;
    /**
     * Set in init and used in onDestroy to report whole seconds spent on this screen.
     */
    private long startTime;

    private long lastKeyTime = 0;
    private PictureViewModel viewModel;
    /**
     * Stays true until the first canAutoLoop change has shown its toast, and is only cleared in
     * normal (non-ad, non-screensaver) mode.
     */
    private boolean isFirst=true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_video_activity);
        // Pairs with the unregister in onDestroy; the subscriber methods below receive nothing
        // without it.
        EventBus.getDefault().register(this);
        init();

        // 播放背景音乐
        List musicData = (List) getIntent().getSerializableExtra("music_data");
            // The music list is an optional extra; without it the slideshow runs silent.
            if (musicData!=null){
                backgroundMusicUtil.playBackgroundMusic(musicData);
            }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (backgroundMusicUtil!=null){
            backgroundMusicUtil.stopMusicPlay();
        }

        // Finishing in onStop means the slideshow never resumes from the background: leaving the
        // screen ends it and leads to onDestroy.
        finish();

    }

    /**
     * Runs on the main thread; only the "homekeypress" tag closes the slideshow and stops the
     * music.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomeKeyPress(Event.Normal event) {
        if ("homekeypress".equals(event.tag)) {
            finish();
            if (backgroundMusicUtil!=null){
                backgroundMusicUtil.stopMusicPlay();
            }
        }
    }

    @Inject
    ServiceBackgroundMusicUtil backgroundMusicUtil;

    /**
     * Delivered on a background thread because of ThreadMode.ASYNC; reacts only to the "close_led"
     * tag.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventLedClosed(Event.Normal event) {
        if ("close_led".equals(event.tag)) {
            finish();
            if (backgroundMusicUtil!=null){
                backgroundMusicUtil.stopMusicPlay();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventKeyClick(Event.Normal event) {
        if ("button_click".equals(event.tag)) {
            // Records when the last button event arrived before handling it; only screensaver mode
            // acts on the click.
            lastKeyTime = System.currentTimeMillis();
            onEventButtonClick();
        }
    }

    public void onEventButtonClick() {
        Log.d("PictureActivity", "button click");
        if (isScreensaver) {
            finish();
            if (backgroundMusicUtil!=null){
                backgroundMusicUtil.stopMusicPlay();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_UP:
                // In screensaver mode these keys go straight to the default handling without
                // touching the bars.
                if (isScreensaver) {
                    return super.onKeyDown(keyCode, event);
                }
                // Shows the bars and restarts the 5 s hide timer; removing the pending runnable
                // first keeps an earlier press from hiding them too soon.
                viewModel.getVisibilityEvent().setValue(true);
                handler.removeCallbacks(uiVisibilityRunnable);
                handler.postDelayed(uiVisibilityRunnable, 5 * 1000);
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                break;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (isScreensaver) {
                    return super.onKeyDown(keyCode, event);
                }
                // Toggles between auto-loop and manual; the value stays null until picLoopRunnable
                // sets it about 1 s after init, so an earlier press does not toggle.
                if (viewModel.getCanAutoLoop().getValue()!=null){
                    viewModel.getCanAutoLoop().setValue(!viewModel.getCanAutoLoop().getValue());
                }
                // Shows the bars only if they are hidden; when they are already visible the
                // running hide timer is left as it is.
                if (viewModel.getVisibilityEvent().getValue()!=null&&!viewModel.getVisibilityEvent().getValue()){
                    viewModel.getVisibilityEvent().setValue(true);
                    handler.removeCallbacks(uiVisibilityRunnable);
                    handler.postDelayed(uiVisibilityRunnable, 5 * 1000);
                }

                break;
            case KeyEvent.KEYCODE_BACK:
                // Back stops the music and then falls through to the default back handling.
                if (backgroundMusicUtil!=null){
                    backgroundMusicUtil.stopMusicPlay();
                }
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    private static final long START_SCREENSAVER_TIME = 10000;


    private void init() {
        mViewpager=findViewById(R.id.view_pager);
        ivPause=findViewById(R.id.iv_pause);
        ivCenter=findViewById(R.id.iv_center);
        tvAdTag=findViewById(R.id.tv_ad_tag);
        llBottomContainer=findViewById(R.id.ll_bottom_container);
        tvCurrentPosition=findViewById(R.id.tv_current_position);
        // The "picture_list" extra is required: without it pictureList is null and the loop below
        // throws.
        PictureList pictureList = (PictureList) getIntent().getSerializableExtra("picture_list");
        isScreensaver = getIntent().getBooleanExtra("screensaver", false);
        isAd = getIntent().getBooleanExtra("isAd", false);
        startTime=System.currentTimeMillis();
        // Ad mode needs the play-time map and shows the ad label.
        if (isAd){
            playTimeMap=new HashMap<>();
            tvAdTag.setVisibility(View.VISIBLE);
        }
        for (PictureList.PictureListBean listBean : pictureList.getPictureList()) {
            // Every picture gets an empty caption, so the holder's text view shows nothing.
            PicDataBean picDataBean = new PicDataBean(listBean.getImage(), "");
            mList.add(picDataBean);
        }
        setViewPager();

        // The ViewModel is kept in this activity's ViewModelStore, so it lives as long as the
        // activity.
        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(PictureViewModel.class);
        // true slides the bottom bar up from below and the counter down from above; false slides
        // both back out.
        viewModel.getVisibilityEvent().observe(this,v->{

            llBottomContainer.setVisibility(v?View.VISIBLE:View.INVISIBLE);
            llBottomContainer.startAnimation(v?bottomInTranslateAnim():bottomOutTranslateAnim());
            tvCurrentPosition.setVisibility(!v?View.INVISIBLE:View.VISIBLE);
            tvCurrentPosition.startAnimation(v?topInTranslateAnim():topOutTranslateAnim());
        });
        // Each change after the first toasts the new mode; the first toasts the current mode only
        // in normal mode, and in ad or screensaver mode isFirst stays true so no toast ever
        // appears. Auto-play, the loop and the centre icon follow the value: looping shows the
        // stop icon, manual shows the play icon.
        viewModel.getCanAutoLoop().observe(this,v->{
            if (!isFirst){
                ToastShowUtil.toastShow(this,"已经切换为："+(v?"轮播模式":"手动切换模式"));
            }else {
                if (!isAd&&!isScreensaver){
                    ToastShowUtil.toastShow(this,"当前模式为轮播模式");
                    isFirst=false;
                }

            }
            mViewpager.setAutoPlay(v);
            if (v){
                mViewpager.startLoop();
                ivCenter.setImageResource(R.drawable.stop);
            }else {
                mViewpager.stopLoop();
                ivCenter.setImageResource(R.drawable.play);
            }
        });

        // Looping starts 1 s after init in every mode, through the canAutoLoop observer; the bars
        // hide after 10 ms in screensaver mode and after 5 s otherwise.
        handler.postDelayed(picLoopRunnable, 1000);
        handler.postDelayed(uiVisibilityRunnable, isScreensaver ? 10 : 5 * 1000);

    }


    private void setViewPager() {
        mViewpager.isShowIndicator(false);
        // Pages advance every 5000 ms, matching the 5 seconds the position callback credits per
        // counted step.
        mViewpager.setInterval(5000);
        mViewpager.setCanLoop(true);

        // Only screensaver mode auto-plays from the start; the other modes begin looping when
        // picLoopRunnable fires.
        boolean autoPlay = isScreensaver;
        Log.d("autoPlay", "autoPlay: " + autoPlay);
        mViewpager.setAutoPlay(autoPlay);

        mViewpager.setCurrentPositionCallback(currentPositionCallBack);
        mViewpager.setPages(mList, PicViewHolder::new);

    }


    private CircleViewPager.CurrentPositionCallBack<PicDataBean> currentPositionCallBack = new CircleViewPager.CurrentPositionCallBack<PicDataBean>() {
        @Override
        public void onResult(PicDataBean result, int currentPosition) {
            // Shows a 1-based counter, for example position 0 of 8 pictures reads 1/8.
            tvCurrentPosition.setText(String.format("第 %d/%d 张",currentPosition+1,mList.size()));

            // Counts a step when the position moves forward by exactly one or to any lower index,
            // such as a wrap from 7 to 0; with lastIndex 3, position 4 counts, while position 5 is
            // not counted and leaves lastIndex at 3.
            if (currentPosition - lastIndex == 1|| currentPosition - lastIndex<0) {
                lastIndex = currentPosition;
                if (isAd) {
                    // The ad serial number comes from the picture URL; each counted showing adds 5
                    // seconds, so an ad counted three times maps to 15.
                    String adSn = AdManager.getInstance().getAdSn(mList.get(currentPosition).getUrl());
                    if (playTimeMap.containsKey(adSn)) {
                        Integer time = playTimeMap.get(adSn);
                        playTimeMap.put(adSn, time != null ? time + 5 : 0);

                        Log.d("report screensaver", "ad sn: " + adSn+"tme: "+(time+5));
                    } else {
                        playTimeMap.put(adSn, 5);
                    }
                }
            }
        }
    };
    /**
     * Index last credited; starting at 0 means the first step from 0 to 1 is counted.
     */
    private int lastIndex = 0;


    /**
     * Built while the activity is constructed on the main thread, so posted runnables run on the
     * main looper and can call setValue.
     */
    private Handler handler = new Handler();

    /**
     * 开启轮播
     */
    private Runnable picLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // Setting true triggers the canAutoLoop observer, which turns on auto-play and starts
            // the pager loop.
            viewModel.getCanAutoLoop().setValue(true);
        }
    };

    private Runnable uiVisibilityRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("Picture", "do inVisible");
            // Hides the bars through the visibility observer.
            viewModel.getVisibilityEvent().setValue(false);
        }
    };




    private boolean isPlay(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && audioManager.isMusicActive();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("PictureActivity", "onDestroy");
        if (isAd) {
            // Ad play times are reported only when there is more than one picture.
            if(mList.size()>1){
                AdManager.getInstance().reportAd(playTimeMap);
            }else if (mList.size()==1){
                long time = (System.currentTimeMillis() - startTime) / 1000;


            }
        }
        mList.clear();
        // mList is null from here on, so nothing may touch it after this point.
        mList=null;
        mViewpager.stopLoop();
        mViewpager.clear();
        mViewpager=null;
        System.gc();
        EventBus.getDefault().unregister(this);
        // Removes a loop start that may still be pending so it does not run after destruction.
        handler.removeCallbacks(picLoopRunnable);
        // Usage is reported only in normal mode, in whole seconds under the caller's
        // "module_name"; for example 125,400 ms on screen reports 125.
        if (!isScreensaver && !isAd) {
            long time = (System.currentTimeMillis() - startTime) / 1000;
            String moduleName = getIntent().getStringExtra("module_name");
            FaceUseReport.INSTANCE.reportServiceUse(this, moduleName, time);
        }

    }

    private Animation bottomInTranslateAnim(){
        // Slides in from one own height below to its place over 200 ms.
        TranslateAnimation animation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f
                ,Animation.RELATIVE_TO_SELF,1f,Animation.RELATIVE_TO_SELF,0f);
        animation.setDuration(200);
        return animation;
    }

    private Animation bottomOutTranslateAnim(){
        // Slides from its place down by one own height over 200 ms.
        TranslateAnimation animation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f
                ,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,1f);
        animation.setDuration(200);
        return animation;
    }

    private Animation topOutTranslateAnim(){
        // Slides from its place up by one own height over 200 ms.
        TranslateAnimation animation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f
                ,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,-1f);
        animation.setDuration(200);
        return animation;
    }

    private Animation topInTranslateAnim(){
        // Slides down into place from one own height above over 200 ms.
        TranslateAnimation animation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f
                ,Animation.RELATIVE_TO_SELF,-1f,Animation.RELATIVE_TO_SELF,0f);
        animation.setDuration(200);
        return animation;
    }
    private boolean isStartScreensaverLoop() {
        long currentTimeMillis = System.currentTimeMillis();
        long time = currentTimeMillis - lastKeyTime;

        if (time > 3600 * 24 * 1000) {
            lastKeyTime = System.currentTimeMillis();
            return false;
        } else {
            return time > START_SCREENSAVER_TIME;
        }
    }

}
