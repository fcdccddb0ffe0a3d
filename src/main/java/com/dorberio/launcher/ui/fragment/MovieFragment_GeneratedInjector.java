/*
 * A one-method interface that takes a MovieFragment to have its fields injected.
 */
package com.dorberio.launcher.ui.fragment;

public interface MovieFragment_GeneratedInjector {
  void injectMovieFragment(MovieFragment movieFragment);
}
