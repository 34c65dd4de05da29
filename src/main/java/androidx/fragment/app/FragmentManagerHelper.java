package androidx.fragment.app;

// Reaches FragmentManager's package-private noteStateNotSaved() from outside the package.
public final class FragmentManagerHelper {
    private FragmentManagerHelper() {
    }

    public static void noteStateNotSaved(FragmentManager fragmentManager) {
        fragmentManager.noteStateNotSaved();
    }
}
