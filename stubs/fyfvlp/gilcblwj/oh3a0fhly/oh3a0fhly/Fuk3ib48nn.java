// Stand-in for the hidden-string runtime: it decodes nothing and returns its first argument unchanged.
package fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly;

public final class Fuk3ib48nn {
    public static String i6idxj(String s, String k) {
        return s;
    }
}
