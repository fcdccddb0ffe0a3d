/*
 * Declares a method that injects dependencies into a TitleFragment.
 */
package com.dorberio.launcher.mslauncher;

public interface TitleFragment_GeneratedInjector {
  void injectTitleFragment(TitleFragment titleFragment);
}
