/*
 * Holds one shared ConverterDefaults constant, built with argument 2 when the interface
 * initializes.
 */
package unnamed;

public interface DefaultSettings {
    ConverterDefaults DEFAULT_INSTANCE = new ConverterDefaults(2);
}
