/*
 * Shows image ads in an overlay dialog while a video is paused, and starts an ad activity when a
 * video finishes, all driven by video broadcasts. onStartCommand registers VideoAdReceiver for
 * three video actions and subscribes the service to EventBus. A pause broadcast fetches the pause
 * ad from AdManager into pauseAd and opens pauseAdDialog; a resume broadcast closes the dialog; a
 * play-complete broadcast starts AdVideoActivity with the after-video ad. The dialog pages the
 * ad's images in a ConvenientBanner through LoopImageViewHolder, and each dismissal reports how
 * many seconds the ad was visible. The receiver, the EventBus handler and the dismiss listener
 * share pauseAd, pauseAdDialog and startTime.
 */
package com.dorberio.launcher.service;

import android.app.AlertDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.AdDataBean;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.ui.activity.AdVideoActivity;
import com.dorberio.launcher.utils.AdManager;
import com.dorberio.launcher.utils.AdUtil;
import com.dorberio.library.utils.AppsManager;
import com.dorberio.library.utils.QnDeviceUtils;
import com.dorberio.netlib.imageload.ImageLoadUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 *     OSD广告服务
 * </p>
 */
public class AdService extends Service {
    private static final String TAG = "ADService";
    private VideoAdReceiver videoAdReceiver;
    /**
     * Wall-clock milliseconds recorded when the latest pause dialog was requested; the dismiss
     * listener subtracts it from the current time to get the reported display time.
     */
    private long startTime;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        // registerReceiver returns early once the receiver exists, so repeated start commands add
        // neither a second receiver nor a second EventBus registration.
        registerReceiver();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Closes the pause dialog on a "down_click" EventBus event, but only while the dialog is
     * showing an ad whose skip status is 2. For any other status the dialog stays until a resume
     * broadcast arrives or the service is destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusButtonDownClick(Event.Normal tag){
        if ("down_click".equals(tag.tag)){
            Log.d("AdService", "receive up click");
            if (pauseAdDialog != null && pauseAdDialog.isShowing()
                    && pauseAd != null && pauseAd.getSkip_status() == 2){
                Log.d("AdService", "receive up click,cancel dialog");
                pauseAdDialog.dismiss();
                pauseAdDialog.cancel();
                // Cleared so the next pause broadcast sees no dialog and can build a new one.
                pauseAdDialog = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        super.onDestroy();
        // The dialog is closed before the receiver is removed, so its dismiss listener still
        // reports the ad that was showing at shutdown.
        cancelAdDialog();
        if (videoAdReceiver != null){
            unregisterReceiver(videoAdReceiver);
            videoAdReceiver = null;
        }
        EventBus.getDefault().unregister(this);
    }

    private void registerReceiver(){
        if (videoAdReceiver != null){
            return;
        }
        videoAdReceiver = new VideoAdReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_video_pause");
        intentFilter.addAction("action_video_resume_play");
        intentFilter.addAction("action_video_play_complete");
        // Only broadcasts that carry one of these three actions and the default category reach the
        // receiver.
        intentFilter.addCategory("android.intent.category.DEFAULT");
        registerReceiver(videoAdReceiver, intentFilter);
        // EventBus registration sits behind the same early-return guard as the receiver, so it
        // happens once and matches the single unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    private class VideoAdReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppsManager.getTopAppInfo(AdService.this);
            // When any of the isM3, isM31 or isM4 checks passes, broadcasts are ignored while the
            // foreground app or activity matches either fixed name, so no pause or after-video ad
            // appears over them.
            if ((QnDeviceUtils.isM3() || QnDeviceUtils.isM31() || QnDeviceUtils.isM4())
                    && ("com.pelraren.gimicinema".equals(AppsManager.getTopAppInfo(AdService.this)) ||
                    "com.pelraren.gimiplayer.activity.VideoPlayerActivity".equals(AppsManager.getTopActivities(AdService.this)))){
                return;
            }
            if (intent != null && "action_video_pause".equals(intent.getAction())){
                Log.d(TAG, "receive pause broadcast");
                String app = getAppType();
                // A pause does nothing when no app type resolves or a dialog is already showing;
                // otherwise the pause ad is looked up for that app type.
                if (!TextUtils.isEmpty(app) && (pauseAdDialog == null || !pauseAdDialog.isShowing())){
                    pauseAd = AdManager.getInstance().getPauseAd(context, app);
                    // showAdDialog does nothing when pauseAd is null or lists no files, yet
                    // startTime is still reset on the next line.
                    showAdDialog();
                    startTime = System.currentTimeMillis();
                }
            } else if (intent != null && "action_video_resume_play".equals(intent.getAction())){
                Log.d(TAG, "receive resume broadcast");
                cancelAdDialog();
            } else if (intent != null && "action_video_play_complete".equals(intent.getAction())){
                String app = getAppType();
                Log.d(TAG, "receive video play complete broadcast: " + app);
                if (TextUtils.isEmpty(app)){
                    return;
                }
                AdDataBean.DataBean.AdBean afterVideoAd = AdManager.getInstance().getAfterVideoAd(context, app);
                // The activity starts only when the after-video ad exists and lists at least one
                // file; a null ad or an empty file list is skipped without any log.
                if (afterVideoAd != null && afterVideoAd.getFile() != null && afterVideoAd.getFile().size() > 0) {
                    Log.d(TAG, "start after video activity");
                    Intent videoIntent = new Intent(AdService.this, AdVideoActivity.class);
                    videoIntent.putExtra("ad_bean", afterVideoAd);
                    // FLAG_ACTIVITY_NEW_TASK is required here because a Service context has no
                    // task to start an activity into.
                    videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    AdService.this.startActivity(videoIntent);
                }
            }
        }
    }

    private String getAppType(){
        return AdUtil.Companion.getAdAppType(this);
    }

    /**
     * The current pause dialog; null until one is built, and null again after cancelAdDialog or
     * the down_click handler closes it.
     */
    private AlertDialog pauseAdDialog;
    /**
     * The ad fetched by the latest pause broadcast. The banner setup, the skip-status checks and
     * the dismiss listener all read it, and it keeps its value after the dialog closes.
     */
    private AdDataBean.DataBean.AdBean pauseAd;
    private void showAdDialog(){
        // Returns early so a second dialog is never stacked over a visible one.
        if (pauseAdDialog != null && pauseAdDialog.isShowing()){
            return;
        }
        if (pauseAd != null && pauseAd.getFile().size() > 0) {
            pauseAdDialog = new AlertDialog.Builder(this).create();
            Window dialogWindow = pauseAdDialog.getWindow();
            if (dialogWindow != null) {
                // Android 8.0 and later accept TYPE_APPLICATION_OVERLAY for overlay windows, so
                // earlier releases use TYPE_SYSTEM_ALERT.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    pauseAdDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);//8.0新特性
                } else {
                    pauseAdDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
                dialogWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG);
            }
            // The dialog is not cancelable, so the back key cannot close it; only the dismiss
            // calls in this class remove it.
            pauseAdDialog.setCancelable(false);
            pauseAdDialog.show();
            // The listener is attached after show() and runs on every dismissal path, including
            // cancelAdDialog and the down_click handler.
            pauseAdDialog.setOnDismissListener(dialog -> {
                Log.d("AdService", "pause dialog dismiss");
                // The duration uses integer division; for example, a dismissal 12,700 ms after
                // startTime reports 12700 / 1000 = 12 seconds.
                int duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
                if (pauseAd != null && pauseAd.getFile().size() > 0) {
                    AdManager.getInstance().reportAd(duration, pauseAd);
                }
            });
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                ColorDrawable colorDrawable = new ColorDrawable();
                colorDrawable.setColor(Color.TRANSPARENT);
                dialogWindow.setBackgroundDrawable(colorDrawable);
                // Width and height come from the dialog_pause_ad dimension resources, converted to
                // pixels.
                lp.width = getResources().getDimensionPixelSize(R.dimen.dialog_pause_ad_width);
                lp.height = getResources().getDimensionPixelSize(R.dimen.dialog_pause_ad_height);
                lp.flags = 40;
                dialogWindow.setAttributes(lp);
                // Replaces the window content with the pause-ad layout that getView inflates and
                // fills.
                dialogWindow.setContentView(getView());
            }
        }
    }

    /**
     * Does nothing when no dialog exists. Otherwise it dismisses the dialog, which fires the
     * dismiss listener and reports the ad, and then drops the reference.
     */
    private void cancelAdDialog(){
        if (pauseAdDialog != null){
            pauseAdDialog.dismiss();
            pauseAdDialog.cancel();
            pauseAdDialog = null;
        }
    }

    /**
     * Inflates the pause-ad layout and fills its banner. It reads pauseAd without a null check,
     * relying on showAdDialog to check it first. Skip status 1 hides the prompt text but keeps its
     * space, and every other status shows it.
     */
    private View getView() {
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.layout_pause_ad, null);
        ConvenientBanner convenientBanner = dialogLayout.findViewById(R.id.cb_container);
        TextView tvPrompt = dialogLayout.findViewById(R.id.tv_prompt);
        if (pauseAd.getSkip_status() == 1) {
            tvPrompt.setVisibility(View.INVISIBLE);
        } else {
            tvPrompt.setVisibility(View.VISIBLE);
        }
        setContent(convenientBanner);
        return dialogLayout;
    }

    public void setContent(ConvenientBanner convenientBanner) {
        try {
            if (pauseAd != null && pauseAd.getFile().size() > 0) {
                convenientBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        // Banner pages are disabled and unfocusable, so they take no input or
                        // focus.
                        itemView.setEnabled(false);
                        itemView.setFocusable(false);
                        itemView.setFocusableInTouchMode(false);
                        return new LoopImageViewHolder(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_loop;
                    }
                }, pauseAd.getFile()).startTurning(pauseAd.getShow_time() * 1000);
                // With a single image, looping is turned off.
                if (pauseAd.getFile().size() == 1) {
                    convenientBanner.setCanLoop(false);
                }
                convenientBanner.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds one FileBean to each banner page. The root view of the item_loop layout must be an
     * ImageView, because the constructor casts it.
     */
    private class LoopImageViewHolder extends Holder<AdDataBean.DataBean.AdBean.FileBean> {
        private ImageView imageView;

        LoopImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }

        @Override
        protected void initView(View itemView) {
            itemView.setEnabled(false);
            itemView.setFocusableInTouchMode(false);
            itemView.setFocusable(false);
        }

        @Override
        public void updateUI(AdDataBean.DataBean.AdBean.FileBean data) {
            // Each time the banner binds this page, ImageLoadUtil loads the file's URL into the
            // page image.
            ImageLoadUtil.getInstance().loadImage(AdService.this, data.getUrl(), imageView);
        }
    }
}
