/*
 * Base holder for a work item's id, WorkSpec and tag set.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

public abstract class WorkRecord {
    public UUID uuid;
    public WorkSpec state;
    public Set tags;
}
