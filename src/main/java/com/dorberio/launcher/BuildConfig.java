package com.dorberio.launcher;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dorberio.launcher";
  public static final String BUILD_TYPE = "v3";
  public static final int VERSION_CODE = 126;
  public static final String VERSION_NAME = "v1.7.6";
}
