/*
 * Builds the agreement prompt's rounded backgrounds as GradientDrawables, sizing corner radii in
 * dp through the system display density; each call makes a new drawable.
 */
package app.core.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

// Backgrounds of the agreement prompt.
public class DrawableFactory {

    /**
     * Uses the system resources' density, so a 12 dp radius on a 2.0 density screen becomes 24 px.
     */
    private static float dp(int value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }

    /** The prompt's card: white, rounded. */
    public static Drawable createChipDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFFFFFFF);
        drawable.setCornerRadius(dp(12));
        return drawable;
    }

    /** The agree button: filled blue, rounded. */
    public static Drawable createButtonDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFF1A73D5);
        drawable.setCornerRadius(dp(22));
        return drawable;
    }
}
