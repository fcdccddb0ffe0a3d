/*
 * Builds a launcher screen with a horizontal row of module buttons, a looping image banner and a
 * video area, all filled from face data that ThirdFaceDataPresenter delivers through the
 * FaceDataCallback built in onCreate. onCreateView runs initView before initData, so the views
 * exist when initData builds the player and asks the presenter for data. Video URLs go to
 * VideoDownloadUtil.checkVideo. Each file that becomes ready comes back through videoCallback,
 * which matches it to its entry by file name and queues it in VideoPlayManger. EventBus events
 * pause playback, re-request the videos or reload the data, and onPause/onResume pause, resume and
 * recheck the LED state.
 */
package com.dorberio.launcher.mslauncher.facethird;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.example.utils.AppConfig;
import com.example.utils.SnackBarUtil;
import com.example.utils.ToastShowUtil;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.bean.VideoPathBean;
import com.dorberio.launcher.commonhelper.UmengReportManger;
import com.dorberio.launcher.mslauncher.LauncherActivity;
import com.dorberio.launcher.utils.BootVideoCheckUtil;
import com.dorberio.launcher.utils.FaceUseReport;
import com.dorberio.launcher.utils.VideoDownloadUtil;
import com.dorberio.launcher.utils.VideoPlayManger;
import com.dorberio.launcher.utils.VideoPlayerGet;
import com.dorberio.launcher.widget.IjkVideoView;
import com.dorberio.launcher.widgets.CustomDividerItemDecoration;
import com.dorberio.launcher.widgets.GridLayoutManger;
import com.dorberio.launcher.widgets.RecyclerViewForSelect;
import com.dorberio.netlib.imageload.ImageLoadUtil;
import com.umeng.analytics.MobclickAgent;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint
public class ThirdFaceFragment extends Hilt_ThirdFaceFragment {

    private static final String TAG = "ThirdFaceFragment";

    /**
     * Host activity, saved in onAttach and used for toasts, adapters, image loading and system
     * services.
     */
    private Activity context;
    /**
     * Built in onCreate and registered on videoDownloadUtil in initData, so download results reach
     * playVideo, onVideoError or videoDownloading.
     */
    private VideoDownloadUtil.VideoCallback videoCallback;
    private RecyclerViewForSelect bottomRecyclerView;
    private ImageView imageView;
    private IjkVideoView videoView;
    private ConvenientBanner convenientBanner;
    private View ivBgTheme;
    private LinearLayout llDownloadingContainer;
    private ThirdFaceDataPresenter thirdFaceDataPresenter;
    /**
     * Module list from the last non-empty showModule call; click positions index into it, so it
     * must stay in the same order as the adapter's items.
     */
    private List<FaceListInfo.DataBean.ModuleListBean> moduleListBeans;
    /**
     * Single default video. It is used only when videoBeanList is null or empty, because the turn
     * list takes precedence wherever both are checked.
     */
    private FaceListInfo.DataBean.VideoBean videoBean;
    private List<FaceListInfo.DataBean.VideoTurn> videoBeanList;
    private ThirdFaceBottomAdapter adapter;
    /**
     * Kept so the next showModule can remove the old divider before adding a new one; without this
     * each reload would stack another divider.
     */
    private CustomDividerItemDecoration dividerDecoration;
    /**
     * Set by showThemeColor (possibly to null); showModule reads its colours when it builds a new
     * adapter.
     */
    private FaceListInfo.DataBean.Theme.ThemeBean themeBean;
    private ViewGroup viewBottomContainer;
    private BootVideoCheckUtil bootVideoCheckUtil;
    /**
     * Filled by the generated member injector, not assigned in this class.
     */
    @Inject
    VideoDownloadUtil videoDownloadUtil;

    private ThirdFaceDataPresenter.FaceDataCallback faceDataCallback;

    private ThirdFaceBottomAdapter.OnClickListener onClickListener;
    /**
     * True only after checkLedStatus paused a playing video because the LED was off, so a later
     * check resumes only playback that it paused itself.
     */
    private boolean isClosedLed = false;
    /**
     * Created in initData around the player for videoView; looping is switched on there.
     */
    private VideoPlayManger videoPlayManger;

