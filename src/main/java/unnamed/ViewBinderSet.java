package unnamed;

import androidx.room.RoomDatabase;

public final class ViewBinderSet {
    public final RoomDatabase host;
    public final AppSearchHelper listeners;
    public final DeleteQueryStatement secondaryBinder;
    public final LocalConfigLoader primaryBinder;

    public ViewBinderSet(RoomDatabase database) {
        this.listeners = new AppSearchHelper();
        this.host = database;
        // The binder built with 10 is kept as primaryBinder; every binder gets this holder and the
        // same database.
        this.primaryBinder = new LocalConfigLoader(this, database, 10);
        // Built for its constructor effects only; no reference to it is kept.
        new CallbackDispatcher(this, database, 2);

        this.secondaryBinder = new DeleteQueryStatement(this, database, 4);
    }
}
