/*
 * Declares the hook that fills a LauncherApplication's injected members.
 */
package com.dorberio.launcher.mslauncher;

public interface LauncherApplication_GeneratedInjector {
  void injectLauncherApplication(LauncherApplication launcherApplication);
}
