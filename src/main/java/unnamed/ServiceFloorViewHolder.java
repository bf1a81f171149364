/*
 * Creates a view holder by inflating a result-item binding into the parent without attaching it.
 * It passes that binding, the presenter and the activity to BaseGameTagViewHolder. Inflation uses
 * the parent's context, not the activity; inflateBinding only null-checks the activity. The
 * initialized flag is set only after the super constructor returns.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceFloorViewHolder extends BaseGameTagViewHolder {

    public final boolean initialized;
    public ServiceFloorViewHolder(ViewGroup parent, PresenterParent presenter,
            Activity activity) {
        super(inflateBinding(parent, activity), presenter, activity);
        this.initialized = true;
    }

    private static ResultItemBinding inflateBinding(ViewGroup parent,
            Activity activity) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(activity, "context");
        ResultItemBinding binding = ResultItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }
}
