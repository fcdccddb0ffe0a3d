/*
 * A one-method interface that takes a NewPicActivity to have its fields injected.
 */
package com.dorberio.launcher.ui.activity;

public interface NewPicActivity_GeneratedInjector {
  void injectNewPicActivity(NewPicActivity newPicActivity);
}
