/*
 * A one-method interface that takes a Face7TitleFragment to have its fields injected.
 */
package com.dorberio.launcher.ui.fragment.face7;

public interface Face7TitleFragment_GeneratedInjector {
  void injectFace7TitleFragment(Face7TitleFragment face7TitleFragment);
}
