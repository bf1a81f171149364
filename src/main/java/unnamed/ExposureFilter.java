/*
 * Callback contract that answers yes or no for five int values.
 */
package unnamed;

public interface ExposureFilter {
    boolean test(int first, int second, int third, int fourth, int fifth);
}
