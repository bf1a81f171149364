/*
 * Single-method interface mapping one long value to another.
 */
package unnamed;

/**
 * 数值映射
 */
public interface ValueTransform {
    long transform(long value);
}
