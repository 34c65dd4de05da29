/*
 * Compile-time library build constants: debug flag, application ID, build type.
 */
package lib.resources;

public final class LibraryBuildConfig {
  public static final boolean debug = false;
  public static final String APPLICATION_ID = "com.acme.sdks.liblayeredimageview";
  public static final String BUILD_TYPE = "release";
}
