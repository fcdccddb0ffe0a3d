/*
 * One-method interface that takes a FifthFaceTitleFragment for injection.
 */
package com.dorberio.launcher.mslauncher.facefifth;

public interface FifthFaceTitleFragment_GeneratedInjector {

  void injectFifthFaceTitleFragment(FifthFaceTitleFragment fifthFaceTitleFragment);
}
