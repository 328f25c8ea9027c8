package unnamed;

/** Hooks on texture uploads that other code may set; none is set by default. */
public class TextureHooks {
    /** The class that texture allocations lock on instead of TextureUtils, while one is set. */
    public static final ClassHook classHook = new ClassHook();

    public static class ClassHook {
        public Class<?> overrideClass;

        public boolean isEnabled() {
            return this.overrideClass != null;
        }

        public Class<?> getOverrideClass() {
            return this.overrideClass;
        }
    }
}
