/*
 * Reads and writes instance fields and calls instance or static methods by name, with the lookups
 * cached. Members are searched along the superclass chain of the target's runtime class. Each one
 * found is made accessible and stored in a concurrent map under a key from fieldKey or methodKey.
 * A miss throws NoSuchFieldException or NoSuchMethodException through @SneakyThrows, a checked
 * exception that the signatures don't declare. loadClass caches Class.forName results the same
 * way.
 */
package app.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lombok.SneakyThrows;

public final class ReflectHelper {
    /**
     * Keyed by methodKey, so one method called with arguments of different runtime classes gets
     * one entry per combination.
     */
    public static final Map<String, Method> methodCache = new ConcurrentHashMap<>();
    public static final Map<String, Field> fieldCache = new ConcurrentHashMap<>();
    public static final Map<String, Class<?>> classCache = new ConcurrentHashMap<>();

    @SneakyThrows
    public static void setField(Object instance, String fieldName, Object value) {
        // Keyed by the runtime class, so a field declared in a superclass is cached once for each
        // subclass it is reached through.
        String key = fieldKey(instance.getClass(), fieldName);
        Field field = fieldCache.get(key);
        if (field == null) {
            field = findField(instance.getClass(), fieldName, false);
            if (field != null) {
                // Made accessible once, before other threads can share it from the cache, and left so.
                field.setAccessible(true);
                fieldCache.put(key, field);
            }
        }
        if (field != null) {
            // Cached fields were made accessible when cached, so this is normally true; if found
            // false, access is switched on for this call only and restored in finally.
            boolean accessible = field.isAccessible();
            try {
                if (!accessible) {
                    field.setAccessible(true);
                }
                field.set(instance, value);
            } finally {
                if (!accessible) {
                    field.setAccessible(accessible);
                }
            }
        } else {
            throw new NoSuchFieldException(key);
        }
    }

