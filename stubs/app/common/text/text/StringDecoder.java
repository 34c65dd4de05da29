// Stand-in for the hidden-string runtime: it decodes nothing and returns its first argument unchanged.
package app.common.text.text;

public final class StringDecoder {
    public static String decode(String s, String k) {
        return s;
    }
}
