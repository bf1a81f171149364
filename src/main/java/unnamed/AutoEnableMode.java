/*
 * Three-valued setting whose constants AUTOMATIC, ENABLED and DISABLED have ordinals 0, 1 and 2 in
 * declaration order.
 */
package unnamed;

public enum AutoEnableMode {
    AUTOMATIC,
    ENABLED,
    DISABLED;
}
