/*
 * Runs a launcher home page that shows a horizontal row of app modules over an image or a looping
 * video background. A presenter built in initData loads the page data and calls back into
 * fragmentView, which fills the list and picks the background. A video background goes through
 * videoDownloadUtil, whose callback queues the video and starts playback. Lifecycle methods, LED
 * status checks and EventBus events pause, resume or re-check that video. Focus moves between the
 * list items and a settings icon, and focusing the icon slides a control bar in or out.
 */
package com.dorberio.launcher.mslauncher.facefifth;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.utils.AnimationUtil;
import com.example.utils.AppConfig;
import com.example.utils.KLog;
import com.example.utils.SnackBarUtil;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.bean.VideoPathBean;
import com.dorberio.launcher.contract.FifthFragmentContract;
import com.dorberio.launcher.metro.view.TitleSettingsIcon;
import com.dorberio.launcher.utils.BootVideoCheckUtil;
import com.dorberio.launcher.utils.VideoDownloadUtil;
import com.dorberio.launcher.utils.VideoPlayManger;
import com.dorberio.launcher.utils.VideoPlayerGet;
import com.dorberio.launcher.utils.WallpaperUtil;
import com.dorberio.launcher.widget.IjkVideoView;
import com.dorberio.launcher.widgets.CustomFaceFifthModule;
import com.dorberio.library.utils.LogUtils;
import com.dorberio.netlib.imageload.ImageLoadUtil;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint
public class FifthFaceFragment extends Hilt_FifthFaceFragment {
    /**
     * Set through FifthFaceFragment_MembersInjector; initData registers videoCallback on it.
     */
    @Inject
    VideoDownloadUtil videoDownloadUtil;

    private TvRecyclerView tvRecyclerView;
    private FrameLayout flControlContainer;

    /**
     * Set in onAttach, which runs before onCreateView, so initView and the adapter can use it.
     */
    private Context context;

    /**
     * Adapter position of the item last pre-selected; onItemPreSelected compares against it to
     * tell whether focus moved to another item.
     */
    private int currentSelectPosition = 0; // 父控件的位置
    /**
     * Item view paired with currentSelectPosition; it is deselected when a different position is
     * pre-selected.
     */
    private View lastSelectView = null;
    /**
     * Module that last received onItemSelected. The settings icon's focus listener deselects and
     * reselects it, and does nothing while it is null.
     */
    private CustomFaceFifthModule currentSelectModule;

    private ImageView ivBg;
    private IjkVideoView videoPlayer;
    /**
     * True while the background came from an mp4 URL; the lifecycle and LED handlers touch the
     * player only then.
     */
    private boolean isVideoBg = false;
    /**
     * Created in initData; it wraps the player taken from videoPlayer and has looping enabled.
     */
    private VideoPlayManger videoPlayManger;
    /**
     * Records that the video was paused because the LED check returned false, so checkLedStatus
     * resumes only a video it paused itself.
     */
    private boolean isClosedLed = false;

    private FifthFragmentPresenter fragmentPresenter;
    /**
     * Presenter callbacks that turn loaded page data into views.
     */
    private FifthFragmentContract.View fragmentView = new FifthFragmentContract.View() {
        @Override
        public void showModuleList(List<FaceListInfo.DataBean.ModuleListBean> list) {
            Log.d("FifthFace", "module size: " + list.size());
            FifthFaceModuleAdapter moduleAdapter = new FifthFaceModuleAdapter(context, list);
            int widthPx = getResources().getDimensionPixelSize(R.dimen.face_5_item_width);
            moduleAdapter.initItemWidth(widthPx);
            tvRecyclerView.setAdapter(moduleAdapter);
            // Focus is requested one second later rather than at once, which gives the new adapter
            // time to lay out its items before the list takes focus.
            tvRecyclerView.postDelayed(() -> {
                tvRecyclerView.requestFocus();
            }, 1000);
        }

        @Override
        public void showBackground(FaceListInfo.DataBean.BackgroundBean backgroundBean) {
           Log.d("FifthFace", "background: " + backgroundBean.getImage());

           // A URL ending in "mp4", such as ".../bg.mp4", is treated as video. The URL and
           // checksum are kept so the led_on event can re-check them, and checkVideo reports back
           // through videoCallback, whose playVideo starts playback.
           if (backgroundBean.getImage().endsWith("mp4")) {
               videoImg = backgroundBean.getImage();
               videoMd5 = backgroundBean.getMd5();
               isVideoBg = true;
               ivBg.setVisibility(View.INVISIBLE);
               videoPlayer.setVisibility(View.VISIBLE);
               videoDownloadUtil.checkVideo(videoImg, videoMd5, true);
           } else {
               // A video still playing from an earlier video background is stopped before the
               // image is shown.
               if (videoPlayManger.isPlaying()) {
                   videoPlayManger.stopPlay();
               }
               Log.d("FifthFace", "backgroundImg: " + backgroundBean.getImage());
               isVideoBg = false;
               ivBg.setVisibility(View.VISIBLE);
               videoPlayer.setVisibility(View.INVISIBLE);
               ImageLoadUtil.getInstance().loadImage(context,
                       backgroundBean.getImage(), ivBg);
           }
           // The system wallpaper is always the bundled business_bg drawable rather than the page
           // background, and it is set only when the private config allows it.
           if (AppConfig.getPrivateConfig().isSupportSetWallPaper()) {
               Bitmap wallpaperBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.business_bg);
               WallpaperUtil.setWallpaper(context, wallpaperBitmap);
           }
        }

