/*
 * A one-method interface that takes a FaceSixthFragment to have its fields injected.
 */
package com.dorberio.launcher.ui.fragment.face6;

public interface FaceSixthFragment_GeneratedInjector {
  void injectFaceSixthFragment(FaceSixthFragment faceSixthFragment);
}
