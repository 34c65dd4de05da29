/*
 * Classifies the device's system build into one of the ROM_ constants and records a version
 * string, once per process. On its first call, isRomType runs an external command built from a
 * fixed prefix and each property key in turn, and the first key with a non-empty first output line
 * decides the type. Otherwise it checks Build.DISPLAY for a marker, and failing that it uses the
 * upper-cased Build.MANUFACTURER. The result is kept in static fields, so later calls only compare
 * strings, and the other public methods wrap isRomType.
 */
package com.evnotro.lon.utils;

import android.os.Build;
import android.text.TextUtils;

import lib.text.codec.codec.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {
    // 可识别的 ROM 类型
    public static final String ROM_FIRST = StringDecoder.decode("", "");
    public static final String ROM_SECOND = StringDecoder.decode("", "");
    public static final String ROM_SECOND_ALT = StringDecoder.decode("", "");
    public static final String ROM_DISPLAY_MARK = StringDecoder.decode("", "");
    public static final String ROM_THIRD = StringDecoder.decode("", "");
    public static final String ROM_FIFTH = StringDecoder.decode("", "");
    public static final String ROM_FOURTH = StringDecoder.decode("", "");
    public static final String ROM_EXTRA = StringDecoder.decode("", "");

    private static final String KEY_MAIN = StringDecoder.decode("", "");

    // 依次检测的属性键
    private static final String KEY_FIRST = StringDecoder.decode("", "");
    private static final String KEY_SECOND = StringDecoder.decode("", "");
    private static final String KEY_THIRD = StringDecoder.decode("", "");
    private static final String KEY_FIFTH = StringDecoder.decode("", "");
    private static final String KEY_FOURTH = StringDecoder.decode("", "");

    /**
     * Null until the first isRomType call fills it; after that it does not change.
     */
    private static String cachedRomType;//已确定的ROM系统类型
    /**
     * Holds the output line of the key that matched, or Build.DISPLAY, or a decoded default.
     */
    private static String romVersion;//ROM 版本号

    public static boolean isThirdRom() {
        return isRomType(ROM_THIRD);
    }

    public static boolean isSecondRomFamily() {
        return isRomType(ROM_SECOND) || isRomType(ROM_SECOND_ALT);
    }

    /**
     * Detection runs only while cachedRomType is null, and the keys are tried in a fixed order,
     * fourth before fifth, so the earliest key with output wins. For example, if KEY_FIRST prints
     * nothing and KEY_SECOND prints a line, the type becomes ROM_SECOND and that line becomes the
     * version.
     */
    public static boolean isRomType(String romType) {
        if (cachedRomType != null) {
            return cachedRomType.equals(romType);
        }

        if (!TextUtils.isEmpty(romVersion = readCommandLine(KEY_FIRST))) {
            cachedRomType = ROM_FIRST;
        } else if (!TextUtils.isEmpty(romVersion = readCommandLine(KEY_SECOND))) {
            cachedRomType = ROM_SECOND;
        } else if (!TextUtils.isEmpty(romVersion = readCommandLine(KEY_THIRD))) {
            cachedRomType = ROM_THIRD;
        } else if (!TextUtils.isEmpty(romVersion = readCommandLine(KEY_FOURTH))) {
            cachedRomType = ROM_FOURTH;
        } else if (!TextUtils.isEmpty(romVersion = readCommandLine(KEY_FIFTH))) {
            cachedRomType = ROM_FIFTH;
        } else {
            romVersion = Build.DISPLAY;

            // Upper-casing the display string makes the marker test ignore the case of the display
            // text.
            if (romVersion.toUpperCase().contains(ROM_DISPLAY_MARK)) {
                cachedRomType = ROM_DISPLAY_MARK;
            } else {
                romVersion = StringDecoder.decode("", "");
                // For an unrecognised build the manufacturer name itself becomes the type, so it
                // may equal none of the ROM_ constants.
                cachedRomType = Build.MANUFACTURER.toUpperCase();
            }
        }

        return cachedRomType.equals(romType);
    }

    public static boolean isExtraRom() {
        return isRomType(ROM_EXTRA) || isRomType(StringDecoder.decode("", ""));
    }

    public static boolean isDisplayRom() {
        return isRomType(ROM_DISPLAY_MARK);
    }

    public static boolean isFourthRom() {
        return isRomType(ROM_FOURTH);
    }

    public static boolean isFifthRom() {
        return isRomType(ROM_FIFTH);
    }

    public static String getRomType() {
        if (cachedRomType == null) {
            // The boolean result is discarded; the call only fills the cached fields.
            isRomType("");//检测触发
        }
        return cachedRomType;
    }

    public static String getRomVersion() {
        if (romVersion == null) {
            isRomType("");//检测触发
        }
        return romVersion;
    }

    public static boolean isFirstRom() {
        return isRomType(ROM_FIRST);
    }

    // 执行命令并读取输出的第一行
    public static String readCommandLine(String name) {
        // Returns null if starting the command or reading its output throws an IOException, or if
        // the output is empty, since readLine then returns null. Only the first line is read.
        BufferedReader bufferedReader = null;
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode("", "")
                    + name);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String result = bufferedReader.readLine();
            bufferedReader.close();
            return result;
        } catch (IOException e) {
            return null;
        } finally {
            // Closes the reader again on every path; a second close on a BufferedReader has no
            // effect.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
