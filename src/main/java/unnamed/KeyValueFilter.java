/*
 * Holds a key string and a value string, both set once by the constructor.
 */
package unnamed;

public class KeyValueFilter {
  private String key = null;
  private String value = null;

  public KeyValueFilter(String key, String value) {
    this.key = key;
    this.value = value;
  }

  public boolean matches(String key, String value) {
    return false;
  }
}
