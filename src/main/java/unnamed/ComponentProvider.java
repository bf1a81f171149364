/*
 * Builds a new AppComponent on every getValue call. The application, config and four source
 * objects come from the injected providers. The main-thread handler and executor are read from
 * MainThread's static fields. Those two fields must be set before the first call, or checkNotNull
 * throws. The providers are queried in a fixed order, and each result is cast to the type
 * AppComponent's constructor expects, so a provider that returns a different type fails with
 * ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import kotlin.jvm.internal.Intrinsics;

/*
 * 介绍 由各依赖Provider创建AppComponent对象
 */
public final class ComponentProvider implements RawProvider {
    public final Provider2 applicationProvider;
    public final Provider2 configProvider;
    public final Provider2 handlerProvider;
    public final Provider2 dispatcherProvider;
    public final Provider2 storeProvider;
    public final Provider2 factoryProvider;

    public ComponentProvider(Provider2 applicationProvider, Provider2 configProvider, Provider2 handlerProvider,
                             Provider2 dispatcherProvider, Provider2 storeProvider, Provider2 factoryProvider) {
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
        this.handlerProvider = handlerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.storeProvider = storeProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public final AppComponent getValue() {
        Application application = (Application) this.applicationProvider.getValue();
        ComponentConfig config = (ComponentConfig) this.configProvider.getValue();
        Handler mainHandler = MainThread.handler;
        Intrinsics.checkNotNull(mainHandler);
        ThreadBoundExecutor coroutineDispatcher = MainThread.executor;
        Intrinsics.checkNotNull(coroutineDispatcher);
        HandlerSource handlerSource = (HandlerSource) this.handlerProvider.getValue();
        // The dispatcher provider itself is cast to DispatcherSourceProvider so its typed getValue
        // can be used, which means it must be that class, not just any Provider2.
        DispatcherSource dispatcherSource = ((DispatcherSourceProvider) this.dispatcherProvider).getValue();
        StoreSource storeSource = (StoreSource) this.storeProvider.getValue();
        FactorySource factorySource = (FactorySource) this.factoryProvider.getValue();

        return new AppComponent(application, config, mainHandler, coroutineDispatcher,
                handlerSource, dispatcherSource, storeSource, factorySource);
    }

}
