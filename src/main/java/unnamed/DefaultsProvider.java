/*
 * Exposes the shared LocalAiApi.instance as the constant DEFAULTS for implementers.
 */
package unnamed;

public interface DefaultsProvider {
  public static final LocalAiApi DEFAULTS = LocalAiApi.instance;
}
