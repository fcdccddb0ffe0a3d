/*
 * Sets the videoDownloader field of an existing VideoDownloadUtil. The same static method serves
 * injectMembers here and the factory's get(), so both set the field in the same way.
 */
package com.dorberio.launcher.utils;

import com.dorberio.netlib.download.VideoDownloader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDownloadUtil_MembersInjector implements MembersInjector<VideoDownloadUtil> {
  private final Provider<VideoDownloader> videoDownloaderProvider;

  public VideoDownloadUtil_MembersInjector(Provider<VideoDownloader> videoDownloaderProvider) {
    this.videoDownloaderProvider = videoDownloaderProvider;
  }

  public static MembersInjector<VideoDownloadUtil> create(
      Provider<VideoDownloader> videoDownloaderProvider) {
    return new VideoDownloadUtil_MembersInjector(videoDownloaderProvider);
  }

  @Override
  public void injectMembers(VideoDownloadUtil instance) {
    // Asks the provider again on every call, so each injection may receive a different downloader.
    injectVideoDownloader(instance, videoDownloaderProvider.get());
  }

  public static void injectVideoDownloader(VideoDownloadUtil instance,
      VideoDownloader videoDownloader) {
    instance.videoDownloader = videoDownloader;
  }
}
