/*
 * Dagger factory for the VideoDownloader binding: get() takes a Context from its provider, then
 * delegates to the NetModule's provideVideoDownloader method. The static helpers build the factory
 * or call that provider method without a factory instance.
 */
package com.dorberio.netlib.di;

import android.content.Context;

import com.dorberio.netlib.download.VideoDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideVideoDownloaderFactory implements Factory<VideoDownloader> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideVideoDownloaderFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoDownloader get() {
    return provideVideoDownloader(module, contextProvider.get());
  }

  public static NetModule_ProvideVideoDownloaderFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideVideoDownloaderFactory(module, contextProvider);
  }

  public static VideoDownloader provideVideoDownloader(NetModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null VideoDownloader is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoDownloader(context));
  }
}
