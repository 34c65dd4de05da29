/*
 * Detects zip data by its leading signature and extracts a named entry into memory. extractIfZip
 * is the entry point used by ResourceReader.readLines. It returns the original bytes when the data
 * is not zipped or when the entry is missing or empty.
 */
package app.config3.sdk.policy.lists;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipAssetReader {

    /**
     * The standard local file header signature that begins a zip archive.
     */
    private static final byte[] ZIP_MAGIC = {0x50, 0x4B, 0x03, 0x04};

    private ZipAssetReader() {
    }

    /**
     * Entries are scanned in order and matched by exact name. An IOException partway through
     * returns the bytes written so far, and a missing entry returns an empty array.
     */
    public static byte[] extractEntry(byte[] zipData, String entryName) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(zipData));
            try {
                while (true) {
                    ZipEntry entry = zis.getNextEntry();
                    if (entry == null) {
                        break;
                    }
                    if (entry.getName().equals(entryName)) {
                        byte[] buf = new byte[4096];
                        while (true) {
                            int read = zis.read(buf);
                            if (read != -1) {
                                output.write(buf, 0, read);
                            } else {
                                zis.closeEntry();
                                break;
                            }
                        }
                        // Only the first matching entry is read
                        break;
                    } else {
                        zis.closeEntry();
                    }
                }
                zis.close();
            } catch (Throwable th) {
                try {
                    zis.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (IOException ignored) {
        }
        return output.toByteArray();
    }

    public static byte[] extractIfZip(byte[] data, String entryName) {
        if (isZipData(data)) {
            byte[] entry = extractEntry(data, entryName);
            // An empty extraction falls back to the raw bytes. A zip without the entry is then
            // read as text by readLines, producing lines of raw archive data.
            return entry.length > 0 ? entry : data;
        }
        return data;
    }

    public static boolean isZipData(byte[] data) {
        // At least five bytes are required, so a 4-byte input equal to the signature is not
        // treated as zip. Null returns false, and extractIfZip then passes the null back to the
        // caller.
        return data != null && data.length > 4 && data[0] == ZIP_MAGIC[0] && data[1] == ZIP_MAGIC[1] && data[2] == ZIP_MAGIC[2] && data[3] == ZIP_MAGIC[3];
    }
}
