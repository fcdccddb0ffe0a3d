/*
 * Declares the single method that injects dependencies into a LauncherBasicService.
 */
package com.dorberio.launcher.service;

public interface LauncherBasicService_GeneratedInjector {
  void injectLauncherBasicService(LauncherBasicService launcherBasicService);
}
