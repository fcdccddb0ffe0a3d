/*
 * Fills the videoCheckUtil field of a HomeFragment with a VideoDownloadUtil, as Dagger's
 * MembersInjector for that fragment. injectMembers asks the stored Provider for a value on each
 * call and passes it to the static injectVideoCheckUtil. Code that already holds a
 * VideoDownloadUtil can use injectVideoCheckUtil directly.
 */
package com.dorberio.launcher.ui.fragment.face6;

import com.dorberio.launcher.utils.VideoDownloadUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<VideoDownloadUtil> videoCheckUtilProvider;

  public HomeFragment_MembersInjector(Provider<VideoDownloadUtil> videoCheckUtilProvider) {
    this.videoCheckUtilProvider = videoCheckUtilProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<VideoDownloadUtil> videoCheckUtilProvider) {
    return new HomeFragment_MembersInjector(videoCheckUtilProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectVideoCheckUtil(instance, videoCheckUtilProvider.get());
  }

  public static void injectVideoCheckUtil(HomeFragment instance,
      VideoDownloadUtil videoCheckUtil) {
    // A direct assignment, so videoCheckUtil must not be private, and each call overwrites it.
    instance.videoCheckUtil = videoCheckUtil;
  }
}
