/*
 * Lazily assembles a ConsentInfoFactory from two injected value providers.
 */
package unnamed;

import android.app.Application;

/**
 * Builds a ConsentInfoFactory from two providers each time getValue() is called.
 */
public final class AppViewModelFactory implements ExtendedListener {
    public final AuthDialogCallback applicationProvider;
    public final AuthDialogCallback repositoryProvider;

    public AppViewModelFactory(AuthDialogCallback applicationProvider, AuthDialogCallback repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ConsentInfoFactory getValue() {
        // Each call reads both providers again and builds a fresh factory with nothing cached; a
        // provider value of the wrong type makes the cast throw ClassCastException.
        return new ConsentInfoFactory((Application) this.applicationProvider.getValue(), (SessionProvider) this.repositoryProvider.getValue());
    }
}
