/*
 * Caches values taken from the system (a system property, the WebView user agent and URL-encoded
 * forms of both) in static fields, and keeps a score and one string in PreferenceHub. Each cached
 * getter recomputes only while its field is empty, so a failed or still pending lookup is retried
 * on the next call. The encoded forms are built on demand from getSystemProperty and getUserAgent.
 * The static fields are not synchronized, and the user agent may be written later from the main
 * thread.
 */
package app.device2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import java.net.URLEncoder;

import app.core.prefs.PreferenceHub;

/**
 * 系统信息存储服务
 */
public class SystemInfo {

  public static final String unusedKey = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String storedValueKey = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String scoreKey = lib.shared.core.core.StringDecoder.decode("", "");
  private static String cachedUserAgent = "";
  private static String cachedEncodedUserAgent = "";
  private static String cachedEncodedProperty = "";
  private static String cachedProperty = "";

  /**
   * 保存得分
   */
  public static void saveScore(Context context, String score) {
    if (context == null) return;
    // -1 is kept when score is null or not a number, matching getScore's fallback; for example
    // "3.5" stores 3.5f while "abc" stores -1f.
    float value = -1f;
    try {
      value = Float.valueOf(score);
    } catch (Throwable t) {
      t.printStackTrace();
    }
    PreferenceHub.getInstance().store.putFloat(scoreKey, value);
  }

  /**
   * 获取系统属性
   */
  public static String getSystemProperty() {
    // TextUtils.isEmpty treats null as empty, so if the property is absent the lookup repeats on
    // every call and null is returned.
    if (TextUtils.isEmpty(cachedProperty)) {
      try {
        cachedProperty = System.getProperty(lib.shared.core.core.StringDecoder.decode("", ""));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return cachedProperty;
  }

  /**
   * 获取浏览器标识 URLEncode
   */
  public static String getEncodedUserAgent(Context context) {
    if (TextUtils.isEmpty(cachedEncodedUserAgent)) {
      try {
        // While getUserAgent still returns "", the encoded value stays empty and is recomputed
        // next time; an encoding exception is caught and leaves the cache unchanged.
        cachedEncodedUserAgent = URLEncoder.encode(getUserAgent(context), lib.shared.core.core.StringDecoder.decode("", ""));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return cachedEncodedUserAgent;
  }

  /**
   * 获取浏览器标识
   */
  public static String getUserAgent(final Context context) {
    if (TextUtils.isEmpty(cachedUserAgent)) {
      try {
        // The cache stays empty until the posted task runs, so each call made before then posts
        // another task and creates another WebView.
        if (Build.VERSION.SDK_INT < 28) {
          // 低版本在主线程创建 WebView，本次调用可能仍返回空值
          Handler handler = new Handler(Looper.getMainLooper());
          handler.post(new Runnable() {
            @Override
            public void run() {
              try {
                cachedUserAgent = new WebView(context).getSettings().getUserAgentString();
              } catch (Throwable t) {
                t.printStackTrace();
              }
            }
          });
        } else {
          // From API 28 the WebView is created on the calling thread; any exception is caught
          // below and leaves the cache empty for a retry.
          cachedUserAgent = new WebView(context).getSettings().getUserAgentString();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return cachedUserAgent;
  }

  /**
   * 获取存储的值
   */
  public static String getStoredValue(Context context) {
    if (context == null) return "";
    return PreferenceHub.getInstance().store.getString(storedValueKey, "");
  }

  /**
   * 获取系统属性 URLEncode
   */
  public static String getEncodedSystemProperty() {
    // A null property makes URLEncoder.encode throw; the exception is caught, the cache stays
    // empty and the next call tries again.
    if (TextUtils.isEmpty(cachedEncodedProperty)) {
      try {
        cachedEncodedProperty = URLEncoder.encode(getSystemProperty(), lib.shared.core.core.StringDecoder.decode("", ""));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return cachedEncodedProperty;
  }

  /**
   * 写入存储值
   */
  public static void setStoredValue(Context context, String value) {
    if (context == null) return;
    PreferenceHub.getInstance().store.putString(storedValueKey, value);
  }

  /**
   * 获取得分
   */
  public static float getScore(Context context) {
    if (context == null) return -1f;
    // -1 stands for no score, both here and in saveScore.
    return PreferenceHub.getInstance().store.getFloat(scoreKey, -1f);
  }

}
