/*
 * Fills a FifthFaceFragment's videoDownloadUtil field from a provider. On each call, injectMembers
 * asks the provider for a VideoDownloadUtil and passes it to the static injectVideoDownloadUtil,
 * which writes the package-visible field directly. The create method only wraps the provider in a
 * new injector.
 */
package com.dorberio.launcher.mslauncher.facefifth;

import com.dorberio.launcher.utils.VideoDownloadUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FifthFaceFragment_MembersInjector implements MembersInjector<FifthFaceFragment> {
  private final Provider<VideoDownloadUtil> videoDownloadUtilProvider;

  public FifthFaceFragment_MembersInjector(Provider<VideoDownloadUtil> videoDownloadUtilProvider) {
    this.videoDownloadUtilProvider = videoDownloadUtilProvider;
  }

  public static MembersInjector<FifthFaceFragment> create(
      Provider<VideoDownloadUtil> videoDownloadUtilProvider) {
    return new FifthFaceFragment_MembersInjector(videoDownloadUtilProvider);
  }

  @Override
  public void injectMembers(FifthFaceFragment instance) {
    injectVideoDownloadUtil(instance, videoDownloadUtilProvider.get());
  }

  public static void injectVideoDownloadUtil(FifthFaceFragment instance,
      VideoDownloadUtil videoDownloadUtil) {
    instance.videoDownloadUtil = videoDownloadUtil;
  }
}
