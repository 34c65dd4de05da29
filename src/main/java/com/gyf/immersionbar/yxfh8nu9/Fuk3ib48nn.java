/*
 * Holds compile-time constants, which Java inlines into the code that reads them, so changing one
 * requires recompiling those callers.
 */
package com.gyf.immersionbar.yxfh8nu9;

public final class Fuk3ib48nn {
  public static final int gheaswjikd = -1;

  public static final boolean i6idxj = false;

  public static final String igjany = "";

  public static final String koj190 = "";

  public static final String q7hnvzv1 = "";

  public static final String rm82nq6o = "release";

  @Deprecated
  public static final String x3e6izl10 = "";

}
