/*
 * Declares one method that takes a FourthFaceTitleFragment to inject into.
 */
package com.dorberio.launcher.mslauncher.facefourth;

public interface FourthFaceTitleFragment_GeneratedInjector {
  void injectFourthFaceTitleFragment(FourthFaceTitleFragment fourthFaceTitleFragment);
}
