/*
 * Three load kinds, with ordinals in order: REFRESH, PREPEND, APPEND.
 */
package unnamed;

public enum LoadType {
    REFRESH, 
    PREPEND, 
    APPEND;
    
    private LoadType() {
    }
}
