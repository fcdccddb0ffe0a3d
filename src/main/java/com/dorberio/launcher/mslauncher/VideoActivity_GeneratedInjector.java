/*
 * Declares a method that injects dependencies into a VideoActivity.
 */
package com.dorberio.launcher.mslauncher;

public interface VideoActivity_GeneratedInjector {
  void injectVideoActivity(VideoActivity videoActivity);
}
