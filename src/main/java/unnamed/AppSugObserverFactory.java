/*
 * Deferred factory for an AppSugFloorObserver bound to one presenter. The index given at
 * construction picks which observer variant invoke builds, and each call to invoke creates a new
 * observer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AppSugObserverFactory implements Function0 {

    public final int index;

    public final AppSugFloorPresenter owner;

    public AppSugObserverFactory(AppSugFloorPresenter appSugFloorPresenter, int index) {
        this.index = index;
        this.owner = appSugFloorPresenter;
    }

    @Override
    public final Object invoke() {
        Object appSugFloorObserver;
        int i = this.index;
        AppSugFloorPresenter appSugFloorPresenter = this.owner;
        // Index 0 builds the observer with argument 1; any other index, negative ones included,
        // builds it with argument 0.
        switch (i) {
            case 0:
                // Kotlin's null check throws if the constructor received a null presenter, so a
                // null owner fails here rather than at construction.
                Intrinsics.checkNotNullParameter(appSugFloorPresenter, "this$0");
                appSugFloorObserver = new AppSugFloorObserver(appSugFloorPresenter, 1);
                break;
            default:
                Intrinsics.checkNotNullParameter(appSugFloorPresenter, "this$0");
                appSugFloorObserver = new AppSugFloorObserver(appSugFloorPresenter, 0);
                break;
        }
        return appSugFloorObserver;
    }
}
