/*
 * Kotlin Function0 subtype with no members of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface TaggedInterface extends Function0 {}
