package unnamed;

import androidx.room.RoomDatabase;

/**
 * A second binder of ViewBinderSet (kind 2) that ViewBinderSet builds and keeps no reference to;
 * nothing in the program calls it, so it holds only what its constructor is given.
 */
public final class CallbackDispatcher {
    public final ViewBinderSet owner;
    public final RoomDatabase database;
    public final int kind;

    public CallbackDispatcher(ViewBinderSet owner, RoomDatabase database, int kind) {
        this.owner = owner;
        this.database = database;
        this.kind = kind;
    }
}
