package com.hd.scenerywallpaper.scenerypictures.nature.backgroundwallpaper;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.hd.scenerywallpaper.scenerypictures.nature.backgroundwallpaper";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.13";
}
