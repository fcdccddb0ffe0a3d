/*
 * Builds HorseRaceLampRepository instances for Dagger from two providers, one for NewLauncherApis
 * and one for FileDownloader. create stores both providers. Each get() call pulls one value from
 * each provider and hands the pair to newInstance, which constructs a new repository on every
 * call.
 */
package com.dorberio.launcher.repository;

import com.dorberio.launcher.NewLauncherApis;
import com.dorberio.netlib.download.FileDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HorseRaceLampRepository_Factory implements Factory<HorseRaceLampRepository> {
  private final Provider<NewLauncherApis> launcherApisProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  public HorseRaceLampRepository_Factory(Provider<NewLauncherApis> launcherApisProvider,
      Provider<FileDownloader> fileDownloaderProvider) {
    this.launcherApisProvider = launcherApisProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  @Override
  public HorseRaceLampRepository get() {
    // Arguments are passed in constructor order, the API client first and the downloader second.
    return newInstance(launcherApisProvider.get(), fileDownloaderProvider.get());
  }

  public static HorseRaceLampRepository_Factory create(
      Provider<NewLauncherApis> launcherApisProvider,
      Provider<FileDownloader> fileDownloaderProvider) {
    return new HorseRaceLampRepository_Factory(launcherApisProvider, fileDownloaderProvider);
  }

  public static HorseRaceLampRepository newInstance(NewLauncherApis launcherApis,
      FileDownloader fileDownloader) {
    return new HorseRaceLampRepository(launcherApis, fileDownloader);
  }
}
