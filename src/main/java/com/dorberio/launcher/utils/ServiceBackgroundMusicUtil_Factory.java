/*
 * Supplies ServiceBackgroundMusicUtil instances for dependency injection, passing each one the
 * FileDownloader that the provider returns when get is called.
 */
package com.dorberio.launcher.utils;

import com.dorberio.netlib.download.FileDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceBackgroundMusicUtil_Factory implements Factory<ServiceBackgroundMusicUtil> {
  private final Provider<FileDownloader> fileDownloaderProvider;

  public ServiceBackgroundMusicUtil_Factory(Provider<FileDownloader> fileDownloaderProvider) {
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  @Override
  public ServiceBackgroundMusicUtil get() {
    // The downloader is fetched from the provider on every call, never kept here, so whether
    // instances share one downloader depends on how that provider is bound.
    return newInstance(fileDownloaderProvider.get());
  }

  public static ServiceBackgroundMusicUtil_Factory create(
      Provider<FileDownloader> fileDownloaderProvider) {
    return new ServiceBackgroundMusicUtil_Factory(fileDownloaderProvider);
  }

  /**
   * Direct construction for callers that already hold a FileDownloader.
   */
  public static ServiceBackgroundMusicUtil newInstance(FileDownloader fileDownloader) {
    return new ServiceBackgroundMusicUtil(fileDownloader);
  }
}
