/*
 * Enumerates write modes; APPEND is its sole constant.
 */
package unnamed;

public enum WriteMode {
    APPEND;


}
