package unnamed;

public final class WorkProgressDeleteQuery extends QueryBase {
    public final int kind;

    public WorkProgressDeleteQuery(Database database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // kind 0 deletes the rows for one work_spec_id bound to ?; every other kind empties
        // WorkProgress.
        switch (this.kind) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
