package ar.elrarix.shark_music;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ar.elrarix.shark_music";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20210210;
  public static final String VERSION_NAME = "2021.2.10";
}
