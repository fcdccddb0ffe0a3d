/*
 * Declares the method through which Hilt injects dependencies into a ThirdFaceTitleFragment.
 */
package com.dorberio.launcher.mslauncher.facethird;

public interface ThirdFaceTitleFragment_GeneratedInjector {
  void injectThirdFaceTitleFragment(ThirdFaceTitleFragment thirdFaceTitleFragment);
}
