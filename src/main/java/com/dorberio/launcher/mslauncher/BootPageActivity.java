/*
 * Shows a boot page with a randomly chosen background image from the BootPage extra, a countdown
 * that closes the activity, and a QR code fetched once the network check succeeds. A single-thread
 * scheduler posts a message every second to TimeHandler. TimeHandler decrements time, updates the
 * label and finishes the activity at zero, while Enter or D-pad center finishes it early. Without
 * images the countdown is hidden and never started, so the timer never finishes the page.
 */
package com.dorberio.launcher.mslauncher;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.utils.NetworkConnect;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.BootPage;
import com.dorberio.launcher.presenter.QrcodePresenter;
import com.dorberio.netlib.imageload.ImageLoadUtil;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BootPageActivity extends AppCompatActivity {
    private TextView tvTime;
    private TextView tvShow;
    private ImageView ivQrcode;
    private ImageView ivBg;
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * Seconds left, seeded from getShowTime() and changed only in handleMessage.
     */
    private int time;

    private class TimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Log.d("BootPageActivity", "receive");
                // The decrement comes before the check, so a show time of 5 shows 4s after one
                // second and finishes on the fifth tick. A show time of 0 or less finishes on the
                // first tick.
                time--;
                tvTime.setText(String.format("%ds", time));
                if (time <= 0) {
                    finish();
                }
            }
        }
    }

    private TimeHandler timeHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boot_page);
        Log.d("BootPagePresenter", "BootPageActivity onCreate");

        initView();
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The scheduler is created in initData on every path, so it is non-null here. Shutting it
        // down cancels the periodic task so no further ticks are posted.
        scheduledExecutorService.shutdown();
    }

    private void initView() {
        ivBg = findViewById(R.id.iv_bg);
        ivQrcode = findViewById(R.id.iv_qrcode);
        tvShow = findViewById(R.id.tv_bottom);
        tvTime = findViewById(R.id.tv_time);
    }

    private void initData() {
        scheduledExecutorService = new ScheduledThreadPoolExecutor(1);
        // The no-argument Handler binds to the looper of the thread that creates it, which is the
        // main thread here. The executor thread therefore touches views only through
        // handleMessage.
        timeHandler = new TimeHandler();

        BootPage bootPage = (BootPage) getIntent().getSerializableExtra("boot_page");
        if (bootPage != null && bootPage.getImgList() != null && bootPage.getImgList().size() > 0) {
            Random random = new Random();
            // nextInt(size) picks an index from 0 to size-1, for example 0, 1 or 2 for three
            // images.
            int index = random.nextInt(bootPage.getImgList().size());
            String imgPath = bootPage.getImgList().get(index);
            ImageLoadUtil.getInstance().loadImage(this, imgPath, ivBg);
            time = bootPage.getShowTime();
            tvTime.setText(String.format("%ds", time));
            // The first tick comes one second after scheduling, then one per second.
            scheduledExecutorService.scheduleAtFixedRate(() -> {
                Message message = Message.obtain();
                message.what = 1;
                timeHandler.sendMessage(message);
            }, 1, 1, TimeUnit.SECONDS);
        } else {
            tvTime.setVisibility(View.INVISIBLE);
        }

        NetworkConnect networkConnect = new NetworkConnect();
        networkConnect.checkNetwork(this, new NetworkConnect.OnNetworkCallback() {
            @Override
            public void connectSuccess() {
                Log.d("BootPage", "net connect success");

                // The QR request starts only after connectSuccess. On connectFailed nothing is
                // requested and the QR view keeps its layout state.
                QrcodePresenter qrcodePresenter = new QrcodePresenter(BootPageActivity.this);
                qrcodePresenter.getQrcodeToken(BootPageActivity.this, new QrcodePresenter.BitmapCallback() {
                    @Override
                    public void onResult(Bitmap bitmap) {
                        ivQrcode.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError() {
                        // On error both the bottom text and the QR image are hidden, while the
                        // background stays.
                        tvShow.setVisibility(View.INVISIBLE);
                        ivQrcode.setVisibility(View.INVISIBLE);
                    }
                });
            }

            @Override
            public void connectFailed() {
                Log.d("BootPage", "net connectFailed");
            }
        });
    }
}
