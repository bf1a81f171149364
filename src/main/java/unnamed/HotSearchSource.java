package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Joins SourceBase and Function2 and adds no members of its own.
 */
public interface HotSearchSource extends SourceBase, Function2 {
}
