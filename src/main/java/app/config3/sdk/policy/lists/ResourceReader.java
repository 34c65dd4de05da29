/*
 * Static helpers that read bundled resources into bytes or text lines. readResourceBytes loads the
 * raw data, and readLines unzips it when needed and splits it into lines. getApplication finds the
 * Application by reflection when no Context is at hand. Read failures become empty results instead
 * of exceptions.
 */
package app.config3.sdk.policy.lists;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import app.common.text.codec.StringDecoder;
import app.resource.loader.core.asset.AssetOpener;

public final class ResourceReader {

    private ResourceReader() {
    }

    public static Application getApplication() {
        try {
            // Reflective static call with no arguments. Any exception, including a class or method
            // that does not exist, gives null.
            return (Application) Class.forName(StringDecoder.decode("", ""))
                    .getMethod(StringDecoder.decode("", ""))
                    .invoke(null);
        } catch (Exception ignored) {
            return null;
        }
    }

    public static boolean isMainThread() {
        // Compares thread ids rather than thread objects to decide whether the caller is on the
        // main looper's thread.
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }

    /**
     * Data that starts with the zip signature is unzipped first. Decoding uses the platform
     * default charset and splits on any line terminator. Null data makes the stream constructor
     * throw, which the outer catch turns into an empty list.
     */
    public static List<String> readLines(byte[] zipData, String entryName) {
        ArrayList<String> lines = new ArrayList<>();
        try {
            byte[] entryData = ZipAssetReader.extractIfZip(zipData, entryName);
            ByteArrayInputStream bais = new ByteArrayInputStream(entryData);
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(bais));
                try {
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        lines.add(line);
                    }
                    // Closing the reader also closes bais, so the second close is only a safety
                    // step and its failure still returns the lines.
                    reader.close();
                    try {
                        bais.close();
                        return lines;
                    } catch (Exception ignored) {
                        return lines;
                    }
                } catch (Throwable th) {
                    try {
                        reader.close();
                    } catch (Throwable th3) {
                        th.addSuppressed(th3);
                    }
                    throw th;
                }
            } catch (Throwable th2) {
                try {
                    bais.close();
                } catch (Throwable th3) {
                    th2.addSuppressed(th3);
                }
                throw th2;
            }
        } catch (Exception ignored) {
            // An Exception here returns whatever lines were read before it, which may be partial.
            // Errors are rethrown and not caught.
            return lines;
        }
    }

    /**
     * Reads through AssetOpener in 4096-byte chunks. Any Throwable, including a null context,
     * gives an empty array, which readLines turns into an empty list.
     */
    public static byte[] readResourceBytes(Context context, String resourceName) {
        try {
            InputStream openInput = AssetOpener.getInstance(context).open(resourceName);
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                while (true) {
                    int read = openInput.read(buf);
                    if (read != -1) {
                        baos.write(buf, 0, read);
                    } else {
                        byte[] byteArray = baos.toByteArray();
                        openInput.close();
                        return byteArray;
                    }
                }
            } catch (Throwable th) {
                try {
                    openInput.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (Throwable ignored) {
            return new byte[0];
        }
    }

    /**
     * Reads straight from the context's AssetManager. Unlike readResourceBytes, only an
     * IOException becomes an empty array; other exceptions, such as a null context, reach the
     * caller.
     */
    public static byte[] readAssetBytes(Context context, String assetName) {
        try {
            InputStream is = context.getAssets().open(assetName);
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                while (true) {
                    int read = is.read(buf);
                    if (read != -1) {
                        baos.write(buf, 0, read);
                    } else {
                        byte[] byteArray = baos.toByteArray();
                        is.close();
                        return byteArray;
                    }
                }
            } catch (Throwable th) {
                try {
                    is.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (IOException ignored) {
            return new byte[0];
        }
    }
}
