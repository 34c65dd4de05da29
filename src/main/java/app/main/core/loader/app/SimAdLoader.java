/*
 * Holds a cache ratio fixed at 1.0, readable but never changed here.
 */
package app.main.core.loader.app;

public class SimAdLoader {

    private static float cacheRatio = 1.0f;

    public static float getCacheRatio() {
        return cacheRatio;
    }
}
