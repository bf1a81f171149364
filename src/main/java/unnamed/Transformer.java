/*
 * Single-method contract that maps one ResultState to another.
 */
package unnamed;

public interface Transformer {

    ResultState transform(ResultState state);
}
