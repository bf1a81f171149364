/*
 * Base type for a command whose only abstract method, execute, does its work.
 */
package unnamed;

public abstract class Action {
    public abstract void execute();
}
