/*
 * Empty class with no members; it carries nothing at runtime.
 */
package com.dorberio.launcher.mslauncher;

public final class LauncherApplication_ComponentTreeDeps {}
