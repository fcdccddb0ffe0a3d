/*
 * A one-method interface that takes a HomeFragment to have its fields injected.
 */
package com.dorberio.launcher.ui.fragment.face6;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
