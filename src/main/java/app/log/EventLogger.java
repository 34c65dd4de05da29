/*
 * Turns typed arguments into an ordered list of strings and hands it, together with a category and
 * an action, to CoreFacade.sendEvent. Each helper fixes its category and action through
 * StringDecoder and sets the field order, so meaning depends on position. Value events send key,
 * value and modifier; code events send code and message; flagged events send three integers and a
 * boolean marker.
 */
package app.log;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件上报服务
 */
public class EventLogger {

  /**
   * 发送事件
   *
   * @param datas 参数组
   */
  public static void sendEvent(String category, String action, List<String> datas) {
    // The list is passed on as given.
    app.resources.ids2.CoreFacade.sendEvent(category, action, datas);
  }

  /**
   * 发送埋点数据 字段1为键 字段2为值
   */
  public static void sendValueEvent(String key, String value, int modifier) {
    ArrayList<String> datas = new ArrayList<>();
    datas.add(key);
    datas.add(value);
    // The modifier travels as decimal text, so ("k", "v", 5) produces ["k", "v", "5"].
    datas.add(String.valueOf(modifier));
    sendEvent(
        lib.shared.core.core.StringDecoder.decode("", ""),
        lib.shared.core.core.StringDecoder.decode("", ""),
        datas);
  }

  /**
   * 发送代码埋点
   */
  public static void sendCodeEvent(int code, String message) {
    ArrayList<String> datas = new ArrayList<>();
    datas.add(String.valueOf(code));
    // ArrayList accepts null, so a null message is sent as a null entry.
    datas.add(message);
    sendEvent(
        lib.shared.core.core.StringDecoder.decode("", ""),
        lib.shared.core.core.StringDecoder.decode("", ""),
        datas);
  }

  /**
   * flag 标记埋点
   */
  public static void sendFlaggedEvent(int f1, int f2, int f3, boolean f4) {
    ArrayList<String> datas = new ArrayList<>();
    datas.add(String.valueOf(f1));
    datas.add(String.valueOf(f2));
    datas.add(String.valueOf(f3));
    // The boolean becomes one of two decoded strings rather than "true" or "false", so (1, 2, 3,
    // true) yields ["1", "2", "3", the first string].
    datas.add(f4 ? lib.shared.core.core.StringDecoder.decode("", "") :
        lib.shared.core.core.StringDecoder.decode("", ""));
    sendEvent(
        lib.shared.core.core.StringDecoder.decode("", ""),
        lib.shared.core.core.StringDecoder.decode("", ""),
        datas);
  }

}
