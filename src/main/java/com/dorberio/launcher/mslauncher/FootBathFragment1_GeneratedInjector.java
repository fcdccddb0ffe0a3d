/*
 * Declares the hook that fills a FootBathFragment1's injected members.
 */
package com.dorberio.launcher.mslauncher;

public interface FootBathFragment1_GeneratedInjector {
  void injectFootBathFragment1(FootBathFragment1 footBathFragment1);
}
