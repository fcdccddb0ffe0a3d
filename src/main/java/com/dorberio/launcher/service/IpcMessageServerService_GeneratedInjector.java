/*
 * Declares the single method that injects dependencies into an IpcMessageServerService.
 */
package com.dorberio.launcher.service;

public interface IpcMessageServerService_GeneratedInjector {
  void injectIpcMessageServerService(IpcMessageServerService ipcMessageServerService);
}
