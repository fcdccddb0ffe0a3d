/*
 * Builds a VideoDownloadUtil by first calling its no-argument constructor and then setting its
 * videoDownloader field, so the object is complete only when get() returns. The provider is asked
 * for a downloader once per get() call.
 */
package com.dorberio.launcher.utils;

import com.dorberio.netlib.download.VideoDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDownloadUtil_Factory implements Factory<VideoDownloadUtil> {
  private final Provider<VideoDownloader> videoDownloaderProvider;

  public VideoDownloadUtil_Factory(Provider<VideoDownloader> videoDownloaderProvider) {
    this.videoDownloaderProvider = videoDownloaderProvider;
  }

  @Override
  public VideoDownloadUtil get() {
    VideoDownloadUtil instance = newInstance();
    // Field injection happens after construction, so the constructor of VideoDownloadUtil cannot
    // use videoDownloader.
    VideoDownloadUtil_MembersInjector.injectVideoDownloader(instance, videoDownloaderProvider.get());
    return instance;
  }

  public static VideoDownloadUtil_Factory create(
      Provider<VideoDownloader> videoDownloaderProvider) {
    return new VideoDownloadUtil_Factory(videoDownloaderProvider);
  }

  public static VideoDownloadUtil newInstance() {
    return new VideoDownloadUtil();
  }
}
