package app.debug.ui.widget.common;

import android.content.Context;

// Sizes of the agreement prompt: n dp in pixels of the current display.
public class DimenHelper {
    private static float density = 1f;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int getDimen(int dp) {
        return (int) (dp * density + 0.5f);
    }
}
