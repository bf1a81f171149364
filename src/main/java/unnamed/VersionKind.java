/*
 * Three version kinds, each exposing its fixed integer 0, 1 or 2 through getValue.
 */
package unnamed;

public enum VersionKind implements ValueProvider2 {
    LANGUAGE_VERSION(0),
    COMPILER_VERSION(1),
    API_VERSION(2);

    public final int value;

    VersionKind(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
