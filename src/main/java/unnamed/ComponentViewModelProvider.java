/*
 * Zero-argument Kotlin function that hands out an activity's ViewModel plumbing on each call; kind
 * decides whether invoke returns the activity's default ViewModelProvider.Factory or its
 * ViewModelStore. invoke only routes, while getDefaultFactory and getStore fetch the value from
 * the activity, check that it is non-null and return it. For kinds 0 to 18 an even kind gives the
 * factory and an odd kind gives the store, and every other kind, such as 19, 20 or -1, gives the
 * store. Nothing is cached, so each call asks the activity again.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComponentViewModelProvider extends Lambda implements Function0 {

    /**
     * Source of both values; it must be able to produce them when invoke runs, not only when this
     * object is built.
     */
    public final ComponentActivity activity;
    /**
     * Fixed per instance; it picks the getter in invoke, while inside the getters every branch
     * does the same work.
     */
    public final int kind;

    public ComponentViewModelProvider(ComponentActivity componentActivity, int i) {
        // Arity 0 tells Kotlin's Lambda base that invoke takes no arguments.
        super(0);
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0 :
                return getDefaultFactory();
            case 1 :
                return getStore();
            case 2 :
                return getDefaultFactory();
            case 3 :
                return getStore();
            case 4 :
                return getDefaultFactory();
            case 5 :
                return getStore();
            case 6 :
                return getDefaultFactory();
            case 7 :
                return getStore();
            case 8 :
                return getDefaultFactory();
            case 9 :
                return getStore();
            case 10 :
                return getDefaultFactory();
            case 11 :
                return getStore();
            case 12 :
                return getDefaultFactory();
            case 13 :
                return getStore();
            case 14 :
                return getDefaultFactory();
            case 15 :
                return getStore();
            case 16 :
                return getDefaultFactory();
            case 17 :
                return getStore();
            case 18 :
                return getDefaultFactory();
            // Reached for 19 and above and for negatives, so kind 20 returns the store even though
            // it is even.
            default :
                return getStore();
        }
    }

    /**
     * Public and independent of kind: all branches, the default too, return the activity's default
     * factory, so calling it directly with an odd kind still yields a factory.
     */
    public final ViewModelProvider.Factory getDefaultFactory() {
        switch (this.kind) {
            case 0 :
                ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
                // Throws, naming defaultViewModelProviderFactory, if the activity returned null,
                // rather than passing null on to the caller.
                Intrinsics.checkNotNullExpressionValue(
                        factory, "defaultViewModelProviderFactory");
                return factory;
            case 2 :
                ViewModelProvider.Factory factory2 = this.activity.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(
                        factory2, "defaultViewModelProviderFactory");
                return factory2;
            case 4 :
                ViewModelProvider.Factory factory3 = this.activity.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(
                        factory3, "defaultViewModelProviderFactory");
                return factory3;
            case 6 :
                ViewModelProvider.Factory factory4 = this.activity.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(
                        factory4, "defaultViewModelProviderFactory");
                return factory4;
            case 8 :
                ViewModelProvider.Factory factory5 = this.activity.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(
                        factory5, "defaultViewModelProviderFactory");
                return factory5;
            case 10 :
                ViewModelProvider.Factory factory6 = this.activity.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(
                        factory6, "defaultViewModelProviderFactory");
                return factory6;
            case 12 :
                ViewModelProvider.Factory factory7 = this.activity.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(
                        factory7, "defaultViewModelProviderFactory");
                return factory7;
            case 14 :
                ViewModelProvider.Factory factory8 = this.activity.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(
                        factory8, "defaultViewModelProviderFactory");
                return factory8;
            case 16 :
                ViewModelProvider.Factory factory9 = this.activity.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(
                        factory9, "defaultViewModelProviderFactory");
                return factory9;
            default :
                ViewModelProvider.Factory factory10 = this.activity.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(
                        factory10, "defaultViewModelProviderFactory");
                return factory10;
        }
    }

    /**
     * Follows the same pattern as getDefaultFactory: every branch returns the activity's
     * ViewModelStore whatever kind holds.
     */
    public final ViewModelStore getStore() {
        switch (this.kind) {
            case 1:
                // ComponentActivity throws IllegalStateException when its store is requested
                // before the activity is attached to its application, so a store kind must not be
                // invoked that early.
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                // Throws, naming viewModelStore, if the activity returned null.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            case 3:
                ViewModelStore viewModelStore2 = this.activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore2, "viewModelStore");
                return viewModelStore2;
            case 5:
                ViewModelStore viewModelStore3 = this.activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore3, "viewModelStore");
                return viewModelStore3;
            case 7:
                ViewModelStore viewModelStore4 = this.activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore4, "viewModelStore");
                return viewModelStore4;
            case 9:
                ViewModelStore viewModelStore5 = this.activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore5, "viewModelStore");
                return viewModelStore5;
            case 11:
                ViewModelStore viewModelStore10 = this.activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore10, "viewModelStore");
                return viewModelStore10;
            case 13:
                ViewModelStore viewModelStore6 = this.activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore6, "viewModelStore");
                return viewModelStore6;
            case 15:
                ViewModelStore viewModelStore7 = this.activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore7, "viewModelStore");
                return viewModelStore7;
            case 17:
                ViewModelStore viewModelStore8 = this.activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore8, "viewModelStore");
                return viewModelStore8;
            default:
                ViewModelStore viewModelStore9 = this.activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore9, "viewModelStore");
                return viewModelStore9;
        }
    }
}
