/*
 * Builds FaceViewModel objects for Dagger. The constructor keeps one provider per dependency. Each
 * get() call asks all three providers for a value and hands the values to newInstance, which calls
 * the view model constructor. create is a static way to get the same factory.
 */
package com.dorberio.launcher.viewmodel;

import android.app.Application;

import com.dorberio.launcher.model.FaceModel;
import com.dorberio.netlib.NetWorkMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceViewModel_Factory implements Factory<FaceViewModel> {
  private final Provider<Application> contextProvider;

  private final Provider<NetWorkMonitor> netWorkMonitorProvider;

  private final Provider<FaceModel> faceModelProvider;

  public FaceViewModel_Factory(Provider<Application> contextProvider,
      Provider<NetWorkMonitor> netWorkMonitorProvider, Provider<FaceModel> faceModelProvider) {
    this.contextProvider = contextProvider;
    this.netWorkMonitorProvider = netWorkMonitorProvider;
    this.faceModelProvider = faceModelProvider;
  }

  @Override
  public FaceViewModel get() {
    // Providers are read in constructor-parameter order: application, network monitor, model.
    return newInstance(contextProvider.get(), netWorkMonitorProvider.get(), faceModelProvider.get());
  }

  public static FaceViewModel_Factory create(Provider<Application> contextProvider,
      Provider<NetWorkMonitor> netWorkMonitorProvider, Provider<FaceModel> faceModelProvider) {
    return new FaceViewModel_Factory(contextProvider, netWorkMonitorProvider, faceModelProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the view model without any
   * providers.
   */
  public static FaceViewModel newInstance(Application context, NetWorkMonitor netWorkMonitor,
      FaceModel faceModel) {
    return new FaceViewModel(context, netWorkMonitor, faceModel);
  }
}
