/*
 * Immutable holder of a key string, a value string and an enabled flag; the constructor's name
 * argument becomes key.
 */
package unnamed;

public final class NamedValue2 {
  public final boolean enabled;
  public final String key;
  public final String value;

  public NamedValue2(String name, String value, boolean enabled) {
    this.key = name;
    this.value = value;
    this.enabled = enabled;
  }
}
