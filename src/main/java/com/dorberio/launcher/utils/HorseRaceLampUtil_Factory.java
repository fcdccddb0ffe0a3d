/*
 * A Dagger Factory that builds a HorseRaceLampUtil from a Context, a FileDownloader, a Gson and an
 * ACache. get() asks each of its four stored Providers for one value. It hands them to the static
 * newInstance, which calls the constructor with the same arguments in the same order. Callers that
 * already hold all four values can skip the Providers and call newInstance directly. Each create()
 * call returns a new factory wrapping the given Providers.
 */
package com.dorberio.launcher.utils;

import android.content.Context;

import com.example.utils.ACache;
import com.google.gson.Gson;
import com.dorberio.netlib.download.FileDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HorseRaceLampUtil_Factory implements Factory<HorseRaceLampUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ACache> aCacheProvider;

  public HorseRaceLampUtil_Factory(Provider<Context> contextProvider,
      Provider<FileDownloader> fileDownloaderProvider, Provider<Gson> gsonProvider,
      Provider<ACache> aCacheProvider) {
    this.contextProvider = contextProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.gsonProvider = gsonProvider;
    this.aCacheProvider = aCacheProvider;
  }

  @Override
  public HorseRaceLampUtil get() {
    // Java evaluates arguments left to right, so the Providers are asked in the order context,
    // downloader, Gson, cache. If one throws, those after it are never asked.
    return newInstance(contextProvider.get(), fileDownloaderProvider.get(), gsonProvider.get(), aCacheProvider.get());
  }

  public static HorseRaceLampUtil_Factory create(Provider<Context> contextProvider,
      Provider<FileDownloader> fileDownloaderProvider, Provider<Gson> gsonProvider,
      Provider<ACache> aCacheProvider) {
    return new HorseRaceLampUtil_Factory(contextProvider, fileDownloaderProvider, gsonProvider, aCacheProvider);
  }

  public static HorseRaceLampUtil newInstance(Context context, FileDownloader fileDownloader,
      Gson gson, ACache aCache) {
    return new HorseRaceLampUtil(context, fileDownloader, gson, aCache);
  }
}
