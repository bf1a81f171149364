/*
 * Declares one method that gives any object an int score.
 */
package unnamed;

public interface ObjectIndexer {
    int score(Object data);
}
