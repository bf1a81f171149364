package unnamed;

import java.util.ArrayList;

/**
 * Builds a transformer from the effect parameters and the given inputs.
 */
public interface ImageEffect {
    ResourceTransformer createResult(EffectParams params, ArrayList inputs);
}
