package com.ixnedex.vipulselfcare;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixnedex.vipulselfcare";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 39;
  public static final String VERSION_NAME = "1.9.1";
  public static final String MAPS_API_KEY = "YOUR_MAPS_API_KEY";
}
