package unnamed;

import android.widget.LinearLayout;
import kotlin.jvm.internal.Intrinsics;

/**
 * A simple activity-backed screen that hosts a LinearLayout container and delegates layout construction to subclasses.
 */
public abstract class LinearActivityScreen implements ActivityLifecycle {

    /**
     * The LinearLayout becomes the content view before buildLayout runs, so subclasses fill a
     * layout already attached to the activity.
     */
    @Override
    public final void addBackCallback(androidx.activity.ComponentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        LinearLayout linearLayout1 = new LinearLayout(activity);
        activity.setContentView(linearLayout1);
        this.buildLayout(activity, linearLayout1);
    }

    public abstract void buildLayout(androidx.activity.ComponentActivity activity, LinearLayout layout);
}
