/*
 * Builds one of two objects from a wrapped provider, chosen by kind. Kind 0 wraps the supplied
 * Application in an ApplicationHolder. Kind 1 pairs the provider with ExecutorHolder's shared
 * executor in an ExecutorBoundProvider.
 */
package unnamed;

import android.app.Application;

public final class ProviderFactory implements ExtendedListener {
    public final int kind;

    public final AuthDialogCallback provider;

    public ProviderFactory(AuthDialogCallback provider, int variant) {
        // This two-argument constructor sets kind to 1 whatever variant is; the one-argument
        // constructor sets kind 0.
        this.kind = 1;
        this.provider = provider;
    }

    @Override
    public final Object getValue() {
        int kind = this.kind;
        AuthDialogCallback provider = this.provider;
        switch (kind) {
            case 0:
                Application application = (Application) provider.getValue();
                return new ApplicationHolder(application);
            default:
                ThreadBoundExecutor threadBoundExecutor = ExecutorHolder.executor;
                CheckUtils.ensure(threadBoundExecutor);
                return new ExecutorBoundProvider(provider, threadBoundExecutor);
        }
    }

    public ProviderFactory(AuthDialogCallback provider) {
        this.kind = 0;
        this.provider = provider;
    }
}
