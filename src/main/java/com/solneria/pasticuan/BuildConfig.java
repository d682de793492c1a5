package com.solneria.pasticuan;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.tlaktor";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.03.24";
  public static final String URL_JSON = "https://json.example/example.tlaktor.json";
  public static final String APP_NAME = "Mod Bussid Tractor Trolley";
  public static final String ID_APP_START_IO = "YOUR_START_IO_APP_ID";
}
