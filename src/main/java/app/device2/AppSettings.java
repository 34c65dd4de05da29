/*
 * Keeps four integer settings (a state flag, a counter, a threshold and a retry count) in the
 * shared PreferenceHub store, each behind a static getter and setter keyed by one of the constants
 * below. Every method checks the context for null and otherwise ignores it: setters then do
 * nothing and getters return a fallback. That fallback matches the store default (1 for the flag,
 * 0 for counter and retry count) except for the threshold, whose store default is 100.
 */
package app.device2;

import android.content.Context;

import app.core.prefs.PreferenceHub;

/**
 * 应用内部设置数据访问层
 */
public class AppSettings {

  /**
   * Keys under which the integers are held in PreferenceHub's store.
   */
  public static final String keyIndex = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String stateFlagKey = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String counterKey = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String thresholdKey = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String retryCountKey = lib.shared.core.core.StringDecoder.decode("", "");

  /**
   * 设置状态标记
   */
  public static void setStateFlag(Context context, int flag) {
    if (context == null) return;
    PreferenceHub.getInstance().store.putInt(stateFlagKey, flag);
  }

  // 是否计数为0
  public static boolean isCounterZero(Context context) {
    if (context == null) return false;
    // A null context gives false here, even though getCounter would report 0 for it.
    return getCounter(context) == 0;
  }

  /**
   * 获取计数阈值
   */
  public static int getThreshold(Context context) {
    if (context == null) return 0;
    // A missing entry reads as 100 but a null context gives 0, so a counter compared against this
    // limit meets different bounds in the two cases.
    return PreferenceHub.getInstance().store.getInt(thresholdKey, 100);
  }

  public static boolean isStateFlagSet(Context context) {
    if (context == null) return false;
    // Only the exact value 1 counts as set; because getStateFlag falls back to 1, the flag reads
    // as set until another value is stored.
    return getStateFlag(context) == 1;
  }

  public static void setThreshold(Context context, int value) {
    if (context == null) return;
    PreferenceHub.getInstance().store.putInt(thresholdKey, value);
  }

  public static void setCounter(Context context, int count) {
    if (context == null) return;
    PreferenceHub.getInstance().store.putInt(counterKey, count);
  }

  /**
   * 获取重试计数
   */
  public static int getRetryCount(Context context) {
    if (context == null) return 0;
    return PreferenceHub.getInstance().store.getInt(retryCountKey, 0);
  }

  /**
   * 获取状态标记
   */
  public static int getStateFlag(Context context) {
    // Null context and a missing entry both give 1, which keeps isStateFlagSet true by default.
    if (context == null) return 1;
    return PreferenceHub.getInstance().store.getInt(stateFlagKey, 1);
  }

  public static void setRetryCount(Context context, int count) {
    if (context == null) return;
    PreferenceHub.getInstance().store.putInt(retryCountKey, count);
  }

  /**
   * 获取计数
   */
  public static int getCounter(Context context) {
    if (context == null) return 0;
    return PreferenceHub.getInstance().store.getInt(counterKey, 0);
  }

}
