/*
 * Supplies a value from ownerProducer according to kind. Kinds 0 to 4 yield the ViewModelStore of
 * the owner the producer returns, kind 5 yields a member scope, and any other kind yields a set of
 * the producer's elements. The producer runs once per invoke and nothing is cached, so each call
 * reflects whatever the producer returns at that moment.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class StoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final Function0 ownerProducer;

    public StoreProvider(int kind, Function0 ownerProducer) {
        super(0);
        this.kind = kind;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {

        int kind = this.kind;
        Function0 ownerProducer = this.ownerProducer;
        switch (kind) {
            case 0: {
                // Kinds 0 to 4 share one path, because all branches of getViewModelStore do the
                // same work regardless of kind.
                return this.getViewModelStore();
            }
            case 1: {
                return this.getViewModelStore();
            }
            case 2: {
                return this.getViewModelStore();
            }
            case 3: {
                return this.getViewModelStore();
            }
            case 4: {
                return this.getViewModelStore();
            }
            case 5: {
                // Kind 5 unwraps a DelegatingScope to its root scope, and otherwise returns the
                // scope unchanged.
                MemberScope scope = (MemberScope) ownerProducer.invoke();
                // A null scope passes the cast, fails the instanceof test and is returned as null.
                return scope instanceof DelegatingScope ? ((DelegatingScope) scope).getRootScope() : scope;
            }
            default: {
                // Any other kind treats the producer's result as an Iterable and passes it to
                // CollectionsKt.toSet.
                return CollectionsKt.toSet((Iterable) ownerProducer.invoke());
            }
        }
    }

    /**
     * Every branch, default included, casts the producer's result to ViewModelStoreOwner and
     * returns its store. A result of any other type therefore throws ClassCastException, and a
     * null store fails the not-null check with an exception naming ownerProducer().viewModelStore.
     */
    public final ViewModelStore getViewModelStore() {
        int kind = this.kind;
        Function0 ownerProducer = this.ownerProducer;
        switch (kind) {
            case 0: {

                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
            case 1: {

                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
            case 2: {

                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
            case 3: {

                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
            default: {

                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }

    }
}
