/*
 * Raw-typed alias of java.util.function.Function that adds no methods.
 */
package unnamed;

import java.util.function.Function;

public interface ValueMapper extends Function {
}
