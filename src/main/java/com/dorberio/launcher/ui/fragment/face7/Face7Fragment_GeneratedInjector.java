/*
 * A one-method interface that takes a Face7Fragment to have its fields injected.
 */
package com.dorberio.launcher.ui.fragment.face7;

public interface Face7Fragment_GeneratedInjector {
  void injectFace7Fragment(Face7Fragment face7Fragment);
}
