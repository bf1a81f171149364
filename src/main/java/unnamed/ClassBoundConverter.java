/*
 * Turns an object into a ValueProvider and reports which input class it accepts.
 */
package unnamed;

public interface ClassBoundConverter {
   Class getInputClass();
   ValueProvider convert(Object o);
}
