/*
 * Declares the hook Hilt calls to inject ThirdFaceFragment's fields.
 */
package com.dorberio.launcher.mslauncher.facethird;

public interface ThirdFaceFragment_GeneratedInjector {
  void injectThirdFaceFragment(ThirdFaceFragment thirdFaceFragment);
}
