/*
 * Wraps a reflected Field as an Invocable, passing both arguments straight to FieldMember.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldAccessor extends FieldMember implements Invocable {
    public FieldAccessor(Field rawField, boolean makeAccessible) {
        super(rawField, makeAccessible);
    }
}
