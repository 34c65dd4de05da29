package app.notify;

public class DialogOptions {
    private final boolean cancelable;

    public DialogOptions(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isCancelable() {
        return cancelable;
    }
}
