/*
 * Extends ValueGetter with writing a value for a given AppStateItem on a target object.
 */
package unnamed;

public interface ValueSetter2 extends ValueGetter {
    void setValue(Object obj, AppStateItem property, Object value);
}
