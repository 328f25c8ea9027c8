package unnamed;

public class TextFormat {
  // Provider that every format call is delegated to; must be set before use.
  private static TextFormatProvider formatter;

  static void setFormatter(TextFormatProvider newFormatter) {
    formatter = newFormatter;
  }

  /**
   * Throws NullPointerException if called before setFormatter supplies a provider.
   */
  public static String format(String template, Object ... args) {
    return formatter.format(template, args);
  }
}
