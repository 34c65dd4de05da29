package app.notify;

// Options of the app's prompts: whether they can be cancelled, and the look of the agreement prompt
// (PrivacyAgreeView; a text left null, a colour or size left 0 keeps the view's own).
public class DialogOptions {
    private final boolean cancelable;

    public DialogOptions(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    // title: text, bold, colour, size (px)
    public String title;
    public boolean animated;
    public int maxLines;
    public float fontScale;

    // link row: lead text, user-agreement link, joining word, privacy link, tail; size (px), bold, colours
    public String hint;
    public String color;
    public String icon;
    public String iconTint;
    public String tooltip = "";
    public float textSize;
    public boolean clickable;
    public int gravity;
    public int padding;
    public int elevation;
    public int extraColor;

    // agree button: text, background resource, text size (px), text colour
    public String contentDescription;
    public int minHeight;
    public float scaleX;
    public int maxWidth;

    // refuse button: text, background resource, text size (px), text colour
    public String disAgreeText;
    public int marginEnd;
    public float rotation;
    public int minWidth;
}
