/*
 * Declares a four-argument combining function on Kotlin's Function type.
 */
package unnamed;

public interface Combiner extends kotlin.Function<Object> {
   Object combine(Object first, Object second, Object third, Object fourth);
}
