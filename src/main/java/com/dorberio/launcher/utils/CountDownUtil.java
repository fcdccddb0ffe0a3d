/*
 * Counts down in whole seconds and reports each remaining value to a callback on the thread that
 * built the Handler. A one-thread scheduled executor posts a tick message every second, starting
 * at once. The Handler decrements the count, calls back, and calls release when the count hits
 * zero. Pausing only makes ticks be skipped; the schedule keeps running.
 */
package com.dorberio.launcher.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CountDownUtil {
    private int countDownTime;
    private CountDownTimeCallback callback;
    private ScheduledExecutorService scheduledExecutorService;
    private CountDownHandler countDownHandler;
    private boolean isPaused = false;
    private ScheduledFuture<?> countDownFuture;

    public CountDownUtil(){
        // The Handler is built here with no looper given, so the constructor must run on a thread
        // that has one, and ticks are handled there.
        scheduledExecutorService = new ScheduledThreadPoolExecutor(1);
        countDownHandler = new CountDownHandler();
    }

    public void startCountDown(int countDownTime, CountDownTimeCallback callback){
        // Zero or negative counts throw before any state changes.
        if (countDownTime  <= 0){
            throw new RuntimeException("倒计时时间需要大于0");
        }
        this.countDownTime = countDownTime;
        this.callback = callback;
        // Cancelling the old schedule and dropping its queued ticks stops a restart from having
        // stale ticks decrement the new count.
        if (countDownFuture != null){
            countDownFuture.cancel(false);
        }
        countDownHandler.removeMessages(1);
        // The first tick fires at once. For example, startCountDown(3) reports 2, 1 and 0, with
        // the last report about two seconds after the start.
        countDownFuture = scheduledExecutorService.scheduleAtFixedRate(()->{
            Message message = Message.obtain();
            message.what = 1;
            countDownHandler.sendMessage(message);
        },0,1, TimeUnit.SECONDS);
    }

    public void pauseCountDown(){
        // Only sets a flag. Ticks keep arriving but are dropped, so the remaining time freezes
        // until resumeCountDown.
        this.isPaused = true;
    }
    public void resumeCountDown(){
        this.isPaused = false;
    }

    /**
     * Nulls the executor and handler, so after this, whether called by hand or at zero, this
     * instance cannot be started again.
     */
    public void release(){
        if (scheduledExecutorService != null){
            scheduledExecutorService.shutdownNow();
        }
        if (countDownHandler != null ){
            countDownHandler.removeMessages(1);
        }
        countDownHandler = null;
        scheduledExecutorService = null;
    }



    @SuppressLint("HandlerLeak")
    private class CountDownHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                Log.d("CountDownUtil", "receive");
                // The pause check runs before the decrement, so a paused tick costs no time.
                if (isPaused){
                    return;
                }
                countDownTime--;
                if (callback != null){
                    callback.onResult(countDownTime);
                }
                // Reaching zero tears everything down from inside the handler itself.
                if (countDownTime <=0){
                    release();
                }
            }
        }
    }

    public interface CountDownTimeCallback{
        /**
         * Receives the seconds left after each decrement, ending at 0.
         */
        void onResult(int time);
    }
}
