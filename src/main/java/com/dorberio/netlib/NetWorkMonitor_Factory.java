/*
 * Dagger factory that builds a NetWorkMonitor from an injected Context; each get() call reads the
 * Context provider again and constructs a new instance through newInstance, which callers can also
 * invoke directly.
 */
package com.dorberio.netlib;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetWorkMonitor_Factory implements Factory<NetWorkMonitor> {
  private final Provider<Context> contextProvider;

  public NetWorkMonitor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetWorkMonitor get() {
    return newInstance(contextProvider.get());
  }

  public static NetWorkMonitor_Factory create(Provider<Context> contextProvider) {
    return new NetWorkMonitor_Factory(contextProvider);
  }

  public static NetWorkMonitor newInstance(Context context) {
    return new NetWorkMonitor(context);
  }
}
