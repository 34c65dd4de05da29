/*
 * Wraps a context's AssetManager to open files from the app's assets; getInstance makes a new
 * wrapper on every call, and open throws IOException for a missing asset.
 */
package app.resource.loader.core.asset;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetOpener {
    private final AssetManager assets;

    private AssetOpener(Context context) {
        assets = context.getAssets();
    }

    public static AssetOpener getInstance(Context context) {
        return new AssetOpener(context);
    }

    public InputStream open(String name) throws IOException {
        return assets.open(name);
    }
}
