package unnamed;

/** The hook holder {@link Reflector} under the name some renderers use. */
public class ReflectionHooks extends Reflector {
}
