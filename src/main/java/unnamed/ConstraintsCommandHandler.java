/*
 * Holds the context, the start id and a ConstraintsTracker that the constructor builds from the
 * holder's WorkSpec, passing null as the tracker's third argument.
 */
package unnamed;

import android.content.Context;
import androidx.work.impl.model.WorkSpec;

public final class ConstraintsCommandHandler {
    public static final String TAG = DataSourceImpl.tagWithPrefix("ConstraintsCmdHandler");
    public final Context mContext;
    public final ConstraintsTracker mConstraintsTracker;
    public final int mStartId;

    public ConstraintsCommandHandler(Context context, int i, WorkSpecHolder workSpecHolder) {
        this.mContext = context;
        this.mStartId = i;
        WorkSpec workSpec = workSpecHolder.workSpec;
        this.mConstraintsTracker = new ConstraintsTracker(context, workSpec, null);
    }
}
