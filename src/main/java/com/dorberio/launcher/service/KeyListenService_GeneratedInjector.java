/*
 * Declares the single method that injects dependencies into a KeyListenService.
 */
package com.dorberio.launcher.service;

public interface KeyListenService_GeneratedInjector {
  void injectKeyListenService(KeyListenService keyListenService);
}