    /**
     * Only builds callbacks here; they touch views only when invoked later, after onCreateView has
     * run initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        faceDataCallback = new ThirdFaceDataPresenter.FaceDataCallback() {
            @Override
            public void showModule(List<FaceListInfo.DataBean.ModuleListBean> modules) {
                try {
                    // A null or empty list leaves the current adapter in place, but the delayed
                    // focus request below is still scheduled.
                    if (modules != null && modules.size() > 0) {
                        bottomRecyclerView.removeAllViews();
                        moduleListBeans = modules;
                        List<BottomBean> bottomBeans = new ArrayList<>();
                        for (FaceListInfo.DataBean.ModuleListBean moduleListBean : modules) {
                            BottomBean bottomBean = new BottomBean();
                            bottomBean.setImageUrl(moduleListBean.getImage());
                            bottomBean.setName(moduleListBean.getName());
                            bottomBeans.add(bottomBean);
                        }
                        adapter = new ThirdFaceBottomAdapter(context, bottomBeans);
                        adapter.setOnClickListener(onClickListener);
                        bottomRecyclerView.setAdapter(adapter);
                        // Selected and normal colours come from the current theme.
                        adapter.setSelectStateColor(themeBean.getActiveModuleColor(), themeBean.getModuleColor());
                        // The first module starts out as the selected one.
                        bottomRecyclerView.setLastSelectedIndex(0);
                        // 0.4 * 255 truncates to 102 (0x66), so white becomes 0x66FFFFFF, a
                        // translucent divider colour.
                        int colorWithAlpha = getColorWithAlpha(0.4f, Color.WHITE);
                        Drawable line = TinterUtil.tintDrawable(getActivity().getResources().getDrawable(R.drawable.line), colorWithAlpha);
                        CustomDividerItemDecoration dividerItemDecoration = new CustomDividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL);
                        dividerItemDecoration.setDrawable(line);
                        if (dividerDecoration != null) {
                            bottomRecyclerView.removeItemDecoration(dividerDecoration);
                        }
                        dividerDecoration = dividerItemDecoration;
                        bottomRecyclerView.addItemDecoration(dividerItemDecoration);
                    }
                    // After 2 seconds, focus moves to the row only if it has item views, so
                    // remote-control focus lands on the modules once they are laid out.
                    bottomRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (bottomRecyclerView.getChildCount() > 0) {
                                bottomRecyclerView.requestFocus();
                                bottomRecyclerView.requestFocusFromTouch();
                            }
                        }
                    }, 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showVideoBean(FaceListInfo.DataBean.VideoBean videoBean, List<FaceListInfo.DataBean.VideoTurn> videoBeanList) {
                // When both sources are empty the earlier video data is kept and nothing is
                // requested.
                if (videoBean == null && (videoBeanList == null || videoBeanList.size() <= 0)) {
                    return;
                }
                ThirdFaceFragment.this.videoBean = videoBean;
                ThirdFaceFragment.this.videoBeanList = videoBeanList;
                // Each turn is checked separately, and each file that becomes ready comes back
                // once through videoCallback.playVideo.
                if (videoBeanList != null && videoBeanList.size() > 0) {
                    Log.d(TAG, "show video : " + videoBeanList.size());
                    for (FaceListInfo.DataBean.VideoTurn videoTurn : videoBeanList) {
                        videoDownloadUtil.checkVideo(videoTurn.getVideo_url(), videoTurn.getVideo_md5(), true);
                    }
                } else {
                    // The guard above ensures videoBean is non-null on this branch.
                    Log.d(TAG, "show default video : " + videoBean.getImage());
                    videoDownloadUtil.checkVideo(videoBean.getImage(), videoBean.getMd5(), true);
                }
            }

            @Override
            public void showImageBean(List<FaceListInfo.DataBean.ImageBean> imageBeans) {
                // The banner is non-null only after initView, so data arriving earlier is ignored.
                if (imageBeans != null && imageBeans.size() > 0 && convenientBanner != null) {
                    Log.d(TAG, "imageBeans size: " + imageBeans.size());
                    convenientBanner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Holder createHolder(View itemView) {
                            // Banner pages are disabled and unfocusable so D-pad focus never stops
                            // on the banner.
                            itemView.setEnabled(false);
                            itemView.setFocusable(false);
                            itemView.setFocusableInTouchMode(false);
                            return new LoopImageViewHolder(itemView);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.item_loop;
                        }
                    }, imageBeans).startTurning(5000);
                    if (convenientBanner.getChildCount() > 0) {
                        for (int i = 0; i < convenientBanner.getChildCount() - 1; i++) {
                            View child = convenientBanner.getChildAt(i);
                            child.setFocusable(false);
                            child.setFocusableInTouchMode(false);
                            child.setEnabled(false);
                        }
                    }
                    // A single image is shown without looping.
                    if (imageBeans.size() == 1) {
                        convenientBanner.setCanLoop(false);
                    }
                }
            }

            @Override
            public void showThemeColor(FaceListInfo.DataBean.Theme theme) {
                if (theme == null) {
                    return;
                }
                // The adapter is recoloured only when defaultTheme is non-null.
                final FaceListInfo.DataBean.Theme.ThemeBean defaultTheme = theme.getDefaultTheme();
                ThirdFaceFragment.this.themeBean = defaultTheme;
                if (adapter != null && defaultTheme != null) {
                    adapter.setSelectStateColor(defaultTheme.getActiveModuleColor(), defaultTheme.getModuleColor());
                    adapter.notifyDataSetChanged();
                }
                if (defaultTheme != null) {
                    ivBgTheme.setBackgroundColor(defaultTheme.getBackgroundColor());
                    viewBottomContainer.setBackgroundColor(defaultTheme.getModuleColor());
                    Log.d("TitleFragment", "send text color ");
                    // The font colour goes out 1 second later as a "refresh_color" event, for
                    // other subscribers to recolour their text.
                    new Handler().postDelayed(() -> {
                        Event.Normal normal = new Event.Normal("refresh_color");
                        normal.setColor(defaultTheme.getFontColor());
                        EventBus.getDefault().post(normal);
                    }, 1000);
                }
            }

            @Override
            public void onFailed(String msg) {
                // Empty or null messages are not shown.
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }
        };

        onClickListener = new ThirdFaceBottomAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // The position maps straight onto moduleListBeans, since showModule built the
                // adapter items in the same order.
                FaceListInfo.DataBean.ModuleListBean moduleListBean = moduleListBeans.get(position);
                thirdFaceDataPresenter.startThirdPageModule(context, moduleListBean, imageView);
            }
        };

        videoCallback = new VideoDownloadUtil.VideoCallback() {
            @Override
            public void playVideo(String videoPath) {
                // Any download finishing hides the downloading indicator.
                llDownloadingContainer.setVisibility(View.INVISIBLE);
                Log.d(TAG, "thirdFace check bootVideo over");
                List<String> videoNames = new ArrayList<>();
                if (videoBeanList != null && videoBeanList.size() > 0) {
                    // Only the turn whose file name matches the downloaded file is queued
                    FaceListInfo.DataBean.VideoTurn videoTurn = null;
                    for (Iterator<FaceListInfo.DataBean.VideoTurn> iterator = videoBeanList.iterator(); iterator.hasNext(); ) {
                        FaceListInfo.DataBean.VideoTurn turn = iterator.next();
                        // Takes the text after the last '/', e.g. "a/b/c.mp4" gives "c.mp4", and
                        // compares it with the same part of the local path.
                        String videoName = turn.getVideo_url().split("/")[turn.getVideo_url().split("/").length - 1];
                        videoNames.add(videoName);
                        if (videoName.equals(videoPath.split("/")[videoPath.split("/").length - 1])) {
                            videoTurn = turn;
                            break;
                        }
                    }
                    if (videoTurn != null) {
                        VideoPathBean videoPathBean = new VideoPathBean();
                        videoPathBean.setPlayPath(videoPath);
                        // The sort number is parsed from text, so a non-numeric value throws
                        // NumberFormatException here.
                        videoPathBean.setSortNumber(Integer.parseInt(videoTurn.getSort_number()));
                        videoPlayManger.addVideo(videoPathBean);
                    }
                } else {
                    String videoName = videoPath.split("/")[videoPath.split("/").length - 1];
                    String imageUrl = videoBean.getImage();
                    String videoOldName = imageUrl.split("/")[imageUrl.split("/").length - 1];
                    videoNames.add(videoOldName);
                    // The single default video is queued only if its URL file name matches the
                    // local file, always with sort number 1.
                    if (videoOldName.equals(videoName)) {
                        VideoPathBean videoPathBean = new VideoPathBean();
                        videoPathBean.setPlayPath(videoPath);
                        videoPathBean.setSortNumber(1);
                        videoPlayManger.addVideo(videoPathBean);
                    }
                }
                // Playback starts only once BootVideoCheckUtil reports that the boot video has
                // finished; the callback's return value is null.
                bootVideoCheckUtil.isBootVideoFinish(getActivity(), () -> {
                    videoPlayManger.startPlayVideo();
                    return null;
                });
            }

            @Override
            public void onVideoError(String msg) {
                // The error text is shown in a snackbar anchored to imageView, and the indicator
                // is hidden.
                SnackBarUtil.showSnackBar(msg, imageView);
                llDownloadingContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void videoDownloading() {
                llDownloadingContainer.setVisibility(View.VISIBLE);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initData, because initData builds the player from videoView.
        View view = inflater.inflate(R.layout.fragment_ad, container, false);
        initView(view);
        initData();
        Log.d(TAG, "onCreateView");
        return view;
    }

    private void initView(View view) {
        llDownloadingContainer = view.findViewById(R.id.ll_download_container);
        imageView = view.findViewById(R.id.image);
        viewBottomContainer = view.findViewById(R.id.ll_bottom_container);
        convenientBanner = view.findViewById(R.id.image_banner);
        convenientBanner.setEnabled(false);
        convenientBanner.setFocusable(false);
        convenientBanner.setFocusableInTouchMode(false);
        bottomRecyclerView = view.findViewById(R.id.rv_bottom_function);
        bottomRecyclerView.setFocusable(true);
        bottomRecyclerView.setFocusableInTouchMode(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A one-span GridLayoutManger in horizontal orientation lays the modules out as a single
        // row.
        GridLayoutManger gridLayoutManger = new GridLayoutManger(context, 1);
        gridLayoutManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        bottomRecyclerView.setLayoutManager(gridLayoutManger);
        videoView = view.findViewById(R.id.video_view);
        videoView.setEnabled(false);
        videoView.setFocusable(false);
        videoView.setFocusableInTouchMode(false);
        ImageView ivBg = view.findViewById(R.id.iv_bg);
        FrameLayout flVideoContainer = view.findViewById(R.id.fl_video_container);
        // ivBg is shown only while the video container has focus, so it acts as the focus
        // highlight.
        flVideoContainer.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ivBg.setVisibility(View.VISIBLE);
            } else {
                ivBg.setVisibility(View.INVISIBLE);
            }
        });
        // A click opens the redirect target of the entry whose file is playing now; it does
        // nothing without a turn list, a current file or a matching entry.
        flVideoContainer.setOnClickListener(v -> {
            VideoPathBean currentPlayPath = videoPlayManger.getCurrentPlayPath();
            if (videoBeanList == null || videoBeanList.size() <= 0 || currentPlayPath == null) {
                return;
            }
            FaceListInfo.DataBean.VideoTurn videoTurn = getVideoTurn(currentPlayPath.getPlayPath(), videoBeanList);
            if (videoTurn == null) {
                return;
            }
            FaceUseReport.INSTANCE.reportModuleClick(context, "video", "");
            String turnUrl = videoTurn.getRedirect_url();
            if (!TextUtils.isEmpty(turnUrl)) {
                Log.d("ThirdFace", "turn url: " + turnUrl);
                try {
                    // The redirect URL is parsed as an intent URI. Any parse or launch failure is
                    // caught, logged and shown as a toast, and the click report is then skipped.
                    Intent intent = Intent.parseUri(turnUrl, 0);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    UmengReportManger.getInstance().reportThirdFaceVideoClick(context, videoTurn.getVideo_name());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastShowUtil.toastShow(context, "进入应用：异常，请检查是否安装");
                    Log.d("ThirdFaceException", "e: " + e.toString());
                }
            }
        });
    }

    private void initData() {
        // The player wraps videoView, and looping is enabled so the queue repeats.
        videoPlayManger = new VideoPlayManger(VideoPlayerGet.INSTANCE.getPlayer(videoView));
        videoPlayManger.setCanLoop(true);
        // The callback is registered before getFaceData, so downloads started by the data
        // callbacks always have a receiver.
        videoDownloadUtil.setCallback(videoCallback);
        thirdFaceDataPresenter = new ThirdFaceDataPresenter(getActivity());
        thirdFaceDataPresenter.getFaceData(faceDataCallback);
        Log.d(TAG, "get face data");
        // initData runs on every onCreateView while onDestroy unregisters only once, so
        // registration is guarded against a second call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bootVideoCheckUtil = new BootVideoCheckUtil();
    }

    /**
     * Delivered on the main thread; events without a tag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.Normal normalEvent) {
        if (TextUtils.isEmpty(normalEvent.tag)) {
            return;
        }
        switch (normalEvent.tag) {
            case "close_led":
                Log.d(TAG, "led close");
                // Playback pauses 4 seconds after the close signal, with the pause observed on the
                // main thread.
                Observable<Long> observable = Observable.timer(4, TimeUnit.SECONDS);
                observable.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> {
                            if (videoPlayManger != null) {
                                videoPlayManger.pause();
                            }
                        });
                break;
            // Re-requests every video, which refills the play queue through videoCallback. When
            // there is no turn list, videoBean is requested if it is set.
            case "led_on":
                Log.d(TAG, "led on");
                if (videoBeanList != null && videoBeanList.size() > 0) {
                    Log.d(TAG, "show video : " + videoBeanList.size());
                    for (FaceListInfo.DataBean.VideoTurn videoTurn : videoBeanList) {
                        videoDownloadUtil.checkVideo(videoTurn.getVideo_url(), videoTurn.getVideo_md5(), true);
                    }
                } else if (videoBean != null) {
                    videoDownloadUtil.checkVideo(videoBean.getImage(), videoBean.getMd5(), true);
                }
                break;
            // Fetches the face data again through the same callbacks, rebuilding the modules,
            // banner, theme and videos.
            case "networkenable":
                thirdFaceDataPresenter.getFaceData(faceDataCallback);
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only logs.
        Log.d(TAG, "onPause");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        // 2 is the state passed on pause and 1 on resume.
        videoPlayManger.setCurrentPageState(2);
        if (videoPlayManger != null) {
            videoPlayManger.pause();
        }
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, before playback resumes.
        killHdp();
        Log.d(TAG, "onResume");
        videoPlayManger.setCurrentPageState(1);
        if (videoPlayManger != null) {
            videoPlayManger.resumePlay();
        }
        if (mFocusBorder != null) {
            mFocusBorder.setVisible(false);
        }
        MobclickAgent.onPageStart(getClass().getName());
        // Playback may be paused again right after resumePlay if the LED reports off.
        checkLedStatus();
    }

    private void checkLedStatus() {
        // If the LED is on and nothing plays, playback resumes only when isClosedLed shows this
        // method paused it. If it is off while playing, the flag is set and playback pauses.
        getLedStatus(ledOn -> {
            if (ledOn) {
                if (!videoPlayManger.isPlaying()) {
                    if (isClosedLed) {
                        videoPlayManger.resumePlay();
                        isClosedLed = false;
                    }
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ivBgTheme belongs to the activity's layout and outlives this view, so its theme colour
        // is cleared here.
        if (ivBgTheme != null) {
            ivBgTheme.setBackgroundColor(0);
        }
    }

    /**
     * 获取带透明度的颜色
     *
     * @param percent 透明度取值
     * @param srcColor 原始颜色取值（透明度为 00）
     */
    private int getColorWithAlpha(float percent, int srcColor) {
        // Clamped to 0..255: 0.4 gives 102, and any percent above 1 gives 255.
        int alpha = Math.min(0xFF, Math.max(0x00, (int)(percent * 0xFF)));
        // The mask drops srcColor's own alpha, so the result is the new alpha over the source RGB;
        // alpha 128 and above makes a negative int, which is still a valid ARGB colour.
        return (alpha << 24) + (srcColor & 0x00FFFFFF);
    }

    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);
        this.context = context;
        // The cast requires the host to be LauncherActivity, otherwise ClassCastException is
        // thrown.
        ivBgTheme = ((LauncherActivity)context).findViewById(R.id.face_third_theme);
    }

    /**
     * Binds one banner page: the item view is used directly as the ImageView and gets its image
     * from the page's URL.
     */
    private class LoopImageViewHolder extends Holder<FaceListInfo.DataBean.ImageBean> {

        private ImageView imageView;

        LoopImageViewHolder(View itemView) {
            super(itemView);
            // The root of item_loop must be an ImageView or this cast fails.
            imageView = (ImageView)itemView;

        }

        @Override
        protected void initView(View itemView) {
            itemView.setEnabled(false);
            itemView.setFocusableInTouchMode(false);
            itemView.setFocusable(false);
        }

        @Override
        public void updateUI(FaceListInfo.DataBean.ImageBean data) {
            // The application context is passed so the image request is not tied to the activity.
            ImageLoadUtil.getInstance().loadImage(context.getApplicationContext(), data.getImage(), imageView);
        }

    }

    /**
     * 获取播放时延，根据设置是否预制视频而不同
     */
    private int getVideoDelayTime() {
        // Returns 10000 ms when AppConfig reports a special boot video, else 3000 ms.
        return AppConfig.isSpecialSetBootVideo() ? 10 * 1000 : 3 * 1000;
    }

    /**
     * If a running task belongs to the named package, force-stops it through
     * ActivityManager.forceStopPackage called by reflection; any exception is printed and ignored.
     */
    private void killHdp() {
        try {
            ActivityManager activityManager = (android.app.ActivityManager)context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                boolean isAppRunning = isAppRunning(activityManager, "hdpfans.com");
                if (isAppRunning) {
                    Log.d(TAG, "kill process");
                    Method method = activityManager.getClass().getMethod("forceStopPackage", String.class);
                    method.setAccessible(true);
                    method.invoke(activityManager, "hdpfans.com");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks at up to 20 running tasks and reports whether any task's base activity belongs to
     * packageName; an empty list gives false.
     */
    public static boolean isAppRunning(ActivityManager activityManager,
                                       String packageName) {
        List<ActivityManager.RunningTaskInfo> isAppRunning = activityManager
                .getRunningTasks(20);
        if (isAppRunning.size() <= 0) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo ti : isAppRunning) {
            if (ti.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches the local file name of playPath against the last URL segment of each entry and
     * returns the first match, or null when none matches or the list is empty.
     */
    private FaceListInfo.DataBean.VideoTurn getVideoTurn(String playPath, List<FaceListInfo.DataBean.VideoTurn> videoTurns) {
        if (videoTurns != null && videoTurns.size() > 0) {
            for (FaceListInfo.DataBean.VideoTurn videoTurn : videoTurns) {
                String videoName = new File(playPath).getName();
                String turnVideoName = videoTurn.getVideo_url().split("/")[videoTurn.getVideo_url().split("/").length - 1];
                if (videoName.equals(turnVideoName)) {
                    return videoTurn;
                }
            }
        }
        return null;
    }
}
