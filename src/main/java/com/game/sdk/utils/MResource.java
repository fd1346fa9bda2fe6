/*
 * Finds resource IDs by name at runtime in the host app's package, so the SDK can reach layouts,
 * colors and ids without a compile-time R. getIdentifier is the base lookup; the color and layout
 * helpers only fix the resource type. getIdsByName instead reads int array fields from the nested
 * classes of the app's R through reflection.
 */
package com.game.sdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public class MResource {
    public static int getColorID(Context context, String name) {
        return getIdentifier(context, "color", name);
    }

    /**
     * A null context gives 0 without any lookup; otherwise the name is resolved as a color and its
     * value is read from the app's resources.
     */
    public static int getColorInt(Context context, String name) {
        if (context == null)
            return 0;
        int id = getColorID(context, name);
        return context.getResources().getColor(id);
    }

    /**
     * Returns 0 when either name is empty, when no such resource exists, or when the lookup
     * throws. The context must not be null, because getPackageName is called outside the try.
     */
    public static int getIdentifier(Context context, String className,
                                    String name) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(className))
            return 0;
        int i = 0;
        String packageName = context.getPackageName();
        try {
            Resources res = context.getResources();
            if (res != null)
                i = res.getIdentifier(name, className, packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Loads packageName.R and picks the nested class whose name after '$' equals className, for
     * example "styleable" for R$styleable. It returns the named field only when it is an array. A
     * missing class or field gives null, and the field is static, so the object passed to get is
     * ignored.
     */
    public static int[] getIdsByName(Context context, String className,
                                     String name) {
        int[] i = null;
        String packageName = context.getPackageName();
        Class<?> r = null;
        try {
            Class<?> localClass = Class.forName(packageName + ".R");
            Class<?>[] arrayOfClass = localClass.getClasses();
            int j = 0;
            while (j < arrayOfClass.length) {
                Class<?> localClass2 = arrayOfClass[j];
                // split("\\$")[1] is the nested class's simple name, the part after '$'.
                if (localClass2.getName().split("\\$")[1].equals(className)) {
                    r = arrayOfClass[j];
                    break;
                }
                j++;
            }
            if (r != null && r.getField(name).get(r) != null) {
                if (r.getField(name).get(r).getClass().isArray()) {
                    i = (int[]) r.getField(name).get(r);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return i;
    }

    public static int getLayoutID(Context context, String name) {
        return getIdentifier(context, "layout", name);
    }

}
