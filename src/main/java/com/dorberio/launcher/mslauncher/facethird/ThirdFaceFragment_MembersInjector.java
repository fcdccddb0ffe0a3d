/*
 * Dagger's member injector for ThirdFaceFragment: it holds a Provider of VideoDownloadUtil and, on
 * injectMembers, asks it for an instance and writes it straight into the fragment's
 * package-visible field.
 */
package com.dorberio.launcher.mslauncher.facethird;

import com.dorberio.launcher.utils.VideoDownloadUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThirdFaceFragment_MembersInjector implements MembersInjector<ThirdFaceFragment> {
  private final Provider<VideoDownloadUtil> videoDownloadUtilProvider;

  public ThirdFaceFragment_MembersInjector(Provider<VideoDownloadUtil> videoDownloadUtilProvider) {
    this.videoDownloadUtilProvider = videoDownloadUtilProvider;
  }

  public static MembersInjector<ThirdFaceFragment> create(
      Provider<VideoDownloadUtil> videoDownloadUtilProvider) {
    return new ThirdFaceFragment_MembersInjector(videoDownloadUtilProvider);
  }

  @Override
  public void injectMembers(ThirdFaceFragment instance) {
    // A new get() call happens on every injection; whether it returns a shared instance depends on
    // the provider's binding.
    injectVideoDownloadUtil(instance, videoDownloadUtilProvider.get());
  }

  @InjectedFieldSignature("com.dorberio.launcher.mslauncher.facethird.ThirdFaceFragment.videoDownloadUtil")
  public static void injectVideoDownloadUtil(ThirdFaceFragment instance,
      VideoDownloadUtil videoDownloadUtil) {
    // Plain field assignment, which is why videoDownloadUtil cannot be private.
    instance.videoDownloadUtil = videoDownloadUtil;
  }
}
