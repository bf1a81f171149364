/*
 * Function0 that supplies the ViewModelProvider.Factory for a fragment's view model. It calls
 * ownerProducer, uses the owner's default factory when the owner offers one, and otherwise falls
 * back to the fragment's default factory. Every kind value runs these same steps, so kind does not
 * change the result.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryLambda extends Lambda implements Function0 {
    /**
     * Switched on in both methods, but every case does the same work.
     */
    public final int kind;
    /**
     * Invoked on each createFactory call rather than once, so a producer that returns a different
     * owner each time can give a different factory.
     */
    public final Function0 ownerProducer;
    /**
     * Its default factory is used whenever the owner gives none.
     */
    public final Fragment fragment;

    public DefaultFactoryLambda(Function0 ownerProducer, Fragment fragment, int i) {
        super(0);
        this.kind = i;
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    /**
     * Resolves the factory in two tiers: owner first, then fragment.
     */
    public final ViewModelProvider.Factory createFactory() {

        int i = this.kind;
        Function0 ownerProducer = this.ownerProducer;
        Fragment fragment = this.fragment;
        ViewModelProvider.Factory factory = null;
        Object defOwnerProducerResult;
        switch (i) {
            case 0 -> {
                // Kind 0: asks the producer for the owner afresh.
                defOwnerProducerResult = ownerProducer.invoke();
                // A null owner, or one not implementing HasDefaultViewModelProviderFactory, fails
                // this test, so factory stays null and the fragment is used.
                if (defOwnerProducerResult instanceof HasDefaultViewModelProviderFactory) {
                    factory = ((HasDefaultViewModelProviderFactory) defOwnerProducerResult).getDefaultViewModelProviderFactory();
                }
                // Also covers an owner that implements the interface but returns null.
                if (factory == null) {
                    factory = fragment.getDefaultViewModelProviderFactory();
                }
                // Throws if the fragment's factory is null too, so callers never receive null.
                Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
                return factory;
            }
            // Kind 1: same steps as kind 0.
            case 1 -> {
                defOwnerProducerResult = ownerProducer.invoke();
                if (defOwnerProducerResult instanceof HasDefaultViewModelProviderFactory) {
                    factory = ((HasDefaultViewModelProviderFactory) defOwnerProducerResult).getDefaultViewModelProviderFactory();
                }
                if (factory == null) {
                    factory = fragment.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
                return factory;
            }
            // Kind 2: same steps as kind 0.
            case 2 -> {
                defOwnerProducerResult = ownerProducer.invoke();
                if (defOwnerProducerResult instanceof HasDefaultViewModelProviderFactory) {
                    factory = ((HasDefaultViewModelProviderFactory) defOwnerProducerResult).getDefaultViewModelProviderFactory();
                }
                if (factory == null) {
                    factory = fragment.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
                return factory;
            }
            // Kind 3: same steps as kind 0.
            case 3 -> {
                defOwnerProducerResult = ownerProducer.invoke();
                if (defOwnerProducerResult instanceof HasDefaultViewModelProviderFactory) {
                    factory = ((HasDefaultViewModelProviderFactory) defOwnerProducerResult).getDefaultViewModelProviderFactory();
                }
                if (factory == null) {
                    factory = fragment.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
                return factory;
            }
            // Any other kind: same steps as kind 0.
            default -> {
                defOwnerProducerResult = ownerProducer.invoke();
                if (defOwnerProducerResult instanceof HasDefaultViewModelProviderFactory) {
                    factory = ((HasDefaultViewModelProviderFactory) defOwnerProducerResult).getDefaultViewModelProviderFactory();
                }
                if (factory == null) {
                    factory = fragment.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
                return factory;
            }
        }
    }

    /**
     * Entry point for Function0. Every kind delegates to createFactory, and the factory comes back
     * typed as Object.
     */
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                return createFactory();
            }
            case 1 -> {
                return createFactory();
            }
            case 2 -> {
                return createFactory();
            }
            case 3 -> {
                return createFactory();
            }
            default -> {
                return createFactory();
            }
        }
    }
}
