/*
 * Six load stages from INITIALIZE to FINISHED; ordinal() rises in that declared order.
 */
package unnamed;

public enum LoadStage {
    INITIALIZE,
    RESOURCE_CACHE,
    DATA_CACHE,
    SOURCE,
    ENCODE,
    FINISHED;

    LoadStage() {
    }
}
