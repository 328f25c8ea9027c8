package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** A hook method looked up by name in a {@link ReflectedClass}; absent when the class or method is not there. */
public class ReflectedMethod {
    private final ReflectedClass holder;
    private final String methodName;
    private boolean resolved;
    private Method method;

    public ReflectedMethod(ReflectedClass holder, String methodName) {
        this.holder = holder;
        this.methodName = methodName;
    }

    /** The first declared method of that name; looked up once. */
    public Method getMethod() {
        if (!this.resolved) {
            this.resolved = true;
            Class<?> type = this.holder.resolve();
            if (type != null) {
                for (Method candidate : type.getDeclaredMethods()) {
                    if (candidate.getName().equals(this.methodName)) {
                        candidate.setAccessible(true);
                        this.method = candidate;
                        break;
                    }
                }
                if (this.method == null) {
                    Config.warn("(Reflector) Method not present: " + type.getName() + "." + this.methodName);
                }
            }
        }
        return this.method;
    }

    public boolean exists() {
        return this.getMethod() != null;
    }

    public boolean isEnabled() {
        return this.exists();
    }

    public boolean isActive() {
        return this.exists();
    }

    /** The spelling the vertex uploader uses for {@link #exists()}. */
    public boolean hasPosition() {
        return this.exists();
    }

    public boolean isDisabled() {
        return !this.exists();
    }

    /** Calls the hook on the target (null for a static hook); null when it is absent or fails. */
    public Object invoke(Object target, Object... args) {
        Method m = this.getMethod();
        if (m == null) {
            return null;
        }
        try {
            return m.invoke(target, args);
        } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
            Config.warn("(Reflector) Hook failed: " + m.getName() + ": " + e);
            return null;
        }
    }
}
