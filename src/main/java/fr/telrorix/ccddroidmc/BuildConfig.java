package fr.telrorix.ccddroidmc;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "fr.telrorix.ccddroid_mc";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 10100;

  public static final String VERSION_NAME = "1.1.0";

  public static final String HOST_ROOT = "https://api.vendor.example/";
}
