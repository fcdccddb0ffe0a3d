package com.dorberio.launcher.utils;

import dagger.internal.Factory;

/**
 * One shared stateless factory; each get() still returns a new BootCheckUtil.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BootCheckUtil_Factory implements Factory<BootCheckUtil> {
  @Override
  public BootCheckUtil get() {
    return newInstance();
  }

  public static BootCheckUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BootCheckUtil newInstance() {
    return new BootCheckUtil();
  }

  // Created on the first create() call, thread-safe through class loading.
  private static final class InstanceHolder {
    private static final BootCheckUtil_Factory INSTANCE = new BootCheckUtil_Factory();
  }
}
