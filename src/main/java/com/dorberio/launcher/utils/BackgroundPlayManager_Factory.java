package com.dorberio.launcher.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BackgroundPlayManager per get(); no instance is kept here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackgroundPlayManager_Factory implements Factory<BackgroundPlayManager> {
  private final Provider<Context> contextProvider;

  private final Provider<VideoDownloadUtil> videoDownloadUtilProvider;

  public BackgroundPlayManager_Factory(Provider<Context> contextProvider,
      Provider<VideoDownloadUtil> videoDownloadUtilProvider) {
    this.contextProvider = contextProvider;
    this.videoDownloadUtilProvider = videoDownloadUtilProvider;
  }

  @Override
  public BackgroundPlayManager get() {
    // Both providers are queried on every call, context first, so the scope of each decides what
    // is shared.
    return newInstance(contextProvider.get(), videoDownloadUtilProvider.get());
  }

  public static BackgroundPlayManager_Factory create(Provider<Context> contextProvider,
      Provider<VideoDownloadUtil> videoDownloadUtilProvider) {
    return new BackgroundPlayManager_Factory(contextProvider, videoDownloadUtilProvider);
  }

  // Static path for callers that already hold both dependencies.
  public static BackgroundPlayManager newInstance(Context context,
      VideoDownloadUtil videoDownloadUtil) {
    return new BackgroundPlayManager(context, videoDownloadUtil);
  }
}
