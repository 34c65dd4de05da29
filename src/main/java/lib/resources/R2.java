/*
 * Groups integer resource constants into nested classes, each with a private constructor, so the
 * values are only reached statically, for example R2.Type08.firstId. The fields are static final
 * ints with constant values, so code that uses them compiles the numbers in, and changing a value
 * here requires recompiling that code.
 */
package lib.resources;

public final class R2 {
  /**
   * A private constructor keeps the outer holder from being instantiated; the nested classes do
   * the same.
   */
  private R2() {
  }

  public static final class Type06 {
    public static final int firstId = 0x7f0601b0;

    public static final int secondId = 0x7f0601cd;

    private Type06() {
    }
  }

  public static final class Type07 {
    public static final int firstId = 0x7f070434;

    public static final int secondId = 0x7f070435;

    public static final int thirdId = 0x7f070436;

    private Type07() {
    }
  }

  public static final class Type08 {
    public static final int firstId = 0x7f08015c;

    public static final int secondId = 0x7f080111;

    public static final int thirdId = 0x7f08015b;

    public static final int fourthId = 0x7f08015d;

    public static final int fifthId = 0x7f080142;

    public static final int sixthId = 0x7f08015a;

    public static final int seventhId = 0x7f080159;

    private Type08() {
    }
  }

  public static final class Type09 {
    public static final int firstId = 0x7f090556;

    public static final int secondId = 0x7f090553;

    public static final int thirdId = 0x7f0900c8;

    public static final int fourthId = 0x7f090552;

    public static final int fifthId = 0x7f090554;

    public static final int sixthId = 0x7f0900c9;

    public static final int seventhId = 0x7f0900cb;

    public static final int eighthId = 0x7f090555;

    public static final int ninthId = 0x7f0900ca;

    private Type09() {
    }
  }

  public static final class Type0c {
    public static final int firstId = 0x7f0c0149;

    private Type0c() {
    }
  }
}
