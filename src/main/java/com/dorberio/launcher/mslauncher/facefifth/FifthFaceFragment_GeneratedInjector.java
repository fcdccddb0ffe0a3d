/*
 * Declares the one method that injects a FifthFaceFragment's members.
 */
package com.dorberio.launcher.mslauncher.facefifth;

public interface FifthFaceFragment_GeneratedInjector {
  void injectFifthFaceFragment(FifthFaceFragment fifthFaceFragment);
}
