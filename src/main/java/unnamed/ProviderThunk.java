/*
 * Supplier over a FloorModule: kind 0 returns provideAdapter() and any other kind returns
 * createPresenter(). Nothing is cached, so each invoke calls the module again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderThunk implements Function0 {
    public final int kind;
    public final FloorModule owner;

    public ProviderThunk(FloorModule floorModule, int kind) {
        this.kind = kind;
        this.owner = floorModule;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        FloorModule floorModule = this.owner;
        switch (kind) {
            case 0:
                // Kotlin's null check throws here if the owner is null.
                Intrinsics.checkNotNullParameter(floorModule, "this$0");
                return floorModule.provideAdapter();
            default:
                Intrinsics.checkNotNullParameter(floorModule, "this$0");
                return floorModule.createPresenter();
        }
    }
}
