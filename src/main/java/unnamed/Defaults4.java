/*
 * Exposes the shared ConfigHolder4 instance as the DEFAULT constant.
 */
package unnamed;

public interface Defaults4 {
    ConfigHolder4 DEFAULT = ConfigHolder4.INSTANCE;
}
