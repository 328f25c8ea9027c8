package unnamed;

/** Fills a template with its arguments; TextFormat hands every format call to the one it is given. */
public interface TextFormatProvider {
    String format(String template, Object... args);
}
