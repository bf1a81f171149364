/*
 * Interface exposing three int values through separate getters.
 */
package unnamed;

public interface Measurable {
    int getFirstValue();

    int getSecondValue();

    int getThirdValue();
}
