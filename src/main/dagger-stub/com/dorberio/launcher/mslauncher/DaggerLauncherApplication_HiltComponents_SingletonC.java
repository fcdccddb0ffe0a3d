package com.dorberio.launcher.mslauncher;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Compile-time stand-in so that Hilt_LauncherApplication compiles in the first javac pass (no
 * annotation processing). The second pass (dagger-compiler over
 * LauncherApplication_HiltComponents.java) generates the real class, whose .class file replaces
 * this one in target/classes.
 */
public final class DaggerLauncherApplication_HiltComponents_SingletonC {
  private DaggerLauncherApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    throw new UnsupportedOperationException("dagger stub: the dagger-compile pass did not run");
  }

  public static final class Builder {
    public Builder applicationContextModule(ApplicationContextModule module) {
      throw new UnsupportedOperationException();
    }

    public LauncherApplication_HiltComponents.SingletonC build() {
      throw new UnsupportedOperationException();
    }
  }
}
