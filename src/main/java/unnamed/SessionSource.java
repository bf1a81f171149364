/*
 * A one-method contract for anything that can supply a Task2 session.
 */
package unnamed;

public interface SessionSource {
    Task2 getSession();
}
