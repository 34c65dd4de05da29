package app.build;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "2.0.6.10";
  public static final String APPLICATION_ID = "com.baidu.oauth.sdkbqt";
  public static final int VERSION_CODE = 1;
  public static final String BUILD_TYPE = "release";
}
