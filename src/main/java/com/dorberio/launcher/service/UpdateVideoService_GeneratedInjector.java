/*
 * Declares the single method that injects dependencies into an UpdateVideoService.
 */
package com.dorberio.launcher.service;

public interface UpdateVideoService_GeneratedInjector {
  void injectUpdateVideoService(UpdateVideoService updateVideoService);
}
