// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: an in-process event
// bus. register() finds the object's @Subscriber methods (one parameter each, in its class and
// superclasses); post(event, tag) calls every registered method whose tag equals the tag and whose
// parameter type accepts the event, on the thread its ThreadMode names.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {
    /** Tag of @Subscriber methods and posts that name none. */
    public static final String DEFAULT_TAG = "default_tag";

    private static final String TAG = "EventBus";
    private static volatile EventBus defaultBus;

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final ExecutorService asyncExecutor = Executors.newCachedThreadPool();
    private Handler mainHandler;

    public static EventBus getDefault() {
        if (defaultBus == null) {
            synchronized (EventBus.class) {
                if (defaultBus == null) {
                    defaultBus = new EventBus();
                }
            }
        }
        return defaultBus;
    }

    /** Registers the @Subscriber methods of subscriber; an object already registered is not added twice. */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.subscriber == subscriber) {
                    return;
                }
            }
            List<Subscription> found = new ArrayList<>();
            // A method overridden in a subclass is taken once, from the most derived class.
            Set<String> seen = new HashSet<>();
            for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    Subscriber annotation = m.getAnnotation(Subscriber.class);
                    if (annotation == null || m.getParameterTypes().length != 1
                            || Modifier.isStatic(m.getModifiers())) {
                        continue;
                    }
                    if (!Modifier.isPrivate(m.getModifiers())
                            && !seen.add(m.getName() + "(" + m.getParameterTypes()[0].getName() + ")")) {
                        continue;
                    }
                    m.setAccessible(true);
                    found.add(new Subscription(subscriber, m, box(m.getParameterTypes()[0]),
                            annotation.tag(), annotation.mode()));
                }
            }
            subscriptions.addAll(found);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            List<Subscription> removed = new ArrayList<>();
            for (Subscription s : subscriptions) {
                if (s.subscriber == subscriber) {
                    removed.add(s);
                }
            }
            subscriptions.removeAll(removed);
            for (Subscription s : removed) {
                s.active = false;
            }
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        for (Subscription s : subscriptions) {
            if (s.tag.equals(tag) && s.eventType.isInstance(event)) {
                deliver(s, event);
            }
        }
    }

    private void deliver(final Subscription s, final Object event) {
        switch (s.mode) {
            case ASYNC:
                asyncExecutor.execute(() -> invoke(s, event));
                break;
            case MAIN:
            default:
                Looper main = Looper.getMainLooper();
                if (main == null || main.getThread() == Thread.currentThread()) {
                    invoke(s, event);
                } else {
                    mainHandler().post(() -> invoke(s, event));
                }
                break;
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static void invoke(Subscription s, Object event) {
        // A subscriber unregistered after the post was queued gets nothing.
        if (!s.active) {
            return;
        }
        try {
            s.method.invoke(s.subscriber, event);
        } catch (InvocationTargetException e) {
            // The library only prints a failed subscriber's exception, but this stub rethrows
            // unchecked causes on the delivering thread.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            Log.e(TAG, "subscriber " + s.method + " failed", cause);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot call " + s.method, e);
        }
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.") || name.startsWith("kotlin.");
    }

    private static final Map<Class<?>, Class<?>> BOXES = new HashMap<>();

    static {
        BOXES.put(int.class, Integer.class);
        BOXES.put(long.class, Long.class);
        BOXES.put(boolean.class, Boolean.class);
        BOXES.put(float.class, Float.class);
        BOXES.put(double.class, Double.class);
        BOXES.put(short.class, Short.class);
        BOXES.put(byte.class, Byte.class);
        BOXES.put(char.class, Character.class);
    }

    private static Class<?> box(Class<?> type) {
        Class<?> boxed = BOXES.get(type);
        return boxed != null ? boxed : type;
    }

    private static final class Subscription {
        /**
         * The library holds subscribers through weak references, but this stub keeps them strongly
         * until unregister() is called.
         */
        final Object subscriber;
        final Method method;
        final Class<?> eventType;
        final String tag;
        final ThreadMode mode;
        volatile boolean active = true;

        Subscription(Object subscriber, Method method, Class<?> eventType, String tag, ThreadMode mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.eventType = eventType;
            this.tag = tag;
            this.mode = mode;
        }
    }
}
