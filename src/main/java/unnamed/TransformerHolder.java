/*
 * Builds one shared TransformerRegistry when the class is first loaded. It lists eight
 * BuiltInTransformer instances in a fixed order and indexes each one by its runtime class name.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

public abstract class TransformerHolder {
    public static final TransformerRegistry registry;

    static {
        TransformerRegistry transformerRegistry = new TransformerRegistry();
        transformerRegistry.byName = new HashMap<>();
        // built-in transformers, also indexed by class name
        transformerRegistry.ordered = new LinkedList<>((Collection) ArrayConversions.toList(new Transformer[]{new BuiltInTransformer(7), new BuiltInTransformer(3), new BuiltInTransformer(0),
                new BuiltInTransformer(1), new BuiltInTransformer(2), new BuiltInTransformer(4), new BuiltInTransformer(6), new BuiltInTransformer(5)}));
        // byName is keyed by getClass().getName(), so a later transformer of the same class
        // replaces an earlier one in that map. The ordered list keeps all eight.
        for (Transformer transformer : transformerRegistry.ordered) {
            transformerRegistry.byName.put(transformer.getClass().getName(), transformer);
        }
        registry = transformerRegistry;
    }
}
