/*
 * Turns a resource name into an Android resource id for a given resource type. resolveResourceId
 * first asks an optional delegate object, registered through registerDelegate and called by
 * reflection. It then falls back to Resources.getIdentifier in the app's own package, trying the
 * name as given and then lower-cased. The numbered getters each pass a type string from
 * StringDecoder to it, and getResIdWithFallback tries a second type when the first yields no id.
 */
package com.evnotro.lon.utils;

import android.content.Context;
import android.text.TextUtils;

import lib.text.codec.codec.StringDecoder;

import java.lang.reflect.Method;

public class ResourceIdUtils {

    /**
     * Any object with a public method of the decoded name taking (Context, String, String) whose
     * result can be cast to Integer.
     */
    private static Object delegate;

    // 以下方法按各自的资源类型查找资源 ID
    public static int getFirstTypeResId(Context context, String resourceName) {
        return resolveResourceId(context, StringDecoder.decode("", ""), resourceName);
    }

    /**
     * Stores the object only if the method lookup succeeds; getMethod throws instead of returning
     * null when no such method exists, so on a mismatch the error is printed and the previous
     * delegate stays.
     */
    public static void registerDelegate(Object delegate) {
        try {
            if (delegate.getClass().getMethod(StringDecoder.decode("", ""),
                    Context.class, String.class, String.class) != null) {
                ResourceIdUtils.delegate = delegate;
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    public static int getSecondTypeResId(Context context, String resourceName) {
        return resolveResourceId(context, StringDecoder.decode("", ""), resourceName);
    }

    public static int getThirdTypeResId(Context context, String resourceName) {
        return resolveResourceId(context, StringDecoder.decode("", ""), resourceName);
    }

    public static int getFourthTypeResId(Context context, String resourceName) {
        return resolveResourceId(context, StringDecoder.decode("", ""), resourceName);
    }

    public static int getFifthTypeResId(Context context, String resourceName) {
        return resolveResourceId(context, StringDecoder.decode("", ""), resourceName);
    }

    public static int getSixthTypeResId(Context context, String resourceName) {
        return resolveResourceId(context, StringDecoder.decode("", ""), resourceName);
    }

    public static int getSeventhTypeResId(Context context, String resourceName) {
        return resolveResourceId(context, StringDecoder.decode("", ""), resourceName);
    }

    public static int getResIdWithFallback(Context context, String resourceName) {
        // A result of 0 or less from the first type triggers the second lookup.
        int resId = resolveResourceId(context, StringDecoder.decode("", ""), resourceName);
        if (resId <= 0) {
            resId = resolveResourceId(context, StringDecoder.decode("", ""), resourceName);
        }
        return resId;
    }

    public static int getEighthTypeResId(Context context, String resourceName) {
        return resolveResourceId(context, StringDecoder.decode("", ""), resourceName);
    }

    /**
     * Returns 0 for a null context or an empty type or name. Any positive id from the delegate is
     * used as is; a failing or non-positive delegate call drops through to getIdentifier.
     */
    public static int resolveResourceId(Context context, String resourceType, String resourceName) {
        int id = 0;
        if (context != null && !TextUtils.isEmpty(resourceType)
                && !TextUtils.isEmpty(resourceName)) {
            if (delegate != null) {
                try {
                    Method method = delegate.getClass().getMethod(StringDecoder.decode("", ""), Context.class, String.class, String.class);
                    method.setAccessible(true);
                    // If the delegate returns null, unboxing fails and the catch leaves id at 0.
                    id = (Integer) method.invoke(delegate, context, resourceType, resourceName);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }

            if (id <= 0) {
                String packageName = context.getPackageName();
                // Without a package name getIdentifier has nowhere to search, so the current id is
                // returned.
                if (TextUtils.isEmpty(packageName)) {
                    return id;
                }
                if (id <= 0) {
                    id = context.getResources().getIdentifier(resourceName, resourceType, packageName);
                    if (id <= 0) {
                        // Second try with the lower-cased name, so IconBack is looked up as
                        // iconback.
                        id = context.getResources().getIdentifier(resourceName.toLowerCase(), resourceType, packageName);
                    }
                }
                // Still unresolved after both tries: the type and name are printed to standard
                // error, and the method returns the 0 from getIdentifier.
                if (id <= 0) {
                    System.err.println(StringDecoder.decode("", "")
                            + resourceType + StringDecoder.decode("", "") + resourceName + StringDecoder.decode("", ""));
                }
            }
        }
        return id;
    }

    public static int getNinthTypeResId(Context context, String resourceName) {
        return resolveResourceId(context, StringDecoder.decode("", ""), resourceName);
    }
}
