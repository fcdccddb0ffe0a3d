/*
 * Plays a video file or URL through ijkplayer inside a FrameLayout that owns one SurfaceView. The
 * first setVideoPath call only stores the path and adds a new SurfaceView. Loading then waits for
 * surfaceChanged, because the player needs a live surface holder. Later calls, while the surface
 * still exists, load at once. load() replaces any earlier player through createPlayer, sets the
 * data source and display, and starts asynchronous preparation. The player's prepared, error and
 * completion events are passed on to the caller's listeners. Nothing here starts playback by
 * itself, so the caller must call start(), for example after onPrepared.
 */
package com.dorberio.launcher.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVideoView extends FrameLayout {

    private static final String TAG = "IjkVideoView";
    private IMediaPlayer mMediaPlayer = null;
    /**
     * Starts as "" so that load() returns early until a path is set. release() and reset() set it
     * to null, which TextUtils.isEmpty also treats as empty.
     */
    private String mPath = "";
    private Context mContext;

    private SurfaceView surfaceView;
    private OnErrorListener onErrorListener;
    private OnCompleteListener onCompleteListener;
    private OnPreparedListener onPreparedListener;
    /**
     * Set only by the two-argument setVideoPath and read by load(). The one-argument overload
     * keeps whatever value was set last.
     */
    private boolean isSoftwareDecoder = false;

    public IjkVideoView(Context context) {
        super(context);
        initVideoView(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView(context);
    }

    private void initVideoView(Context context) {
        mContext = context;
        setFocusable(false);
    }

    /**
     * Unlike the two-argument overload, this one does not reject an empty path (load() simply
     * returns) and does not re-add a detached surface view.
     */
    public void setVideoPath(String path){
        Log.d(TAG, "setVideoPath: ");
        if(surfaceView == null){
            Log.d(TAG, "create surface view: ");
            mPath = path;
            createSurfaceView();
        }else{
            Log.d(TAG, "load surface view: ");
            mPath = path;
            load();
        }
    }

    public void setVideoPath(String path, boolean isSoftwareDecoder){
        if (TextUtils.isEmpty(path)) {
            return;
        }
        this.isSoftwareDecoder = isSoftwareDecoder;
        Log.d(TAG, "setVideoPath: ");
        if(surfaceView == null){
            Log.d(TAG, "create surface view: ");
            mPath = path;
            createSurfaceView();
        }else{
            // A SurfaceView still held in the field but no longer a child, for example after
            // release() removed all views, is attached again before loading.
            if(getChildCount() == 0){
                Log.d(TAG, "setVideoPath: re add view");
                addView(surfaceView);
            }
            Log.d(TAG, "load surface view: ");
            mPath = path;
            load();
        }
    }

    private void createSurfaceView() {
        surfaceView = new SurfaceView(mContext);
        surfaceView.getHolder().addCallback(new LmnSurfaceCallback());
        // The surface fills the layout and is centered.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        surfaceView.setLayoutParams(params);
        addView(surfaceView);
    }

    private class LmnSurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Log.d(TAG, "surfaceCreated: ");
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Called after surfaceCreated and again on each size or format change. Every call
            // reloads from mPath, which recreates the player and restarts preparation.
            Log.d(TAG, "surfaceChanged: width:"+width+",height:"+height);
            Log.d(TAG, "surfaceChanged: "+holder.getSurface().toString());
            load();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.d(TAG, "surfaceDestroyed: ");
            // Clearing the field makes the next setVideoPath build a new SurfaceView instead of
            // loading into a destroyed one.
            surfaceView = null;
            holder.getSurface().release();
        }
    }

    private void load(){
        Log.d(TAG, "load: "+mPath);
        if(TextUtils.isEmpty(mPath)){
            return;
        }

        // Any earlier player is stopped and released here, before the data source is set. If
        // setDataSource then fails, the new unprepared player stays in mMediaPlayer.
        createPlayer(isSoftwareDecoder);

        try {
            mMediaPlayer.setDataSource(mPath);
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "setDataSource error: "+e);
            if(onErrorListener!=null){
                onErrorListener.onError();
            }
            return;
        }

        Log.d(TAG, "load: set display");
        Log.d(TAG, "load: set display:"+surfaceView.getHolder().getSurface().toString());
        mMediaPlayer.setDisplay(surfaceView.getHolder());
        // prepareAsync returns at once. The onPrepared relay fires later on the player's callback.
        mMediaPlayer.prepareAsync();
    }

    private void createPlayer(boolean isSoftwareDecoder) {
        // Detaching the display before release stops the old player from drawing to a surface that
        // the new player will take over.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.setDisplay(null);
            mMediaPlayer.release();
        }
        IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();
        //开启日志
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG);
        if (isSoftwareDecoder) {
            //关闭硬解码
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
        } else {
            //开启硬解码
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
        }
        mMediaPlayer = ijkMediaPlayer;
        // The listener fields are read when each event fires, so listeners set after load() still
        // receive callbacks.
        mMediaPlayer.setOnPreparedListener(iMediaPlayer -> {
            if(onPreparedListener!=null){
                onPreparedListener.onPrepared();
            }
        });
        mMediaPlayer.setOnErrorListener((iMediaPlayer, what, extra) -> {
            if(onErrorListener!=null){
                onErrorListener.onError();
            }
            return false;
        });
        mMediaPlayer.setOnCompletionListener(iMediaPlayer -> {
            if(onCompleteListener!=null){
                onCompleteListener.onComplete();
            }
        });
    }

    /**
     * Does nothing until load() has created a player.
     */
    public void start(){
        if(mMediaPlayer!=null){
            mMediaPlayer.start();
        }
    }

    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    /**
     * Frees the player and clears the path so a later surfaceChanged will not reload. It also
     * removes the surface view from the layout.
     */
    public void release(){
        if(mMediaPlayer!=null){
            Log.d(TAG, "release: ");
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mPath = null;
        }
        if(surfaceView!=null){
            Log.d(TAG, "release: remove surface view");
            removeAllViews();
        }
    }

    public void pause(){
        if(mMediaPlayer!=null){
            mMediaPlayer.pause();
        }
    }

    public void stop(){
        if(mMediaPlayer!=null){
            Log.d(TAG, "stop: ");
            mMediaPlayer.stop();
        }
    }

    /**
     * Keeps the player object but clears mPath, so a later load() triggered by a surface change
     * returns without reloading.
     */
    public void reset(){
        if(mMediaPlayer!=null){
            Log.d(TAG, "reset: ");
            mMediaPlayer.reset();
            mPath = null;
        }
    }

    /**
     * Returns 0 when there is no player. Otherwise it returns the player's value in milliseconds,
     * as does getCurrentPosition.
     */
    public long getDuration(){
        return mMediaPlayer != null ? mMediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition(){
        return mMediaPlayer != null ? mMediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Position is in milliseconds. The call is ignored when no player exists.
     */
    public void seekTo(long to){
        if(mMediaPlayer != null){
            mMediaPlayer.seekTo(to);
        }
    }

    public interface OnErrorListener{
        void onError();
    }

    public void setOnErrorListener(OnErrorListener errorListener){
        this.onErrorListener = errorListener;
    }

    public interface OnCompleteListener{
        void onComplete();
    }

    public void setOnCompleteListener(OnCompleteListener completeListener){
        this.onCompleteListener = completeListener;
    }

    public interface OnPreparedListener{
        void onPrepared();
    }

    public void setOnPreparedListener(OnPreparedListener preparedListener){
        this.onPreparedListener = preparedListener;
    }
}
