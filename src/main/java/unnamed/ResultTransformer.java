/*
 * Contract for turning an ImageResource into another, guided by option values.
 */
package unnamed;

public interface ResultTransformer {
    ImageResource transform(ImageResource imageResource, OptionValues optionValues);
}
