package unnamed;

/** A value with a fixed lower-case text form, the form block-state properties show and look up. */
public interface TextProvider {
    String text();
}
