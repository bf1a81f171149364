/*
 * Reads the start, end and step values of an int range.
 */
package unnamed;

public interface RangeValues {

    int getStartValue();

    int getEndValue();

    int getStepValue();
}
