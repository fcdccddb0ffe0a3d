package com.dorberio.launcher.metro.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.AppCompatImageView;

import java.lang.ref.WeakReference;

/**
 * The network state icon. It follows the connection from its creation, whether or not it is in a
 * layout, and tells its listener the state (connected or not), the kind of network and a message.
 */
public class NetworkIcon extends AppCompatImageView {
    public static final int _NET_DISCONNECT = 0;
    public static final int _NET_CONNECT = 1;
    public static final int _TYPE_NONE = -1;
    public static final int _TYPE_WIFI = 1;
    public static final int _TYPE_ETHERNET = 9;

    public interface OnStateChangeListener {
        void onStateChange(int state, int type, String msg);
    }

    private final ConnectivityManager connectivityManager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnStateChangeListener listener;

    /**
     * Holds the icon weakly: the screens that make an icon drop it without a word, so once the
     * icon is gone the callback unregisters itself at the next change, and keeps neither the icon
     * nor its screen alive.
     */
    private static final class Callback extends ConnectivityManager.NetworkCallback {
        private final WeakReference<NetworkIcon> icon;
        private final ConnectivityManager connectivityManager;

        Callback(NetworkIcon icon, ConnectivityManager connectivityManager) {
            this.icon = new WeakReference<>(icon);
            this.connectivityManager = connectivityManager;
        }

        @Override
        public void onAvailable(Network network) {
            changed();
        }

        @Override
        public void onLost(Network network) {
            changed();
        }

        private void changed() {
            NetworkIcon networkIcon = icon.get();
            if (networkIcon == null) {
                connectivityManager.unregisterNetworkCallback(this);
            } else {
                networkIcon.main.post(networkIcon::report);
            }
        }
    }

    public NetworkIcon(Context context) {
        super(context);
        connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerDefaultNetworkCallback(new Callback(this, connectivityManager));
    }

    /** Sets the listener and tells it the current state at once. */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
        report();
    }

    private void report() {
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        int type = _TYPE_NONE;
        if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            type = _TYPE_WIFI;
        } else if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            type = _TYPE_ETHERNET;
        }
        boolean connected = network != null;
        setImageLevel(connected ? 1 : 0);
        if (listener != null) {
            listener.onStateChange(connected ? _NET_CONNECT : _NET_DISCONNECT, type,
                    connected ? "connected" : "disconnected");
        }
    }
}
