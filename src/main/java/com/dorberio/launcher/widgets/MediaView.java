/*
 * Plays one media file in a loop on a SurfaceView that this class creates but does not add
 * anywhere; callers place the public mSurfaceView in their own layout. Once the surface exists,
 * runPlay builds a MediaPlayer bound to the holder, prepares it, starts it when it is ready and
 * restarts it on completion. surfaceDestroyed stops and releases the player. Each new surface
 * creates a new player.
 */
package com.dorberio.launcher.widgets;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MediaView implements SurfaceHolder.Callback {

	public SurfaceView mSurfaceView;
	private SurfaceHolder mSurfaceHolder;
	private MediaPlayer mediaPlayer;
	private String mediaPath = null;
	public static String tongpingPath = "/system/media/tongpingtip.mp4";
	
	public MediaView(Context context, String path) {
		mediaPath = path;
		mSurfaceView = new SurfaceView(context);
		mSurfaceHolder = mSurfaceView.getHolder();
		mSurfaceHolder.addCallback(this);
		mSurfaceView.setFocusable(true);
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A zero delay still defers player setup to a later turn of the UI thread, after this
		// callback returns.
		mSurfaceView.postDelayed(runPlay, 0);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The null check covers a surface destroyed after setup failed, when mediaPlayer was set
		// back to null.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
	}

	private Runnable runPlay = new Runnable() {
		
		public void run() {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDisplay(mSurfaceHolder);
			 
			// Restart on completion so the clip loops
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					
				public void onCompletion(MediaPlayer mp) {
					// Calling start after playback has completed plays the file again from the
					// beginning.
					mediaPlayer.start();
				}
				
			});
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				
				public void onPrepared(MediaPlayer mp) {
					mediaPlayer.start();
				}
			});
			// A bad path or a prepare failure is logged and the player released, and nothing plays.
			try {
				mediaPlayer.setDataSource(mediaPath);
				// prepare() is synchronous and blocks the UI thread this runnable was posted to
				// until the file is ready.
				mediaPlayer.prepare();
			} catch (Exception e) {
				e.printStackTrace();
				mediaPlayer.release();
				mediaPlayer = null;
			}		
		}
	};
	
}
