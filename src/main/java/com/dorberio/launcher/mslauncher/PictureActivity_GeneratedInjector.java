/*
 * Declares the entry point, installed in the activity component, through which a PictureActivity
 * receives its injected fields.
 */
package com.dorberio.launcher.mslauncher;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PictureActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PictureActivity_GeneratedInjector {
  /**
   * Injects the members of the given activity.
   */
  void injectPictureActivity(PictureActivity pictureActivity);
}
