/*
 * Stores a device ID, a completion flag and a sequence value in PreferenceHub. ensureDeviceId
 * writes a random UUID only while getDeviceId returns an empty string, so later calls keep the
 * first generated ID. Both a null context and a missing entry make getDeviceId return an empty
 * string. setSequence and markFirstRun do not check or use their context.
 */
package app.device2;

import android.content.Context;

import java.util.UUID;

import app.core.prefs.PreferenceHub;

/**
 * 设备标识存储服务
 */
public class DeviceIdStore {

  public static final String unusedKey = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String deviceIdKey = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String firstRunKey = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String sequenceKey = lib.shared.core.core.StringDecoder.decode("", "");

  /**
   * 写入序列号
   */
  public static void setSequence(Context context, int seq) {
    // The number is stored as text, which is why getSequence returns a String; for example 42 is
    // stored as "42".
    PreferenceHub.getInstance().store.putString(sequenceKey, String.valueOf(seq));
  }

  /**
   * 标记初始化完成
   */
  public static void markFirstRun(Context context) {
    PreferenceHub.getInstance().store.putBoolean(firstRunKey, true);
  }

  /**
   * 保证设备id已生成，只需要生成一次
   */
  public static void ensureDeviceId(Context context) {
    if (context == null) return;
    // Emptiness is the only test, so an empty stored string is replaced as well; the null check
    // above stops a null context, whose lookup would also give "", from triggering a write.
    if (getDeviceId(context).isEmpty()) {
      PreferenceHub.getInstance().store.putString(deviceIdKey, UUID.randomUUID().toString());
    }
  }

  /**
   * 获取设备id
   */
  public static String getDeviceId(Context context) {
    if (context == null) return "";
    return PreferenceHub.getInstance().store.getString(deviceIdKey, "");
  }

  /**
   * 读取初始化完成标记
   */
  public static boolean isFirstRun(Context context) {
    if (context == null) return false;
    // Returns true only after markFirstRun has stored it; a missing entry and a null context both
    // give false.
    return PreferenceHub.getInstance().store.getBoolean(firstRunKey, false);
  }

  /**
   * 获取序列号
   */
  public static String getSequence(Context context) {
    if (context == null) return lib.shared.core.core.StringDecoder.decode("", "");
    return PreferenceHub.getInstance().store.getString(sequenceKey, lib.shared.core.core.StringDecoder.decode("", ""));
  }

}
