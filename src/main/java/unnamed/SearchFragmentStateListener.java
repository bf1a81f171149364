package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Marker interface; it adds no members beyond those of Function1.
 */
public interface SearchFragmentStateListener extends Function1 {
}
