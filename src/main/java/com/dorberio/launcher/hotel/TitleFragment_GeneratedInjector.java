/*
 * One-method interface through which a TitleFragment is handed over for injection.
 */
package com.dorberio.launcher.hotel;

public interface TitleFragment_GeneratedInjector {
  void injectTitleFragment(TitleFragment titleFragment);
}
