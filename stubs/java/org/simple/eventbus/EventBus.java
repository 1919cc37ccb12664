/* Stand-in for AndroidEventBus's EventBus (not served by any registry here): delivers a posted event on the
   main thread to every registered @Subscriber method whose tag equals and whose parameter accepts the event. */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    /**
     * Subscribers are held strongly here until unregister is called, unlike AndroidEventBus, which
     * keeps them through weak references.
     */
    private final List<Object[]> subscriptions = new ArrayList<Object[]>();  // {subscriber, method}

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscriber.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    subscriptions.add(new Object[]{subscriber, method});
                }
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = subscriptions.size() - 1; i >= 0; i--) {
            if (subscriptions.get(i)[0] == subscriber) {
                subscriptions.remove(i);
            }
        }
    }

    public void post(final Object event, final String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(event, tag);
                }
            });
        }
    }

    private void deliver(Object event, String tag) {
        List<Object[]> targets = new ArrayList<Object[]>();
        synchronized (this) {
            for (Object[] subscription : subscriptions) {
                Method method = (Method) subscription[1];
                if (method.getAnnotation(Subscriber.class).tag().equals(tag)
                        && method.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                    targets.add(subscription);
                }
            }
        }
        // An exception from a subscriber method reaches the caller of post, or the main looper
        // when delivery was posted; AndroidEventBus instead catches it and prints the stack trace.
        for (Object[] target : targets) {
            try {
                ((Method) target[1]).invoke(target[0], event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }
}
