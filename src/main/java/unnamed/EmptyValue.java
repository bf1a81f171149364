package unnamed;

/**
 * The placeholder value (Defaults.EMPTY, DefaultStateHolder's cached return value before a real
 * one is held): one shared instance that stands for "no value yet".
 */
public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }
}
