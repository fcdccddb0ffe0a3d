/*
 * Checks for an available active network once at once and then every 2 seconds, and reports the
 * outcome once through OnNetworkCallback.
 */
package com.example.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

public class NetworkConnect {

    private Context context;
    private OnNetworkCallback callback;
    private int tryCount;

    /**
     * The handler is bound to the constructing thread's Looper, so the instance must be built on a
     * Looper thread, and retries run there.
     */
    private Handler handler = new Handler();

    public void checkNetwork(Context context, OnNetworkCallback callback){
        this.context = context;
        this.callback = callback;

        reNetInfo();

    }
    private Runnable checkNetworkRunnable = new Runnable() {
        @Override
        public void run() {
            reNetInfo();
        }
    };
    private void reNetInfo(){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo!=null&&networkInfo.isAvailable()){
            callback.connectSuccess();
        }else {
            // tryCount is never reset. A failing first run retries 20 times (about 40 s) before
            // connectFailed, and a later checkNetwork on the same instance fails at its first
            // miss.
            if (this.tryCount++ < 20) {
                handler.postDelayed(checkNetworkRunnable,2000);
            } else{
                callback.connectFailed();
            }

        }
    }

    public interface OnNetworkCallback {
        void connectSuccess();
        void connectFailed();
    }
}
