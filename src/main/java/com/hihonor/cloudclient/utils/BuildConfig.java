package com.hihonor.cloudclient.utils;

public final class BuildConfig {
  public static final boolean DEBUG;
  public static final String BUILD_TYPE = "debug";
  public static final String LIBRARY_PACKAGE_NAME = "com.hihonor.cloudclient.utils";

  static {
    DEBUG = true;
  }
}
