/*
 * Supplies LeaseDialogShow instances for dependency injection, building each from the Context the
 * provider returns at that moment.
 */
package com.dorberio.launcher.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaseDialogShow_Factory implements Factory<LeaseDialogShow> {
  private final Provider<Context> contextProvider;

  public LeaseDialogShow_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LeaseDialogShow get() {
    // Calls the provider on every get, so each call returns a new LeaseDialogShow.
    return newInstance(contextProvider.get());
  }

  public static LeaseDialogShow_Factory create(Provider<Context> contextProvider) {
    return new LeaseDialogShow_Factory(contextProvider);
  }

  /**
   * Direct construction path, for callers that already hold a Context.
   */
  public static LeaseDialogShow newInstance(Context context) {
    return new LeaseDialogShow(context);
  }
}
