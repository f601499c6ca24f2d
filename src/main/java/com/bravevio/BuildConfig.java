package com.bravevio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "arabic.alphabet.pronunciation.app.free";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "23";
  public static final int VERSION_CODE = 23;
}