        @Override
        public void showBottomPrompt(SpannableString title) {

        }

        @Override
        public void showInfo(String content) {
            // A null or empty message shows nothing.
            if (!TextUtils.isEmpty(content)) {
                SnackBarUtil.showSnackBar(content, ivBg);
            }
        }
    };


    /**
     * Slide-in and slide-out animations for flControlContainer, built in initAnimation.
     */
    private TranslateAnimation showItems, hideItems;
    /**
     * Set by the animation listeners so that showLayout and hideLayout do not restart an animation
     * that is already running.
     */
    private boolean isShowAnimationRunning;
    private boolean isHideAnimationRunning;



    private VideoDownloadUtil.VideoCallback videoCallback = new VideoDownloadUtil.VideoCallback() {
        @Override
        public void playVideo(String videoName) {
            LogUtils.d("FifthFaceFragment", "thirdFace play video path: " + videoName);
            VideoPathBean videoPathBean = new VideoPathBean();
            videoPathBean.setPlayPath(videoName);
            // The downloaded file is wrapped as one VideoPathBean with sort number 1 and added to
            // the manager's playlist.
            videoPathBean.setSortNumber(1);
            videoPlayManger.addVideo(videoPathBean);
            // Playback waits until BootVideoCheckUtil reports that the boot video has finished;
            // the lambda returns null because the callback must return a value.
            new BootVideoCheckUtil().isBootVideoFinish(getActivity(), () -> {
                videoPlayManger.startPlayVideo();
                return null;
            });

        }

        @Override
        public void onVideoError(String errorMessage) {
            // Errors appear as a snackbar anchored on the background image.
            SnackBarUtil.showSnackBar(errorMessage, ivBg);
        }

        @Override
        public void videoDownloading() {
            SnackBarUtil.showSnackBar("视频正在下载中,请稍等", ivBg);
        }
    };
    private String videoImg;
    private String videoMd5;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout attributes are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_fifth, null);
        // initView must run before initData, because initData takes the player from videoPlayer,
        // which initView looks up.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("FifthFragment", "onResume");
        // The inherited focus border, when present, is hidden each time the page resumes.
        if (mFocusBorder != null) {
            mFocusBorder.setVisible(false);
        }
        // Page state 1 is set on resume and 2 on pause.
        videoPlayManger.setCurrentPageState(1);
        if (isVideoBg) {
            if (!videoPlayManger.isPlaying()) {
                videoPlayManger.resumePlay();
            }
            // The LED status is checked only for video backgrounds, and the check may pause the
            // video that was just resumed.
            checkLedStatus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("FifthFragment", "onPause");
        videoPlayManger.setCurrentPageState(2);
        if (isVideoBg && videoPlayManger.isPlaying()) {
            videoPlayManger.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("FifthFragment", "onDestroy");
        // Removes the subscriber that initData registered.
        EventBus.getDefault().unregister(this);
        if (isVideoBg) {
            videoPlayManger.stopPlay();
        }
    }

    private void initData() {
        // Registration is guarded because EventBus throws an exception when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The callback is set before the presenter starts, so a checkVideo call from
        // showBackground can report back.
        videoDownloadUtil.setCallback(videoCallback);
        fragmentPresenter = new FifthFragmentPresenter(getActivity(), fragmentView);
        fragmentPresenter.initView();
        videoPlayManger = new VideoPlayManger(VideoPlayerGet.INSTANCE.getPlayer(videoPlayer));
        videoPlayManger.setCanLoop(true);
    }

    private void checkLedStatus() {
        // A true result resumes the video only if this method paused it earlier. A false result
        // pauses a playing video and records the pause in isClosedLed.
        getLedStatus(aBoolean -> {
            if (aBoolean) {
                if (!videoPlayManger.isPlaying() && isClosedLed) {
                    videoPlayManger.resumePlay();
                    isClosedLed = false;
                }
            } else {
                if (videoPlayManger.isPlaying()) {
                    isClosedLed = true;
                    videoPlayManger.pause();
                }
            }
            return null;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.Normal normal) {
        // Events with a null or empty tag are ignored.
        if (normal == null || TextUtils.isEmpty(normal.tag)) return;
        switch (normal.tag) {
            // When the network becomes available, the page data is reloaded.
            case "networkenable":
                if (fragmentPresenter != null) {
                    fragmentPresenter.getPageData();
                }
                break;
            // For a video background with a known URL and checksum, checkVideo runs again; when it
            // succeeds, videoCallback.playVideo adds the video and starts playback.
            case "led_on":
                Log.d("ThirdFaceFragment", "led on");
                if (isVideoBg) {
                    if (!TextUtils.isEmpty(videoImg) && !TextUtils.isEmpty(videoMd5)) {
                        if (videoDownloadUtil != null)
                            videoDownloadUtil.checkVideo(videoImg, videoMd5, true);
                    }
                }
                break;
            case "close_led":
                Log.d("ThirdFaceFragment", "led close");
                // Pauses the video four seconds after the event, on the main thread, whether or
                // not the background is a video.
                Observable.timer(4, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            // pause
                            if (videoPlayManger != null) {
                                videoPlayManger.pause();
                            }
                        });
                break;
        }
    }

    private void initView(View view) {
        initAnimation();

        tvRecyclerView = (TvRecyclerView) view.findViewById(R.id.tv_recycler_view);
        ViewGroup.LayoutParams params = tvRecyclerView.getLayoutParams();
        tvRecyclerView.setFocusable(true);
        // The list scrolls horizontally; the layout manager is attached further down.
        V7LinearLayoutManager layoutManager = new V7LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        flControlContainer = view.findViewById(R.id.fl_control_container);

        // The settings icon is the only view added to the control container, placed 20 px from its
        // left edge.
        TitleSettingsIcon settingsIcon = new TitleSettingsIcon(context, TitleSettingsIcon.SETTING_CONTROLAPP);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 20;
        flControlContainer.addView(settingsIcon, lp);
        // Called at once so the control bar starts hidden, because the hide animation ends by
        // setting the container's alpha to 0.
        hideLayout();
        // Focusing the icon moves the highlight off the current module and slides the controls in;
        // losing focus slides them out and restores the highlight.
        settingsIcon.setOnFocusChangeListener((v, hasFocus) -> {
            if (currentSelectModule == null) return;

            if (hasFocus) {
                currentSelectModule.setLostSelect();
                showLayout();
            } else {
                hideLayout();
                currentSelectModule.setSelected();
            }
        });



        KLog.d("width and height:" + params.width + "," + params.height);
        tvRecyclerView.setLayoutManager(layoutManager);

        tvRecyclerView.setLayoutParams(params);

        // The title area is filled with a FifthFaceTitleFragment through the activity's fragment
        // manager; commitAllowingStateLoss avoids an exception when the state has already been
        // saved.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_title_container, new FifthFaceTitleFragment())
                .commitAllowingStateLoss();

        ivBg = view.findViewById(R.id.iv_bg);
        videoPlayer = view.findViewById(R.id.video_view);
        // Keeps D-pad focus off the video view so that focus stays on the list and the settings
        // icon.
        videoPlayer.setFocusable(false);
        tvRecyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                // When focus moves to another position, the previous item loses its highlight;
                // pre-selecting the same position keeps it. The cast holds because the adapter
                // builds every item as a CustomFaceFifthModule.
                if (position != currentSelectPosition) {
                    if (lastSelectView != null) {
                        ((CustomFaceFifthModule) lastSelectView).setLostSelect();
                    }
                }
                currentSelectPosition = position;
                lastSelectView = itemView;
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                Log.d("FifthFace", " item selected: " + position);
                currentSelectModule = (CustomFaceFifthModule) itemView;
                currentSelectModule.setSelected();
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {

            }
        });
    }

    private void showLayout() {
        // A show already in progress is not restarted. Alpha is set back to 1 because a finished
        // hide leaves it at 0.
        if (isShowAnimationRunning) return;
        flControlContainer.setAlpha(1f);
        flControlContainer.startAnimation(showItems);
    }

    private void hideLayout() {
        if (isHideAnimationRunning) return;
        flControlContainer.startAnimation(hideItems);
    }

    private void initAnimation() {
        // Both animations last 400 ms, and the hide animation swaps the show animation's -1 and 0
        // arguments, so it runs the same path backwards.
        showItems = AnimationUtil.getTranslateAnimation(0, 0, -1, 0, 400, new BounceInterpolator());
        hideItems = AnimationUtil.getTranslateAnimation(0, 0, 0, -1, 400, new AnticipateOvershootInterpolator());
        showItems.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Starting one animation clears the other's running flag, so a show can start
                // while a hide is being cut off, and the reverse.
                isHideAnimationRunning = false;
                isShowAnimationRunning = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isShowAnimationRunning = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        hideItems.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isShowAnimationRunning = false;
                isHideAnimationRunning = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isHideAnimationRunning = false;
                // Leaves the container transparent once it has slid out.
                flControlContainer.setAlpha(0f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
