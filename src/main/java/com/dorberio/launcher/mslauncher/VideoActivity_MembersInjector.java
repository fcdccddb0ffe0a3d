/*
 * Fills VideoActivity's injected VideoDownloader field. create wraps a Provider, injectMembers
 * asks it for a value on every call, and it passes that value to injectVideoDownloader, which
 * writes the package-visible field directly. Because of this, the field is only set once
 * injectMembers has run, and code that uses the downloader depends on that having happened.
 */
package com.dorberio.launcher.mslauncher;

import com.dorberio.netlib.download.VideoDownloader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<VideoDownloader> videoDownloaderProvider;

  public VideoActivity_MembersInjector(Provider<VideoDownloader> videoDownloaderProvider) {
    this.videoDownloaderProvider = videoDownloaderProvider;
  }

  public static MembersInjector<VideoActivity> create(
      Provider<VideoDownloader> videoDownloaderProvider) {
    return new VideoActivity_MembersInjector(videoDownloaderProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    injectVideoDownloader(instance, videoDownloaderProvider.get());
  }

  public static void injectVideoDownloader(VideoActivity instance, VideoDownloader videoDownloader) {
    instance.videoDownloader = videoDownloader;
  }
}
