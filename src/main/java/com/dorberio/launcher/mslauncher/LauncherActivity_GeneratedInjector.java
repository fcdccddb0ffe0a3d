/*
 * Declares the hook that fills a LauncherActivity's injected members.
 */
package com.dorberio.launcher.mslauncher;

public interface LauncherActivity_GeneratedInjector {
  void injectLauncherActivity(LauncherActivity launcherActivity);
}
