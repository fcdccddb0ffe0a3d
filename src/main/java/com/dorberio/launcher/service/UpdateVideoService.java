/*
 * Passes each video listed in a start intent to VideoDownloadUtil.checkVideo. onStartCommand
 * registers the service as the download callback, reads the "video-list" Serializable extra as a
 * list of ServiceVideoBean, and hands each entry's URL and MD5 to checkVideo with the flag true.
 * UpdateVideoService_MembersInjector fills the videoDownloadUtil field, and this class uses it
 * without a null check. The three callback methods are empty, so this service does not act on
 * progress, results or errors.
 */
package com.dorberio.launcher.service;

import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.dorberio.launcher.bean.ServiceVideoBean;
import com.dorberio.launcher.utils.VideoDownloadUtil;

import java.util.List;

import javax.inject.Inject;

public class UpdateVideoService extends Hilt_UpdateVideoService implements VideoDownloadUtil.VideoCallback{
    @Inject
    VideoDownloadUtil videoDownloadUtil;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("UpdateVideoService", "onStartCommand: ");
        // The callback is set before any checkVideo call, so results for this batch are sent to
        // this service.
        videoDownloadUtil.setCallback(this);
        if (intent != null){
            List<ServiceVideoBean> serviceVideoBeans = (List<ServiceVideoBean>) intent.getSerializableExtra("video-list");
            if (serviceVideoBeans != null && serviceVideoBeans.size() > 0){
                for (int i = 0; i < serviceVideoBeans.size(); i++){
                    downloadVideo(serviceVideoBeans.get(i));
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void downloadVideo(ServiceVideoBean serviceVideoBean){
        Log.d("UpdateVideoService", "url: " + serviceVideoBean.getVideoUrl());
        videoDownloadUtil.checkVideo(serviceVideoBean.getVideoUrl(),
                serviceVideoBean.getMd5(), true);
    }

    @Override
    public void videoDownloading() {

    }

    @Override
    public void playVideo(String file) {

    }

    @Override
    public void onVideoError(String file) {
    }
}
