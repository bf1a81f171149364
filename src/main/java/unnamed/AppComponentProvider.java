/*
 * Assembles a ConsentActionHandler from an application, an AppConfig and an AppContextHolder taken
 * from three injected providers, plus the shared ExecutorHolder executor. Each get call asks every
 * provider again and builds a new handler.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Application;

public final class AppComponentProvider implements ExtendedListener {
    public final AuthDialogCallback applicationProvider;
    public final AuthDialogCallback configProvider;
    public final AuthDialogCallback repositoryProvider;

    public AppComponentProvider(AuthDialogCallback authDialogCallback, AuthDialogCallback authDialogCallback2, AuthDialogCallback authDialogCallback3) {
        this.applicationProvider = authDialogCallback;
        this.configProvider = authDialogCallback2;
        this.repositoryProvider = authDialogCallback3;
    }

    @Override
    public final ConsentActionHandler get() {
        Application application = (Application) this.applicationProvider.get();
        AppConfig appConfig = (AppConfig) this.configProvider.get();
        AppContextHolder appContextHolder = (AppContextHolder) this.repositoryProvider.get();
        ThreadBoundExecutor threadBoundExecutor = ExecutorHolder.EXECUTOR;
        // Throws NullPointerException when the static executor has not been set, before any
        // handler is built.
        Preconditions.checkNotNull(threadBoundExecutor);
        return new ConsentActionHandler(application, appConfig, appContextHolder, threadBoundExecutor);
    }
}
