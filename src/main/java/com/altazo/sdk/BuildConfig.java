/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.altazo.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.altazo.sdk";
  public static final String BUILD_TYPE = "release";

  // The tree calls these decoders on emptied literals; each hands its argument back unchanged.
  public static String B(String s) {
    return s;
  }

  public static String decode(String s) {
    return s;
  }
}
