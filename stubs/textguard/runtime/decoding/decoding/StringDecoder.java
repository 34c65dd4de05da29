// Stand-in for the hidden-string runtime: it decodes nothing and returns its first argument unchanged.
package textguard.runtime.decoding.decoding;

public final class StringDecoder {
    public static String text(String s, String k) {
        return s;
    }
}
