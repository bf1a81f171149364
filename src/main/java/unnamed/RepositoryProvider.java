/*
 * Assembles an AppComponents on each getValue call from seven injected providers plus the handler
 * and lightweight executor held statically in ExecutorHolder. Every call reads each provider again
 * and builds a new AppComponents instance.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;

public final class RepositoryProvider implements ExtendedListener {
    public final AuthDialogCallback applicationProvider;
    public final AuthDialogCallback preferencesProvider;
    public final AuthDialogCallback handlerProvider;
    public final AuthDialogCallback networkProvider;
    public final AuthDialogCallback clockProvider;
    public final AuthDialogCallback analyticsProvider;
    public final AuthDialogCallback cacheProvider;

    public RepositoryProvider(
            AuthDialogCallback application,
            AuthDialogCallback preferences,
            AuthDialogCallback handler,
            AuthDialogCallback network,
            AuthDialogCallback clock,
            AuthDialogCallback analytics,
            AuthDialogCallback cache
    ) {
        this.applicationProvider = application;
        this.preferencesProvider = preferences;
        this.handlerProvider = handler;
        this.networkProvider = network;
        this.clockProvider = clock;
        this.analyticsProvider = analytics;
        this.cacheProvider = cache;
    }

    @Override
    public final AppComponents getValue() {
        Application application = (Application) applicationProvider.getValue();
        PreferencesComponent preferences = (PreferencesComponent) preferencesProvider.getValue();
        Handler handler = ExecutorHolder.handler;
        // Both shared statics go through r7b.J0 before they are handed to AppComponents.
        r7b.J0(handler);
        ThreadBoundExecutor lightweightExecutor = ExecutorHolder.lightweightExecutor;
        r7b.J0(lightweightExecutor);
        // clockProvider and analyticsProvider are cast to AppViewModelFactory and TripleProvider,
        // so those fields must hold those types or the call throws ClassCastException; the other
        // results are cast to the component types AppComponents takes.
        return new AppComponents(application, handler, lightweightExecutor, (HandlerComponent) handlerProvider.getValue(), (NetworkComponent) networkProvider.getValue(), ((AppViewModelFactory) clockProvider).getValue(), ((TripleProvider) analyticsProvider).getValue(), (CacheComponent) cacheProvider.getValue());
    }
}