    public static Method findMethod(Class<?> clazz, String methodName, boolean isStatic, Object... args) {
        while (clazz != null) {
            for (Method m : clazz.getDeclaredMethods()) {
                // isStatic must equal the method's own modifier, so static and instance methods
                // never stand in for each other.
                boolean x = Modifier.isStatic(m.getModifiers());
                if (m.getName().equals(methodName) && ((isStatic && x) || (!isStatic && !x)) &&
                        argsMatch(m.getParameterTypes(), args)) {
                    // The first match wins, in the order getDeclaredMethods returns, from the
                    // subclass upward; interfaces are not searched.
                    return m;
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    public static boolean argsMatch(Class<?>[] paramTypes, Object... args) {
        // Example: parameters (int, Object) match arguments (Integer 3, "s"), the first by the
        // wrapper rule and the second by assignability; a long parameter does not match an
        // Integer, since no widening is applied.
        if (paramTypes.length == args.length) {
            for (int i = 0; i < args.length; i++) {
                Class<?> argType = args[i].getClass();
                if (isPrimitiveWrapper(paramTypes[i], argType)) {
                    continue;
                }
                if (paramTypes[i].isAssignableFrom(argType)) {
                    continue;
                }
                return false;
            }
            return true;
        }
        return false;
    }

    public static String methodKey(Class<?> c, String methodName, Object... args) {
        // Example: method f with arguments (1, "a") on class p.Foo gives
        // p.Foo#f#2#java.lang.Integer#java.lang.String.
        StringBuilder key = new StringBuilder(c.getName() + "#" + methodName + "#" + args.length);
        for (Object arg : args) {
            key.append('#').append(arg == null ? null : arg.getClass().getName());
        }
        return key.toString();
    }

    @SneakyThrows
    @SuppressWarnings("unchecked")
    public static <T> T getField(Object instance, String fieldName) {
        String key = fieldKey(instance.getClass(), fieldName);
        Field field = fieldCache.get(key);
        if (field == null) {
            field = findField(instance.getClass(), fieldName, false);
            if (field != null) {
                // Made accessible once, before other threads can share it from the cache, and left so.
                field.setAccessible(true);
                fieldCache.put(key, field);
            }
        }
        if (field != null) {
            boolean accessible = field.isAccessible();
            try {
                if (!accessible) {
                    field.setAccessible(true);
                }
                return (T) field.get(instance);
            } finally {
                if (!accessible) {
                    field.setAccessible(accessible);
                }
            }
        } else {
            throw new NoSuchFieldException(key);
        }
    }

    @SneakyThrows
    public static Class<?> loadClass(String className) {
        Class<?> clazz = classCache.get(className);
        if (clazz == null) {
            // ClassNotFoundException escapes through @SneakyThrows, and nothing is cached for a
            // name that failed.
            clazz = Class.forName(className);
            classCache.put(className, clazz);
        }
        return clazz;
    }

    public static Field findField(Class<?> clazz, String fieldName, boolean isStatic) {
        while (clazz != null) {
            for (Field f : clazz.getDeclaredFields()) {
                boolean x = Modifier.isStatic(f.getModifiers());
                // The most derived match is returned first, so a subclass field hides a superclass
                // field of the same name.
                if (f.getName().equals(fieldName) && ((isStatic && x) || (!isStatic && !x))) {
                    return f;
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    @SneakyThrows
    @SuppressWarnings("unchecked")
    public static <T> T invokeStatic(Class<?> clazz, String methodName, Object... args) {
        String key = methodKey(clazz, methodName, args);
        Method method = methodCache.get(key);
        if (method == null) {
            method = findMethod(clazz, methodName, true, args);
            if (method != null) {
                // Made accessible once, before other threads can share it from the cache, and left so.
                method.setAccessible(true);
                methodCache.put(key, method);
            }
        }
        if (method != null) {
            boolean accessible = method.isAccessible();
            try {
                if (!accessible) {
                    method.setAccessible(true);
                }
                // An exception thrown by the target method arrives wrapped in
                // InvocationTargetException and is rethrown undeclared.
                return (T) method.invoke(null, args);
            } finally {
                if (!accessible) {
                    method.setAccessible(accessible);
                }
            }
        } else {
            throw new NoSuchMethodException(key + ", args: " + Arrays.toString(args));
        }
    }

    public static String fieldKey(Class<?> clazz, String name) {
        return clazz.getName() + "#" + name;
    }

    @SneakyThrows
    @SuppressWarnings("unchecked")
    public static <T> T invokeMethod(Object instance, String methodName, Object... args) {
        Class<?> clazz = instance.getClass();
        String key = methodKey(clazz, methodName, args);
        Method method = methodCache.get(key);
        if (method == null) {
            method = findMethod(clazz, methodName, false, args);
            if (method != null) {
                // Made accessible once, before other threads can share it from the cache, and left so.
                method.setAccessible(true);
                methodCache.put(key, method);
            }
        }
        if (method != null) {
            boolean accessible = method.isAccessible();
            try {
                if (!accessible) {
                    method.setAccessible(true);
                }
                return (T) method.invoke(instance, args);
            } finally {
                if (!accessible) {
                    method.setAccessible(accessible);
                }
            }
        } else {
            throw new NoSuchMethodException(key + ", args: " + Arrays.toString(args));
        }
    }

    public static boolean isPrimitiveWrapper(Class<?> primitiveType, Class<?> wrapperType) {
        // True only for an exact primitive and wrapper pair: (int.class, Integer.class) passes,
        // but (long.class, Integer.class) and the arguments reversed do not.
        return (primitiveType == byte.class && wrapperType == Byte.class) ||
                (primitiveType == short.class && wrapperType == Short.class) ||
                (primitiveType == char.class && wrapperType == Character.class) ||
                (primitiveType == int.class && wrapperType == Integer.class) ||
                (primitiveType == long.class && wrapperType == Long.class) ||
                (primitiveType == float.class && wrapperType == Float.class) ||
                (primitiveType == double.class && wrapperType == Double.class) ||
                (primitiveType == boolean.class && wrapperType == Boolean.class);
    }
}
