package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The add-on layer's event bus: registered objects have their {@link EventTarget} methods called
 * with each event of the method's parameter type, in priority order; within one priority, in the
 * order the objects were registered.
 */
public class EventManager {
    private static final List<Handler> handlers = new ArrayList<>();

    public static void register(Object listener) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            EventTarget target = method.getAnnotation(EventTarget.class);
            if (target != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                Handler handler = new Handler(listener, method, target.priority());
                int i = handlers.size();
                while (i > 0 && handlers.get(i - 1).priority > handler.priority) {
                    --i;
                }
                handlers.add(i, handler);
            }
        }
    }

    public static void unregister(Object listener) {
        handlers.removeIf(handler -> handler.listener == listener);
    }

    /**
     * Hands the event to every matching handler, cancelled or not, and returns it so the caller can
     * test {@link Event#isCancelled()}.
     */
    public static <T extends Event> T call(T event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        }
        return event;
    }

    private static final class Handler {
        final Object listener;
        final Method method;
        final int priority;

        Handler(Object listener, Method method, int priority) {
            this.listener = listener;
            this.method = method;
            this.priority = priority;
        }
    }

    /** Another spelling of call. */
    public static <T extends Event> T post(T event) {
        return call(event);
    }
}
