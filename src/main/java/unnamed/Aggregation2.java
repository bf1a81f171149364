/*
 * Four aggregation kinds: count, sum, maximum and minimum.
 */
package unnamed;

public enum Aggregation2 {
    COUNT,
    SUM,
    MAX,
    MIN;
}
