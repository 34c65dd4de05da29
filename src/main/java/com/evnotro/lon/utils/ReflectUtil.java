/*
 * Thin reflection helpers: load a class by name, call a static one-argument method picked by name
 * and argument type, and get and use a no-argument constructor made accessible even when private.
 */
package com.evnotro.lon.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ReflectUtil {

    public static Class<?> forName(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    // Calls the one-argument static method of that name that takes the value.
    public static Object invokeStatic(Class<?> cls, String methodName, Object arg) throws Exception {
        for (Method method : cls.getDeclaredMethods()) {
            // The first declared match wins; a null argument matches any one-parameter overload,
            // including a primitive one, whose invoke then fails.
            if (method.getName().equals(methodName) && method.getParameterTypes().length == 1
                    && java.lang.reflect.Modifier.isStatic(method.getModifiers())
                    && (arg == null || boxed(method.getParameterTypes()[0]).isInstance(arg))) {
                method.setAccessible(true);
                return method.invoke(null, arg);
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + methodName);
    }

    // The wrapper class of a primitive type (int -> Integer), else the type itself.
    private static Class<?> boxed(Class<?> type) {
        // A fresh one-element primitive array holds the type's default value, which Array.get
        // returns boxed, so its class is the wrapper.
        return type.isPrimitive() ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0).getClass() : type;
    }

    public static <T> Constructor<T> getConstructor(Class<T> cls) throws NoSuchMethodException {
        Constructor<T> constructor = cls.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor;
    }

    public static <T> T newInstance(Constructor<T> constructor) throws Exception {
        return constructor.newInstance();
    }
}
