/*
 * Loops an audio file through one AsyncPlayer, which plays off the caller's thread. stop discards
 * the player, so later play calls on this instance do nothing.
 */
package com.example.utils;

import android.content.Context;
import android.media.AsyncPlayer;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class MediaPlayer {
    private AsyncPlayer player;

    public MediaPlayer(){
        player = new AsyncPlayer("asyncPlayer");
    }
    public void play(Context context, File file) {
        Uri uri=null;
        if (Build.VERSION.SDK_INT>=24){
            // From API 24 a FileProvider content URI is used; the authority must match a provider
            // the app declares.
            uri = FileProvider.getUriForFile(context,"com.dorberio.launcher",file);
        }else {
            uri = Uri.fromFile(file);
        }
        if (player != null) {
            player.play(context, uri, true, 3);
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
            player = null;
        }
    }
}
