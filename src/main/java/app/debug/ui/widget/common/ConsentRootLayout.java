/*
 * A LinearLayout that clips its drawing and children to a rounded rectangle once setRound is
 * called.
 */
package app.debug.ui.widget.common;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

// A LinearLayout clipped to rounded corners (the round agree button of the prompt).
public class ConsentRootLayout extends LinearLayout {
    public ConsentRootLayout(Context context) {
        super(context);
    }

    /**
     * The outline reads the view's width and height when the framework asks for it, so it follows
     * layout changes; radius is in pixels.
     */
    public void setRound(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
