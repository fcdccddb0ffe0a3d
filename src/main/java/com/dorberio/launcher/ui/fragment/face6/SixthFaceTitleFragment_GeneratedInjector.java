/*
 * A one-method interface that takes a SixthFaceTitleFragment to have its fields injected.
 */
package com.dorberio.launcher.ui.fragment.face6;

public interface SixthFaceTitleFragment_GeneratedInjector {
  void injectSixthFaceTitleFragment(SixthFaceTitleFragment sixthFaceTitleFragment);
}
