/*
 * A Dagger Factory that builds a GlobalAdUtil around an AdUtil. get() asks the stored Provider for
 * an AdUtil and passes it to the static newInstance, which calls the constructor. Callers holding
 * an AdUtil can call newInstance directly. Each create() call makes a new factory.
 */
package com.dorberio.launcher.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GlobalAdUtil_Factory implements Factory<GlobalAdUtil> {
  private final Provider<AdUtil> adUtilProvider;

  public GlobalAdUtil_Factory(Provider<AdUtil> adUtilProvider) {
    this.adUtilProvider = adUtilProvider;
  }

  @Override
  public GlobalAdUtil get() {
    // A new GlobalAdUtil is built on every get(); whether the AdUtil is shared depends on the
    // Provider.
    return newInstance(adUtilProvider.get());
  }

  public static GlobalAdUtil_Factory create(Provider<AdUtil> adUtilProvider) {
    return new GlobalAdUtil_Factory(adUtilProvider);
  }

  public static GlobalAdUtil newInstance(AdUtil adUtil) {
    return new GlobalAdUtil(adUtil);
  }
}
