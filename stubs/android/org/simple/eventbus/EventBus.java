// Stand-in for AndroidEventBus' EventBus (library not served): delivers a posted event to every registered
// @Subscriber method with the same tag whose parameter accepts the event (primitive parameters take their
// boxed values), on the main thread: at once when posted there, else through a main-looper Handler.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final String TAG = "EventBus";
    private static final EventBus sDefault = new EventBus();

    private final Map<Object, List<SubscriberMethod>> mSubscribers = new IdentityHashMap<>();
    private final List<Object> mOrder = new ArrayList<>();
    private Handler mMainHandler;

    public static EventBus getDefault() {
        return sDefault;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<SubscriberMethod> methods = findSubscriberMethods(subscriber.getClass());
        synchronized (this) {
            if (!mSubscribers.containsKey(subscriber)) {
                mSubscribers.put(subscriber, methods);
                mOrder.add(subscriber);
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        if (mSubscribers.remove(subscriber) != null) {
            for (int i = 0; i < mOrder.size(); i++) {
                if (mOrder.get(i) == subscriber) {
                    mOrder.remove(i);
                    break;
                }
            }
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(final Object event, final String tag) {
        if (event == null) {
            return;
        }
        // Every delivery runs on the main thread here, unlike the library, whose @Subscriber also
        // takes a ThreadMode (MAIN, POST or ASYNC) to deliver on the posting thread or on a
        // background thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
        } else {
            mainHandler().post(() -> deliver(event, tag));
        }
    }

    private synchronized Handler mainHandler() {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }

    private void deliver(Object event, String tag) {
        List<Object> subscribers;
        synchronized (this) {
            subscribers = new ArrayList<>(mOrder);
        }
        for (Object subscriber : subscribers) {
            List<SubscriberMethod> methods;
            synchronized (this) {
                // One that a delivery before it unregistered gets nothing more.
                methods = mSubscribers.get(subscriber);
            }
            if (methods == null) {
                continue;
            }
            for (SubscriberMethod m : methods) {
                if (m.tag.equals(tag) && m.eventType.isInstance(event)) {
                    try {
                        m.method.invoke(subscriber, event);
                    } catch (InvocationTargetException e) {
                        Log.e(TAG, "subscriber " + m.method + " failed on tag " + tag, e.getCause());
                    } catch (IllegalAccessException e) {
                        Log.e(TAG, "cannot call " + m.method, e);
                    }
                }
            }
        }
    }

    private static List<SubscriberMethod> findSubscriberMethods(Class<?> clazz) {
        List<SubscriberMethod> found = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = clazz; c != null && !isFrameworkClass(c.getName()); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                Class<?>[] params = method.getParameterTypes();
                if (annotation == null || params.length != 1) {
                    continue;
                }
                // A method overridden in a subclass is called once, as the subclass wrote it.
                if (!seen.add(method.getName() + "(" + params[0].getName() + ")")) {
                    continue;
                }
                method.setAccessible(true);
                found.add(new SubscriberMethod(method, annotation.tag(), box(params[0])));
            }
        }
        return found;
    }

    private static boolean isFrameworkClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.") || name.startsWith("com.trello.");
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        } else if (type == int.class) {
            return Integer.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }

    private static final class SubscriberMethod {
        final Method method;
        final String tag;
        final Class<?> eventType;

        SubscriberMethod(Method method, String tag, Class<?> eventType) {
            this.method = method;
            this.tag = tag;
            this.eventType = eventType;
        }
    }
}
