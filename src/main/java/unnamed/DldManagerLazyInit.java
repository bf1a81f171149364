/*
 * One Function0 class serves four jobs for a DldManagerActivity, chosen by the variant fixed at
 * construction. Variant 0 inflates the view binding, 1 builds the list adapter, 2 builds the
 * presenter, and any other value starts the presenter.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import com.hihonor.search.feature.web.presentation.page.dldmanager.DldManagerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DldManagerLazyInit implements Function0 {
    public final int variant;
    public final DldManagerActivity activity;

    public DldManagerLazyInit(DldManagerActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        DldManagerActivity activity = this.activity;
        // Variants 0 to 2 build a fresh object on every invoke. Every other value, not only 3,
        // starts the presenter and returns Unit.
        switch (i) {
            case 0:
                int i2 = DldManagerActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                return DldManagerBinding.inflate(activity.getLayoutInflater());
            case 1:
                int i3 = DldManagerActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                return new DldListAdapter(activity, activity.getViewModel());
            case 2:
                int i4 = DldManagerActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The presenter receives the activity's lifecycleScope, which is cancelled when
                // the activity is destroyed.
                return new DldPresenter(activity, activity.getViewModel(), LifecycleOwnerKt.getLifecycleScope(activity));
            default:
                int i5 = DldManagerActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((DldPresenter) activity.getPresenter()).start();
                return Unit.INSTANCE;
        }
    }
}
