/*
 * Dagger factory for the FileDownloader binding: get() takes a Context from its provider, then
 * delegates to the NetModule's provideFileDownloader method. The static helpers build the factory
 * or call that provider method without a factory instance.
 */
package com.dorberio.netlib.di;

import android.content.Context;

import com.dorberio.netlib.download.FileDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideFileDownloaderFactory implements Factory<FileDownloader> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideFileDownloaderFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileDownloader get() {
    return provideFileDownloader(module, contextProvider.get());
  }

  public static NetModule_ProvideFileDownloaderFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideFileDownloaderFactory(module, contextProvider);
  }

  public static FileDownloader provideFileDownloader(NetModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null FileDownloader is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideFileDownloader(context));
  }
}
