/*
 * Fills the application's videoDownloader and fileDownloader fields from two providers.
 * injectMembers calls get() on each provider at the moment of injection, so the scope of the
 * binding behind each provider decides whether a shared or a new instance is assigned. The static
 * inject methods let a caller set one field with a value it already holds. Because the fields are
 * assigned directly from another class, they cannot be private in LauncherApplication.
 */
package com.dorberio.launcher.mslauncher;

import com.dorberio.netlib.download.FileDownloader;
import com.dorberio.netlib.download.VideoDownloader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherApplication_MembersInjector implements MembersInjector<LauncherApplication> {
  private final Provider<VideoDownloader> videoDownloaderProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  public LauncherApplication_MembersInjector(Provider<VideoDownloader> videoDownloaderProvider,
      Provider<FileDownloader> fileDownloaderProvider) {
    this.videoDownloaderProvider = videoDownloaderProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  public static MembersInjector<LauncherApplication> create(
      Provider<VideoDownloader> videoDownloaderProvider,
      Provider<FileDownloader> fileDownloaderProvider) {
    return new LauncherApplication_MembersInjector(videoDownloaderProvider, fileDownloaderProvider);
  }

  @Override
  public void injectMembers(LauncherApplication instance) {
    // The video downloader is resolved and set first. If either get() throws, the file downloader
    // field is left unassigned.
    injectVideoDownloader(instance, videoDownloaderProvider.get());
    injectFileDownloader(instance, fileDownloaderProvider.get());
  }

  public static void injectVideoDownloader(LauncherApplication instance,
      VideoDownloader videoDownloader) {
    instance.videoDownloader = videoDownloader;
  }

  public static void injectFileDownloader(LauncherApplication instance,
      FileDownloader fileDownloader) {
    instance.fileDownloader = fileDownloader;
  }
}
