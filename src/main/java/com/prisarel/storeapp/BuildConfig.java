package com.prisarel.storeapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean IS_PROD = true;
  public static final String APPLICATION_ID = "com.prisarel.storeapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 319;
  public static final String VERSION_NAME = "4.6.5";
  public static final String BLACKBOLT_BASE = System.getProperty("storeapp.blackbolt.base", "https://api.retail-platform.example/bb/users/");
  public static final String BLACKBOLT_LOGIN = "business-user/token/v3";
  public static final String CLIENT_ID = "odin";
  public static final String NODE_BASE_URL = System.getProperty("storeapp.node.base", "https://api.retail-platform.example/s/");
}
