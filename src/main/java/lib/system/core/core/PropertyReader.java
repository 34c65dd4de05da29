package lib.system.core.core;

import java.lang.reflect.Method;

/**
 * Reads an Android system property (android.os.SystemProperties is hidden from apps, so through reflection).
 */
public class PropertyReader {

    public static String readSystemProperty(String key) throws Exception {
        Class<?> systemProperties = Class.forName("android.os.SystemProperties");
        Method get = systemProperties.getMethod("get", String.class, String.class);
        return (String) get.invoke(null, key, "");
    }
}
