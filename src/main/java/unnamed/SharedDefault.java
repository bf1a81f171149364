/*
 * Single shared BaseTask instance that adds no members.
 */
package unnamed;

public final class SharedDefault extends BaseTask {
    public static final SharedDefault INSTANCE = new SharedDefault();
}
