package unnamed;

import android.app.Application;

/**
 * Builds the consent request from app, device, screen and cutout data (the consent SDK's request
 * builder; buildConsentRequest, which nothing in the tree calls, is in ConsentInfoFactoryLibraryCopies.java).
 */
public final class ConsentInfoFactory {

    public final Application application;

    public final SessionProvider sessionProvider;

    public ConsentInfoFactory(Application application, SessionProvider sessionProvider) {
        this.application = application;
        this.sessionProvider = sessionProvider;
    }

}
