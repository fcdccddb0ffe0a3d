/*
 * Builds LauncherViewModel objects for Dagger from seven dependencies: application, two
 * repositories, Gson, cache, file downloader and boot-check utility. The constructor stores one
 * provider per dependency. Each get() asks every provider for a value in that fixed order and
 * passes the values to newInstance, which calls the view model constructor with the same argument
 * order. Adding or reordering a constructor parameter means changing the fields, both
 * constructors, get(), create and newInstance together.
 */
package com.dorberio.launcher.viewmodel;

import android.app.Application;

import com.example.utils.ACache;
import com.google.gson.Gson;
import com.dorberio.launcher.repository.HomeRepository;
import com.dorberio.launcher.repository.HorseRaceLampRepository;
import com.dorberio.launcher.utils.BootCheckUtil;
import com.dorberio.netlib.download.FileDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LauncherViewModel_Factory implements Factory<LauncherViewModel> {
  /**
   * One provider per view model dependency. Whether a provider returns a shared or a new object
   * depends on how that dependency is bound.
   */
  private final Provider<Application> contextProvider;

  private final Provider<HorseRaceLampRepository> horseRaceLampRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ACache> aCacheProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<BootCheckUtil> bootCheckUtilProvider;

  public LauncherViewModel_Factory(Provider<Application> contextProvider,
      Provider<HorseRaceLampRepository> horseRaceLampRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<ACache> aCacheProvider, Provider<FileDownloader> fileDownloaderProvider,
      Provider<BootCheckUtil> bootCheckUtilProvider) {
    this.contextProvider = contextProvider;
    this.horseRaceLampRepositoryProvider = horseRaceLampRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.aCacheProvider = aCacheProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.bootCheckUtilProvider = bootCheckUtilProvider;
  }

  @Override
  public LauncherViewModel get() {
    // A new LauncherViewModel is built on every call. The argument order here must follow
    // newInstance's parameter list.
    return newInstance(contextProvider.get(), horseRaceLampRepositoryProvider.get(), homeRepositoryProvider.get(), gsonProvider.get(), aCacheProvider.get(), fileDownloaderProvider.get(), bootCheckUtilProvider.get());
  }

  /**
   * Static entry point equal to the constructor. It takes the providers in the same seven-argument
   * order.
   */
  public static LauncherViewModel_Factory create(Provider<Application> contextProvider,
      Provider<HorseRaceLampRepository> horseRaceLampRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<ACache> aCacheProvider, Provider<FileDownloader> fileDownloaderProvider,
      Provider<BootCheckUtil> bootCheckUtilProvider) {
    return new LauncherViewModel_Factory(contextProvider, horseRaceLampRepositoryProvider, homeRepositoryProvider, gsonProvider, aCacheProvider, fileDownloaderProvider, bootCheckUtilProvider);
  }

  /**
   * Builds the view model directly from ready dependencies, with no providers. It is used by get()
   * and open to callers that already hold the objects.
   */
  public static LauncherViewModel newInstance(Application context,
      HorseRaceLampRepository horseRaceLampRepository, HomeRepository homeRepository, Gson gson,
      ACache aCache, FileDownloader fileDownloader, BootCheckUtil bootCheckUtil) {
    return new LauncherViewModel(context, horseRaceLampRepository, homeRepository, gson, aCache, fileDownloader, bootCheckUtil);
  }
}
