package unnamed;

import android.database.Cursor;

/**
 * A holder for a {@link Cursor}.
 */
public final class CursorHolder {

    /**
     * Mutable holder; null until a cursor is assigned.
     */
    public Cursor cursor;
}
