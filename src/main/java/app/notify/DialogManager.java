package app.notify;

// Holds the options the agreement prompt is drawn with.
public class DialogManager {
    public static DialogOptions options;
}
