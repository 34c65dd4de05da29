/*
 * Declares twenty public string constants used to name logged events. Each is computed once by
 * StringDecoder.decode when the class is initialized, so every reader sees the same String
 * instance. The class holds no other state or behaviour.
 */
package app.log;

/**
 * 日志埋点事件常量
 */
public class EventKeys {

  /**
   * Because these values come from a method call, they are not compile-time constants: they are
   * not inlined into callers and cannot serve as switch case labels. Changing one requires no
   * recompilation of code that reads it.
   */
  public static final String eventKey01 = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String eventKey02 = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String eventKey03 = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String eventKey04 = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String eventKey05 = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String eventKey06 = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String eventKey07 = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String eventKey08 = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String eventKey09 = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String eventKey10 = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String eventKey11 = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String eventKey12 = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String eventKey13 = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String eventKey14 = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String eventKey15 = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String eventKey16 = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String eventKey17 = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String eventKey18 = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String eventKey19 = lib.shared.core.core.StringDecoder.decode("", "");
  public static final String eventKey20 = lib.shared.core.core.StringDecoder.decode("", "");
}
