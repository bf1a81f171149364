/*
 * Zero-argument function that returns the default ViewModel CreationExtras of the given
 * ComponentActivity. Both invoke and creationExtras switch on kind, but every branch, default
 * included, does the same lookup and null check, so every kind gives the same result and kind only
 * tells instances apart. invoke delegates to creationExtras, which asks the activity for its
 * extras on each call rather than storing them at construction.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ComponentActivityExtrasSupplier extends Lambda implements Function0 {

    /**
     * Branch selector. Any int is accepted: values outside 0 to 8 fall to default, which behaves
     * the same as the others.
     */
    public final int kind;

    /**
     * Held for the life of this function; extras are fetched from it on each invoke.
     */
    public final ComponentActivity activity;

    public ComponentActivityExtrasSupplier(ComponentActivity activity, int kind) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Every case calls creationExtras(), so any per-kind behavior lives in that method, not in
        // this switch.
        switch (kind) {
            case 0:
                return creationExtras();
            case 1:
                return creationExtras();
            case 2:
                return creationExtras();
            case 3:
                return creationExtras();
            case 4:
                return creationExtras();
            case 5:
                return creationExtras();
            case 6:
                return creationExtras();
            case 7:
                return creationExtras();
            case 8:
                return creationExtras();
            default:
                return creationExtras();
        }
    }

    public final CreationExtras creationExtras() {
        switch (kind) {
            case 0:
                // checkNotNullExpressionValue throws if the activity returns null, so callers
                // never see null. The same two steps repeat in every case below.
                CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            case 1:
                CreationExtras defaultViewModelCreationExtras2 = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras2, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras2;
            case 2:
                CreationExtras defaultViewModelCreationExtras3 = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras3, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras3;
            case 3:
                CreationExtras defaultViewModelCreationExtras4 = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras4, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras4;
            case 4:
                CreationExtras defaultViewModelCreationExtras5 = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras5, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras5;
            case 5:
                CreationExtras defaultViewModelCreationExtras6 = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras6, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras6;
            case 6:
                CreationExtras defaultViewModelCreationExtras7 = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras7, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras7;
            case 7:
                CreationExtras defaultViewModelCreationExtras8 = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras8, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras8;
            case 8:
                CreationExtras defaultViewModelCreationExtras9 = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras9, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras9;
            // Reached for kind values other than 0 to 8, such as -1 or 9, with the same result as
            // case 0.
            default:
                CreationExtras defaultViewModelCreationExtras10 = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras10, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras10;
        }
    }
}
