/*
 * Fills the videoDownloadUtil field of an UpdateVideoService from a VideoDownloadUtil provider.
 * create wraps the provider. injectMembers reads it once per call and passes the value to
 * injectVideoDownloadUtil, which assigns the field that onStartCommand relies on.
 */
package com.dorberio.launcher.service;

import com.dorberio.launcher.utils.VideoDownloadUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateVideoService_MembersInjector implements MembersInjector<UpdateVideoService> {
  private final Provider<VideoDownloadUtil> videoDownloadUtilProvider;

  public UpdateVideoService_MembersInjector(
      Provider<VideoDownloadUtil> videoDownloadUtilProvider) {
    this.videoDownloadUtilProvider = videoDownloadUtilProvider;
  }

  public static MembersInjector<UpdateVideoService> create(
      Provider<VideoDownloadUtil> videoDownloadUtilProvider) {
    return new UpdateVideoService_MembersInjector(videoDownloadUtilProvider);
  }

  @Override
  public void injectMembers(UpdateVideoService instance) {
    injectVideoDownloadUtil(instance, videoDownloadUtilProvider.get());
  }

  public static void injectVideoDownloadUtil(UpdateVideoService instance,
      VideoDownloadUtil videoDownloadUtil) {
    instance.videoDownloadUtil = videoDownloadUtil;
  }
}
